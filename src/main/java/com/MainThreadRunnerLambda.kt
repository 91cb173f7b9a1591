/*
 * Runs a block on the thread of the compose view's handler: inline when the caller is already on
 * that looper, posted otherwise. When the view has an uncaught exception handler, the block is
 * wrapped with it first.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import android.os.Looper
import androidx.compose.ui.platform.AndroidComposeView
import kotlin.jvm.internal.Lambda

class MainThreadRunnerLambda(private val view: AndroidComposeView) :
        Lambda<Unit>(1),
        Function1<Function0<Unit>, Unit> {

    override fun invoke(function0: Function0<Unit>) {
        var function0 = function0
        val handler = view.uncaughtExceptionHandler
        if (handler != null) {
            function0 = UncaughtHandlerCallable(function0, handler)
        }
        // With no view handler the left side is null, so the block runs inline only on a thread
        // that has no Looper.
        if (view.handler?.looper == Looper.myLooper()) {
            function0()
        } else {
            view.handler?.post(DispatchedAction(2, function0))
        }
    }
}
