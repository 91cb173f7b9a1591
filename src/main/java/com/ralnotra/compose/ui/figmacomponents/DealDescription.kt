/*
 * Shows a deal's description text in a ConstraintLayout, with a round icon button beside it. Three
 * remembered flags hold the shared state: the text layout handler gets all three, the text
 * constraints get containerClicked, and the button's click action and icon get fullTextViewShown.
 * The text's line limit follows fullTextViewShown, and the button is composed only while
 * containerClicked is true.
 */
package com.ralnotra.compose.ui.figmacomponents

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.ButtonConstraintBlock
import com.DealLayoutConstraints
import com.DescriptionTextLayoutHandler
import com.PathJoiner
import com.RoundIconButtonIconContent
import com.StateResetAction
import com.ralnotra.compose.ui.components.text.TextMediumRegular
import com.ralnotra.compose.ui.figmacomponents.buttons.RoundIconButtonSecondary
import com.ralnotra.compose.ui.figmacomponents.buttons.RoundIconButtonSize
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.foregroundPrimary
import com.ralnotra.compose.ui.utils.extensions.empty
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import shared.utils.simplifyMethodName

@Composable
fun DealDescription(
    idPath: String,
    modifier: Modifier,
    text: String,
    maxLines: Int = 3
) {
    // Reflection on an anonymous object's enclosing method gives this function's name. It falls
    // back to an empty string when that name is not available.
    val fileName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    // The same tag is passed to both the text and the button.
    val testTag = PathJoiner.join(idPath, "/", fileName)

    // These flags start as false, true and true. They are remembered without keys, so they survive
    // recomposition but start over if the composable leaves composition.
    val contentClicked = remember { mutableStateOf(false) }
    val containerClicked = remember { mutableStateOf(true) }
    val fullTextViewShown = remember { mutableStateOf(true) }

    val layoutModifier = modifier
        .fillMaxWidth(1.0f)
        .padding(bottom = Dp(SpatialSystem.large.value))
        .wrapContentHeight()
    ConstraintLayout(modifier = layoutModifier) {
        val (textRef, iconRef) = createRefs()
        // animateContentSize smooths the height change when maxLines switches between unlimited
        // and clipped.
        val textBaseModifier = Modifier
            .animateContentSize()

        // The constraints are rebuilt only when iconRef changes.
        val textConstraints = remember(iconRef) {
            DealLayoutConstraints(iconRef, containerClicked)
        }

        val textModifier = textBaseModifier
            .constrainAs(textRef, textConstraints)
        // The handler is keyed on maxLines, so a new limit creates a new handler with the same
        // flag instances.
        val onTextLayout = remember(maxLines) {
            DescriptionTextLayoutHandler(maxLines, contentClicked, containerClicked, fullTextViewShown)
        }
        TextMediumRegular(
            testTag,
            text = text,
            modifier = textModifier,
            // Whole text while fullTextViewShown is set, otherwise clipped to maxLines
            maxLines = if (fullTextViewShown.value) Int.MAX_VALUE else maxLines,
            color = Colors.foregroundPrimary(),
            onTextLayout = onTextLayout
        )
        // The button is composed only while containerClicked is true, which is its starting value.
        if (containerClicked.value) {
            // The constraint block is remembered with no key, so one instance is reused across
            // recompositions.
            val buttonModifier = Modifier.constrainAs(
                ref = iconRef,
                constrainBlock = remember { ButtonConstraintBlock }
            )
            // One size value is passed to both size and sizeF.
            val buttonSize = RoundIconButtonSize.MEDIUM
            RoundIconButtonSecondary(
                testTag,
                modifier = buttonModifier,
                size = buttonSize,
                sizeF = buttonSize,
                onClick = remember { StateResetAction(fullTextViewShown, 1) },
                contentDescription = String.empty,
                iconContent = { RoundIconButtonIconContent(fullTextViewShown) },
            )
        }
    }
}
