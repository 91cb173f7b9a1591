/*
 * Draws an inline image for text content. The bitmap fills the space it is given, and the span's
 * content description is passed on where the platform provides one.
 */
package com

import android.os.Build
import android.text.style.ImageSpan
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter

class InlineImageContent(val imageSpan: ImageSpan, val bitmap: ImageBitmap) {
    @Composable
    operator fun invoke(text: String) {
        // ImageSpan.contentDescription exists only from API 30 (R), so older devices get no
        // description.
        val description = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) imageSpan.contentDescription?.toString() else null
        Image(painter = BitmapPainter(bitmap), contentDescription = description, modifier = Modifier.fillMaxSize())
    }
}
