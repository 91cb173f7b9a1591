package com.ralnotra.presentation.c3editname
