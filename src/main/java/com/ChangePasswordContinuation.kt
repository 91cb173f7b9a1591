/*
 * Holds the saved state of a suspended changePassword call so that it can continue. When the
 * awaited step finishes, invokeSuspend stores the outcome in result. It then calls changePassword
 * again with this same object, which reads label and the pending fields to go on from the step
 * where it stopped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.repository.account.datasources.AccountPlexureDataSourceImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ChangePasswordContinuation(
    @JvmField val dataSource: AccountPlexureDataSourceImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField var pendingOldPassword: Any? = null
    @JvmField var pendingNewPassword: Any? = null
    @JvmField var pendingConfirmPassword: Any? = null
    @JvmField var pendingUserId: Any? = null
    @JvmField var pendingCallback: Any? = null
    @JvmField var pendingState: Any? = null
    @JvmField var pendingToken: Any? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the sign bit flags that this object is being resumed, while the lower bits keep
        // the step number.
        this.label = this.label or Int.MIN_VALUE
        // Re-enters changePassword with this object as its continuation
        return (AccountPlexureDataSourceImpl::changePassword as (AccountPlexureDataSourceImpl, Any?, Continuation<Any?>) -> Any?)(
            dataSource,
            null,
            this
        )
    }
}
