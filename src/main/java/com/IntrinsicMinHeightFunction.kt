/*
 * Wraps IntrinsicMeasurable.minIntrinsicHeight as a two-argument function value, so callers pass a
 * measurable and a width and get back that measurable's minimum intrinsic height.
 */
package com

import androidx.compose.ui.layout.IntrinsicMeasurable
import kotlin.jvm.internal.FunctionReferenceImpl

class IntrinsicMinHeightFunction(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(
    arity,
    owner,
    name,
    signature,
    flags,
), Function2<IntrinsicMeasurable, Int, Any?> {
    /**
     * width is passed straight through as the argument to minIntrinsicHeight. The result is returned
     * unchanged.
     */
    override fun invoke(measurable: IntrinsicMeasurable, width: Int): Int =
        measurable.minIntrinsicHeight(width)

    companion object {
        @JvmField
        val INSTANCE = IntrinsicMinHeightFunction(
            2,
            IntrinsicMeasurable::class.java,
            "minIntrinsicHeight",
            "minIntrinsicHeight(I)I",
            0,
        )
    }
}
