/*
 * Keeps the data source, six spilled values, the last result and the label across suspensions of
 * updateProfile, so a resume can pick up on this same instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com

import com.ralnotra.repository.c3account.datasources.C3AccountDataSourceImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Suspended state of C3AccountDataSourceImpl.updateProfile; resuming re-enters that function with this continuation.
internal class UpdateProfileContinuation3(
    @JvmField val dataSource: C3AccountDataSourceImpl,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

    @JvmField var spilledValue1: Any? = null
    @JvmField var spilledValue2: Any? = null
    @JvmField var spilledValue3: Any? = null
    @JvmField var spilledValue4: Any? = null
    @JvmField var spilledValue5: Any? = null
    @JvmField var spilledValue6: Any? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The raw result value is kept for the resumed function to read.
        this.result = result.value
        // The sign bit flags a resumption and keeps the label bits, so label 3 becomes
        // -2147483645.
        this.label = this.label or Int.MIN_VALUE
        // updateProfile is called on the stored data source with null as its one argument and this
        // continuation last.
        return (dataSource::updateProfile as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
