/*
 * Models an offer as either available, or unavailable with a reason text.
 */
package com.ralnotra.presentation.c3deals.models

sealed class C3DealOfferState {

    data object Available : C3DealOfferState()

    data class Unavailable(val reason: String) : C3DealOfferState()

}
