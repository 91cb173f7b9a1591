/*
 * Reshapes already-built points of distribution with per-pod order-setting overrides. build walks
 * pods in order and picks one override for each. For delivery it takes the first delivery-options
 * entry, converted into the pod-override shape; otherwise it takes the first podOverrides entry
 * whose API type matches. A pod is kept only if it has an override, is not CLOSED and still has an
 * eating location after filtering. Kept pods get opening hours rebuilt from the override times,
 * clamped to their original raw window.
 */
package app.gmal.mop.mcd.restaurantcatalog.builder

import app.gmal.mop.mcd.delivery.internalmodels.DeliveryOptionsOverridesResponse
import app.gmal.mop.mcd.restaurantcatalog.PodType
import app.gmal.mop.mcd.restaurantcatalog.PointOfDistribution
import app.gmal.mop.mcd.restaurantcatalog.internalmodels.RestaurantOrderSettingOverrideResponse
import app.gmal.mop.mcd.restaurantcatalog.utils.toApiEatingLocation
import app.gmal.mop.mcd.restaurantcatalog.utils.toApiPodType
import app.gmal.mop.time.clampToEnd
import app.gmal.mop.time.clampToStart
import app.gmal.mop.time.now

import com.ralnotra.lib.gmalmopcore.time.ExtendedClock
import com.ralnotra.lib.gmalmopcore.time.ExtendedClockImp

import kotlinx.datetime.LocalTime

/**
 * Applies [RestaurantOrderSettingOverrideResponse.Pod] overrides to a list of pre-built [PointOfDistribution]s.
 */
class PointOfDistributionOverridesBuilder(
    private val pods: List<PointOfDistribution>,
    private val podOverrides: List<RestaurantOrderSettingOverrideResponse.Pod>,
    private val twentyFourHoursClock: Boolean,
    private val clock: ExtendedClock = ExtendedClockImp(),
    private val deliveryOverrides: () -> DeliveryOptionsOverridesResponse?,
    private val scheduleTime: LocalTime? = null
) {
    /**
     * A pod with no matching override is not added, so pods missing from podOverrides vanish from
     * the result rather than pass through unchanged.
     */
    fun build(): List<PointOfDistribution> = buildList {
        pods.forEach { pod ->
            val type = pod.type.toApiPodType()

            // The elvis applies to the whole when: a delivery pod whose deliveryOverrides()
            // returns null or no opening hours falls back to podOverrides by type.
            // deliveryOverrides is only invoked for delivery pods.
            val override = when (pod.type) {
                PodType.DELIVERY -> {
                    // The converted override allows take-out only while the delivery status is
                    // OPEN; any other status maps TAKE_OUT to false, which removes take-out in the
                    // filter below.
                    deliveryOverrides()?.podOpeningHours?.firstOrNull()?.let {
                        RestaurantOrderSettingOverrideResponse.Pod(
                            type = it.type,
                            openingHours = RestaurantOrderSettingOverrideResponse.OpeningHours(
                                status = it.openingHours.status,
                                opensAt = it.openingHours.opensAt,
                                closesAt = it.openingHours.closesAt
                            ),
                            eatingLocationOptions = mapOf(
                                RestaurantOrderSettingOverrideResponse.EatingLocation.TAKE_OUT to (
                                    it.openingHours.status == RestaurantOrderSettingOverrideResponse.OpeningHours.Status.OPEN
                                )
                            )
                        )
                    }
                }
                else -> null
            } ?: (podOverrides.firstOrNull { it.type == type } ?: return@forEach)

            // A CLOSED override drops the pod. Otherwise opensAt and closesAt are clamped against
            // the pod's raw window, and a null time keeps the raw value. Eating locations are kept
            // unless the override maps them to false, so a location absent from the map survives;
            // if none remain, the pod is dropped.
            val safePod: PointOfDistribution? = if (override.openingHours.status != RestaurantOrderSettingOverrideResponse.OpeningHours.Status.CLOSED) {
                // only returned if the pod isn't completely closed
                pod.copy(
                    openingHours = buildPointOfDistributionOpeningHours(
                        from = override.openingHours.opensAt
                            ?.let { it.clampToStart(pod.openingHours.rawStartTime, pod.openingHours.rawEndTime) }
                            ?: pod.openingHours.rawStartTime,
                        to = override.openingHours.closesAt
                            ?.let { it.clampToEnd(pod.openingHours.rawStartTime, pod.openingHours.rawEndTime) }
                            ?: pod.openingHours.rawEndTime,
                        twentyFourHoursClock = twentyFourHoursClock,
                        now = LocalTime.now(clock),
                        scheduleTime = scheduleTime,
                        isDelivery = pod.type == PodType.DELIVERY,
                    ),
                    eatingLocationOptions = pod
                        .eatingLocationOptions
                        .filter { override.eatingLocationOptions[it.toApiEatingLocation()] != false }
                        .takeIf { it.isNotEmpty() }
                        ?: return@forEach // drop this POD if there's no eating locations
                )
            } else {
                null
            }

            if (safePod != null) {
                add(safePod)
            }
        }
    }
}
