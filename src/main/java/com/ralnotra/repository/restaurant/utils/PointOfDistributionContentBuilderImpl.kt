/*
 * Builds the user-facing text for points of distribution (pods) by mapping each pod type or dining
 * option to a phrase key and translating it through the remote string repository. Fees go through
 * the currency formatter and opening hours through the time formatter. The methods keep no mutable
 * state and can be called in any order. UNKNOWN and SELF_RECOVERY pods make each pod-type method
 * throw an IllegalStateException through error(), except generateDescription when the remote
 * config flag is off.
 */
package com.ralnotra.repository.restaurant.utils

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.lib.stringutils.currency.DefaultCurrencyFormatter
import com.ralnotra.lib.stringutils.time.LocalTimeFormatter
import com.ralnotra.repository.restaurant.datasources.RestaurantRemoteConfigDataSource
import com.ralnotra.repository.restaurant.models.C3PointOfDistributionModel
import com.ralnotra.repository.restaurant.models.C3SelectedPointOfDistributionModel
import com.ralnotra.repository.restaurant.models.DiningOptionType
import com.ralnotra.repository.restaurant.models.PodType

internal class PointOfDistributionContentBuilderImpl(
    private val remoteStringRepository: RemoteStringRepository,
    private val timeFormatter: LocalTimeFormatter,
    private val currencyFormatter: DefaultCurrencyFormatter,
    private val remoteConfigDataSource: RestaurantRemoteConfigDataSource
) : PointOfDistributionContentBuilder {

    //region Pod related logic
    override fun generatePodName(pointOfDistribution: C3PointOfDistributionModel.PointOfDistribution) =
        when (pointOfDistribution.type) {
            // Here each front-counter and table-service variant has its own key, while
            // generateSelectedPodName and generateDescription group the variants into a single
            // branch.
            PodType.LOBBY -> remoteStringRepository.translate(PhraseKeys.ORDER_SELECT_POD_FRONT_COUNTER)
            PodType.LOBBY_SINGLE -> remoteStringRepository.translate(PhraseKeys.ORDER_SELECT_POD_FRONT_COUNTER_SINGLE)
            PodType.LOBBY_FAMILY -> remoteStringRepository.translate(PhraseKeys.ORDER_SELECT_POD_COUNTER_FAMILY)
            PodType.TABLESERVICE -> remoteStringRepository.translate(PhraseKeys.ORDER_SELECT_POD_TABLE_SERVICE)
            PodType.TABLESERVICE_SINGLE -> remoteStringRepository.translate(PhraseKeys.ORDER_SELECT_POD_TABLE_SERVICE_SINGLE)
            PodType.TABLESERVICE_FAMILY -> remoteStringRepository.translate(PhraseKeys.ORDER_SELECT_POD_TABLE_SERVICE_FAMILY)
            PodType.DRIVETHRU -> remoteStringRepository.translate(PhraseKeys.ORDER_SELECT_POD_DRIVE_THRU)
            PodType.WALK_THRU -> remoteStringRepository.translate(PhraseKeys.ORDER_FULFILLMENT_POD_SELECTION_WALK_THRU_NAME)
            PodType.DELIVERY -> remoteStringRepository.translate(PhraseKeys.ORDER_FULFILLMENT_POD_SELECTION_DELIVERY_NAME)
            PodType.CURBSIDE -> remoteStringRepository.translate(PhraseKeys.ORDER_SELECT_POD_CURBSIDE)
            // error() throws IllegalStateException, so callers must filter these types out before
            // asking for a name.
            PodType.UNKNOWN, PodType.SELF_RECOVERY -> error("The pod is not available for translation")
        }

    override fun generateSelectedPodName(selected: C3SelectedPointOfDistributionModel): String {
        // A missing eating location becomes an empty string, so the tableservice and curbside
        // templates still receive an "eatingLocation" argument.
        val eatingLocationId = selected.eatingLocationId.orEmpty()
        // This is null when no dining option has been chosen, which sends lobby pods to the else
        // branch below.
        val diningOptionId = selected.selectedDiningOption?.type

        return when (selected.podType) {
            PodType.LOBBY, PodType.LOBBY_SINGLE, PodType.LOBBY_FAMILY -> {
                // For example, LOBBY_FAMILY with TAKEOUT gives the front-counter takeout text.
                // With no selected option it gives the same plain front-counter name that
                // generatePodName returns for LOBBY.
                when (diningOptionId) {
                    DiningOptionType.TAKEOUT -> remoteStringRepository.translate(PhraseKeys.ORDER_ENTRY_FULFILLMENT_POD_FRONT_COUNTER_TAKEOUT)
                    DiningOptionType.EAT_IN -> remoteStringRepository.translate(PhraseKeys.ORDER_ENTRY_FULFILLMENT_POD_FRONT_COUNTER_EATIN)
                    else -> remoteStringRepository.translate(PhraseKeys.ORDER_SELECT_POD_FRONT_COUNTER)
                }
            }
            PodType.TABLESERVICE, PodType.TABLESERVICE_SINGLE, PodType.TABLESERVICE_FAMILY -> {
                // The eating location is put into the template, so an eatingLocationId of "12" is
                // passed as eatingLocation = "12".
                remoteStringRepository.translate(
                    PhraseKeys.ORDER_ENTRY_FULFILLMENT_POD_TABLESERVICE_EATIN_LOCATION,
                    mapOf("eatingLocation" to eatingLocationId)
                )
            }
            PodType.DRIVETHRU -> remoteStringRepository.translate(PhraseKeys.ORDER_SELECT_POD_DRIVE_THRU)
            // Curbside follows the same pattern as table service, with the eating location
            // inserted into its own template.
            PodType.CURBSIDE -> {
                remoteStringRepository.translate(
                    PhraseKeys.ORDER_ENTRY_FULFILLMENT_POD_CURBSIDE_WITH_EATING_LOCATION,
                    mapOf("eatingLocation" to eatingLocationId)
                )
            }
            PodType.WALK_THRU -> remoteStringRepository.translate(PhraseKeys.ORDER_FULFILLMENT_POD_SELECTION_WALK_THRU_NAME)
            PodType.DELIVERY -> remoteStringRepository.translate(PhraseKeys.ORDER_FULFILLMENT_POD_SELECTION_DELIVERY_NAME)
            PodType.UNKNOWN, PodType.SELF_RECOVERY -> error("The pod is not available for translation")
        }
    }

    @kotlin.Suppress("ComplexMethod")
    override fun generateDescription(
        pointOfDistribution: C3PointOfDistributionModel.PointOfDistribution
    ): String? {
        // When the remote flag is off, the method returns null for every pod type, including
        // UNKNOWN and SELF_RECOVERY, which would otherwise throw.
        if (!remoteConfigDataSource.displayPodDescription()) return null

        return when (pointOfDistribution.type) {
            PodType.LOBBY, PodType.LOBBY_SINGLE, PodType.LOBBY_FAMILY -> {
                remoteStringRepository.translate(PhraseKeys.ORDER_FULFILLMENT_POD_SELECTION_LOBBY_DESCRIPTION)
            }
            PodType.TABLESERVICE, PodType.TABLESERVICE_SINGLE, PodType.TABLESERVICE_FAMILY -> {
                remoteStringRepository.translate(PhraseKeys.ORDER_FULFILLMENT_POD_SELECTION_TABLESERVICE_DESCRIPTION)
            }
            PodType.DRIVETHRU -> {
                remoteStringRepository.translate(PhraseKeys.ORDER_FULFILLMENT_POD_SELECTION_DRIVETHRU_DESCRIPTION)
            }
            PodType.CURBSIDE -> {
                remoteStringRepository.translate(PhraseKeys.ORDER_FULFILLMENT_POD_SELECTION_CURBSIDE_DESCRIPTION)
            }
            PodType.WALK_THRU -> {
                remoteStringRepository.translate(PhraseKeys.ORDER_FULFILLMENT_POD_SELECTION_WALKTHRU_DESCRIPTION)
            }
            PodType.DELIVERY -> {
                remoteStringRepository.translate(PhraseKeys.ORDER_FULFILLMENT_POD_SELECTION_DELIVERY_DESCRIPTION)
            }
            PodType.UNKNOWN, PodType.SELF_RECOVERY -> error("The pod is not available for translation")
        }
    }

    override fun getDiningOptionName(
        type: DiningOptionType
    ): String {
        // Only EAT_IN and TAKEOUT have names. Any other DiningOptionType throws in the else
        // branch.
        return when (type) {
            DiningOptionType.EAT_IN -> remoteStringRepository.translate(PhraseKeys.ORDER_FULFILLMENT_POD_SELECTION_DINING_OPTION_EATIN_NAME)
            DiningOptionType.TAKEOUT -> remoteStringRepository.translate(PhraseKeys.ORDER_FULFILLMENT_POD_SELECTION_DINING_OPTION_TAKEOUT_NAME)
            else -> error("The pod is not available for translation")
        }
    }

    override fun formatFees(additionalPrice: Int): String? {
        // A zero price yields null so that no fee text is produced. Any non-zero amount, negative
        // or positive, is formatted as-is, so 150 becomes currencyFormatter.format(150).
        return if (additionalPrice != 0) {
            currencyFormatter.format(additionalPrice)
        } else {
            null
        }
    }

    //endregion

    override fun buildPodOpeningHourRange(
        isOpen: Boolean,
        openingHours: List<C3PointOfDistributionModel.OpeningHour>
    ): String {
        // The closed text wins whenever isOpen is false, whatever the opening hours list holds.
        if (!isOpen) {
            return remoteStringRepository.translate(PhraseKeys.RESTAURANT_FINDER_MAP_IS_CLOSED_TEXT)
        }
        // Only the first entry flagged isCurrent is used. An empty list, or one with no current
        // entry, also shows the closed text even though isOpen is true.
        val hours = openingHours.firstOrNull { it.isCurrent }
            ?: return remoteStringRepository.translate(PhraseKeys.RESTAURANT_FINDER_MAP_IS_CLOSED_TEXT)
        val openingTime = timeFormatter.defaultFormat(hours.opens.time)
        val closingTime = timeFormatter.defaultFormat(hours.closes.time)
        // The start and end placeholders get the opening and closing times, each formatted with
        // the formatter's default format.
        return remoteStringRepository.translate(
            PhraseKeys.RESTAURANT_FINDER_TIME_RANGE,
            mapOf("start" to openingTime, "end" to closingTime)
        )
    }
}
