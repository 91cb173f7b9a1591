@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.ui.graphics.colorspace.Rgb

// Type 0 clamps the input before the original EOTF; otherwise the original OETF's output is clamped.
class RgbTransferLambda(
    val rgb: Rgb,
    val type: Int,
): (Double) -> Double {
    override fun invoke(v: Double): Double = when (type) {
        // Clamps to [e, f] before the EOTF. With e=0 and f=1, an input of 1.2 becomes 1.
        0 -> rgb.eotfOrig.invoke(v.coerceIn(rgb.e.toDouble(), rgb.f.toDouble()))
        else -> rgb.oetfOrig.invoke(v).coerceIn(rgb.e.toDouble(), rgb.f.toDouble())
    }
}
