/*
 * Wraps preview content in a box that fills the available width and takes its height from the
 * content. The background is applied before the padding, so the colour also fills the padded
 * margin around the content.
 */
package com

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

// Composable - PreviewContainer Content
@Composable
fun PreviewContainerContent(
    modifier: Modifier,
    backgroundColor: Color,
    padding: PaddingValues,
    content: @Composable () -> Unit,
) = Box(
    modifier
        .background(backgroundColor)
        .padding(padding)
        .fillMaxWidth()
        .wrapContentHeight(),
) {
    // Content is laid out inside the padding.
    content()
}
