/*
 * Carries one suspended call of DatagramSocketImpl.b. buffer and socket keep the values that call
 * was using, result receives the resumed value, and invokeSuspend sets the top label bit and calls
 * b again with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com

import io.ktor.network.sockets.DatagramSocketImpl
import java.io.IOException
import java.nio.ByteBuffer
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class DatagramSocketContinuation(
  @JvmField val sockets: DatagramSocketImpl,
  continuation: Continuation<Any?>
) : ContinuationImpl(continuation) {
  @JvmField var buffer: ByteBuffer? = null
  @JvmField var socket: DatagramSocketImpl? = null
  @JvmField var result: Any? = null
  @JvmField var label: Int = 0

  /**
   * Declaring IOException lets Java callers catch I/O failures that b raises on resume.
   */
  @Throws(IOException::class)
  public override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    this.label = this.label or Int.MIN_VALUE
    return this.sockets.b(null, this)
  }
}
