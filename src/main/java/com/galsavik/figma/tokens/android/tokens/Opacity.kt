/*
 * Opacity tokens as alpha fractions; disabled renders at half opacity.
 */
package com.galsavik.figma.tokens.android.tokens

enum class Opacity(val value: Float) {
    disabled(0.5f);

}
