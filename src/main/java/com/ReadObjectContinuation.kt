/*
 * Holds the suspended frame of JsonTreeReader.readObject. Its fields keep the reader, scope, map,
 * key and an int between suspensions, and label records where to resume. On resume, invokeSuspend
 * stores the result and calls back into readObject, passing itself so the state machine can
 * continue from these fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com

import java.util.LinkedHashMap
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.DeepRecursiveScope
import kotlinx.serialization.json.internal.JsonTreeReader

public class ReadObjectContinuation(
    @JvmField val reader: JsonTreeReader,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
  @JvmField
  var scope: DeepRecursiveScope<Any, Any?>? = null

  @JvmField
  var currentReader: JsonTreeReader? = null

  @JvmField
  var entries: LinkedHashMap<String, Any?>? = null

  @JvmField
  var key: String? = null

  @JvmField
  var savedInt: Int = 0

  @JvmField
  var result: Any? = null

  @JvmField
  var label: Int = 0

  public override fun invokeSuspend(
    result: Result<Any?>,
  ): Any? {
    this.result = result.value
    // The high bit tells the state machine it is being resumed.
    this.label = label or Int.MIN_VALUE
    return JsonTreeReader.`access$readObject`(reader, null, this)
  }
}
