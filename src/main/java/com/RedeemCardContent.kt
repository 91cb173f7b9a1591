/*
 * Draws the body of a redeem card with Compose. An outer padded Box holds a Column with two parts:
 * a rounded code panel, and below it a row with the deal name and a caller-drawn image slot. The
 * panel switches on state. REFRESHING shows a spinner. ACTIVE or null shows the code card with an
 * optional timer, blurred once the time is up. SCANNED shows the code card with an optional label,
 * USED an icon with a label, and ERROR an icon with optional text and an optional button. The
 * function holds no state of its own, so every change comes from the caller passing new arguments
 * and triggering recomposition.
 */
package com

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.ralnotra.compose.ui.components.text.TextMediumBold
import com.ralnotra.compose.ui.components.text.TextSmallRegular
import com.ralnotra.compose.ui.figmacomponents.CodeCard
import com.ralnotra.compose.ui.figmacomponents.CodeTextSize
import com.ralnotra.compose.ui.figmacomponents.CodeVersions
import com.ralnotra.compose.ui.figmacomponents.ColorMode
import com.ralnotra.compose.ui.figmacomponents.RedeemCardState
import com.ralnotra.compose.ui.figmacomponents.StatusLabel
import com.ralnotra.compose.ui.figmacomponents.StatusLabelType
import com.ralnotra.compose.ui.figmacomponents.TimeLeftData
import com.ralnotra.compose.ui.figmacomponents.TimeLeft
import com.ralnotra.compose.ui.figmacomponents.TimeLeftStatus
import com.ralnotra.compose.ui.figmacomponents.TimerVersion
import com.ralnotra.compose.ui.figmacomponents.buttons.FloatingSmallSecondary
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.figmaexport.Icons
import com.ralnotra.compose.ui.figmaexport.ImSqMErrGeneric
import com.ralnotra.compose.ui.figmaexport.ImSqMNoDeals
import com.ralnotra.compose.ui.figmaexport.IcCloseDefault32
import com.ralnotra.compose.ui.figmaexport.uiPaletteGreyscale800
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.ralnotra.compose.ui.theme.backgroundTertiary
import com.telnevel.figma.tokens.android.tokens.CornerRadius
import com.telnevel.figma.tokens.android.tokens.SpatialSystem

