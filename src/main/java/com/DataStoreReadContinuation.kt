/*
 * Carries the state of a suspended readDataAndUpdateCache call on the given data store, with
 * store, state and reportIntermediateState kept across suspension. Each resume re-enters the read
 * with false and this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com

import androidx.datastore.core.DataStoreImpl
import androidx.datastore.core.State
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class DataStoreReadContinuation(
    val dataStore: DataStoreImpl<*>,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var store: DataStoreImpl<*>? = null

    var state: State<*>? = null

    var reportIntermediateState: Boolean = false

    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Flag the call as a resumption of the suspended function.
        label = label or Int.MIN_VALUE
        return dataStore.readDataAndUpdateCache(false, this)
    }
}
