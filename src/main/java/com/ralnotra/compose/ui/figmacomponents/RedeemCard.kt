/*
 * Renders a redeem card that is centred horizontally and capped at 500dp wide, and hands all of
 * its content drawing to RedeemCardContent. The remaining time comes from callback. It is read
 * once whenever state changes and, outside previews and only while state is ACTIVE, read again
 * every second by a coroutine. Each new value is assigned to timeLeft, which recomposes the
 * content. The other parameters pass straight through, and the id path is extended by
 * "/RedeemCard".
 */
package com.ralnotra.compose.ui.figmacomponents

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.RedeemCardContent
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.telnevel.figma.tokens.android.tokens.CornerRadius
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import kotlinx.coroutines.delay

private val timeLeftActive = TimeLeftData("02:34", TimeLeftStatus.ACTIVE)
private val timeLeftAboutToTimeout = TimeLeftData("00:43", TimeLeftStatus.ABOUT_TO_TIMEOUT)
private val timeLeftTimedOut = TimeLeftData("00:00", TimeLeftStatus.TIMED_OUT)

@Composable
fun RedeemCard(
    idPath: String,
    modifier: Modifier = Modifier,
    title: String? = null,
    subtitle: String? = null,
    dealName: String,
    showTimer: Boolean,
    dealImage: @Composable BoxScope.() -> Unit,
    timeLeftText: String,
    barcodeText: String? = null,
    barcodeValue: String? = null,
    codeVersion: CodeVersions,
    codeContentDescription: String,
    state: RedeemCardState? = RedeemCardState.ACTIVE,
    onButtonClick: (() -> Unit)? = null,
    onSecondaryClick: (() -> Unit)? = null,
    callback: () -> TimeLeftData,
    codeLabel: String? = null,
    secondaryText: String? = null,
    extraText1: String? = null,
    extraText2: String? = null,
    extraText3: String? = null,
    extraText4: String? = null,
    isHighlighted: Boolean = false
    ) {

    // Used as this card's test tag and passed down as the content's idPath, so child tags nest
    // under it: idPath "home" gives "home/RedeemCard".
    val cardIdPath = "$idPath/RedeemCard"

    // Keyed on state, so a state change discards the old value and calls callback again at once,
    // giving the first frame a time before any delay.
    var timeLeft by remember(state) { mutableStateOf(callback()) }
    
    // Only use LaunchedEffect in runtime (not in previews)
    if (!LocalInspectionMode.current && state == RedeemCardState.ACTIVE) {
        // The Unit key never restarts the effect. It is the surrounding if that stops it: when
        // state leaves ACTIVE the effect leaves composition, its coroutine is cancelled, and the
        // loop ends at the cancellable delay.
        LaunchedEffect(Unit) {
            // Refresh the remaining time while the card is active
            while (true) {
                delay(1000L)
                // Writing the state value recomposes whatever reads timeLeft, so callback should
                // be quick because it runs on every tick.
                timeLeft = callback()
            }
        }
    }

    // Filling the width and then wrapping the content to centre means that on screens wider than
    // 500dp the capped card sits in the middle.
    Box(
        modifier = Modifier.fillMaxWidth()
            .wrapContentWidth(Alignment.CenterHorizontally),
        contentAlignment = Alignment.Center
    ) {
        // The caller's modifier applies to the card, not to the outer Box.
        Card(
            modifier =
                modifier
                    .testTag(cardIdPath)
                    .widthIn(min = 0.dp, max = 500.dp)
                    .semantics(mergeDescendants = false) {
                        // With mergeDescendants false, children keep their own semantics nodes
                        // while the card itself is described by the deal name.
                        contentDescription = dealName
                    },
            shape = RoundedCornerShape(CornerRadius.xl.value.dp),
            colors = CardDefaults.cardColors(
                containerColor = Colors.backgroundSecondary(),
            ),
            elevation = CardDefaults.cardElevation(defaultElevation = SpatialSystem.xsmall.value.dp),
            content = {
                RedeemCardContent(
                    idPath = cardIdPath,
                    title = title,
                    subtitle = subtitle,
                    dealName = dealName,
                    showTimer = showTimer,
                    dealImage = dealImage,
                    timeLeftText = timeLeftText,
                    barcodeText = barcodeText,
                    barcodeValue = barcodeValue,
                    codeVersion = codeVersion,
                    codeContentDescription = codeContentDescription,
                    state = state,
                    onButtonClick = onButtonClick,
                    onSecondaryClick = onSecondaryClick,
                    timeLeft = timeLeft,
                    codeLabel = codeLabel,
                    extraText1 = extraText1,
                    extraText2 = extraText2,
                    extraText3 = extraText3,
                    extraText4 = extraText4,
                    isHighlighted = isHighlighted
                )
            },
        )
    }
}
