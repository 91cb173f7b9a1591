/*
 * Wraps IntrinsicMeasurable.maxIntrinsicWidth as one shared two-argument function reference taking
 * a measurable and a height.
 */
package com

import androidx.compose.ui.layout.IntrinsicMeasurable
import kotlin.jvm.internal.FunctionReferenceImpl

class MaxIntrinsicWidthReference(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity,owner,name,signature,flags), (Any?, Any?) -> Any?{

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The height may be any Number and is truncated by toInt, so 12.9 becomes 12.
        return (p1 as IntrinsicMeasurable).maxIntrinsicWidth((p2 as Number).toInt())
    }

    companion object {
        @JvmField
        val instance = MaxIntrinsicWidthReference(
            2,
            IntrinsicMeasurable::class.java,
            "maxIntrinsicWidth",
            "maxIntrinsicWidth(I)I",
            0
        )
    }
}
