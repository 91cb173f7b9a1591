package com.ralnotra.presentation.error
