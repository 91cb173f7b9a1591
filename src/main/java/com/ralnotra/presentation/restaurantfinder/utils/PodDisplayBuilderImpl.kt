/*
 * Turns a repository point-of-distribution model into display models, one for each pod, in source
 * order. Each pod's type and each of its dining option types are mapped one-to-one onto the
 * display enums. Every piece of text (name, opening range, description, dining option name, fees)
 * comes from the injected content builder. Pod types SELF_RECOVERY and UNKNOWN, and dining option
 * types other than EAT_IN and TAKEOUT, throw IllegalStateException, which ends the whole
 * conversion. The other two methods pass straight through to the content builder.
 */
package com.ralnotra.presentation.restaurantfinder.utils

import com.ralnotra.presentation.restaurantfinder.models.c3.DiningOption
import com.ralnotra.presentation.restaurantfinder.models.c3.PointOfDistribution
import com.ralnotra.repository.restaurant.models.C3PointOfDistributionModel
import com.ralnotra.repository.restaurant.models.DiningOptionType
import com.ralnotra.repository.restaurant.models.PodType
import com.ralnotra.repository.restaurant.utils.PointOfDistributionContentBuilder

/**
 * Keeps no state beyond the content builder, so its methods can be called in any order.
 */
internal class PodDisplayBuilderImpl(
    private val contentBuilder: PointOfDistributionContentBuilder
) : PointOfDistributionDisplayBuilder {
    override fun generatePointOfDistributionDisplayModel(
        c3PointOfDistributionModel: C3PointOfDistributionModel
    ): List<PointOfDistribution> {
        // An empty pointOfDistributions list gives an empty result; otherwise the output has
        // exactly one entry for each input pod.
        return c3PointOfDistributionModel.pointOfDistributions.map { podModel ->
            PointOfDistribution(
                name = contentBuilder.generatePodName(podModel),
                type = when (podModel.type) {
                    // The when is used as a value with no else branch, so every PodType value must
                    // be listed here; each supported value maps to the display type of the same
                    // name.
                    PodType.CURBSIDE -> {
                        PointOfDistribution.Type.CURBSIDE
                    }
                    PodType.DRIVETHRU -> {
                        PointOfDistribution.Type.DRIVETHRU
                    }
                    PodType.LOBBY -> {
                        PointOfDistribution.Type.LOBBY
                    }
                    PodType.LOBBY_SINGLE -> {
                        PointOfDistribution.Type.LOBBY_SINGLE
                    }
                    PodType.LOBBY_FAMILY -> {
                        PointOfDistribution.Type.LOBBY_FAMILY
                    }
                    PodType.TABLESERVICE -> {
                        PointOfDistribution.Type.TABLESERVICE
                    }
                    PodType.TABLESERVICE_SINGLE -> {
                        PointOfDistribution.Type.TABLESERVICE_SINGLE
                    }
                    PodType.TABLESERVICE_FAMILY -> {
                        PointOfDistribution.Type.TABLESERVICE_FAMILY
                    }
                    PodType.DELIVERY -> {
                        PointOfDistribution.Type.DELIVERY
                    }
                    PodType.WALK_THRU -> {
                        PointOfDistribution.Type.WALK_THRU
                    }
                    // These two throw instead of being skipped, so a single such pod makes the
                    // call fail and no partial list is returned.
                    PodType.SELF_RECOVERY,
                    PodType.UNKNOWN -> {
                        throw(IllegalStateException("Illegal state for display pods"))
                    }
                },
                isOpen = podModel.isOpen,
                openingRange = contentBuilder.buildPodOpeningHourRange(
                    podModel.isOpen,
                    podModel.openingHours
                ),
                description = contentBuilder.generateDescription(podModel),
                isSelected = podModel.isSelected,
                diningOptions = podModel.diningOption.map {
                    // Each dining option keeps its source order.
                    DiningOption(
                        name = contentBuilder.getDiningOptionName(type = it.type),
                        type = when (it.type) {
                            DiningOptionType.EAT_IN -> {
                                DiningOption.Type.EAT_IN
                            }
                            DiningOptionType.TAKEOUT -> {
                                DiningOption.Type.TAKEOUT
                            }
                            else -> {
                                // This branch catches every dining option type other than EAT_IN
                                // and TAKEOUT and throws, again failing the whole call rather than
                                // dropping the option.
                                throw(IllegalStateException("Illegal state for dining options"))
                            }
                        },
                        fees = contentBuilder.formatFees(additionalPrice = it.additionalPrice),
                    )
                }
            )
        }
    }

    /**
     * Uses the same content builder call as the name of each dining option above, so the labels
     * match.
     */
    override fun getDiningOptionName(type: DiningOptionType): String =
        contentBuilder.getDiningOptionName(type = type)

    /**
     * Uses the same builder call as the name field of each display pod, so both give the same text
     * for a pod.
     */
    override fun generatePodName(
        pointOfDistribution: C3PointOfDistributionModel.PointOfDistribution
    ): String = contentBuilder.generatePodName(pointOfDistribution = pointOfDistribution)
}
