/*
 * Turns the repository's current restaurant and POD selection into FulfillmentTracker display
 * models. build picks one of three shapes: an empty-state title and subtitle when no restaurant is
 * selected, a single address line when the restaurant has no POD, or an icon, translated POD label
 * and address otherwise. The two summary methods do not fall back; they throw
 * IllegalStateException when their selection is missing. Icons come from the companion function
 * resolvePodIcon and labels from translated phrase keys, with table service and curbside adding
 * the eating location when one is set.
 */
package com.ralnotra.presentation.c3order.utils

import com.ralnotra.core.PhraseKey
import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.presentation.c3order.models.FulfillmentTracker
import com.ralnotra.repository.restaurant.C3RestaurantRepository
import com.ralnotra.repository.restaurant.models.C3SelectedPointOfDistributionModel
import com.ralnotra.repository.restaurant.models.PodType
import com.ralnotra.repository.restaurant.utils.PointOfDistributionContentBuilder

/**
 * Holds no state of its own; every call reads the selection from restaurantRepository, so results
 * reflect whatever the repository holds at call time.
 */
class FulfillmentTrackerBuilderImpl(
    private val restaurantRepository: C3RestaurantRepository,
    private val remoteStringRepository: RemoteStringRepository,
    private val pointOfDistributionContentBuilder: PointOfDistributionContentBuilder
) : FulfillmentTrackerBuilder {

    override fun build(): FulfillmentTracker {
        // Without a selected restaurant, show the empty-state title and subtitle
        val selectedRestaurant = restaurantRepository.getSelectedRestaurant()
            ?: return FulfillmentTracker.TitleAndSubtitle(
                imageName = "",
                title = remoteStringRepository.translate(PhraseKeys.ORDER_FULFILLMENT_TRACKER_EMPTY_TITLE),
                subtitle = remoteStringRepository.translate(PhraseKeys.ORDER_FULFILLMENT_TRACKER_EMPTY_SUBTITLE)
            )

        // If there isn't a POD selected yet, fall back to the restaurant address
        val selectedPointOfDistribution = selectedRestaurant.selectedPointOfDistribution
            ?: return FulfillmentTracker.SingleLine(
                imageName = "map_pin_with_logo",
                text = selectedRestaurant.address ?: ""
            )

        // The icon is resolved before the label, so a SELF_RECOVERY or UNKNOWN POD makes build
        // throw IllegalStateException from resolvePodIcon.
        val podIcon = resolvePodIcon(selectedPointOfDistribution)

        // Exhaustive when over PodType: the three lobby variants share one label, as do the three
        // table-service variants, and only table service and curbside can include the eating
        // location.
        val podLocationText =
            when (selectedPointOfDistribution.podType) {
                PodType.LOBBY, PodType.LOBBY_SINGLE, PodType.LOBBY_FAMILY -> {
                    remoteStringRepository.translate(PhraseKeys.ORDER_FULFILLMENT_TRACKER_FRONT_COUNTER)
                }
                PodType.DELIVERY -> {
                    remoteStringRepository.translate(PhraseKeys.ORDER_FULFILLMENT_TRACKER_DELIVERY_WITH_ESTIMATE)
                }
                PodType.DRIVETHRU -> {
                    remoteStringRepository.translate(PhraseKeys.ORDER_FULFILLMENT_TRACKER_DRIVE_THRU)
                }
                PodType.TABLESERVICE, PodType.TABLESERVICE_FAMILY, PodType.TABLESERVICE_SINGLE -> {
                    resolveLocationText(
                        selectedPointOfDistribution,
                        PhraseKeys.ORDER_FULFILLMENT_TRACKER_TABLE_SERVICE,
                        PhraseKeys.ORDER_FULFILLMENT_TRACKER_TABLE_SERVICE_WITH_LOCATION
                    )
                }
                PodType.CURBSIDE -> {
                    resolveLocationText(
                        selectedPointOfDistribution,
                        PhraseKeys.ORDER_FULFILLMENT_TRACKER_CURBSIDE,
                        PhraseKeys.ORDER_FULFILLMENT_TRACKER_CURBSIDE_WITH_LOCATION
                    )
                }
                PodType.WALK_THRU -> {
                    remoteStringRepository.translate(PhraseKeys.ORDER_FULFILLMENT_TRACKER_WALK_UP_WINDOW)
                }
                PodType.SELF_RECOVERY, PodType.UNKNOWN -> {
                    // These POD types are not supported by the tracker
                    throw IllegalStateException("POD type ${selectedPointOfDistribution.podType} is not supported by the fulfillment tracker")
                }
            }

        // A missing restaurant address becomes an empty string rather than failing, the same as in
        // the no-POD branch.
        return FulfillmentTracker.LabelAndAddress(
            imageName = podIcon,
            label = podLocationText,
            address = selectedRestaurant.address ?: ""
        )
    }

    /**
     * Reads the POD straight from the repository rather than from the selected restaurant, and
     * throws when none is selected; the text is whatever generateSelectedPodName returns for it.
     */
    override fun buildPodSummary(): FulfillmentTracker.SingleLine {
        val selectedPointOfDistribution =
            restaurantRepository.getSelectedPointOfDistribution() ?: throw IllegalStateException("POD required for fulfillment tracker summary")
        return FulfillmentTracker.SingleLine(
            imageName = resolvePodIcon(selectedPointOfDistribution),
            text = pointOfDistributionContentBuilder.generateSelectedPodName(selectedPointOfDistribution)
        )
    }

    /**
     * Throws when no restaurant is selected; a null address or name becomes an empty string, so
     * the title or subtitle may be blank.
     */
    override fun buildRestaurantSummary(): FulfillmentTracker.TitleAndSubtitle {
        val selectedRestaurant =
            restaurantRepository.getSelectedRestaurant() ?: throw IllegalStateException("Restaurant required for fulfillment tracker summary")
        return FulfillmentTracker.TitleAndSubtitle(
            imageName = "map_pin_with_logo",
            title = selectedRestaurant.address ?: "",
            subtitle = selectedRestaurant.name ?: ""
        )
    }

    /**
     * Chooses between the two given phrase keys depending on whether the POD has a usable eating
     * location id.
     */
    fun resolveLocationText(
        podModel: C3SelectedPointOfDistributionModel,
        locationFallbackKey: PhraseKey,
        locationTemplateKey: PhraseKey
    ): String {
        // takeIf turns blank ids into null: for example "12" selects locationTemplateKey with
        // eatingLocation = "12", while "" or "  " selects locationFallbackKey.
        val eatingLocation = podModel.eatingLocationId?.takeIf { it.isNotBlank() }
        return if (eatingLocation != null) {
            remoteStringRepository.translate(
                locationTemplateKey,
                mapOf("eatingLocation" to eatingLocation)
            )
        } else {
            // Without an eating location, use the generic text
            remoteStringRepository.translate(locationFallbackKey)
        }
    }

    companion object {
        /**
         * Placed in the companion so it can be called without an instance; it maps each PodType to
         * an image name, using the same groupings as the labels in build.
         */
        fun resolvePodIcon(podModel: C3SelectedPointOfDistributionModel): String {
            return when (podModel.podType) {
                PodType.LOBBY, PodType.LOBBY_SINGLE, PodType.LOBBY_FAMILY -> "counter"
                PodType.DRIVETHRU -> "car_drive_thru"
                PodType.CURBSIDE -> "curbside_sign"
                PodType.TABLESERVICE, PodType.TABLESERVICE_SINGLE, PodType.TABLESERVICE_FAMILY -> "table_with_food"
                PodType.WALK_THRU -> "walk_up"
                PodType.DELIVERY -> "scooter_delivery"
                PodType.SELF_RECOVERY, PodType.UNKNOWN ->
                    // These POD types have no icon in the tracker
                    throw IllegalStateException("POD type ${podModel.podType} is not supported by the fulfillment tracker")
            }
        }
    }
}
