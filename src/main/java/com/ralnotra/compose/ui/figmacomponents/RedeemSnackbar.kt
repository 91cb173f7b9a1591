/*
 * Renders a tappable redeem bar with an optional image thumbnail, polling a caller-supplied
 * callback once a second for time-left data and switching its text, click handling and
 * accessibility state as the status reaches TIMED_OUT. RedeemSnackbar owns the polled state,
 * derives flags from it, then stacks SnackbarBar and, when an illustration is given,
 * SnackbarThumbnail in one Box so the thumbnail overlaps the bar's start. SnackbarBar lays out
 * SnackbarLabel and SnackbarTimerChip in a wrapping row, while SnackbarThumbnail layers
 * StackedCard, ThumbnailCard and a count Badge. Each private child composable receives the same id
 * built from idPath and this function's own name.
 */
package com.ralnotra.compose.ui.figmacomponents

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.clickable
import com.ralnotra.compose.ui.components.AppImage
import com.ralnotra.compose.ui.components.Badge
import com.ralnotra.compose.ui.components.text.TextButton
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.figmaexport.IcChevronRightDefault32
import com.ralnotra.compose.ui.figmaexport.IcTimerDefault32
import com.ralnotra.compose.ui.figmaexport.Icons
import com.ralnotra.compose.ui.figmaexport.darkInteractiveSecondaryPressed
import com.ralnotra.compose.ui.figmaexport.uiPaletteGold100
import com.ralnotra.compose.ui.figmaexport.uiPaletteGreyscale200
import com.ralnotra.compose.ui.figmaexport.uiPaletteGreyscale400
import com.ralnotra.compose.ui.theme.Dimensions
import com.ralnotra.compose.ui.theme.backgroundBrand
import com.ralnotra.compose.ui.theme.foregroundColorOnBrand
import com.ralnotra.compose.ui.utils.getCustomRippleConfiguration
import com.telnevel.figma.tokens.android.tokens.CornerRadius
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import quavaza.platform_compose.R
import kotlinx.coroutines.delay
import shared.utils.simplifyMethodName

@Composable
fun RedeemSnackbar(
    idPath: String,
    modifier: Modifier = Modifier,
    text: String,
    timedOutText: String,
    illustration: Illustration? = null,
    badgeCount: Int? = null,
    onClick: () -> Unit,
    callback: () -> TimeLeftData?,
    subtitle: String? = null,
    timerText: String? = null,
    actionText: String? = null,
    actionDescription: String? = null,
    contentDescription: String? = null,
) {
    // Reads the name of the method enclosing an anonymous object, which is this composable,
    // through reflection, and falls back to an empty name when reflection yields null.
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    val id = "$idPath/$composableName"
    val interactionSource = remember { MutableInteractionSource() }
    // Seeded by one synchronous callback() call on first composition; remember has no key, so
    // later values only arrive through the polling loop below.
    var timedStateCoroutine by remember { mutableStateOf(callback()) }
    // Computed once from the first callback result and never reassigned, so the timer chip's
    // visibility is fixed at first composition: a bar that starts ACTIVE keeps its chip after
    // timing out, and one that starts TIMED_OUT never shows it. A null first result counts as not
    // timed out.
    val uiLocked by remember { mutableStateOf(timedStateCoroutine?.status != TimeLeftStatus.TIMED_OUT) }

    val isTimedOut = timedStateCoroutine?.status == TimeLeftStatus.TIMED_OUT
    // A null data object, or any status other than ACTIVE and ABOUT_TO_TIMEOUT, leaves the bar
    // disabled.
    val isActive = timedStateCoroutine?.status == TimeLeftStatus.ACTIVE || timedStateCoroutine?.status == TimeLeftStatus.ABOUT_TO_TIMEOUT
    // A null count reads as 0 and the stacked card needs at least 2, so badgeCount 1 shows the
    // badge but no stacked card.
    val shouldShowBadge = (badgeCount ?: 0) > 1
    val hasIllustration = illustration != null

    // Polls the callback for the remaining time until the offer has timed out
    LaunchedEffect(callback) {
        // Null results keep the loop running, and if the first result is already TIMED_OUT the
        // body never runs. Keyed on callback, so passing a different lambda instance cancels and
        // restarts the loop from the current state.
        while (timedStateCoroutine?.status != TimeLeftStatus.TIMED_OUT) {
            delay(1_000L)
            timedStateCoroutine = callback()
        }
    }
    // The bar is drawn first and the thumbnail second, so the thumbnail sits above the bar's start
    // edge.
    Box(modifier = modifier.fillMaxWidth().wrapContentHeight().testTag(id)) {
        // The ripple configuration provided here reaches both bar and thumbnail; the bar also
        // passes its own ripple indication explicitly.
        CompositionLocalProvider(LocalRippleConfiguration provides getCustomRippleConfiguration(Color.Transparent)) {
            // subtitle becomes the label's content description, timerText the accessibility click
            // label, actionText the state description and actionDescription the timer chip's
            // description.
            SnackbarBar(
                idPath = id,
                interactionSource = interactionSource,
                onClick = onClick,
                enabled = isActive,
                showTimer = uiLocked,
                timedOut = isTimedOut,
                hasIllustration = hasIllustration,
                text = text,
                timedOutText = timedOutText,
                timeLeftData = timedStateCoroutine,
                labelDescription = subtitle,
                clickLabel = timerText,
                stateText = actionText,
                timerDescription = actionDescription,
            )
            if (hasIllustration) {
                SnackbarThumbnail(
                    modifier = Modifier.align(Alignment.CenterStart),
                    idPath = id,
                    illustration = illustration,
                    showBadge = shouldShowBadge,
                    badgeCount = badgeCount,
                    contentDescription = contentDescription,
                )
            }
        }
    }
}

