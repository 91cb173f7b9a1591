package com.ralnotra.ordering.pickupoption.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import app.gmal.mop.mcd.restaurantcatalog.DriveThruArriveMessage
import app.gmal.mop.mcd.restaurantcatalog.EatingLocation
import app.gmal.mop.mcd.restaurantcatalog.PointOfDistribution
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogMenuType
import com.ralnotra.ordering.R
import com.ralnotra.ordering.viewmodel.OrderViewModel
import io.reactivex.Observable
import io.reactivex.functions.Function5
import io.reactivex.rxkotlin.Singles
import mcdonalds.dataprovider.ordering.OrderingRepository
import mcdonalds.dataprovider.tuple.Quadruple

/**
 * The pickup options screen's state: the restaurant's points of distribution, the one the order has chosen with its
 * location number, the drive-thru arrival notice and the current menu type. [orderViewModel] is the ordering section's own.
 */
class PickupOptionsFragmentViewModel(private val repository: OrderingRepository, private val orderViewModel: OrderViewModel) : ViewModel() {

    data class PickupOptionsData(
        val pods: List<PointOfDistribution>,
        val selectedPointOfDistribution: PointOfDistribution?,
        val selectedLocationId: String?,
        val driveThruArriveMessage: DriveThruArriveMessage?,
        val chosenMenuType: RestaurantCatalogMenuType?,
    )

    /** A new state each time one of its sources changes. */
    fun pickupOptionsData(): Observable<PickupOptionsData> = Observable.combineLatest(
        repository.getPointsOfDelivery(),
        orderViewModel.getSelectedPickupMethod(),
        orderViewModel.getSelectedLocationId(),
        repository.shouldShowDriveThruWarning(),
        repository.getCurrentMenuTypeFlowAsObservable(),
        Function5 { pods, selected, locationId, driveThru, menuType ->
            PickupOptionsData(pods, selected.value, locationId.value, driveThru, menuType.value)
        }
    )

    /** Chooses [pod] for the order, eaten at [eatingLocation]. */
    fun selectPod(pod: PointOfDistribution, eatingLocation: EatingLocation?) =
        repository.selectPointOfDelivery(pod, null, eatingLocation)

    /** The bag's products and deals, the chosen pod and whether it came from a scanned code, for the shipping analytics. */
    fun shippingInfo() = Singles.zip(
        repository.getBag().firstOrError(),
        repository.getDealsInBag().firstOrError(),
        repository.getSelectedPickupMethod().firstOrError(),
        repository.isQRCodeScanned().firstOrError()
    ) { bag, deals, pod, scanned -> Quadruple(bag, deals, pod, scanned.value == true) }

    /** The drive-thru row's notice: arrive before the drive-thru's end time, when the restaurant says so. */
    fun getDriveThruNoticeText(message: DriveThruArriveMessage?, context: Context): String? =
        message?.takeIf { it.showArriveBeforeMessage }?.let {
            context.getString(R.string.order_confirm_bottomtext_drive_thru_time_limited_short_time).replace("{time}", it.endTime)
        }
}
