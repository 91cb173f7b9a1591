/*
 * Converts a points-of-distribution API response into C3PointOfDistributionModel by copying
 * location and address fields and mapping each pod in turn. The outer function passes the caller's
 * cached pod type and dining option down to the per-pod mapper. The per-pod mapper uses them only
 * to set isSelected flags by equality. Both API enums are translated with when expressions that
 * must cover every constant. Each call builds new objects and changes no shared state.
 */
package com.ralnotra.repository.restaurant.models

import app.renridex.api.restaurant.v1.models.PodResponseV1

/**
 * restaurantId comes from the caller, not from the response. Both cached values default to null,
 * and then no pod and no dining option is marked selected.
 */
fun PodResponseV1.toDomainModel(
    restaurantId: String,
    cachedPointOfDistributionType: PodType? = null,
    cachedDiningOption: DiningOptionType? = null
) = C3PointOfDistributionModel(
    restaurantInformation = C3PointOfDistributionModel.RestaurantInformation(
        restaurantId = restaurantId,
        name = location.name,
        latitude = location.latitude,
        longitude = location.longitude,
        address = location.address.let { address ->
            C3PointOfDistributionModel.Address(
                streetAddress = address.streetAddress,
                city = address.city,
                state = address.state,
                country = address.country,
                postCode = address.postCode
            )
        }
    ),
    pointOfDistributions = pods.map { it.toDomainModel(cachedPointOfDistributionType, cachedDiningOption) }
)

/**
 * isOpen is true when at least one opening-hour entry is flagged current, so an empty openingHours
 * list gives a closed pod. If several pods share the cached type, each of them is marked selected.
 */
fun PodResponseV1.PointOfDistribution.toDomainModel(
    cachedPointOfDistributionType: PodType?,
    cachedDiningOption: DiningOptionType?
) = C3PointOfDistributionModel.PointOfDistribution(
    storeArea = storeArea,
    type = when (type) {
        // The same type mapping is repeated for isSelected, so change both together, or a pod
        // could show one type and be matched as another.
        PodResponseV1.PodType.CURBSIDE -> PodType.CURBSIDE
        PodResponseV1.PodType.DRIVETHRU -> PodType.DRIVETHRU
        PodResponseV1.PodType.LOBBY -> PodType.LOBBY
        PodResponseV1.PodType.LOBBY_SINGLE -> PodType.LOBBY_SINGLE
        PodResponseV1.PodType.LOBBY_FAMILY -> PodType.LOBBY_FAMILY
        PodResponseV1.PodType.TABLESERVICE -> PodType.TABLESERVICE
        PodResponseV1.PodType.TABLESERVICE_SINGLE -> PodType.TABLESERVICE_SINGLE
        PodResponseV1.PodType.TABLESERVICE_FAMILY -> PodType.TABLESERVICE_FAMILY
        PodResponseV1.PodType.DELIVERY -> PodType.DELIVERY
        PodResponseV1.PodType.WALK_THRU -> PodType.WALK_THRU
        PodResponseV1.PodType.SELF_RECOVERY -> PodType.SELF_RECOVERY
    },
    requiresLocationIdentifier = requiresLocationIdentifier,
    isOpen = openingHours.any { it.isCurrent },
    openingHours = openingHours.map {
        C3PointOfDistributionModel.OpeningHour(
            isCurrent = it.isCurrent,
            opens = it.opens,
            closes = it.closes
        )
    },
    diningOption = diningOption.map { option ->
        val diningOptionType = when (option.type) {
            // EATIN becomes EAT_IN. The selection check uses the mapped value, so
            // cachedDiningOption must be given as the domain enum.
            PodResponseV1.DiningOptionType.EATIN -> DiningOptionType.EAT_IN
            PodResponseV1.DiningOptionType.TAKEOUT -> DiningOptionType.TAKEOUT
        }
        C3PointOfDistributionModel.DiningOption(
            additionalPrice = option.additionalPrice,
            type = diningOptionType,
            isSelected = diningOptionType == cachedDiningOption
        )
    },
    isSelected = cachedPointOfDistributionType == when (type) {
        // Example: a cached DRIVETHRU and a pod of type DRIVETHRU give true. A null cache equals
        // no mapped type.
        PodResponseV1.PodType.CURBSIDE -> PodType.CURBSIDE
        PodResponseV1.PodType.DRIVETHRU -> PodType.DRIVETHRU
        PodResponseV1.PodType.LOBBY -> PodType.LOBBY
        PodResponseV1.PodType.LOBBY_SINGLE -> PodType.LOBBY_SINGLE
        PodResponseV1.PodType.LOBBY_FAMILY -> PodType.LOBBY_FAMILY
        PodResponseV1.PodType.TABLESERVICE -> PodType.TABLESERVICE
        PodResponseV1.PodType.TABLESERVICE_SINGLE -> PodType.TABLESERVICE_SINGLE
        PodResponseV1.PodType.TABLESERVICE_FAMILY -> PodType.TABLESERVICE_FAMILY
        PodResponseV1.PodType.DELIVERY -> PodType.DELIVERY
        PodResponseV1.PodType.WALK_THRU -> PodType.WALK_THRU
        PodResponseV1.PodType.SELF_RECOVERY -> PodType.SELF_RECOVERY
    }
)
