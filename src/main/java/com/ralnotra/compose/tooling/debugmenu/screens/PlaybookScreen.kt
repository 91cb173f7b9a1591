/*
 * Shows fixed placeholder text inside a Box sized and placed by the caller's modifier.
 */
package com.ralnotra.compose.tooling.debugmenu.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun PlaybookScreen(modifier: Modifier) {
    Box(modifier = modifier) {
        Text("Put your content here")
    }
}
