/*
 * Defines the order-settings contract: selected restaurant, location id, pickup method (point of
 * distribution), eating location and TIN data, each readable as a PFlow and set or cleared by
 * paired methods. Cached pickup and delivery restaurant ids and a tipping value are read once
 * rather than observed. The State extension properties read the same selections synchronously as
 * one-off snapshots.
 */
package app.gmal.mop.mcd.order

import app.gmal.mop.mcd.order.internalmodels.SelectedTipping
import app.gmal.mop.mcd.order.internalmodels.TinData
import app.gmal.mop.mcd.order.states.OrderAttributes
import app.gmal.mop.mcd.restaurantcatalog.EatingLocation
import app.gmal.mop.mcd.restaurantcatalog.PointOfDistribution
import app.gmal.mop.state.State

import com.ralnotra.core.utils.PFlow

interface OrderSettings {
    fun isTinNumberValid(tinNumber: String): Boolean
    fun selectedLocationId(): PFlow<String?>
    fun selectedRestaurant(): PFlow<Int?>
    fun selectedPickupMethod(): PFlow<PointOfDistribution?>
    fun isQRCodeScanned(): PFlow<Boolean?>
    fun selectedEatingLocation(): PFlow<EatingLocation?>
    fun selectedTinData(): PFlow<TinData?>
    fun selectRestaurant(restaurantId: Int)
    fun selectLocationId(locationId: String)
    /**
     * When the QR flag is left out, a pickup method is stored as not scanned.
     */
    fun selectPickupMethod(pointOfDistribution: PointOfDistribution, isQRCodeScanned: Boolean = false)
    fun selectEatingLocation(eatingLocation: EatingLocation)
    fun selectTinData(tinData: TinData)
    fun clearLocationId()
    fun eatingLocationForCurrentPod(): PFlow<EatingLocation?>
    fun clearPickupMethod()
    fun clearEatingLocation()
    fun clearTinData()
    fun cachePickupRestaurant(restaurantId: Int)
    fun cachedPickupRestaurantId(): Int?
    fun cacheDeliveryRestaurant(restaurantId: Int)
    fun cachedDeliveryRestaurantId(): Int?
    fun cleanUpOrderSettings()
    fun cachedTippingValue(): SelectedTipping
    fun clearTippingValue()
}

/**
 * Each property returns null when its key has never been put or has been removed, because it goes
 * through getOrNull.
 */
val State.restaurantId: Int? get() = getOrNull(OrderAttributes.selectedRestaurantId)
val State.pointOfDistribution: PointOfDistribution? get() = getOrNull(OrderAttributes.selectedPointOfDistribution)
val State.eatingLocation: EatingLocation? get() = getOrNull(OrderAttributes.selectedEatingLocation)
val State.locationId: String? get() = getOrNull(OrderAttributes.selectedLocationId)
val State.tinData: TinData? get() = getOrNull(OrderAttributes.selectedTinData)
