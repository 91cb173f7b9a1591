/*
 * Renders an "In Use" card. InUse maps the required Variant to five visibility flags and chooses
 * the primary click handler. It also keeps a TimeLeftData value in Compose state, seeded from the
 * provider and re-read once per second. InUseContent then lays out the timer, headline, image,
 * body text, copyable code row and action buttons from those flags. Each composable appends its
 * own simplified function name to the incoming id path, so children get ids shaped like
 * "idPath/InUse/InUseContent".
 */
package com.ralnotra.compose.ui.figmacomponents

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ralnotra.compose.ui.components.AppImage
import com.ralnotra.compose.ui.components.VerticalSpacer
import com.ralnotra.compose.ui.components.text.Headline2
import com.ralnotra.compose.ui.components.text.Headline3
import com.ralnotra.compose.ui.components.text.TextMediumRegular
import com.ralnotra.compose.ui.figmacomponents.buttons.FloatingExtraSmallPrimary
import com.ralnotra.compose.ui.figmacomponents.buttons.FloatingExtraSmallSecondary
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.figmaexport.IcCopyDefault32
import com.ralnotra.compose.ui.figmaexport.Icons
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.ralnotra.compose.ui.theme.foregroundPrimary
import com.ralnotra.compose.ui.theme.strokeTertiary
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import kotlinx.coroutines.delay
import shared.utils.simplifyMethodName

/**
 * InUse component
 *
 * Abstracts common UI + states of "In Use" surfaces based on a required Variant enumeration.
 *
 * @param idPath id path prefix, joined with this composable's name
 * @param modifier modifier for the card
 * @param variant scenario variant controlling visible parts
 * @param timeLeftProvider initial time left data & refresh provider
 */
@Composable
fun InUse(
    idPath: String,
    description: String? = null,
    name: String? = null,
    expiry: String? = null,
    modifier: Modifier = Modifier,
    variant: Variant,
    subtitle: String? = null,
    footer: String? = null,
    onClick: (() -> Unit)? = null,
    onCancel: (() -> Unit)? = null,
    timeLeftProvider: (() -> TimeLeftData?)? = null,
) {
    // The anonymous object's enclosing method is this function, so its JVM name is simplified and
    // used as the id segment; if it can't be resolved the segment is empty and the path ends in
    // "/".
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) } ?: ""
    val path = "$idPath/$composableName"
    // Because of remember, the provider is called only on the first composition; later values
    // arrive only through the refresh loop below.
    val timeLeftData: MutableState<TimeLeftData?> = remember { mutableStateOf(timeLeftProvider?.invoke()) }
    // The effect sits inside this block, so it is composed only while the state holds a non-null
    // value, and the Unit key starts it once per entry rather than on every recomposition.
    timeLeftData.value?.let { current ->
        LaunchedEffect(Unit) {
            // Seeding with the current non-null value makes the loop wait and poll at least once
            // before it can stop.
            var timeLeftState: TimeLeftData? = current
            while (timeLeftState != null) {
                // The timer refreshes once per second. A null provider ends the loop after the first
                // wait.
                delay(1_000L)
                timeLeftState = timeLeftProvider?.invoke()
                // Writing the state triggers recomposition, which hands the new value to
                // InUseContent; a null ends the loop and also removes this effect's block from
                // composition.
                timeLeftData.value = timeLeftState
            }
        }
    }
    // Every branch of the when below assigns all five flags, so these initial values are replaced
    // before the Card reads them.
    val showTopToolbar = remember { mutableStateOf(true) }
    val showMiddleButtons = remember { mutableStateOf(false) }
    val showTimeLeft = remember { mutableStateOf(true) }
    val showThirdPartyCode = remember { mutableStateOf(false) }
    val showImage = remember { mutableStateOf(false) }
    // Holds the primary click callback. Only SCAN, ALREADY_SCANNED, BAG and THIRD_PARTY assign it,
    // so the other variants keep whatever was last assigned, starting with the first onClick.
    val timeLeftDataHolder = remember { mutableStateOf(onClick) }

    // The context is captured for copyFooter. A null footer yields null label and text in the
    // clip, and if the service isn't a ClipboardManager the safe cast makes the copy do nothing.
    val context = LocalContext.current
    // Copies the footer text to the clipboard
    val copyFooter: () -> Unit = {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        clipboard?.setPrimaryClip(ClipData.newPlainText(footer, footer))
    }

    // The variant alone decides visibility; for example BAG hides the headline, shows the timer
    // and shows the middle buttons.
    when (variant) {
        Variant.SCAN, Variant.ALREADY_SCANNED -> {
            showTopToolbar.value = true
            showMiddleButtons.value = false
            showTimeLeft.value = true
            showThirdPartyCode.value = false
            showImage.value = false
            timeLeftDataHolder.value = onClick
        }
        Variant.BAG -> {
            showTopToolbar.value = false
            showMiddleButtons.value = true
            showTimeLeft.value = true
            showThirdPartyCode.value = false
            showImage.value = false
            timeLeftDataHolder.value = onClick
        }
        // Only the code row with its copy icon is shown; the timer, headline, image and buttons
        // are all hidden.
        Variant.RETURN_UNBURN -> {
            showTopToolbar.value = false
            showMiddleButtons.value = false
            showTimeLeft.value = false
            showThirdPartyCode.value = true
            showImage.value = false
        }
        Variant.THIRD_PARTY -> {
            showTopToolbar.value = false
            showMiddleButtons.value = false
            showTimeLeft.value = true
            showThirdPartyCode.value = false
            showImage.value = true
            timeLeftDataHolder.value = onClick
        }
        // Expired variants keep the headline but hide the timer, even when timeLeftData is
        // non-null.
        Variant.EXPIRED_SCAN_REWARD,
        Variant.EXPIRED_SCAN_DEAL -> {
            showTopToolbar.value = true
            showMiddleButtons.value = false
            showTimeLeft.value = false
            showThirdPartyCode.value = false
            showImage.value = false
        }
    }

    // Flat card: zero elevation, and the border width comes from the xxsmall spatial token.
    Card(
        modifier = modifier,
        colors = CardDefaults.cardColors(containerColor = Colors.backgroundSecondary()),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
        border = BorderStroke(SpatialSystem.xxsmall.value.dp, Colors.strokeTertiary()),
    ) {
        // Null strings become empty text, but subtitle and expiry stay nullable because a null
        // label hides that button. The timer data is always passed, and InUseContent decides
        // whether to show it.
        InUseContent(
            idPath = path,
            showTimeLeft = showTimeLeft.value,
            showImage = showImage.value,
            showButtons = showMiddleButtons.value,
            text = description.orEmpty(),
            primaryLabel = subtitle,
            secondaryLabel = expiry,
            showHeadline = showTopToolbar.value,
            showThirdPartyCode = showThirdPartyCode.value,
            thirdPartyCodeLabel = footer.orEmpty(),
            onPrimaryClick = timeLeftDataHolder.value,
            onSecondaryClick = onCancel,
            onCopy = copyFooter,
            headline = name.orEmpty(),
            data = timeLeftData.value,
        )
    }
}

