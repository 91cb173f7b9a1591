package com.ralnotra.presentation.dealstutorial
