package com.ralnotra.presentation.home
