/*
 * Icon size names mapped to unitless floats, from 12 to 32.
 */
package com.telnevel.figma.tokens.android.tokens

/** Icon sizes. */
enum class IconSize(val value: Float) {
    l(32f),
    m(24f),
    s(20f),
    xs(16f),
    xxs(12f)
}
