/*
 * Keeps every order selection in the shared State under OrderAttributes keys, so the getters are
 * live state flows wrapped as PFlow and the setters are puts and removes. Selecting a different
 * restaurant resets the pickup-related keys and, when configured, unreserves bag promotions and
 * then clears the bag. The pickup method and the eating location are kept consistent with each
 * other. The order of calls matters here: once a POD is chosen, selectEatingLocation rejects
 * locations it does not offer, and a later POD change drops an eating location it does not
 * support.
 */
package app.gmal.mop.mcd.order

import app.gmal.mop.mcd.delivery.clientmodels.TippingAmountType
import app.gmal.mop.mcd.order.internalmodels.SelectedTipping
import app.gmal.mop.mcd.order.internalmodels.TinData
import app.gmal.mop.mcd.order.internalmodels.TinValidator
import app.gmal.mop.mcd.order.states.OrderAttributes
import app.gmal.mop.mcd.restaurantcatalog.BagPromotion
import app.gmal.mop.mcd.restaurantcatalog.EatingLocation
import app.gmal.mop.mcd.restaurantcatalog.PointOfDistribution
import app.gmal.mop.state.State
import app.gmal.mop.util.asPFlow

import com.ralnotra.core.utils.PFlow
import com.ralnotra.lib.analytics.Crashlytics

import io.github.aakira.napier.Napier

import kotlinx.coroutines.flow.combine

