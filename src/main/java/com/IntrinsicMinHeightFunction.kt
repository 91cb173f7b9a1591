package com

import androidx.compose.ui.layout.IntrinsicMeasurable
import kotlin.jvm.functions.Function2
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
     * p2 is passed straight through as the argument to minIntrinsicHeight. The result is returned
     * unchanged.
     */
    override fun invoke(p1: IntrinsicMeasurable, p2: Int): Int =
        p1.minIntrinsicHeight(p2)

    companion object {
        // Single shared reference. Arity 2 counts the receiver plus the Int, matching the
        // descriptor "(I)I".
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
