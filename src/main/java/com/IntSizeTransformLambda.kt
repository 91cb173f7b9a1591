/*
 * Applies transform to the width of an IntSize and keeps its height unchanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.ui.unit.IntSize
import kotlin.jvm.internal.Lambda

class IntSizeTransformLambda(@JvmField val transform: Function1<Int, Any?>) : Lambda<Any>(1), Function1<Any?, Any> {
    override fun invoke(argument: Any?): Any {
        val packedValue = (argument as IntSize).packedValue
        val width = packedValue shr 32
        val mappedWidth = (transform.invoke(width.toInt()) as Number).toInt().toLong()
        // The height is the low 32 bits and the width the high 32. For example, 100x50 with a
        // doubling transform gives 200 in the high half and 50 in the low half.
        val height = packedValue and 4294967295L
        return IntSize(mappedWidth shl 32 or (height.toInt().toLong() and 4294967295L))
    }
}
