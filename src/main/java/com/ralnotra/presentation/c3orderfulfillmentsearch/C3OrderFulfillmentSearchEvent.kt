/*
 * Events that drive the search screen: the view appearing with a raw string parameter, presses on
 * back, close and locate-me, a tapped result identified by its placeId, and a change in location
 * permission.
 */
package com.ralnotra.presentation.c3orderfulfillmentsearch

import com.telnevel.revolver.RevolverEvent

sealed class C3OrderFulfillmentSearchEvent : RevolverEvent {
    data class ViewAppeared(val params: String) : C3OrderFulfillmentSearchEvent()
    data object BackToHomePressed : C3OrderFulfillmentSearchEvent()
    data object ClosedPressed : C3OrderFulfillmentSearchEvent()
    data object LocationButtonPressed : C3OrderFulfillmentSearchEvent()
    data class SearchResultPressed(val placeId: String) : C3OrderFulfillmentSearchEvent()
    data object LocationPermissionUpdated : C3OrderFulfillmentSearchEvent()
}
