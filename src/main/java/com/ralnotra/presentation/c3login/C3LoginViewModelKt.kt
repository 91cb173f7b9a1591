package com.ralnotra.presentation.c3login
