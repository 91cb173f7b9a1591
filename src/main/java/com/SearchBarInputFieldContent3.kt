package com

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.SearchBarKt
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Wraps the content in a box shifted horizontally by SearchBarKt.h.
@Composable
fun SearchBarInputFieldContent(content: @Composable () -> Unit) {
    // Offset shifts drawing and input only; the box still measures as its content.
    Box(modifier = Modifier.offset(x = SearchBarKt.h)) { content() }
}
