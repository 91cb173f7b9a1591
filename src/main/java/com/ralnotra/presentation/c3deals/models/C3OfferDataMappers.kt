/*
 * Turns repository offer models (deals, food rewards, partner rewards and dealstack items) into
 * presentation C3OfferData. resolveOfferDataTranslations looks up every label once, and the
 * resulting Translations object is then passed into each mapper. Each availability value becomes
 * an optional unavailability label. A non-null label becomes an Unavailable state, while a null
 * label leaves the state to the lock or section logic. Reward mapping branches first on the reward
 * subtype and then on C3DealsRewardSection, and it throws when a subtype is mapped for a section
 * it does not support.
 */
package com.ralnotra.presentation.c3deals.models

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.c3.C3OfferId
import com.ralnotra.repository.c3deals.models.C3DealDayPart
import com.ralnotra.repository.c3deals.models.C3DealOffer
import com.ralnotra.repository.c3deals.models.C3DealstackItem
import com.ralnotra.repository.c3deals.models.C3OfferAvailability
import com.ralnotra.repository.c3deals.models.C3OfferFulfillmentType
import com.ralnotra.repository.c3deals.models.C3PartnerRewardAvailability
import com.ralnotra.repository.c3deals.models.C3RewardOffer

/**
 * Returns null for Available so that callers can chain with ?.let. A day-part restriction shows
 * the label for the next day part the offer is available in. Any day part other than the three
 * listed yields null, which callers treat the same as available.
 */
internal  fun C3OfferAvailability.toOfferUnavailabilityLabel(
    translations: C3OfferData.Translations
): String? =
    when (this) {
        is C3OfferAvailability.Available -> null
        is C3OfferAvailability.Unavailable.DayPart -> when (nextAvailableDayPart) {
            C3DealDayPart.Breakfast -> translations.unavailableDuringBreakfastTranslation
            C3DealDayPart.Lunch -> translations.unavailableDuringLunchTranslation
            C3DealDayPart.Dinner -> translations.unavailableDuringDinnerTranslation
            else -> null
        }
        is C3OfferAvailability.Unavailable.Other -> translations.unavailableUnknown
    }

/**
 * Picks the subtype-specific overload. Partner rewards ignore the user's collected points, so
 * collectedUserPoints is not passed on.
 */
internal  fun C3RewardOffer.toRewardOfferData(
    section: C3DealsRewardSection,
    collectedUserPoints: Int,
    translations: C3OfferData.Translations
): C3OfferData.Reward =
    when (this) {
        is C3RewardOffer.Food -> toRewardOfferData(section, collectedUserPoints, translations)
        is C3RewardOffer.Partner -> toRewardOfferData(section, translations)
    }

internal fun C3RewardOffer.Food.toRewardOfferData(
    section: C3DealsRewardSection,
    collectedUserPoints: Int,
    translations: C3OfferData.Translations
): C3OfferData.Reward =
    C3OfferData.Reward(
        id = id,
        title = name,
        imageUrl = imageUrl,
        imageDescription = imageDescription.orEmpty(),
        subtitle = fulfillmentTypes.toDealOfferSubtitle(translations),
        points = toPointsLabel(translations, points),
        state = with(availability) {
            when (section) {
                C3DealsRewardSection.PickedForYou -> {
                    // Worked example: the reward costs 500 points and the user has 320, so
                    // requiredPoints is 180 and the reason reads "180 " followed by the pointsToGo
                    // label. With 500 or more points collected the result is zero or negative, so
                    // there is no lock.
                    val requiredPoints = points - collectedUserPoints
                    val pickForYouLockReason =
                        if (requiredPoints <= 0) null else "$requiredPoints ${translations.pointsToGo}"
                    // The lock is checked first, so a reward the user cannot afford shows Locked
                    // even when it is also outside its day part.
                    when {
                        pickForYouLockReason != null -> C3RewardOfferState.Locked(
                            pickForYouLockReason
                        )
                        this@with.toOfferUnavailabilityLabel(translations) != null -> C3RewardOfferState.Unavailable(
                            this@with.toOfferUnavailabilityLabel(translations).orEmpty()
                        )
                        else -> C3RewardOfferState.Available
                    }
                }
                // An unavailability label wins; without one, the reward shows Ready with the
                // ready-to-redeem caption.
                C3DealsRewardSection.ReadyToRedeem -> this@with.toOfferUnavailabilityLabel(
                    translations
                )?.let { C3RewardOfferState.Unavailable(it) }
                    ?: C3RewardOfferState.Ready(translations.readyToRedeem)
                // error throws IllegalStateException, so food rewards may only be mapped for
                // PickedForYou or ReadyToRedeem.
                C3DealsRewardSection.ActiveCodes,
                C3DealsRewardSection.PartnerRewards,
                ->
                    error("Food rewards cannot appear in the $section section")
            }
        }
    )

/**
 * Availability is checked before the section. A sold-out partner reward therefore becomes
 * Unavailable in any section, and the section error below is reached only for available rewards.
 */
