/*
 * Keeps the state of InteractionStateCollector3.handleInteraction across suspensions: the current
 * interaction, the style state and an iterator. Resuming calls handleInteraction again with this
 * object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.style.MutableStyleState
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class InteractionStyleContinuation(
    val container: InteractionStateCollector3,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var interaction: Interaction? = null
    var styleState: MutableStyleState? = null
    var iterator: Iterator<*>? = null
    var value: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Keeps only the raw value inside the Result. Reading it uses the internal access allowed
        // by the file's Suppress annotation.
        value = result.value
        // The sign bit marks a resumption, not a first entry.
        label = label or Int.MIN_VALUE
        // The first argument is null, so the re-entered call works from the fields saved here.
        return container.handleInteraction(null, this)
    }
}
