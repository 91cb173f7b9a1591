package com.galsavik.ui.components.layout

import com.galsavik.figma.tokens.android.tokens.ColorToken
import com.galsavik.figma.tokens.android.tokens.ColorTokens
import com.galsavik.ui.AppImageSource

/**
 * Titlebar definitions
 */
object TitleBar {
    /**
     * Sealed, so a when over the content kinds can be exhaustive.
     */
    sealed class Content {
        /**
         * Without an explicit colour, the brand gold badge fill is used.
         */
        data class Text(
            val title: String,
            val subtitle: String? = null,
            val backgroundColor: ColorToken = ColorTokens.Fill.Badge.brandGold,
        ) : Content()

        data class Image(val source: AppImageSource, val sourceDescription: String) : Content()
    }
}
