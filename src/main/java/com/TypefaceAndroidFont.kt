/*
 * Wraps an already loaded Typeface as a Compose AndroidFont, taking its style and weight from the
 * Typeface itself.
 */
package com

import android.graphics.Typeface
import androidx.compose.ui.text.font.AndroidFont
import androidx.compose.ui.text.font.FontLoadingStrategy
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.text.font.FontWeight

class TypefaceAndroidFont(
    typeface: Typeface
) : AndroidFont(
    loadingStrategy = FontLoadingStrategy.OptionalLocal,
    typefaceLoader = PreloadedTypefaceLoader(typeface),
    variationSettings = FontVariation.Settings(),
) {
    override val style: FontStyle =
        if (typeface.isItalic) FontStyle.Italic else FontStyle.Normal

    /**
     * The Typeface weight is used as is, so a Typeface of weight 700 maps to FontWeight(700).
     */
    override val weight: FontWeight =
        FontWeight(typeface.weight)
}
