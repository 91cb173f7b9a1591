/*
 * Renders a details sheet for a deal or reward offer from a view model's state. Taps on its
 * buttons go back to that view model as events; only the read-more tap is handled locally. The
 * top-level composable collects the state, reloads the offer on each resume, and draws content
 * only while the state is an OfferDetails. The private composables are extensions on the id path
 * string, so each child passes the same id path on through `this`. Helper composables lay out the
 * collapsible description, each rule row and the ready-to-redeem callout.
 */
package com.galsavik.loyalty

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.galsavik.figma.tokens.android.tokens.Dimensions
import com.galsavik.figma.tokens.android.tokens.GalsaVikColors
import com.galsavik.figma.tokens.android.tokens.GalsaVikDynamicIconObject
import com.galsavik.figma.tokens.android.tokens.GalsaVikTypographyStyles
import com.galsavik.figma.tokens.android.tokens.Opacity
import com.galsavik.ui.AppImage
import com.galsavik.ui.AppImageSource
import com.galsavik.ui.BadgeData
import com.galsavik.ui.BadgeOrAlert
import com.galsavik.ui.components.ButtonDefault
import com.galsavik.ui.components.ButtonDefaults
import com.galsavik.ui.components.ButtonText
import com.galsavik.ui.components.ButtonTextDefaults
import com.galsavik.ui.components.layout.Oversheet
import com.galsavik.ui.components.layout.TitleBarActions
import com.galsavik.ui.customcomponents.PointsDisplay
import com.galsavik.ui.customcomponents.PointsDisplayTone
import com.galsavik.ui.toBadge
import com.ralnotra.gmao.design_assets.Assets
import com.ralnotra.presentation.c3dealDetails.C3DealDetailsEvent
import com.ralnotra.presentation.c3dealDetails.C3DealDetailsState
import com.ralnotra.presentation.c3dealDetails.C3DealDetailsViewModel
import com.ralnotra.presentation.c3dealDetails.models.C3OfferRule
import com.ralnotra.presentation.c3deals.models.C3RewardOfferState
import shared.ui.delegates.TabBarDelegate
import shared.utils.extensions.rememberLifecycleEvent
import shared.utils.simplifyMethodName

@Composable
fun C3OfferDetailsOversheet(
    viewModel: C3DealDetailsViewModel,
    tabBarDelegate: TabBarDelegate,
    isActive: Boolean,
    params: String
) {
    // The enclosing method of a local object gives this screen's id path
    val idPath = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) } ?: ""
    // Collection follows the lifecycle, so no new states are read while the screen is below its
    // active lifecycle state.
    val state = viewModel.state.collectAsStateWithLifecycle()
    // The latest lifecycle event is a key of the effect below, so each new event re-runs that
    // effect.
    val lifecycleEvent = rememberLifecycleEvent()

    // The effect restarts whenever the lifecycle event or isActive changes. While active it
    // hides the tab bar. A resume reloads the offer for params.
    LaunchedEffect(lifecycleEvent, isActive) {
        if (isActive) {
            // Only ever set to false here; when isActive turns false this effect leaves the flag
            // as it was.
            tabBarDelegate.showTabBar.value = false
        }
        if (lifecycleEvent == Lifecycle.Event.ON_RESUME) {
            // Each resume sends ViewAppeared with params, so returning from another screen loads
            // the offer again as well as the first appearance.
            viewModel.emit(C3DealDetailsEvent.ViewAppeared(params))
        }
    }

    // Read into a local once per recomposition so the safe cast below works on a single stable
    // value.
    val currentState = state.value
    // The close action always shows; any state other than OfferDetails leaves the sheet body
    // empty.
    com.galsavik.ui.components.layout.Oversheet(
        idPath = idPath,
        leftAction = TitleBarActions.Action.Close(
            currentState.translations.navigationButtonContentDescription,
        ),
        onLeftClick = { viewModel.emit(C3DealDetailsEvent.DismissPressed) },
    ) {
        (currentState as? C3DealDetailsState.OfferDetails)?.let { details ->
            idPath.OfferDetailsContent(
                details = details,
                onRedeemClick = { viewModel.emit(C3DealDetailsEvent.RedeemPressed) },
                onParticipatingRestaurantsClick = { viewModel.emit(C3DealDetailsEvent.ParticipatingRestaurantsPressed) },
                onEligibleItemsClick = { viewModel.emit(C3DealDetailsEvent.EligibleItemsPressed) },
                onTermsClick = { viewModel.emit(C3DealDetailsEvent.TermsAndConditionsPressed) },
                onHowRewardsWorkClick = { viewModel.emit(C3DealDetailsEvent.HowRewardsWorkPressed) }
            )
        }
    }
}

