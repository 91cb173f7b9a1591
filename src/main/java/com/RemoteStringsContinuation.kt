/*
 * Keeps the suspended state of the data source's getRemoteStrings call. The var fields hold its
 * locals and last result across suspension points, label holds the resume point, and invokeSuspend
 * re-enters getRemoteStrings with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import com.ralnotra.core.errors.KmmException
import com.ralnotra.repository.remotestring.datasources.RemoteStringDataSourceImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation of the `getRemoteStrings` suspend function. */
class RemoteStringsContinuation(
    val dataSource: RemoteStringDataSourceImpl,
    resultContinuation: Continuation<Any?>?
) : ContinuationImpl(resultContinuation) {
    var lambdaTemp: Any? = null
    var suiteName: Any? = null
    var lastUpdatedDate: Any? = null
    var minSDKTemp: Any? = null
    var includeArchived: Any? = null
    var modifiedDataList: Any? = null
    var iterator: Any? = null
    var result: Any? = null
    var label = 0

    /**
     * Stores the result of the last suspension point and resumes `getRemoteStrings` with this continuation.
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(KmmException::class)
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The raw value is stored, so a failed Result is kept here and not thrown.
        this.result = result.value
        // Sets the top bit while the low bits keep the resume point; for example, label 1 becomes
        // Int.MIN_VALUE + 1.
        label = label or Int.MIN_VALUE
        return (dataSource::getRemoteStrings as (Continuation<Any?>) -> Any?).invoke(this)
    }
}
