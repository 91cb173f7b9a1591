package com.ralnotra.presentation.deals
