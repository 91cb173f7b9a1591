package com.ralnotra.presentation.smartwebview
