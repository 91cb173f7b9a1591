/*
 * Holds the location-updated handler's state over a suspension, including an analytics object and
 * a name string kept across the wait, and resumes the handler on completion.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ralnotra.presentation.orderfulfillmentrestaurantselection

import com.ralnotra.lib.analytics.FirebaseAnalytics
import com.telnevel.revolver.Emitter
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Suspended state of the view model's locationHasBeenUpdated handler.
class LocationHasBeenUpdatedContinuation(
    val viewModel: C3OrderFulfillmentRestaurantSelectionViewModel,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var savedObject: Any? = null
    var emitter: Emitter? = null
    var savedValue: Any? = null
    var analytics: FirebaseAnalytics? = null
    var analyticsName: String? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The resumed Result is stored in savedValue here, not in a field called argument.
        savedValue = result
        label = label or Int.MIN_VALUE
        return viewModel.locationHasBeenUpdated(null, null, this)
    }
}
