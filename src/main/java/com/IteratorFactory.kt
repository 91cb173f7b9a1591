/*
 * Each call returns a new iterator over inp: Int values for type 0, UInt otherwise.
 */
package com

@OptIn(ExperimentalUnsignedTypes::class)
class IteratorFactory(val inp: IntArray, val type: Int) : () -> Any {
  override fun invoke(): Any = if (type == 0) inp.iterator() else inp.asUIntArray().iterator()
}
