/*
 * Continuation frame for OkioStorageConnection.writeScope. Resuming records the outcome in result
 * and re-enters writeScope with this frame, passing null as the first argument. The other public
 * fields are slots on the frame for values carried across a suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com

import androidx.datastore.core.okio.OkioStorageConnection
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import okio.Path

public class OkioStorageWriteContinuation : ContinuationImpl {
  public constructor(connection: OkioStorageConnection<*>, completion: Continuation<Any?>?) : super(completion) {
    this.connection = connection
  }

  @JvmField
  public var spilledConnection: OkioStorageConnection<*>? = null

  @JvmField
  public var data: Any? = null

  @JvmField
  public var path: Path? = null

  @JvmField
  public var spilledValue: Any? = null

  @JvmField
  public var result: Any? = null

  @JvmField
  public var label: Int = 0

  @JvmField
  public val connection: OkioStorageConnection<*>

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result.value
    // OR-ing in Int.MIN_VALUE sets the sign bit and leaves the state number in the low bits
    // intact; e.g. 1 becomes Int.MIN_VALUE + 1.
    this.label = (this.label or Int.MIN_VALUE)
    return (connection::writeScope as (Any?, Continuation<Any?>) -> Any?)(null, this)
  }
}
