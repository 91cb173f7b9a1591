@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import com.ralnotra.presentation.smartwebview.models.PluginException
import com.ralnotra.presentation.smartwebview.plugins.deals.DealsPlugin
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation for DealsPlugin.fetchPoints.
 */
class DealsPluginContinuation3(
    val plugin: DealsPlugin,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    /** Value held across suspension. */
    var value: Any? = null

    /** Last result passed to [invokeSuspend]. */
    var result: Any? = null

    /** Used to jump to the correct suspension point. */
    var label: Int = 0

    /**
     * A PluginException from fetchPoints is not caught here and passes to the caller.
     */
    @Throws(PluginException::class)
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks a resumption; the lower bits keep the suspension index.
        this.label = this.label or Int.MIN_VALUE
        // Re-enters fetchPoints with this object, so the held value survives across suspension.
        return (plugin::fetchPoints as (Continuation<Any?>) -> Any?)(this)
    }
}