/**
 * The receiver is the id path, handed to the read-more button.
 */
@Composable
private fun String.ExpandableDescription(
    description: String,
    readMoreLabel: String,
) {
    val collapseAfterChars = 80
    // A description of exactly 80 characters counts as short and is shown whole with no button.
    val isLong = description.length > collapseAfterChars
    // The flag survives recreation through rememberSaveable. The code never sets it back to false,
    // so an expanded description stays expanded.
    var expanded by rememberSaveable { mutableStateOf(false) }
    // With a 120-character description, the first 80 characters are kept, trailing spaces are
    // trimmed, and an ellipsis is added.
    val shown = if (isLong && !expanded)
        description.take(collapseAfterChars).trimEnd() + "…"
    else description

    Text(
        text = shown,
        style = GalsaVikTypographyStyles.body18Regular,
    )

    // The button disappears once tapped, because expanding makes this condition false.
    if (isLong && !expanded) {
        Spacer(modifier = Modifier.height(Dimensions.xs))
        ButtonText(
            idPath = this,
            label = readMoreLabel,
            icon = Assets.MonotoneIconsComponents.Plus,
            iconPlacement = ButtonTextDefaults.IconPlacement.Trailing,
            onClick = { expanded = true },
            style = ButtonTextDefaults.primaryExtraSmall,
            horizontalPadding = 0.dp,
        )
    }
}

@Composable
private fun String.OfferDetailsContent(
    details: C3DealDetailsState.OfferDetails,
    onRedeemClick: () -> Unit,
    onParticipatingRestaurantsClick: () -> Unit,
    onEligibleItemsClick: () -> Unit,
    onTermsClick: () -> Unit,
    onHowRewardsWorkClick: () -> Unit,
) {
    val badge = details.toBadge()
    // The `is BadgeData.Custom?` branch matches both a Custom badge and null. So only Unavailable
    // or Locked badges dim the image, and an offer with no badge is drawn at full opacity.
    val dimAsset = when (badge) {
        is BadgeData.Unavailable,
        is BadgeData.Locked -> true
        is BadgeData.Custom?
            -> false
    }
    AppImage(
        idPath = this,
        source = AppImageSource.Remote(details.image),
        contentDescription = details.imageDescription,
        modifier = Modifier
            .fillMaxWidth()
            .alpha(if (dimAsset) Opacity.disabled.value else 1f),
    )
    // With no badge, a spacer of the same top gap keeps the title in the same place.
    if (badge != null) {
        BadgeOrAlert(
            idPath = this,
            badge = badge,
            modifier = Modifier.padding(
                top = Dimensions.m,
                bottom = Dimensions.xxs,
            ),
        )
    } else {
        Spacer(modifier = Modifier.height(Dimensions.m))
    }
    Text(
        text = details.title,
        style = GalsaVikTypographyStyles.title32Bold,
    )
    // Reward-only block: an optional points cost and, when the offer is ready, a callout.
    if (details is C3DealDetailsState.OfferDetails.Reward) {
        val pointsCost = details.pointsCost
        // A reward with a null cost shows no points row and no spacer above it.
        if (pointsCost != null) {
            Spacer(modifier = Modifier.height(Dimensions.xxs))
            PointsDisplay(
                idPath = this,
                format = "%s",
                points = pointsCost,
                tone = PointsDisplayTone.Gradient,
            )
        }
        // The callout appears only in the Ready offer state. Other reward states go straight to
        // the trailing spacer.
        if (details.offerState is C3RewardOfferState.Ready) {
            Spacer(modifier = Modifier.height(Dimensions.xl))
            RedeemWithoutPointsCallout(
                title = details.translations.calloutReadyToRedeemTitle,
                body = details.translations.calloutReadyToRedeemBody,
            )
        }
        // For rewards this small gap stacks with the xl spacer below, so the description sits
        // slightly lower than for deals.
        Spacer(modifier = Modifier.height(Dimensions.xxs))
    }
    Spacer(modifier = Modifier.height(Dimensions.xl))
    ExpandableDescription(
        description = details.description,
        readMoreLabel = details.translations.readMoreLabel,
    )
    Spacer(modifier = Modifier.height(Dimensions.l))
    Text(
        text = details.offerDetailsHeader,
        style = GalsaVikTypographyStyles.title24Bold,
    )
    Spacer(modifier = Modifier.height(Dimensions.l))
    // Spacers go only between rows, never after the last one. An empty rule list draws nothing,
    // and the l spacers on either side still stack.
    details.rules.forEachIndexed { index, rule ->
        OfferRuleRow(rule = rule)
        if (index < details.rules.lastIndex) {
            Spacer(modifier = Modifier.height(Dimensions.m))
        }
    }
    Spacer(modifier = Modifier.height(Dimensions.l))
    Text(text = details.expiryDate, style = GalsaVikTypographyStyles.body18Regular)
    Spacer(modifier = Modifier.height(Dimensions.xl))
    // A null or empty list hides the eligible-items button. The same flag decides the gap before
    // the restaurants button, so that gap appears only when both buttons show.
    val showEligibleItems = !details.eligibleItems.isNullOrEmpty()
    if (showEligibleItems) {
        ButtonDefault(
            idPath = this,
            label = details.translations.eligibleItemsButtonText,
            onClick = onEligibleItemsClick,
            style = ButtonDefaults.Secondary.ExtraSmall,
            modifier = Modifier.fillMaxWidth(),
        )
    }
    // Shown from a flag in the state, whatever the eligible items hold.
    if (details.showParticipatingRestaurantsButton) {
        if (showEligibleItems) Spacer(modifier = Modifier.height(Dimensions.m))
        ButtonDefault(
            idPath = this,
            label = details.translations.participatingRestaurantsButtonText,
            onClick = onParticipatingRestaurantsClick,
            style = ButtonDefaults.Secondary.ExtraSmall,
            modifier = Modifier.fillMaxWidth(),
        )
    }
    Spacer(modifier = Modifier.height(Dimensions.xl))
    ButtonText(
        idPath = this,
        label = details.translations.termsAndConditionsLinkText,
        icon = Assets.MonotoneIconsComponents.Information,
        iconPlacement = ButtonTextDefaults.IconPlacement.Leading,
        onClick = onTermsClick,
        style = ButtonTextDefaults.primaryExtraSmall,
    )
    // The how-rewards-work link appears only for rewards; deals show the terms link alone.
    if (details is C3DealDetailsState.OfferDetails.Reward) {
        Spacer(modifier = Modifier.height(Dimensions.s))
        ButtonText(
            idPath = this,
            label = details.translations.howRewardsWorkLinkText,
            icon = Assets.MonotoneIconsComponents.Information,
            iconPlacement = ButtonTextDefaults.IconPlacement.Leading,
            onClick = onHowRewardsWorkClick,
            style = ButtonTextDefaults.primaryExtraSmall,
        )
    }
    Spacer(modifier = Modifier.height(Dimensions.l))
    // The redeem button shows for every OfferDetails state, whether or not the badge dims the
    // image; what a tap does is left to the view model.
    ButtonDefault(
        idPath = this,
        label = details.translations.redeemButtonText,
        onClick = onRedeemClick,
        style = ButtonDefaults.Primary.Medium,
        modifier = Modifier.fillMaxWidth(),
    )
    Spacer(modifier = Modifier.height(Dimensions.m))
}

