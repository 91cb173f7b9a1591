/*
 * Holds the state of the version helper's suspending store version check while it is suspended.
 * invokeSuspend stores the awaited result, marks stateFlags, and calls
 * isLocalVersionOutOfDateWithStore again with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com

import com.ralnotra.repository.service.utils.VersionComparisonHelperImpl

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class VersionCheckContinuation(val versionHelper: VersionComparisonHelperImpl, completion: Continuation<Any?>?) : ContinuationImpl(completion) {

    @JvmField
    var savedInt: Int = 0

    @JvmField
    var result: Any? = null

    @JvmField
    var stateFlags: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the sign bit marks a resumption and keeps the resume point in the lower bits.
        this.stateFlags = this.stateFlags or Int.MIN_VALUE
        // Calls the suspend function with this object as its continuation
        return (versionHelper::isLocalVersionOutOfDateWithStore as (Continuation<Any?>) -> Any?)(this)
    }
}
