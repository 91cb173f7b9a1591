/*
 * Resumption state for the permission tag helper's findAndUpdateStalePermissionTags suspend call,
 * with slots for tag snapshots, cursors and buffers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import com.ralnotra.repository.initialization.utils.AccountPermissionTagHelperImp
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class StalePermissionTagsContinuation(
    val helper: AccountPermissionTagHelperImp,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label = 0
    var tagsSnapshot: Any? = null
    var staleTags: Any? = null
    var updatedTags: Any? = null
    var cursor: Any? = null
    var pendingTag: Any? = null
    var tagBuffer: Any? = null

    /**
     * Keeps the whole Result rather than its value and sets label's top bit while keeping its low
     * bits. It then calls the helper function again with this object as its only argument.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return (helper::findAndUpdateStalePermissionTags as (Continuation<Any?>) -> Any?)(this)
    }
}