/**
 * InUseContent component
 *
 * Generic content presentation for In Use state (headline, optional image/timer/code & action buttons).
 */
@Composable
fun InUseContent(
    idPath: String,
    showTimeLeft: Boolean,
    showImage: Boolean,
    showButtons: Boolean,
    text: String,
    primaryLabel: String? = null,
    secondaryLabel: String? = null,
    showHeadline: Boolean,
    showThirdPartyCode: Boolean,
    thirdPartyCodeLabel: String,
    onPrimaryClick: (() -> Unit)? = null,
    onSecondaryClick: (() -> Unit)? = null,
    onCopy: (() -> Unit)?,
    headline: String,
    @DrawableRes icon: Int? = null,
    data: TimeLeftData?,
) {
    // Same id derivation as in InUse, giving "…/InUse/InUseContent".
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) } ?: ""
    val path = "$idPath/$composableName"
    // The timer needs both the flag and data; it receives the incoming idPath, not this
    // composable's path.
    if (showTimeLeft && data != null) {
        TimeLeft(
            idPath = idPath,
            timeLeftData = data,
            version = TimerVersion.SMALL,
        )
    }
    if (showHeadline) {
        Headline3(
            idPath = path,
            text = headline,
        )
    }
    // No icon is passed from InUse, so the default null drawable is what AppImage receives here.
    if (showImage) {
        AppImage(
            idPath = path,
            modifier = Modifier.size(44.dp),
            drawableRes = icon,
        )
    }
    // Fixed spacing tokens surround the body text, which is always shown, even when it is empty.
    VerticalSpacer(SpatialSystem.small.value.dp)
    TextMediumRegular(
        idPath = path,
        text = text,
        textAlign = TextAlign.Center,
    )
    VerticalSpacer(SpatialSystem.medium.value.dp)

    if (showThirdPartyCode) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(SpatialSystem.xsmall.value.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A weight with fill = false lets a long code shrink and wrap while still leaving room
            // for the copy icon.
            Headline2(
                idPath = path,
                text = thirdPartyCodeLabel,
                modifier = Modifier.weight(
                    weight = 1f,
                    fill = false,
                ),
            )
            // Tapping the icon runs onCopy, which in InUse copies the footer; a null onCopy makes
            // the tap do nothing.
            Icons.IcCopyDefault32(
                modifier = Modifier
                    .padding(
                        start = 6.dp,
                        end = 6.dp,
                    )
                    .size(SpatialSystem.xxlarge.value.dp)
                    .clickable { onCopy?.invoke() },
                tint = Colors.foregroundPrimary(),
            )
        }
        VerticalSpacer(SpatialSystem.medium.value.dp)
    }

    // The row is always emitted, so it is empty when buttons are hidden; spacing applies only
    // between buttons that are present.
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(SpatialSystem.medium.value.dp),
    ) {
        if (showButtons) {
            // Each button appears only when its label is non-null, with the secondary button
            // composed first, so with two labels it sits before the primary.
            secondaryLabel?.let {
                FloatingExtraSmallSecondary(
                    idPath = path,
                    modifier = Modifier,
                    onClick = { onSecondaryClick?.invoke() },
                    label = it,
                )
            }
            primaryLabel?.let {
                FloatingExtraSmallPrimary(
                    idPath = path,
                    modifier = Modifier,
                    label = it,
                    onClick = { onPrimaryClick?.invoke() },
                )
            }
        }
    }
}
