/*
 * Coroutine state object for FileStorageConnection.writeScope. When resumed, it keeps the result's
 * raw value, flags the label and calls writeScope again with itself. Its fields hold the
 * connection, a write scope and two untyped values across suspensions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com

import androidx.datastore.core.FileStorageConnection
import androidx.datastore.core.FileWriteScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class WriteScopeContinuation(
   @JvmField val connection: FileStorageConnection<*>,
   completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
   /**
    * The saved fields hold what the resumed function needs after a suspension, because its local
    * variables do not survive it.
    */
   @JvmField var savedConnection: FileStorageConnection<*>? = null
   @JvmField var savedValue: Any? = null
   @JvmField var savedObject: Any? = null
   @JvmField var writeScope: FileWriteScope<*>? = null
   @JvmField var result: Any? = null
   @JvmField var label: Int = 0

   @Suppress("UNCHECKED_CAST")
   public override fun invokeSuspend(result: Result<Any?>): Any? {
      // Keeps the raw value held inside the Result, not the Result wrapper itself.
      this.result = result.value;
      // The sign bit marks a resumption, so writeScope reads its state from these fields.
      this.label = this.label or Int.MIN_VALUE;
      // re-enters the suspend function with this continuation
      return (FileStorageConnection<*>::writeScope as (FileStorageConnection<*>, Any?, Continuation<Any?>) -> Any?)(this.connection, null, this);
   }
}
