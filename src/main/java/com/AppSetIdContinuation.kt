/*
 * Holds a suspended app set id lookup on manager; on resume it stores the outcome, flags label and
 * re-enters AppSetIdManagerImplCommon.a, returning that call's result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import androidx.privacysandbox.ads.adservices.appsetid.AppSetIdManagerImplCommon
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation that resumes the app set id lookup of [AppSetIdManagerImplCommon].
 */
class AppSetIdContinuation(
    @JvmField val manager: AppSetIdManagerImplCommon,
    continuation: Continuation<Any?>
) : ContinuationImpl(continuation) {
    @JvmField
    var capturedManager: AppSetIdManagerImplCommon? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Takes the raw Result value, so a failure is stored here rather than thrown.
        this.result = result.value
        // Sets only the sign bit and keeps the lower label bits.
        label = label or Int.MIN_VALUE
        return AppSetIdManagerImplCommon.a(manager, this)
    }
}
