/*
 * Keeps the resume state of PluginHandlerImpl.cancelAllPlugins. Each time a suspension inside that
 * function completes, this object re-enters it on the same handler, passing itself as the
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.presentation.smartwebview.PluginHandlerImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation state of [PluginHandlerImpl.cancelAllPlugins]. */
class PluginCancelContinuation : ContinuationImpl {

    /**
     * This class never writes these slots; the re-entered cancelAllPlugins places and reads their
     * values between suspensions.
     */
    @JvmField var plugins: Any? = null
    @JvmField var iterator: Iterator<*>? = null
    @JvmField var plugin: Any? = null
    @JvmField var pendingResult: Any? = null
    @JvmField var index: Int = 0
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0
    @JvmField val pluginHandler: PluginHandlerImpl

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Here the flag goes into label, because this class has only one label field.
        this.label = this.label or Integer.MIN_VALUE
        return (pluginHandler::cancelAllPlugins).startCoroutineUninterceptedOrReturn(this)
    }

    constructor(
        pluginHandler: PluginHandlerImpl,
        continuation: Continuation<Any?>?
    ) : super(continuation) {
        this.pluginHandler = pluginHandler
    }
}