/**
 * Draws the brand-coloured rounded bar whose clickable modifier is active only while enabled, and
 * whose inner Row merges its children's semantics, supplying a labelled click action or marking
 * the node disabled.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun SnackbarBar(
    idPath: String,
    interactionSource: MutableInteractionSource,
    onClick: () -> Unit,
    enabled: Boolean,
    showTimer: Boolean,
    timedOut: Boolean,
    hasIllustration: Boolean,
    text: String,
    timedOutText: String,
    timeLeftData: TimeLeftData?,
    labelDescription: String?,
    clickLabel: String?,
    stateText: String?,
    timerDescription: String?,
) {
    // Clip comes before background and clickable, so both the fill and the ripple follow the
    // rounded corners.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
            .clip(RoundedCornerShape(CornerRadius.xxxl.value.dp))
            .background(Colors.backgroundBrand())
            .clickable(
                enabled = enabled,
                interactionSource = interactionSource,
                indication = ripple(bounded = true, color = Colors.darkInteractiveSecondaryPressed()),
                onClick = onClick,
            ),
    ) {
        Row(
            modifier = Modifier
                .semantics(mergeDescendants = true) {
                    // stateDescription is set only while the timer is shown and stateText is
                    // non-null.
                    if (showTimer) {
                        stateText?.let { stateDescription = it }
                    }
                    if (enabled) {
                        // Supplies the accessibility click action with clickLabel; it calls the
                        // same onClick as the touch path, and returning true reports the action as
                        // handled.
                        this.onClick(label = clickLabel) {
                            onClick()
                            true
                        }
                    } else {
                        disabled()
                    }
                }
                .fillMaxWidth()
                .heightIn(min = 56.dp)
                .padding(
                    // Leaves room for the thumbnail that overlaps the start of the bar
                    start = if (hasIllustration) 68.dp else SpatialSystem.large.value.dp,
                    top = SpatialSystem.small.value.dp,
                    end = SpatialSystem.medium.value.dp,
                    bottom = SpatialSystem.small.value.dp,
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Lets the timer chip wrap below the label when both do not fit on one line, separated
            // vertically by xsmall spacing.
            FlowRow(
                horizontalArrangement = Arrangement.Start,
                verticalArrangement = Arrangement.spacedBy(SpatialSystem.xsmall.value.dp),
                itemVerticalAlignment = Alignment.CenterVertically,
            ) {
                SnackbarLabel(
                    idPath = idPath,
                    timedOut = timedOut,
                    text = text,
                    timedOutText = timedOutText,
                    label = labelDescription,
                )
                if (showTimer) {
                    SnackbarTimerChip(
                        idPath = idPath,
                        timeLeftData = timeLeftData,
                        timerDescription = timerDescription,
                    )
                }
            }
        }
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun SnackbarLabel(
    idPath: String,
    timedOut: Boolean,
    text: String,
    timedOutText: String,
    label: String?,
) {
    // The label row takes 67% of the width offered, e.g. about 201dp of a 300dp row, leaving room
    // for the timer chip beside it.
    Row(
        modifier = Modifier.fillMaxWidth(0.67f),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight with fill = false lets the text use up to the leftover width but shrink to its
        // content, keeping the chevron right after it; the text switches to timedOutText once
        // timed out.
        TextButton(
            idPath,
            Modifier
                .weight(1f, fill = false)
                .semantics { label?.let { contentDescription = it } },
            if (timedOut) timedOutText else text,
            Colors.foregroundColorOnBrand(),
            Int.MAX_VALUE,
            TextAlign.Start,
        )
        // The chevron shows only before timeout and is hidden from accessibility, since the merged
        // bar already carries the click action.
        if (!timedOut) {
            Icons.IcChevronRightDefault32(
                modifier = Modifier
                    .semantics { invisibleToUser() }
                    .size(SpatialSystem.xxxlarge.value.dp),
                tint = Colors.foregroundColorOnBrand(),
            )
        }
    }
}

/**
 * Layers the optional stacked card, the image card and the count badge, centred inside a padded
 * box that the caller anchors at the bar's start.
 */
