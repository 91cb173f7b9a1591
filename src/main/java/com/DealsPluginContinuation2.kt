/*
 * Carries the suspension state of fetchAllPoints on the wrapped plugin. invokeSuspend records the
 * resumed outcome in value, sets label's sign bit and calls fetchAllPoints again with this
 * continuation. The @Throws annotation declares PluginException for Java callers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import com.ralnotra.presentation.smartwebview.models.PluginException
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class DealsPluginContinuation2(
    val plugin: com.ralnotra.presentation.smartwebview.plugins.deals.DealsPlugin,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    public var result: Any? = null
    public var value: Result<Any?> = Result.success(null)
    public var label: Int = 0
    @Throws(PluginException::class)
    public override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        this.value = `$result`
        this.label = this.label or Int.MIN_VALUE
        return (plugin::fetchAllPoints as (Continuation<Any?>) -> Any?)(this)
    }
}
