/*
 * Keeps the progress of a suspended persistAdSelectionResult call and re-enters it on resume. Both
 * data arguments are passed as null, and this object is handed over as the continuation, so the
 * call can read its progress from label, savedState and result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.privacysandbox.ads.adservices.adselection.AdSelectionManagerImplCommon
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class AdSelectionPersistContinuation(
    val handler: AdSelectionManagerImplCommon.Ext10Impl.Companion,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var label = 0
    var savedState: Any? = null
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit tells the suspend function that it is being resumed
        this.label = label or Int.MIN_VALUE
        return handler.persistAdSelectionResult(null, null, this)
    }
}
