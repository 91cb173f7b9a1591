/*
 * Lays out a footer as a vertical stack: top spacing, an optional looping Lottie animation, a
 * centered title and body text, an optional refresh button, then bottom spacing. The caller's
 * idPath is extended with this composable's name and handed to every child, so their test tags
 * share one prefix. The enabled flag affects only the refresh button.
 */
package com.ralnotra.compose.ui.components

import androidx.compose.runtime.getValue
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.ralnotra.compose.ui.components.text.Headline3
import com.ralnotra.compose.ui.components.text.TextMediumRegular
import com.ralnotra.compose.ui.components.showVerticalSpacer
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import shared.utils.simplifyMethodName

@Composable
fun ContentFooter(
    enabled: Boolean,
    onRefresh: () -> Unit,
    title: String,
    refreshButtonAccessibilityString: String,
    text: String,
    idPath: String,
    modifier: Modifier = Modifier,
    showRefreshButton: Boolean = false,
    showLottie: Boolean = false,
) {
    // Name of the enclosing composable, appended to the id path used for test tags.
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) }
    // Shadows the idPath parameter for the rest of the body. With idPath "home" it becomes "home/"
    // followed by the simplified method name, or just "home/" when the enclosing method cannot be
    // read.
    val idPath = "$idPath/${composableName ?: ""}"
    // Merging descendants folds the texts' semantics into the column's node, so a screen reader
    // reads the footer as one block.
    Column(
        modifier = modifier.semantics(mergeDescendants = true) {},
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        showVerticalSpacer(spacing = SpatialSystem.xxlarge)

        if (showLottie) {
            // The composition loads asynchronously from the app's assets. Until it resolves,
            // composition is null and the 200 by 120 dp box draws nothing.
            val composition by rememberLottieComposition(LottieCompositionSpec.Asset("lottie_deals_footer.json"))
            LottieAnimation(
                composition = composition,
                modifier =
                    Modifier
                        .align(Alignment.CenterHorizontally)
                        .width(200.dp)
                        .height(120.dp)
                        .testTag(idPath + "/LottieAnimation"),
                iterations = LottieConstants.IterateForever,
            )
        }
        Headline3(
            idPath = idPath,
            text = title,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            textAlign = TextAlign.Center,
        )
        TextMediumRegular(
            idPath = idPath,
            text = text,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            textAlign = TextAlign.Center,
        )
        showVerticalSpacer(spacing = SpatialSystem.large)
        // When shown, the button gets isDisabled = !enabled, so enabled false leaves it visible
        // but without a click action.
        if (showRefreshButton) {
            RefreshButton(
                idPath = idPath,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                isDisabled = !enabled,
                contentDescription = refreshButtonAccessibilityString,
                onRefresh = onRefresh,
            )
        }
        VerticalSpacer(SpatialSystem.xxlarge.value.dp)
    }
}