/**
 * Draws one rule as a top-aligned icon followed by its title.
 */
@Composable
private fun OfferRuleRow(rule: C3OfferRule) {
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(Dimensions.s),
    ) {
        // An exhaustive `when` over the icon constants with no else branch, so adding a constant
        // to C3OfferRule.Icon fails to compile until it is mapped here.
        val asset = when (rule.icon) {
            C3OfferRule.Icon.Clock -> Assets.MonotoneIconsComponents.Information
            C3OfferRule.Icon.User -> Assets.MonotoneIconsComponents.User
            C3OfferRule.Icon.McdonaldsBag -> Assets.MonotoneIconsComponents.Information
        }
        // All rule icons share one size and the high-emphasis text tint.
        asset.toIcon(
            null,
            modifier = Modifier.size(GalsaVikDynamicIconObject.icon24()),
            tint = GalsaVikColors.Text.Common.highEmphasis(),
        )
        Text(
            text = rule.title,
            style = GalsaVikTypographyStyles.body18Regular,
        )
    }
}

/**
 * Draws a full-width tinted box with an info icon beside a bold title stacked over a
 * regular-weight body.
 */
@Composable
private fun RedeemWithoutPointsCallout(title: String, body: String) {
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(Dimensions.xs),
        modifier = Modifier
            .fillMaxWidth()
            .background(color = Color(0xFFF1FBFF))
            .padding(Dimensions.m),
    ) {
        Assets.MonotoneIconsComponents.Information.toIcon(
            null,
            modifier = Modifier
                .padding(top = Dimensions.xxs)
                .size(GalsaVikDynamicIconObject.icon16()),
            tint = GalsaVikColors.Text.Common.highEmphasis(),
        )
        // Title and body share one column, so a body that wraps stays indented past the icon.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = title,
                style = GalsaVikTypographyStyles.body18Bold,
            )
            Text(
                text = body,
                style = GalsaVikTypographyStyles.body18Regular,
            )
        }
    }
}