class OrderSettingsImplementation(
    private val state: State,
    private val crashlytics: Crashlytics,
    private val clearsBagOnRestaurantChange: Boolean,
    private val bag: Bag,
    private val unReservePromotions: (promotions: List<BagPromotion>, sendRequest: Boolean) -> Unit,
    private val clearBag: () -> Unit,
    private val tinValidator: TinValidator
) : OrderSettings {
    /**
     * Because matches() tests the whole string, only 1 to 3 digits or uppercase letters pass: "A1"
     * passes, while "a1" and "ABCD" fail.
     */
    private val locationIdRegex: Regex = Regex("[0-9A-Z]{1,3}")

    override fun cacheDeliveryRestaurant(restaurantId: Int) {
        state.put(OrderAttributes.deliveryRestaurantId, restaurantId)
    }

    override fun cachePickupRestaurant(restaurantId: Int) {
        state.put(OrderAttributes.pickupRestaurantId, restaurantId)
    }

    override fun cachedDeliveryRestaurantId(): Int? {
        return state.getOrNull(OrderAttributes.deliveryRestaurantId)
    }

    override fun cachedPickupRestaurantId(): Int? {
        return state.getOrNull(OrderAttributes.pickupRestaurantId)
    }

    /**
     * With no tip stored, this returns a default of zero, an empty string and NoTip, without
     * writing that default into state.
     */
    override fun cachedTippingValue(): SelectedTipping {
        return state.getOrNull(OrderAttributes.selectedTippingAmount) ?: SelectedTipping(0, "", TippingAmountType.NoTip)
    }

    override fun clearTippingValue() {
        state.remove(OrderAttributes.selectedTippingAmount)
    }

    /**
     * Only location id, POD, TIN and eating location are removed; the selected restaurant, the
     * cached pickup and delivery ids, the tip and the QR flag remain.
     */
    override fun cleanUpOrderSettings() {
        state.remove(OrderAttributes.selectedLocationId)
        state.remove(OrderAttributes.selectedPointOfDistribution)
        state.remove(OrderAttributes.selectedTinData)
        state.remove(OrderAttributes.selectedEatingLocation)
    }

    override fun clearLocationId() {
        state.remove(OrderAttributes.selectedLocationId)
    }

    override fun clearEatingLocation() {
        state.remove(OrderAttributes.selectedEatingLocation)
    }

    /**
     * The QR flag and the eating location are removed along with the POD, so neither remains from
     * a pickup method that is gone.
     */
    override fun clearPickupMethod() {
        state.remove(OrderAttributes.selectedPointOfDistribution)
        state.remove(OrderAttributes.isQRCodeScanned)
        state.remove(OrderAttributes.selectedEatingLocation)
    }

    override fun clearTinData() {
        state.remove(OrderAttributes.selectedTinData)
    }

    /**
     * combine re-emits when either key changes. It gives null when no POD is set or the POD does
     * not list the stored location, but the stored value itself is left untouched.
     */
    override fun eatingLocationForCurrentPod(): PFlow<EatingLocation?> {
        return state.flow(OrderAttributes.selectedEatingLocation)
            .combine(state.flow(OrderAttributes.selectedPointOfDistribution)) { eatingLocation, pointOfDistribution ->
                // Only emit the eating location while the current POD supports it
                eatingLocation?.takeIf { pointOfDistribution != null && it in pointOfDistribution.eatingLocationOptions }
            }
            .asPFlow()
    }

    override fun isQRCodeScanned(): PFlow<Boolean?> {
        return state.flow(OrderAttributes.isQRCodeScanned).asPFlow()
    }

    /**
     * Validity is decided entirely by tinValidator; selectTinData does not call it.
     */
    override fun isTinNumberValid(tinNumber: String): Boolean {
        return tinValidator.isValid(tinNumber)
    }

    override fun selectedLocationId(): PFlow<String?> {
        return state.flow(OrderAttributes.selectedLocationId).asPFlow()
    }

    override fun selectedRestaurant(): PFlow<Int?> {
        return state.flow(OrderAttributes.selectedRestaurantId).asPFlow()
    }

    override fun selectedPickupMethod(): PFlow<PointOfDistribution?> {
        return state.flow(OrderAttributes.selectedPointOfDistribution).asPFlow()
    }

    override fun selectedEatingLocation(): PFlow<EatingLocation?> {
        return state.flow(OrderAttributes.selectedEatingLocation).asPFlow()
    }

    override fun selectedTinData(): PFlow<TinData?> {
        return state.flow(OrderAttributes.selectedTinData).asPFlow()
    }

    override fun selectRestaurant(restaurantId: Int) {
        val alreadySelectedId = state.getOrNull(OrderAttributes.selectedRestaurantId)

        // This is true on the first selection (nothing stored) or for a different id. For example,
        // with 12 stored, selecting 12 only re-puts it, while selecting 15 runs the reset below.
        val restaurantChanged = (alreadySelectedId == null || alreadySelectedId != restaurantId)

        crashlytics.log("OrderSettings.selectRestaurant call from client -> ${restaurantId}")
        state.put(OrderAttributes.selectedRestaurantId, restaurantId)
        if (restaurantChanged) {
            // Bag validation, POD, QR flag and eating location are reset; location id and TIN data
            // survive a restaurant change.
            state.remove(OrderAttributes.bagValidationResult)
            state.remove(OrderAttributes.selectedPointOfDistribution)
            state.remove(OrderAttributes.isQRCodeScanned)
            state.remove(OrderAttributes.selectedEatingLocation)
            if (clearsBagOnRestaurantChange) {
                // ifEmpty turns an empty list into null, so unReservePromotions is called only
                // with at least one promotion and with sendRequest set to true. clearBag runs
                // either way.
                val promotions = bag.promotions().ifEmpty { null }
                if (promotions != null) unReservePromotions(promotions, true)

                clearBag()
            }
        }
    }

    override fun selectLocationId(locationId: String) {
        // On a mismatch, require throws IllegalArgumentException and nothing is stored.
        require(locationId.matches(locationIdRegex)) {
            "Location id must be a 1-3 alphanumeric string"
        }
        state.put(OrderAttributes.selectedLocationId, locationId)
    }

    override fun selectEatingLocation(eatingLocation: EatingLocation) {
        // The check applies only when a POD is set. Without one, any eating location is stored and
        // later filtered by eatingLocationForCurrentPod or dropped by selectPickupMethod.
        state.pointOfDistribution?.let { pickupDetails ->
            require(eatingLocation in pickupDetails.eatingLocationOptions) {
                "Eating location incompatible with POD"
            }
        }
        state.put(OrderAttributes.selectedEatingLocation, eatingLocation)
    }

    override fun selectPickupMethod(pointOfDistribution: PointOfDistribution, isQRCodeScanned: Boolean) {
        // The new POD and the QR flag are written first. The current eating location is then kept
        // if the new POD offers it and removed otherwise.
        state.put(OrderAttributes.selectedPointOfDistribution, pointOfDistribution)
        state.put(OrderAttributes.isQRCodeScanned, isQRCodeScanned)
        state.eatingLocation?.let { selected ->
            if (selected !in pointOfDistribution.eatingLocationOptions) {
                Napier.d { "New Pod doesn't support currently selected EatingLocation" }
                state.remove(OrderAttributes.selectedEatingLocation)
            }
        }
    }

    override fun selectTinData(tinData: TinData) {
        // No validation happens here.
        state.put(OrderAttributes.selectedTinData, tinData)
    }
}
