package com.ralnotra.presentation.consent
