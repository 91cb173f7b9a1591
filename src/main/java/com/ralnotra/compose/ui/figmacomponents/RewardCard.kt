/*
 * Renders a deals reward card and converts deals models into the card's inputs. RewardCard builds
 * an id path from its own method name and dims the card unless the status is AVAILABLE. It sets an
 * enabled flag that is false only for the two unavailable statuses, then hands everything to
 * RewardCardContent inside a McCard whose descendants merge into one button node. The extensions
 * turn DealsLabel and DealsRewardCard into DealLabelData and RewardsData, mapping each DealsStatus
 * to a RewardCardStatus. maxLinesForFontScale picks a line limit from the font scale.
 */
package com.ralnotra.compose.ui.figmacomponents

import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.RewardCardContent
import com.ralnotra.compose.ui.components.McCard
import com.ralnotra.compose.ui.lottie.LottieOverlayAnimationVariant
import com.ralnotra.compose.ui.lottie.toLottieOverlayAnimationVariant
import com.ralnotra.presentation.deals.models.DealsLabel
import com.ralnotra.presentation.deals.models.DealsRewardCard
import com.ralnotra.presentation.deals.models.DealsStatus
import shared.utils.simplifyMethodName

@Suppress("TooManyFunctions")
@Composable
fun RewardCard(
    idPath: String,
    modifier: Modifier,
    status: RewardCardStatus,
    statusText: String? = null,
    label: DealLabelData? = null,
    onClick: () -> Unit,
    onViewed: () -> Unit = {},
    image: String?,
    imageDescription: String?,
    overlayVariant: LottieOverlayAnimationVariant? = null,
    pointsText: String? = null,
    title: String,
    locked: Boolean,
    accessibilityPointsBadgeDescription: String,
) {
    // The anonymous object's enclosing method yields this composable's name
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { methodName ->
        simplifyMethodName(methodName)
    } ?: ""
    // For example, idPath "deals" and a simplified name "RewardCard" give "deals/RewardCard". If
    // the enclosing method can't be resolved, the result is "deals/".
    val cardIdPath = "$idPath/$composableName"

    // ACTIVATED_MOP and ACTIVATED_RESTAURANT are dimmed as well, yet they stay enabled on the next
    // line.
    val alpha = if (status != RewardCardStatus.AVAILABLE) 0.5f else 1f
    val enabled = status != RewardCardStatus.UNAVAILABLE_REWARD && status != RewardCardStatus.UNAVAILABLE_NO_POINTS
    McCard(
        cardIdPath,
        modifier = modifier
            .widthIn(128.dp, 190.dp)
            .semantics(mergeDescendants = true) {
                role = Role.Button
                // Returning true reports the accessibility click action as handled.
                this.onClick {
                    onClick()
                    true
                }
            },
        onClick = onClick,
    ) {
        RewardCardContent(
            cardIdPath,
            alpha,
            image,
            label,
            imageDescription,
            onViewed,
            title,
            statusText,
            overlayVariant,
            pointsText,
            locked,
            enabled,
            accessibilityPointsBadgeDescription
        )
    }
}

@Composable
fun maxLinesForFontScale(): Int {
    val fontScale = LocalDensity.current.fontScale

    // A scale of 1.3 gives 5 lines and 2.0 gives 6; conditions are checked in order, so each bound
    // is inclusive.
    return when {
        fontScale <= 1f -> 4
        fontScale <= 1.5f -> 5
        else -> 6
    }
}



fun DealsLabel.toDealLabelData() = DealLabelData(
    text = text,
    icon = when (icon) {
        // As an expression, this when must cover every Icon value, so a new icon needs a mapping
        // here.
        DealsLabel.Icon.ExpiringSoon -> DealLabelIcon.EXPIRING_SOON
    }
)

/**
 * The index is stored as originalIndex so the card keeps its position in the source list.
 */
fun DealsRewardCard.toRewardsData(index: Int) = RewardsData(
    title = title,
    image = image,
    imageContentDescription = imageDescription,
    lottieOverlayAnimationVariant = animationOverlay?.toLottieOverlayAnimationVariant(),
    status = when (status) {
        DealsStatus.Available -> RewardCardStatus.AVAILABLE
        DealsStatus.UnavailablePoints -> RewardCardStatus.UNAVAILABLE_NO_POINTS
        DealsStatus.Unavailable -> RewardCardStatus.UNAVAILABLE_REWARD
        DealsStatus.ActivatedRestaurant -> RewardCardStatus.ACTIVATED_RESTAURANT
        DealsStatus.ActivatedMop -> RewardCardStatus.ACTIVATED_MOP
    },
    statusText = overlayMessage,
    dealLabel = label?.toDealLabelData(),
    valueText = pointsText,
    originalIndex = index,
    isLocked = isLocked(),
    accessibilityPointsBadgeDescription = accessibilityPointsBadgeDescription,
    offerKey = offerKey
)
