/*
 * a continuation that, when resumed, stores the result, sets the sign bit of label and calls
 * fetchAndActivate on the held data source again with itself as the continuation, so that call
 * resumes into this object's fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.repository.initialization.datasources.RemoteConfigDataSourceImpl

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

final class FetchAndActivateContinuation(@JvmField val remoteConfigDataSource: RemoteConfigDataSourceImpl, completion: Continuation<Any?>?): ContinuationImpl(completion) {

    @JvmField
    var result: Any? = null
    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // the or keeps the low bits, so a label of 1 becomes Integer.MIN_VALUE + 1
        this.label = label or Integer.MIN_VALUE
        return (remoteConfigDataSource::fetchAndActivate as (Continuation<Any?>) -> Any?)(this)
    }
}
