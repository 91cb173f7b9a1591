/*
 * Bridges the older Font.ResourceLoader interface onto a FontFamily.Resolver. It wraps each Font
 * in a single-font family and resolves it with that font's weight and style.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package com

import androidx.collection.mutableScatterMapOf
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.toFontFamily
import androidx.compose.ui.text.platform.SynchronizedObject

/**
 * Font.ResourceLoader that resolves fonts through a FontFamily.Resolver.
 */
@Suppress("DEPRECATION")
class DeprecatedFontLoader(
    val resourceLoader: FontFamily.Resolver
) : Font.ResourceLoader {

    companion object {
        val lock = SynchronizedObject()

        var cache = mutableScatterMapOf<Any, Any>()
    }

    override fun load(font: Font): Any {
        // resolve returns a State, and only its current value is returned to the caller.
        return resourceLoader.resolve(
            font.toFontFamily(),
            font.weight,
            font.style
        ).value
    }
}
