@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import dev.mokkery.internal.templating.RunTemplateKt
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of [RunTemplateKt.runTemplateSuspend].
 */
class RunTemplateContinuation(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    /**
     * These six slots keep the function's locals across suspension. When the label flag is set,
     * runTemplateSuspend continues from them instead of starting over.
     */
    var savedLocal0: Any? = null
    var savedLocal1: Any? = null
    var savedLocal2: Any? = null
    var savedLocal3: Any? = null
    var savedLocal4: Any? = null
    var savedLocal5: Any? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Flags the label so the suspend function resumes with this continuation
        label = label or Int.MIN_VALUE
        return RunTemplateKt.runTemplateSuspend(null, null, null, null, null, null, this)
    }
}
