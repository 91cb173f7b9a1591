/*
 * Partner reward availability: either available, or unavailable because it is sold out.
 */
package com.ralnotra.repository.c3deals.models

sealed class C3PartnerRewardAvailability {
    data object Available : C3PartnerRewardAvailability()
    sealed class Unavailable : C3PartnerRewardAvailability() {
        data object SoldOut : Unavailable()
    }
}
