/*
 * Applies per-pod-type overrides to already-built points of distribution. build looks up the first
 * override whose type matches each pod. Pods without a match pass through unchanged, while matched
 * pods are either dropped or rebuilt with adjusted hours and eating locations. The new hours come
 * from clampToStart and clampToEnd, which receive the override's times together with the pod's own
 * parsed hours. The result is reformatted with the same helper the base builder uses.
 */
package app.gmal.mop.mcd.restaurantcatalog.v2

import app.gmal.mop.mcd.restaurantcatalog.EatingLocation
import app.gmal.mop.mcd.restaurantcatalog.PointOfDistribution
import app.gmal.mop.mcd.restaurantcatalog.v2.api.RestaurantOrderSettingOverrideResponse
import app.gmal.mop.time.Clock
import app.gmal.mop.time.TimeParser
import app.gmal.mop.time.clampToEnd
import app.gmal.mop.time.clampToStart
import app.gmal.mop.time.parseOrNull

internal class PointOfDistributionOverridesBuilder(
    private val pods: List<PointOfDistribution>,
    private val podOverrides: List<RestaurantOrderSettingOverrideResponse.Pod>,
    private val twentyFourHoursClock: Boolean,
    private val clock: Clock = Clock.Default
) {

    /**
     * Returns null, which removes the pod, when the override marks it closed or leaves it no
     * eating location.
     */
    private fun applyOverrides(
        pod: PointOfDistribution,
        override: RestaurantOrderSettingOverrideResponse.Pod
    ): PointOfDistribution? {
        if (override.openingHours.status == RestaurantOrderSettingOverrideResponse.OpeningHours.Status.CLOSED) {
            // remove pod
            return null
        }

        val newOpeningHours = openingHours(pod, override)
        val eatingLocations = eatingLocations(pod, override)
        if (eatingLocations.isEmpty()) return null

        return pod.copy(
            openingHours = newOpeningHours,
            eatingLocationOptions = eatingLocations
        )
    }

    /**
     * A location is kept unless the override explicitly maps it to false. Locations the map has no
     * entry for are kept.
     */
    private fun eatingLocations(
        pod: PointOfDistribution,
        override: RestaurantOrderSettingOverrideResponse.Pod
    ): List<EatingLocation> =
        pod.eatingLocationOptions.filter {
            override.eatingLocationOptions[it.toApiEatingLocation()] != false
        }

    private fun openingHours(
        pod: PointOfDistribution,
        override: RestaurantOrderSettingOverrideResponse.Pod
    ): PointOfDistribution.OpeningHours {
        // If either stored time fails to parse, the pod's existing hours are returned unchanged
        // and the override times are ignored.
        val pointOfDistributionOpeningTime = TimeParser(pod.openingHours.opensAt).parseOrNull()
            ?: return pod.openingHours
        val pointOfDistributionClosingTime = TimeParser(pod.openingHours.closesAt).parseOrNull()
            ?: return pod.openingHours

        val newOpeningTime = clampToStart(
            override.openingHours.opensAt,
            pointOfDistributionOpeningTime,
            pointOfDistributionClosingTime
        )
        val newClosingTime = clampToEnd(
            override.openingHours.closesAt,
            pointOfDistributionOpeningTime,
            pointOfDistributionClosingTime
        )

        return buildPointOfDistributionOpeningHours(
            from = newOpeningTime,
            to = newClosingTime,
            use24HoursClock = twentyFourHoursClock,
            clock = clock
        )
    }

    /**
     * Keeps the input order of pods. If several overrides share a type, only the first is applied.
     */
    fun build(): List<PointOfDistribution> {
        val finalPods = mutableListOf<PointOfDistribution>()

        pods.forEach { pod ->
            val overrideForCurrentPod =
                podOverrides.firstOrNull { it.type == pod.type.toApiPodType() }

            val finalPod = when {
                // no overrides
                overrideForCurrentPod == null -> pod
                // apply overrides
                else -> applyOverrides(pod, overrideForCurrentPod)
            }

            finalPod?.let(finalPods::add)
        }

        return finalPods
    }
}
