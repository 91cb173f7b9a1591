/*
 * Shows a round icon button with a caption centred below it, and makes the whole column clickable.
 * The column and the inner button share one remembered interaction source, so a tap anywhere on
 * the column is reported through the same source the button receives. The test tag is built from
 * idPath and this composable's resolved name, and that tag is passed on as idPath to both the
 * button and the caption. onEffect runs once when the column enters composition, and type selects
 * which button variant is drawn.
 */
package com.ralnotra.compose.ui.figmacomponents.buttons

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.ralnotra.compose.ui.components.text.TextSmallRegular
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import shared.utils.simplifyMethodName

@Composable
fun RoundButtonWithCopy(
    idPath: String,
    modifier: Modifier,
    onClick: (() -> Unit)? = null,
    size: RoundIconButtonSize? = RoundIconButtonSize.LARGE, // The size of the button
    secondarySize: RoundIconButtonSize? = RoundIconButtonSize.MEDIUM,
    content: @Composable BoxScope.() -> Unit,
    text: String,
    type: Type = Type.PRIMARY,
    onEffect: (() -> Unit)? = null,
) {
    // Anonymous object whose enclosing method gives the name of this composable for the test tag
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName().orEmpty()
    // For example, idPath "home" with a resolved name "Foo" gives the tag "home/Foo".
    val testId = "$idPath/$composableName"
    // It is remembered so the same source survives recomposition; otherwise the column and the
    // button would lose their shared press state.
    val interactionSource = remember { MutableInteractionSource() }

    // Clicking is enabled only when onClick is non-null, and indication is null, so the column
    // draws no ripple of its own.
    Column(
        modifier = modifier
        .testTag(testId)
        .clickable(
            interactionSource = interactionSource,
            indication = null,
            enabled = onClick != null,
            role = Role.Button,
            onClick = { onClick?.invoke() }
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Runs once when the button enters the composition
        LaunchedEffect(key1 = Unit) {
            // Because the key is Unit, recomposition never restarts this effect; it runs again
            // only if the column leaves and re-enters composition.
            onEffect?.invoke()
        }

        // In every branch, a null size falls back to LARGE.
        when(type) {
            Type.PRIMARY -> RoundIconButtonPrimary(
                idPath = testId,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                size = size ?: RoundIconButtonSize.LARGE,
                content = content,
                interactionSource = interactionSource,
                onClick = onClick,
            )
            Type.SECONDARY -> RoundIconButtonSecondary(
                idPath = testId,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                size = size ?: RoundIconButtonSize.LARGE,
                content = content,
                interactionSource = interactionSource,
                onClick = onClick,
            )
            Type.TERTIARY -> RoundIconButtonTertiary(
                idPath = testId,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                size = size ?: RoundIconButtonSize.LARGE,
                content = content,
                interactionSource = interactionSource,
                onClick = onClick,
            )
        }
        // The caption uses SpatialSystem.small as its top gap below the button.
        TextSmallRegular(
            idPath = testId,
            text = text,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = SpatialSystem.small.value.dp)
        )
    }
}
