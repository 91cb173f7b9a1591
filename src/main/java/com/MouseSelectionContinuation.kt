/*
 * Resumes a suspended mouseSelection call. Its fields offer slots for a pointer scope, a
 * MouseSelectionObserver, a boolean reference and the result. invokeSuspend stores the result,
 * sets the top bit of label and re-enters mouseSelection with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PROPERTY_TYPE")

package com

import androidx.compose.foundation.text.selection.MouseSelectionObserver
import androidx.compose.foundation.text.selection.mouseSelection
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

    class MouseSelectionContinuation(
        completion: Continuation<Any?>?,
    ) : ContinuationImpl(completion) {
        var pointerScope: AwaitPointerEventScope? = null
        var observer: MouseSelectionObserver? = null
        var booleanRef: Ref.BooleanRef? = null
        var result: Any? = null
        var label: Int = 0

        override fun invokeSuspend(result: Result<Any?>): Any? {
            this.result = result
            this.label = this.label or java.lang.Integer.MIN_VALUE
            // All four other arguments are null; only the continuation is passed.
            return mouseSelection(
                null,
                null,
                null,
                null,
                this,
            )
        }
    }
