@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.ui.unit.IntSize
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class IntSizeTransformLambda(@JvmField val transform: Function1<Int, Any?>) : Lambda<Any>(1), Function1<Any?, Any> {
    /**
     * Width in the high 32 bits goes through transform, and height in the low 32 bits is kept. For
     * example, 100x50 with doubling gives 200x50.
     */
    override fun invoke(p1: Any?): Any {
        val packedValue = (p1 as IntSize).packedValue
        val i = packedValue shr 32
        val read = (transform.invoke(i.toInt()) as Number).toInt().toLong()
        val l = packedValue and 4294967295L
        return IntSize(read shl 32 or (l.toInt().toLong() and 4294967295L))
    }
}
