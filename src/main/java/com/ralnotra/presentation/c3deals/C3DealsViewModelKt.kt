package com.ralnotra.presentation.c3deals
