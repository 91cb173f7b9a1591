/*
 * Turns deal and reward offer states into an optional BadgeData and draws it. Both toBadge
 * extensions follow one rule: available offers give null, meaning no badge, and unavailable ones
 * give BadgeData.Unavailable with the reason. Reward states go through toRewardBadge, which also
 * covers Locked and Ready. BadgeOrAlert then picks the widget from the BadgeData subtype.
 */
package com.galsavik.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.galsavik.ui.components.AlertInline
import com.galsavik.ui.components.Badge
import com.galsavik.ui.components.Size
import com.galsavik.ui.components.Type
import com.ralnotra.presentation.c3dealDetails.C3DealDetailsState
import com.ralnotra.presentation.c3deals.models.C3DealOfferState
import com.ralnotra.presentation.c3deals.models.C3OfferData
import com.ralnotra.presentation.c3deals.models.C3RewardOfferState

/**
 * Maps domain offer/deal states to the currently existing design-system [Badge] mechanics.
 */
fun C3OfferData.toBadge(): BadgeData? =
    when (this) {
        is C3OfferData.Deal -> when (val dealState = state) {
            is C3DealOfferState.Available -> null
            is C3DealOfferState.Unavailable -> BadgeData.Unavailable(dealState.reason)
        }
        is C3OfferData.Reward -> state.toRewardBadge()
    }

fun C3DealDetailsState.OfferDetails.toBadge(): BadgeData? =
    when (this) {
        is C3DealDetailsState.OfferDetails.Deal -> when (val dealState = offerState) {
            is C3DealOfferState.Available -> null
            is C3DealOfferState.Unavailable -> BadgeData.Unavailable(dealState.reason)
        }
        is C3DealDetailsState.OfferDetails.Reward -> offerState.toRewardBadge()
    }

@Composable
fun BadgeOrAlert(
    idPath: String,
    badge: BadgeData,
    modifier: Modifier = Modifier
) {
    // Unavailable is drawn as a small inline warning alert carrying its text instead of a badge;
    // all other subtypes go to Badge unchanged.
    if (badge is BadgeData.Unavailable) AlertInline(
        idPath = idPath,
        modifier = modifier,
        text = badge.text,
        type = Type.Warning,
        size = Size.Small
    ) else Badge(idPath, badge, modifier)
}

/**
 * Ready becomes a green badge with a checkmark icon, using the reason as its text.
 */
private fun C3RewardOfferState.toRewardBadge(): BadgeData? =
    when (this) {
        is C3RewardOfferState.Available -> null
        is C3RewardOfferState.Unavailable -> BadgeData.Unavailable(reason)
        is C3RewardOfferState.Locked -> BadgeData.Locked(reason)
        is C3RewardOfferState.Ready -> BadgeData.Custom(
            text = reason,
            type = BadgeType.Green,
            icon = BadgeIcon.Checkmark
        )
    }
