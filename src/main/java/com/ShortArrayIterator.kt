/*
 * Iterates a ShortArray from index 0 upward without boxing.
 */
package com

import java.util.NoSuchElementException
import kotlin.collections.ShortIterator

public class ShortArrayIterator(public val array: ShortArray) : ShortIterator() {
  public var index: Int = 0

  override fun hasNext(): Boolean {
    return index < array.size
  }

  override fun nextShort(): Short {
    try {
      return array[index++]
    } catch (e: ArrayIndexOutOfBoundsException) {
      // Undoes the increment so index stays at array.size; with size 2, a failed read leaves index
      // at 2.
      index--
      throw NoSuchElementException(e.message)
    }
  }
}
