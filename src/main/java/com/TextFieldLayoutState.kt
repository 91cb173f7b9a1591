/*
 * Holds the inputs that a default-text size depends on, caches that size, and sets a
 * Compose-observable dirty flag when an update changes something. Callers pass a new direction,
 * density or style to update, and omitted arguments default to the current values. A difference in
 * direction, density, resolver or style replaces all four fields and recomputes the size.
 * Otherwise only a tag difference is recorded. In this class dirty starts true and is only ever
 * set to true.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.foundation.text.computeSizeForDefaultText
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class TextFieldLayoutState constructor(
    var layoutDirection: LayoutDirection,
    var density: Density,
    var fontFamilyResolver: FontFamily.Resolver,
    var textStyle: TextStyle,
    var tag: Any?
) {
    val dirty = mutableStateOf(true)

    /**
     * Computed from the current style, density and resolver; update recomputes it when they
     * change.
     */
    var size = computeSizeForDefaultText(textStyle, density, fontFamilyResolver)

    fun update(
        layoutDirection: LayoutDirection = this.layoutDirection,
        density: Density = this.density,
        textStyle: TextStyle = this.textStyle
    ) {
        // resolver and tag are not passed in; their current values are compared
        val tag = this.tag
        val fontFamilyResolver = this.fontFamilyResolver
        val dirty = this.dirty
        if (
            layoutDirection != this.layoutDirection ||
            density != this.density ||
            fontFamilyResolver != this.fontFamilyResolver ||
            textStyle != this.textStyle
        ) {
            this.layoutDirection = layoutDirection
            this.density = density
            this.fontFamilyResolver = fontFamilyResolver
            this.textStyle = textStyle
            // The size is recomputed only here, after all four fields are assigned, so it matches
            // the stored style, density and resolver. A change of layout direction alone also
            // triggers the recompute, although the size call does not take it.
            size = computeSizeForDefaultText(textStyle, density, fontFamilyResolver)
            // Writing true to a state that is already true is not a change under structural
            // equality, so readers of dirty are only notified if it had been cleared elsewhere.
            dirty.value = true
        } else if (tag != this.tag) {
            this.tag = tag
            dirty.value = true
        }
    }
}
