package com

import android.content.Context
import android.graphics.Typeface
import androidx.compose.ui.text.font.AndroidFont

/**
 * Font loader that always returns an already loaded [Typeface].
 *
 * @param typeface The [Typeface] returned for every font.
 */
class PreloadedTypefaceLoader(private val typeface: Typeface) : AndroidFont.TypefaceLoader {
    /**
     * The font argument is ignored, so every request gets the same typeface with no asynchronous
     * loading.
     */
    override suspend fun awaitLoad(context: Context, font: AndroidFont): Typeface {
        return typeface
    }

    override fun loadBlocking(context: Context, font: AndroidFont): Typeface {
        return typeface
    }
}
