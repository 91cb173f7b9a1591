/*
 * Saves the local values of DataStore's readDataOrHandleCorruption across suspension, as a
 * coroutine continuation frame.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.datastore.core.DataStoreImpl
import java.io.Serializable
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class DataStoreReadContinuation2(
    @JvmField val dataStore: DataStoreImpl<*>,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

    @JvmField
    var value: Any? = null

    @JvmField
    var key: Any? = null

    @JvmField
    var serializer: Serializable? = null

    @JvmField
    var ref: Ref.ObjectRef<*>? = null

    @JvmField
    var corrupted = false

    @JvmField
    var label = 0

    @JvmField
    var result: Any? = null

    @JvmField
    var label2 = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Result.value holds either the success value or the failure wrapper, so the resumed call
        // sees both outcomes.
        this.result = result.value
        // The sign bit on label2 marks a resumption. For example, 1 becomes 0x80000001.
        this.label2 = this.label2 or Int.MIN_VALUE
        // The read is re-entered with false and this frame, so it continues from the state saved
        // in these fields.
        return DataStoreImpl.`_access$readDataOrHandleCorruption`(this.dataStore, false, this)
    }
}
