/*
 * Exposes a shared Int flow as a state flow whose value is the newest buffered element.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.SharedFlowImpl
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.getBufferAt

class IntSharedStateFlow : SharedFlowImpl<Int>, StateFlow<Int> {
  constructor(replay: Int, bufferCapacity: Int, onBufferOverflow: BufferOverflow) : super(replay, bufferCapacity, onBufferOverflow)

  // Last replayed element of the buffer
  override val value: Int
    get() = synchronized(this) { (buffer!!.getBufferAt(replayIndex + (head + bufferSize - replayIndex).toInt() - 1L) as Number).toInt() }

  fun addValue(i: Int) {
    synchronized(this) {
      // The read and tryEmit share the flow's lock, so concurrent calls never add to the same old
      // value; with 5 buffered, addValue(3) emits 8.
      this.tryEmit((buffer!!.getBufferAt(replayIndex + (head + bufferSize - replayIndex).toInt() - 1L) as Number).toInt() + i)
    }
  }
}
