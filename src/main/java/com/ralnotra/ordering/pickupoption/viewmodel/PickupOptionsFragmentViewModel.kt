package com.ralnotra.ordering.pickupoption.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.gmal.mop.mcd.restaurantcatalog.DriveThruArriveMessage
import app.gmal.mop.mcd.restaurantcatalog.EatingLocation
import app.gmal.mop.mcd.restaurantcatalog.PodType
import app.gmal.mop.mcd.restaurantcatalog.PointOfDistribution
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogMenuType
import com.ralnotra.core.navigation.models.KmmRoute
import com.ralnotra.ordering.R
import com.ralnotra.ordering.viewmodel.OrderViewModel
import com.ralnotra.presentation.mop.providers.MopNavigationProvider
import com.ralnotra.presentation.mop.providers.MopPickupLocationProvider
import io.reactivex.Observable
import io.reactivex.functions.Function5
import io.reactivex.rxkotlin.Singles
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import mcdonalds.dataprovider.ordering.OrderingRepository
import mcdonalds.dataprovider.tuple.Quadruple

/**
 * The pickup options screen's state: the restaurant's points of distribution, the one the order has chosen with its
 * location number, the drive-thru arrival notice and the current menu type. [orderViewModel] is the ordering section's own; a
 * table's or curbside's number is given on the pickup location input that [navigationProvider] routes to and comes back
 * through [pickupLocationProvider] (the compiled module's arguments).
 */
class PickupOptionsFragmentViewModel(
    private val repository: OrderingRepository,
    private val pickupLocationProvider: MopPickupLocationProvider,
    private val navigationProvider: MopNavigationProvider,
    private val orderViewModel: OrderViewModel,
) : ViewModel() {

    private var numberRequest: Job? = null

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

    /**
     * Chooses [pod] for the order, eaten at [eatingLocation]. A table or curbside pod is chosen once its number is given:
     * the route to the number's input is returned, null for any other pod.
     */
    fun selectPod(pod: PointOfDistribution, eatingLocation: EatingLocation?): KmmRoute? {
        numberRequest?.cancel()
        val table = pickupLocationProvider.selectedTableLocationObservable.map { it.locationNumber }
        val (numbers, route) = when (pod.type) {
            PodType.CURBSIDE -> pickupLocationProvider.selectedCurbsideLocationObservable to navigationProvider.pickupOptionCurbsideNumberRoute
            PodType.TABLE_SERVICE_SINGLE -> table to navigationProvider.pickupOptionSingleTableNumberRoute
            PodType.TABLE_SERVICE_FAMILY -> table to navigationProvider.pickupOptionFamilyTableNumberRoute
            PodType.TABLE_SERVICE -> table to navigationProvider.pickupOptionTableNumberRoute
            else -> return null.also { repository.selectPointOfDelivery(pod, null, eatingLocation) }
        }
        // Awaited in the order view model's scope, which outlives this screen: the order screen's fragment is removed while the input shows.
        numberRequest = orderViewModel.viewModelScope.launch { repository.selectPointOfDelivery(pod, numbers.first(), eatingLocation) }
        return route
    }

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
