/*
 * When invoked with any throwable or null, reads the holder from the ObjectRef and sets its a to
 * null, or throws UninitializedPropertyAccessException if the ref was never filled.
 */
package com

import androidx.camera.core.i
import kotlin.jvm.internal.Ref

class CallbackClearer(
    val callbackRef: Ref.ObjectRef<Any?>
) : (Throwable?) -> Unit {

    override fun invoke(p1: Throwable?) {
        val delegatingCallback = callbackRef.element as i?
            ?: throw UninitializedPropertyAccessException("lateinit property delegatingCallback has not been initialized")
        delegatingCallback.a.set(null)
    }
}
