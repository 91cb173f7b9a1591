/*
 * Stores the result given on resumption, sets the sign bit of label, and calls
 * PlatformTextInputModifierNodeKt.a again with three nulls and this object, returning whatever
 * that call returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import androidx.compose.ui.platform.PlatformTextInputModifierNodeKt
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class TextInputModifierContinuation(completion: Continuation<Any?>?) : ContinuationImpl(
    completion
) {
    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        result = `$result`
        // The sign bit marks the continuation as resumed.
        label = label or Integer.MIN_VALUE
        return PlatformTextInputModifierNodeKt.a(null, null, null, this)
    }
}
