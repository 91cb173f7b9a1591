/*
 * Supplies Compose with overscroll effects built on the platform edge-effect implementation,
 * configured from a context, density, glow color and content padding. Each call to
 * createOverscrollEffect builds a fresh effect from the four stored values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import android.content.Context
import androidx.compose.foundation.AndroidEdgeEffectOverscrollEffect
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.OverscrollFactory
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Density

internal class AndroidEdgeOverscrollFactory(
    private val context: Context,
    private val density: Density,
    private val color: Color,
    private val contentPadding: PaddingValues
) : OverscrollFactory {
    override fun createOverscrollEffect(): OverscrollEffect {
        return AndroidEdgeEffectOverscrollEffect(
            context,
            density,
            color,
            contentPadding
        )
    }

    /**
     * Compares the same four values that hashCode folds, so factories built from equal inputs
     * count as equal; a new constructor value must be added to both methods.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AndroidEdgeOverscrollFactory) return false
        if (context != other.context) return false
        if (density != other.density) return false
        if (color != other.color) return false
        if (contentPadding != other.contentPadding) return false
        return true
    }

    override fun hashCode(): Int {
        var result = context.hashCode()
        result = 31 * result + density.hashCode()
        result = 31 * result + color.hashCode()
        result = 31 * result + contentPadding.hashCode()
        return result
    }
}
