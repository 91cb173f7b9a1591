/*
 * Holds the view-appeared handler's work in progress across suspensions: the selected restaurant
 * and point of distribution, three strings, an analytics object and the awaited result, then
 * resumes the handler on completion.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ralnotra.presentation.orderfulfillmentrestaurantselection

import com.ralnotra.lib.analytics.FirebaseAnalytics
import com.ralnotra.repository.restaurant.models.C3SelectedPointOfDistributionModel
import com.ralnotra.repository.restaurant.models.C3SelectedRestaurantModel
import com.telnevel.revolver.Emitter
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Suspended state of the view model's onViewAppeared handler.
class ViewAppearedContinuation(
    val viewModel: C3OrderFulfillmentRestaurantSelectionViewModel,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var savedObject: Any? = null
    var emitter: Emitter? = null
    /**
     * Typed slots, unlike the Any? fields elsewhere, so only these model types can be stored; all
     * start null.
     */
    var selectedRestaurant: C3SelectedRestaurantModel? = null
    var selectedPointOfDistribution: C3SelectedPointOfDistributionModel? = null
    var firstText: String? = null
    var secondText: String? = null
    var analytics: FirebaseAnalytics? = null
    var thirdText: String? = null
    var argument: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        argument = result
        // Same flagging as the other handlers: label 2 becomes -2147483646.
        label = label or Int.MIN_VALUE
        return viewModel.onViewAppeared(null, null, this)
    }
}
