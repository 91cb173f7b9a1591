/*
 * Lists the eight status values an offer can have; holds no data.
 */
package com.ralnotra.repository.deals.models

enum class DealsOfferStatus {
    ActivatedRestaurant, ActivatedMop, Available, Unavailable, NotInDayWindow, NotInTimeWindow, Respawning, Renewable;
}
