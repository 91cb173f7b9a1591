package com.ralnotra.compose.ui.components
