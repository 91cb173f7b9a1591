/*
 * Turns hex color strings into ARGB color ints with android.graphics.Color; every palette,
 * gradient and semantic color token is built through parseHexColor, so any change to the parsing
 * reaches them all.
 */
@file:JvmName("EffectElevationKt")

package com.telnevel.figma.tokens.android.tokens

import android.graphics.Color

/**
 * Parses `#RGB`, `#RGBA`, `#RRGGBB` or `#RRGGBBAA` (leading `#` optional) into an ARGB color int.
 * Any other length yields opaque black.
 */
fun parseHexColor(hex: String): Int {
    var clean = hex.trim()
    if (clean.startsWith("#")) clean = clean.drop(1)
    return when (clean.length) {
        // Each single digit is scaled by 17 to fill a byte, so F becomes 255 and 8 becomes 136; a
        // non-hex digit makes toInt(16) throw.
        3 -> Color.rgb(
            clean[0].toString().toInt(16) * 17,
            clean[1].toString().toInt(16) * 17,
            clean[2].toString().toInt(16) * 17
        )
        6 -> Color.rgb(
            clean.substring(0, 2).toInt(16),
            clean.substring(2, 4).toInt(16),
            clean.substring(4, 6).toInt(16)
        )
        // Alpha is the last pair in the string but the first argument to argb, so #29292933 gives
        // alpha 0x33 = 51.
        8 -> Color.argb(
            clean.substring(6, 8).toInt(16),
            clean.substring(0, 2).toInt(16),
            clean.substring(2, 4).toInt(16),
            clean.substring(4, 6).toInt(16)
        )
        4 -> Color.argb(
            clean[3].toString().toInt(16) * 17,
            clean[0].toString().toInt(16) * 17,
            clean[1].toString().toInt(16) * 17,
            clean[2].toString().toInt(16) * 17
        )
        else -> Color.BLACK
    }
}
