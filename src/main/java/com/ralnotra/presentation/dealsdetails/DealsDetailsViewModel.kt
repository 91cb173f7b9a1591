package com.ralnotra.presentation.dealsdetails
