package com.ralnotra.presentation.c3mobilecode
