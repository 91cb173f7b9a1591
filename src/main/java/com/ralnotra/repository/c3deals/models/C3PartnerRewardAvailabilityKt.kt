/*
 * Converts the API RewardAvailability into the domain type. SoldOut becomes Unavailable.SoldOut,
 * and the when must cover every API case.
 */
@file:JvmName("C3PartnerRewardAvailabilityKt")

package com.ralnotra.repository.c3deals.models

import app.renridex.api.loyalty.v1.models.RewardAvailability

fun RewardAvailability.toDomainModel(): C3PartnerRewardAvailability {
    return when (this) {
        RewardAvailability.Available -> C3PartnerRewardAvailability.Available
        RewardAvailability.SoldOut -> C3PartnerRewardAvailability.Unavailable.SoldOut
    }
}
