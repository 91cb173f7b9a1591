/*
 * Holds the resume state for DataStoreImpl.writeData. Each resume saves the result, flags the
 * label and re-enters writeData on the same data store with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com

import androidx.datastore.core.DataStoreImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

/** Continuation state of [DataStoreImpl.writeData]. */
class WriteDataContinuation : ContinuationImpl {

    /**
     * Kept as a Ref.IntRef so that the same mutable int cell is carried through each suspension of
     * writeData.
     */
    @JvmField var changedRef: Ref.IntRef? = null
    @JvmField var result: Any? = null
    @JvmField var label2: Int = 0
    @JvmField val dataStore: DataStoreImpl<*>

    public override fun invokeSuspend(obj: Result<Any?>): Any? {
        this.result = obj.value
        this.label2 = this.label2 or Integer.MIN_VALUE
        return (dataStore::writeData as (Any?, Boolean, Continuation<Any?>) -> Any?)(null, false, this)
    }

    constructor(dataStore: DataStoreImpl<*>, continuation: Continuation<Any?>?) : super(continuation) {
        this.dataStore = dataStore
    }
}
