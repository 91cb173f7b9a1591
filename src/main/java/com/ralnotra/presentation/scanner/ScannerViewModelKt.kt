package com.ralnotra.presentation.scanner
