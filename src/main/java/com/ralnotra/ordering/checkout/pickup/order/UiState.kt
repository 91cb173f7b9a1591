/*
 * Models each state a pickup-order screen can show: loading, an error with an optional cause, and
 * nine data variants that each carry a nullable restaurant, an Int distance and a display number,
 * with some adding a number string. Because the interface is sealed, a when over it can be
 * exhaustive without an else branch.
 */
package com.ralnotra.ordering.checkout.pickup.order

import app.gmal.mop.mcd.restaurantcatalog.DriveThruArriveMessage
import mcdonalds.dataprovider.restaurant.model.MopRestaurant

sealed interface UiState {

    object Loading : UiState
    /**
     * throwable defaults to null, so readers must handle an error without a cause.
     */
    data class Error(val throwable: Throwable? = null) : UiState

    /**
     * This is the only variant that carries a DriveThruArriveMessage.
     */
    data class DriveThru(
        val restaurant: MopRestaurant?,
        val distance: Int,
        val displayNumber: String,
        val driveThruArriveMessage: DriveThruArriveMessage,
    ) : UiState

    data class FrontCounter(
        val restaurant: MopRestaurant?,
        val distance: Int,
        val displayNumber: String,
    ) : UiState

    /**
     * Its fields match FrontCounter exactly, so these variants differ only by type, and callers
     * tell them apart by class rather than by data.
     */
    data class FrontCounterSingle(
        val restaurant: MopRestaurant?,
        val distance: Int,
        val displayNumber: String,
    ) : UiState

    data class FrontCounterFamily(
        val restaurant: MopRestaurant?,
        val distance: Int,
        val displayNumber: String,
    ) : UiState

    data class Curbside(
        val restaurant: MopRestaurant?,
        val distance: Int,
        val displayNumber: String,
        val curbNumber: String,
    ) : UiState

    data class SelfRecovery(
        val restaurant: MopRestaurant?,
        val distance: Int,
        val displayNumber: String,
    ) : UiState

    data class TableService(
        val restaurant: MopRestaurant?,
        val distance: Int,
        val displayNumber: String,
        val tableServiceNumber: String
    ) : UiState

    data class TableServiceSingle(
        val restaurant: MopRestaurant?,
        val distance: Int,
        val displayNumber: String,
        val tableServiceNumber: String
    ) : UiState

    data class TableServiceFamily(
        val restaurant: MopRestaurant?,
        val distance: Int,
        val displayNumber: String,
        val tableServiceNumber: String
    ) : UiState
}