// Body of the redeem card: the state-dependent code area, the title row with the
// deal image slot, and an optional dismiss (unreserve) button in the top end corner.
@Composable
fun RedeemCardContent(
    idPath: String,
    title: String?,
    subtitle: String?,
    dealName: String,
    showTimer: Boolean,
    dealImage: @Composable BoxScope.() -> Unit,
    timeLeftText: String,
    barcodeText: String?,
    barcodeValue: String?,
    codeVersion: CodeVersions,
    codeContentDescription: String,
    state: RedeemCardState?,
    onButtonClick: (() -> Unit)?,
    onSecondaryClick: (() -> Unit)?,
    timeLeft: TimeLeftData,
    codeLabel: String?,
    extraText1: String?,
    extraText2: String?,
    extraText3: String?,
    extraText4: String?,
    isHighlighted: Boolean,
) {
    // The Box stacks its children, so the close button declared later can align itself to TopEnd
    // over the Column, which sits at TopStart. Because this padding is on the Box itself, both
    // children sit inside it, and the close button's own 10dp is added on top of the large inset.
    Box(
        modifier = Modifier.padding(SpatialSystem.large.value.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // The small spacing applies only between the code panel and the deal-name row, its two
        // children.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(SpatialSystem.small.value.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Active cards show the code plus an optional timer, so they get a taller minimum
            // height. heightIn sets only a minimum, so any state can still grow past it.
            val contentHeight = if (state == RedeemCardState.ACTIVE) 289.dp else 250.dp
            // Modifier order matters here: clip comes before background so the tertiary fill is
            // rounded, and padding comes after background so the fill also covers the padded
            // margin around the content.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(contentHeight)
                    .clip(RoundedCornerShape(CornerRadius.m.value.dp))
                    .background(Colors.backgroundTertiary())
                    .padding(SpatialSystem.medium.value.dp),
                verticalArrangement = Arrangement.spacedBy(SpatialSystem.medium.value.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Only the ACTIVE branch compares against ACTIVE for height, so a null state uses
                // this layout with the 250dp minimum rather than 289dp.
                when (state) {
                    RedeemCardState.REFRESHING -> {
                        // The spinner box is fixed at 250dp, the same as the minimum height
                        // for the other states, so the card does not jump when loading ends.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(250.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            CircularProgressIndicator(
                                color = Colors.uiPaletteGreyscale800()
                            )
                        }
                    }

                    // Grouping null with ACTIVE means a card with no state shows its code as if
                    // active, including the timer and blur logic.
                    RedeemCardState.ACTIVE, null -> {
                        // Reading timeLeft here recomposes this branch when the timer status
                        // changes, which switches the blur, the overlay and the enabled flag
                        // together.
                        val isTimedOut = timeLeft.status == TimeLeftStatus.TIMED_OUT
                        // A barcode is stretched to the full panel width and keeps its natural
                        // height, while other code versions keep their own size and are centred.
                        // Both use the Column scope's align, so this value is only valid inside
                        // this Column.
                        val codeModifier = if (codeVersion == CodeVersions.BARCODE) {
                            Modifier
                                .align(Alignment.CenterHorizontally)
                                .fillMaxWidth()
                                .wrapContentHeight()
                        } else {
                            Modifier
                                .align(Alignment.CenterHorizontally)
                                .wrapContentSize()
                        }
                        // This wrapper Box is sized by the CodeCard alone, so the overlay below,
                        // using matchParentSize, covers exactly the code card and not the timer.
                        Box {
                            CodeCard(
                                idPath = idPath,
                                modifier = if (isTimedOut) {
                                    // The blur is appended after the version-specific modifier, so
                                    // it applies to the already sized and aligned code. Its radius
                                    // reuses the small spacing token.
                                    codeModifier.blur(SpatialSystem.small.value.dp)
                                } else {
                                    codeModifier
                                },
                                headline = title,
                                codeImage = subtitle,
                                codeContentDescription = codeContentDescription,
                                title = extraText1,
                                showAndGoText = barcodeText,
                                showAndGoSecondary = barcodeValue,
                                version = codeVersion,
                                dp = 112.dp,
                                isVisibilityEnabled = !isTimedOut,
                                codeTextSize = CodeTextSize.LARGE
                            )

                            // Dim overlay over the blurred code once the time is up
                            if (isTimedOut) {
                                // The overlay is the secondary background at 35% alpha, drawn
                                // after the CodeCard so it sits on top of the blurred code.
                                Box(
                                    modifier = Modifier
                                        .matchParentSize()
                                        .background(Colors.backgroundSecondary().copy(alpha = 0.35f)),
                                )
                            }
                        }

                        // The timer takes priority: when showTimer is true, extraText2 is never
                        // shown, even if it is non-null.
                        if (showTimer) {
                            Column(
                                verticalArrangement = Arrangement.spacedBy(SpatialSystem.xsmall.value.dp),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                // Once timed out, a null status label gives an empty line here,
                                // so the timer does not move vertically.
                                TextSmallRegular(
                                    idPath = idPath,
                                    text = if (isTimedOut) codeLabel.orEmpty() else timeLeftText,
                                    textAlign = TextAlign.Center
                                )
                                // TimeLeft receives the full timeLeft data, so its own display
                                // follows the same status that drives the blur here.
                                TimeLeft(
                                    idPath = idPath,
                                    timeLeftData = timeLeft,
                                    version = TimerVersion.LARGE
                                )
                            }
                        } else if (extraText2 != null) {
                            // Reached only when the timer is hidden and extraText2 was given.
                            // Otherwise nothing is drawn under the code.
                            TextSmallRegular(idPath = idPath, text = extraText2, textAlign = TextAlign.Center)
                        }
                    }

                    // In the scanned state the code card has no blur, no overlay and no timer. Its
                    // modifier only centres it, so a barcode is not stretched to full width as it
                    // is in the active branch.
                    RedeemCardState.SCANNED -> {
                        CodeCard(
                            idPath = idPath,
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                            headline = title,
                            codeImage = subtitle,
                            codeContentDescription = codeContentDescription,
                            title = extraText1,
                            showAndGoText = barcodeText,
                            showAndGoSecondary = barcodeValue,
                            version = codeVersion,
                            dp = 112.dp,
                            codeTextSize = CodeTextSize.LARGE
                        )

                        // In this state the status label is optional. The used state always
                        // shows a label and falls back to an empty string.
                        if (codeLabel != null) {
                            // Uses the same inverted type and dark mode as the used-state label,
                            // so both states look alike apart from the padding applied there.
                            StatusLabel(
                                idPath = idPath,
                                text = codeLabel,
                                type = StatusLabelType.INVERTED,
                                mode = ColorMode.DARK
                            )
                        }
                    }

                    // In the used state no code is drawn at all, only a 136dp image and the status
                    // label.
                    RedeemCardState.USED -> {
                        Icons.ImSqMNoDeals(
                            modifier = Modifier.size(136.dp)
                        )
                        StatusLabel(
                            idPath = idPath,
                            modifier = Modifier.padding(
                                horizontal = SpatialSystem.small.value.dp,
                                vertical = SpatialSystem.xsmall.value.dp
                            ),
                            text = codeLabel.orEmpty(),
                            type = StatusLabelType.INVERTED,
                            mode = ColorMode.DARK
                        )
                    }

                    // In the error state a 128dp image shows first, then each optional part
                    // appears only if its inputs are present.
                    RedeemCardState.ERROR -> {
                        Icons.ImSqMErrGeneric(
                            modifier = Modifier.size(128.dp)
                        )
                        if (extraText3 != null) {
                            TextSmallRegular(
                                idPath = idPath,
                                text = extraText3,
                                textAlign = TextAlign.Center
                            )
                        }
                        // The button needs both a label and a handler, and a missing one hides it
                        // entirely. It is always enabled, and its width wraps to its label.
                        if (extraText4 != null && onButtonClick != null) {
                            FloatingSmallSecondary(
                                idPath = idPath,
                                modifier = Modifier.wrapContentWidth(),
                                enabled = true,
                                label = extraText4,
                                onClick = onButtonClick
                            )
                        }
                    }
                }
            }

            // The deal-name row sits below the code panel in every state, including REFRESHING.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the deal name all width left after the 96dp slot, so long
                // names wrap rather than push the slot out.
                TextMediumBold(
                    idPath = idPath,
                    modifier = Modifier.weight(1f),
                    text = dealName,
                )

                // The image slot is a fixed 96dp square, so it keeps its size no matter how long
                // the name next to it is.
                Box(
                    modifier = Modifier
                        .size(96.dp)
                        .clip(RoundedCornerShape(CornerRadius.s.value.dp))
                ) {
                    // The slot is clipped to small rounded corners, so whatever the caller
                    // draws is cut to that shape.
                    dealImage()
                }
            }
        }

        // The dismiss (unreserve) button is never shown while a code is used or has been
        // scanned, even when isHighlighted is true. It is declared after the Column, so it draws
        // on top of the card at the top end corner.
        if (state != RedeemCardState.USED && state != RedeemCardState.SCANNED && isHighlighted && onSecondaryClick != null) {
            // Modifier order sets the layout. align places the button at TopEnd, and the first
            // padding insets it 10dp. size then makes a 40dp square, and RoundedCornerShape(50),
            // 50 percent of that square, turns the dark background into a circle. The last padding
            // leaves a 28dp area (40 − 2×6) for the icon.
            IconButton(
                onClick = onSecondaryClick,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 10.dp, end = 10.dp)
                    .size(40.dp)
                    .background(Colors.uiPaletteGreyscale800(), RoundedCornerShape(50))
                    .padding(6.dp)
            ) {
                // The close icon is the only content, and taps go to onSecondaryClick through the
                // IconButton.
                Icons.IcCloseDefault32()
            }
        }
    }
}
