/*
 * Draws a top navigation bar with an optional back or close round button, an optional headline,
 * and caller-supplied trailing content. The button and headline sit in one row, and the trailing
 * content sits in a second row pinned to the end. Both rows are children of the same Box, so they
 * share its padding and can overlap. The isLarge flag raises the vertical padding and picks
 * Headline1 over Headline3. The test tag appends this composable's JVM method name to the caller's
 * idPath and is handed on as the idPath of the button and the headline. A preview helper drives
 * the bar with fixed text and a private trailing text composable.
 */
package com.ralnotra.compose.ui.figmacomponents

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.ralnotra.compose.ui.R
import com.ralnotra.compose.ui.components.text.Headline1
import com.ralnotra.compose.ui.components.text.Headline3
import com.ralnotra.compose.ui.figmacomponents.buttons.RoundIconButtonSecondary
import com.ralnotra.compose.ui.figmacomponents.buttons.RoundIconButtonSize
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.ralnotra.compose.ui.components.text.TextMediumBold
import com.ralnotra.compose.ui.components.text.TextMediumRegular
import com.telnevel.figma.tokens.android.tokens.SpatialSystem

import shared.utils.simplifyMethodName

/**
 * Callers must always pass a modifier, and onClick is handed to the round button as is.
 */
@Composable
fun NavigationBar(
    idPath: String,
    modifier: Modifier,
    navigationButtonType: NavigationButton,
    onClick: (() -> Unit)? = null,
    buttonText: String? = null,
    headline: String? = null,
    isLarge: Boolean = false,
    content: (@Composable RowScope.() -> Unit)? = null,
    startPadding: Dp = SpatialSystem.large.value.dp,
    textAlign: TextAlign = TextAlign.Start
) {
    // Tag segment taken from the JVM name of this composable
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) } ?: ""
    // The row gets this combined tag, and the button and headline take it as their idPath, so
    // their tags nest under it.
    val testTag = "$idPath/$composableName"
    // The horizontal padding applies startPadding to both sides, not only the start; the vertical
    // padding is medium when isLarge and small otherwise.
    Box(
        modifier = modifier.padding(
            horizontal = startPadding,
            vertical = if (isLarge) SpatialSystem.medium.value.dp else SpatialSystem.small.value.dp
        ),
        contentAlignment = Alignment.TopStart,
    ) {
        // heightIn gives the row at least the xxxlarge height, so the button and headline centre
        // against a common minimum even when their content is shorter.
        Row(
            modifier = Modifier
                .heightIn(min = SpatialSystem.xxxlarge.value.dp)
                .align(Alignment.CenterStart)
                .testTag(testTag),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // NONE draws no button at all, which is why the headline's start gap below drops to
            // zero in that case.
            if (navigationButtonType != NavigationButton.NONE) {
                RoundIconButtonSecondary(
                    idPath = testTag,
                    modifier = Modifier.align(Alignment.CenterVertically),
                    size = RoundIconButtonSize.MEDIUM,
                    onClick = onClick
                ) {
                    // The icon has a null contentDescription, so accessibility services treat it
                    // as decorative.
                    Image(
                        painter = painterResource(
                            id = when (navigationButtonType) {
                                NavigationButton.BACK -> R.drawable.ic_arrow_back
                                NavigationButton.CLOSE -> R.drawable.ic_close
                                NavigationButton.NONE -> R.drawable.ic_arrow_back
                            }
                        ),
                        contentDescription = null
                    )
                }
            }

            if (headline != null) {
                // A small gap separates the headline from the button, but only when a button is
                // present.
                val toStartPadding =
                    if (navigationButtonType == NavigationButton.NONE) 0.dp else SpatialSystem.small.value.dp
                // When a button sits at the start and the text is centred, an xxxlarge end padding
                // offsets it, so the centred headline lands nearer the bar's middle.
                val additionalEndPadding =
                    if (navigationButtonType != NavigationButton.NONE && textAlign == TextAlign.Center) SpatialSystem.xxxlarge.value.dp else 0.dp
                // fillMaxWidth lets textAlign act across the rest of the row, and each branch
                // below adds the end padding after this start padding.
                val modifierText = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = toStartPadding
                    )
                    .align(Alignment.CenterVertically)
                // Both headline styles get the same modifier, text and alignment; only the
                // composable differs.
                if (isLarge) {
                    Headline1(
                        idPath = testTag,
                        text = headline,
                        modifier = modifierText.padding(end = additionalEndPadding),
                        textAlign = textAlign
                    )
                } else {
                    Headline3(
                        idPath = testTag,
                        text = headline,
                        textAlign = textAlign,
                        modifier = modifierText.padding(end = additionalEndPadding)
                    )
                }
            }
        }

        // The second Box child is aligned to CenterEnd, so trailing items are drawn over the first
        // row instead of taking space in it, and they are spaced apart by small.
        Row(
            modifier = Modifier.align(Alignment.CenterEnd),
            horizontalArrangement = Arrangement.spacedBy(SpatialSystem.small.value.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // A null content leaves this row empty.
            content?.let { it() }
        }
    }
}

/**
 * Builds a sample bar with a no-op click and the headline fixed to "Testing". Its startPadding is
 * a Boolean for the trailing text only, so the bar's own Dp startPadding stays at its default.
 */
@Composable
internal fun previewNavigationBarContent(
    navigationButtonType: NavigationButton,
    isLarge: Boolean,
    isSelected: Boolean,
    showLinkButton: Boolean,
    showHeadline: Boolean,
    startPadding: Boolean,
) {
    // The idPath comes from this helper's own enclosing JVM method, in the same way NavigationBar
    // builds its tag segment.
    val idPath = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) } ?: ""
    val modifier =
        Modifier
            .background(Colors.backgroundSecondary())
            .wrapContentHeight()
            .fillMaxWidth()

    NavigationBar(
        idPath = idPath,
        modifier = modifier,
        navigationButtonType = navigationButtonType,
        onClick = { },
        buttonText = navigationButtonType.name,
        headline = "Testing",
        isLarge = isLarge,
        content = {
            NavigationBarContent(
                idPath = idPath,
                isSelected = isSelected,
                showHeadline = showHeadline,
                startPadding = startPadding
            )
        }
    )
}

// The preview's trailing content: a headline (padded from the start when asked), bold when
// selected.
@Composable
private fun NavigationBarContent(idPath: String, isSelected: Boolean, showHeadline: Boolean, startPadding: Boolean) {
    // When showHeadline is false, the trailing content draws nothing.
    if (showHeadline) {
        val modifier = if (startPadding) Modifier.padding(start = SpatialSystem.large.value.dp) else Modifier
        if (isSelected) {
            TextMediumBold(idPath = idPath, modifier = modifier, text = "Testing")
        } else {
            TextMediumRegular(idPath = idPath, modifier = modifier, text = "Testing")
        }
    }
}
