@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.foundation.interaction.HoverInteraction
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation state for [OfferLoader.handleHoverEnter].
 */
class HoverEnterContinuation(
    val owner: OfferLoader,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    /** Hover interaction held across suspension. */
    var enter: HoverInteraction.Enter? = null

    /** Latest result received from [invokeSuspend]. */
    var result: Any? = null

    /** Index of the next suspension point to resume. */
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks this call as a resumption; the lower bits still hold the index of the
        // suspension point to continue from.
        this.label = this.label or Int.MIN_VALUE
        // Re-enters handleHoverEnter with this object, so the held hover interaction survives
        // across the suspension.
        return OfferLoader.handleHoverEnter(owner, this)
    }
}
