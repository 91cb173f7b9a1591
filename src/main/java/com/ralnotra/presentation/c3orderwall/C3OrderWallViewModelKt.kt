package com.ralnotra.presentation.c3orderwall
