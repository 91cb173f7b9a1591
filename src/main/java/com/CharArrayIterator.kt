/*
 * Walks a char array from first to last element, one char per nextChar call.
 */
package com

import java.util.NoSuchElementException

import kotlin.collections.CharIterator

class CharArrayIterator(val array: CharArray) : CharIterator() {
  var index = 0
  override fun hasNext(): Boolean {
    return index < array.size
  }

  override fun nextChar(): Char {
    try {
      return array[index++]
    }
    catch (e: ArrayIndexOutOfBoundsException) {
      // Undoes the post-increment, so a failed call leaves index at array.size and hasNext keeps
      // returning false.
      index--
      throw NoSuchElementException(e.message)
    }
  }


}
