/*
 * Keeps the state of RemoteStringRepositoryImpl.fetchRemoteStrings while it is suspended: the
 * SelectedLanguage saved across a suspension, the last resumed result and the label. invokeSuspend
 * stores the result and re-enters fetchRemoteStrings with null as its first argument and this
 * object as the continuation. A KmmException thrown during re-entry reaches the caller.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import com.ralnotra.core.errors.KmmException
import com.ralnotra.core.market.models.SelectedLanguage
import com.ralnotra.repository.remotestring.RemoteStringRepositoryImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of [RemoteStringRepositoryImpl.fetchRemoteStrings].
 */
class RemoteStringsFetchContinuation(
    @JvmField val repository: RemoteStringRepositoryImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField
    var language: SelectedLanguage? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    @Throws(KmmException::class)
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Marks the continuation as resumed before re-entering the function
        label = label or Int.MIN_VALUE
        return (repository::fetchRemoteStrings as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
