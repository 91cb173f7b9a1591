/*
 * Each call returns a new iterator over the same array: of Short values for kind 0 and of UShort
 * values otherwise.
 */
package com

import kotlin.ExperimentalUnsignedTypes

@ExperimentalUnsignedTypes
class ShortArrayIteratorFactory(@JvmField val array: ShortArray, @JvmField val kind: Int) :
    Function0<Any> {
    override fun invoke(): Any =
        when (kind) {
            0 -> array.iterator()
            else -> array.asUShortArray().iterator()
        }
}
