package com.ralnotra.presentation.mop
