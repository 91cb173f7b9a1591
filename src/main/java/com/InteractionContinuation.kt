/*
 * Resumes a suspended InteractionHandler.handleInteraction call: invokeSuspend stores the incoming
 * result and sets the top bit of label. It then calls handleInteraction again, passing null as the
 * first argument and this object as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.foundation.interaction.Interaction
import kotlin.coroutines.jvm.internal.ContinuationImpl

    class InteractionContinuation(
        val handler: InteractionHandler,
        completion: ContinuationImpl?,
    ) : ContinuationImpl(completion) {
        var result: Any? = null
        var interaction: Interaction? = null
        var label: Int = 0

        override fun invokeSuspend(result: Result<Any?>): Any? {
            this.result = result
            this.label = this.label or java.lang.Integer.MIN_VALUE
            return this.handler.handleInteraction(null, this)
        }
    }