@Composable
private fun SnackbarThumbnail(
    modifier: Modifier,
    idPath: String,
    illustration: Illustration?,
    showBadge: Boolean,
    badgeCount: Int?,
    contentDescription: String?,
) {
    Box(
        modifier = modifier.padding(
            top = SpatialSystem.xsmall.value.dp,
            end = 18.dp,
            bottom = SpatialSystem.xsmall.value.dp,
        ),
    ) {
        // Drawn before ThumbnailCard so it sits behind it and peeks out through its own offset.
        if (showBadge) {
            StackedCard(
                idPath = idPath,
                modifier = Modifier.align(Alignment.Center),
            )
        }
        ThumbnailCard(
            modifier = Modifier.align(Alignment.Center),
            idPath = idPath,
            illustration = illustration,
            contentDescription = contentDescription,
        )
        // The badge appears for any non-null count, including 0 or 1, independently of showBadge.
        badgeCount?.let {
            // The offset of -6dp by -2dp pushes the badge past the top-start corner so it hangs
            // over the card's edge.
            Badge(
                idPath,
                Modifier
                    .align(Alignment.TopStart)
                    .offset((-6).dp, (-2).dp),
                it.toString(),
            )
        }
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun SnackbarTimerChip(
    idPath: String,
    timeLeftData: TimeLeftData?,
    timerDescription: String?,
) {
    // The chip's accessible text comes only from timerDescription, because the icon is hidden from
    // accessibility.
    Row(
        modifier = Modifier
            .semantics { timerDescription?.let { contentDescription = it } }
            .background(Colors.uiPaletteGold100(), RoundedCornerShape(CornerRadius.l.value.dp))
            .padding(
                horizontal = SpatialSystem.small.value.dp,
                vertical = SpatialSystem.xsmall.value.dp,
            ),
        horizontalArrangement = Arrangement.spacedBy(SpatialSystem.xsmall.value.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icons.IcTimerDefault32(
            modifier = Modifier
                .semantics { invisibleToUser() }
                .size(SpatialSystem.medium.value.dp),
            tint = Colors.foregroundColorOnBrand(),
        )
        // The time text is omitted when the data or formattedTime is null, leaving only the icon;
        // it refreshes each second as polling replaces timeLeftData.
        timeLeftData?.formattedTime?.let { formattedTime ->
            TextButton(
                idPath,
                text = formattedTime,
                color = Colors.foregroundColorOnBrand(),
                maxLines = 1,
            )
        }
    }
}

/**
 * A fixed 44dp square shifted xsmall to the right and 1dp up, with a darker grey border than
 * ThumbnailCard, giving the look of a second card behind the thumbnail.
 */
@Composable
private fun StackedCard(
    idPath: String,
    modifier: Modifier,
) {
    Box(
        modifier = modifier
            .size(44.dp)
            .offset(SpatialSystem.xsmall.value.dp, (-1).dp)
            .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
            .clip(RoundedCornerShape(CornerRadius.s.value.dp))
            .background(Color.White)
            .border(
                Dimensions.strokeWidth,
                Colors.uiPaletteGreyscale400(),
                RoundedCornerShape(CornerRadius.s.value.dp),
            )
            .testTag("$idPath/StackedCard"),
    )
}

@Composable
private fun ThumbnailCard(
    modifier: Modifier,
    idPath: String,
    illustration: Illustration?,
    contentDescription: String?,
) {
    // The card's size is the 36dp image plus xsmall padding on each side, with a lighter grey
    // border than StackedCard.
    Box(
        modifier = modifier
            .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
            .clip(RoundedCornerShape(CornerRadius.s.value.dp))
            .background(Color.White)
            .border(
                Dimensions.strokeWidth,
                Colors.uiPaletteGreyscale200(),
                RoundedCornerShape(CornerRadius.s.value.dp),
            )
            .padding(SpatialSystem.xsmall.value.dp),
    ) {
        // Both the url and the imageResource from the illustration are passed on, and AppImage
        // decides between them; Crop fills the 36dp square and trims any overflow.
        AppImage(
            idPath,
            Modifier
                .size(36.dp)
                .clip(RoundedCornerShape(CornerRadius.s.value.dp)),
            illustration?.url,
            illustration?.imageResource,
            placeholderRes = R.drawable.im_wide_placeholder,
            contentDescription = contentDescription,
            contentScale = ContentScale.Crop,
        )
    }
}
