@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.runtime.composer.gapbuffer.SlotTable

/**
 * Pairs another key with an index; resolved against a slot table it yields a [SlotGroupIdentity].
 */
class IndexedKey(
  val inner: ControllerReleaser,
  val index: Int
) : ControllerReleaser() {
  /**
   * The inner key is resolved first, and this index is then attached to its result.
   */
  override fun withIndex(table: SlotTable): Any =
    SlotGroupIdentity(inner.withIndex(table), index)

  override fun equals(other: Any?): Boolean =
    other is IndexedKey && other.inner == inner && other.index == index

  /**
   * Matches equals. For example, index 2 with an inner hash of 5 gives 67.
   */
  override fun hashCode(): Int = index * 31 + inner.hashCode()
}
