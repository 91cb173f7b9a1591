package com.ralnotra.presentation.orderwall
