package com.ralnotra.presentation.c3mfa