internal fun C3RewardOffer.Partner.toRewardOfferData(
    section: C3DealsRewardSection,
    translations: C3OfferData.Translations
): C3OfferData.Reward =
    C3OfferData.Reward(
        id = id,
        title = name,
        imageUrl = imageUrl,
        imageDescription = imageDescription.orEmpty(),
        subtitle = null,
        points = toPointsLabel(translations, points),
        state = this@toRewardOfferData.availability.toOfferUnavailabilityLabel(translations)
            ?.let(C3RewardOfferState::Unavailable)
            ?: with(section) {
                when (section) {
                    C3DealsRewardSection.PickedForYou,
                    C3DealsRewardSection.ReadyToRedeem,
                    ->
                        error("Partner rewards cannot appear in the $section section")
                    C3DealsRewardSection.ActiveCodes -> C3RewardOfferState.Ready(translations.readyToRedeem)
                    C3DealsRewardSection.PartnerRewards -> C3RewardOfferState.Available
                }
            }
    )

internal  fun C3PartnerRewardAvailability.toOfferUnavailabilityLabel(
    translations: C3OfferData.Translations
): String? =
    when (this) {
        C3PartnerRewardAvailability.Available -> null
        C3PartnerRewardAvailability.Unavailable.SoldOut -> translations.unavailableSoldOut
    }

/**
 * Zero or negative points give no label; for example, 250 becomes "250 " followed by the points
 * abbreviation.
 */
private fun toPointsLabel(translations: C3OfferData.Translations, points: Int): String? {
    return if (points <= 0) null else "$points ${translations.points}"
}

/**
 * Performs one translate call per key. Build this once and reuse it across all mapped offers,
 * rather than resolving it per item.
 */
internal fun resolveOfferDataTranslations(
    remoteStringRepository: RemoteStringRepository
): C3OfferData.Translations =
    C3OfferData.Translations(
        unavailableDuringBreakfastTranslation = remoteStringRepository.translate(
            PhraseKeys.OFFER_ITEM_LABEL_UNAVAILABLE_DURING_BREAKFAST
        ),
        unavailableDuringLunchTranslation = remoteStringRepository.translate(
            PhraseKeys.OFFER_ITEM_LABEL_UNAVAILABLE_DURING_LUNCH
        ),
        unavailableDuringDinnerTranslation = remoteStringRepository.translate(
            PhraseKeys.OFFER_ITEM_LABEL_UNAVAILABLE_DURING_DINNER
        ),
        unavailableUnknown = remoteStringRepository.translate(
            PhraseKeys.OFFER_ITEM_LABEL_UNAVAILABLE_UNKNOWN
        ),
        unavailableSoldOut = remoteStringRepository.translate(
            PhraseKeys.OFFER_ITEM_LABEL_UNAVAILABLE_SOLD_OUT
        ),
        fulfillmentMcDeliveryExclusive = remoteStringRepository.translate(
            PhraseKeys.OFFER_DEAL_CARD_MCDELIVERY_EXCLUSIVE
        ),
        fulfillmentPickupExclusive = remoteStringRepository.translate(
            PhraseKeys.OFFER_DEAL_CARD_PICKUP_EXCLUSIVE
        ),
        points = remoteStringRepository.translate(
            PhraseKeys.OFFER_POINTS_ABBREVIATION
        ),
        pointsToGo = remoteStringRepository.translate(
            PhraseKeys.OFFER_POINTS_TO_GO_ABBREVIATION
        ),
        readyToRedeem = remoteStringRepository.translate(
            PhraseKeys.OFFER_READY_TO_USE_CAPTION
        ),
    )

internal  fun C3DealOffer.toDealOfferData(
    translations: C3OfferData.Translations
): C3OfferData.Deal =
    C3OfferData.Deal(
        id = id,
        imageUrl = imageUrl,
        imageDescription = imageDescription.orEmpty(),
        title = name,
        subtitle = fulfillmentTypes.toDealOfferSubtitle(translations),
        state = availability.toDealOfferState(translations)
    )

internal fun C3OfferAvailability.toDealOfferState(
    translations: C3OfferData.Translations
): C3DealOfferState {
    // Returns early with Unavailable whenever a label exists; only a null label falls through to
    // Available.
    toOfferUnavailabilityLabel(translations)?.let { return C3DealOfferState.Unavailable(it) }
    return C3DealOfferState.Available
}

internal fun List<C3OfferFulfillmentType>.toDealOfferSubtitle(
    translations: C3OfferData.Translations
): String? =
    when (singleOrNull()) {
        C3OfferFulfillmentType.McDelivery -> translations.fulfillmentMcDeliveryExclusive
        C3OfferFulfillmentType.Pickup -> translations.fulfillmentPickupExclusive
        else -> null
    }

/**
 * Items with non-null points become Rewards and all others become Deals. Both share one C3OfferId
 * built from the proposition and instance ids. Both are always Available and have no subtitle. The
 * Reward points label is the bare number, without the points abbreviation.
 */
internal fun C3DealstackItem.toOfferData(): C3OfferData {
    val offerId = C3OfferId(offerPropositionId, offerInstanceId)
    return points?.toInt()?.let { points ->
        C3OfferData.Reward(
            offerId,
            title = name,
            imageUrl = imageUrl,
            imageDescription = imageDescription ?: "",
            subtitle = null,
            points = "$points",
            state = C3RewardOfferState.Available
        )
    } ?: C3OfferData.Deal(
        offerId,
        title = name,
        imageUrl = imageUrl,
        imageDescription = imageDescription ?: "",
        subtitle = null,
        state = C3DealOfferState.Available
    )
}
