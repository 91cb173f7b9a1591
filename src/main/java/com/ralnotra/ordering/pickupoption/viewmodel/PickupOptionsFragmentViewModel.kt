package com.ralnotra.ordering.pickupoption.viewmodel

import androidx.lifecycle.ViewModel
import app.gmal.mop.mcd.restaurantcatalog.EatingLocation
import app.gmal.mop.mcd.restaurantcatalog.PointOfDistribution
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import mcdonalds.dataprovider.ordering.OrderingRepository

/** The pickup options screen's state: the restaurant's points of distribution and the one the order has chosen. */
class PickupOptionsFragmentViewModel(private val repository: OrderingRepository) : ViewModel() {

    data class PickupOptionsData(val pods: List<PointOfDistribution>, val selectedPointOfDistribution: PointOfDistribution?)

    /** A new state each time the restaurant's pods or the chosen pod change. */
    fun pickupOptionsData(): Observable<PickupOptionsData> = Observable.combineLatest(
        repository.getPointsOfDelivery(),
        repository.getSelectedPickupMethod(),
        BiFunction { pods, selected -> PickupOptionsData(pods, selected.value) }
    )

    /** Chooses [pod] for the order, eaten at [eatingLocation]. */
    fun selectPod(pod: PointOfDistribution, eatingLocation: EatingLocation?) =
        repository.selectPointOfDelivery(pod, null, eatingLocation)
}
