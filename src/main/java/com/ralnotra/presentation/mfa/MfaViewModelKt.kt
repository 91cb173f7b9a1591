package com.ralnotra.presentation.mfa
