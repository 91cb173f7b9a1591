/*
 * Draws a tappable text link: a label with an optional trailing icon, laid over a rounded
 * background that shows a custom-coloured ripple when pressed. The whole link is merged into one
 * accessibility node carrying a test tag, a description and a click action. A ConstraintLayout
 * stacks the clickable background Box under the visible Row, and the Row alone decides the size.
 * The same test tag is passed to the label so its own tags are built under this component's.
 */
package com.ralnotra.compose.ui.figmacomponents

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.ralnotra.compose.ui.components.text.TextMediumLink
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.figmaexport.IcLinkExternalLink16
import com.ralnotra.compose.ui.figmaexport.Icons
import com.ralnotra.compose.ui.theme.interactiveSecondaryPressed
import com.ralnotra.compose.ui.utils.getCustomRippleConfiguration
import com.telnevel.figma.tokens.android.tokens.CornerRadius
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import shared.utils.simplifyMethodName

@Composable
fun TextLink(
    idPath: String,
    label: String,
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    enabled: Boolean = true,
    iconStart: @Composable (BoxScope.() -> Unit)? = null,
    subtitle: String? = null,
    maxLines: Int = Int.MAX_VALUE,
    onClick: (() -> Unit)? = null,
) {
    // Name of this composable, appended to the id path to build the component id
    val rawMethodName = object {}.javaClass.enclosingMethod?.name
    // If the enclosing method name can't be read, compName is empty: with idPath "settings" the
    // tag becomes just "settings/".
    val compName = rawMethodName?.let { simplifyMethodName(it) } ?: ""
    val testTag = "$idPath/$compName"
    val shape = RoundedCornerShape(Dp(CornerRadius.s.value))

    ConstraintLayout(modifier = modifier
        .wrapContentSize()
        .semantics(mergeDescendants = true) {
            this.testTag = testTag
            // A subtitle, when given, replaces the label as the spoken description; it is not
            // drawn anywhere.
            contentDescription = subtitle ?: label
            // The accessibility click action and the disabled flag are added only when onClick is
            // set, so a link without a handler is not announced as actionable. Returning true
            // reports the click as handled.
            if (onClick != null) {
                this.onClick {
                    onClick()
                    true
                }
                // The action stays registered even when disabled, so services can see it but mark
                // it unavailable.
                if (!enabled) disabled()
            }
        }
    ) {
        val (stack) = createRefs()
        // Only the background Box is wrapped, so the custom pressed ripple colour applies to the
        // link's own touch feedback and nothing else.
        CompositionLocalProvider(LocalRippleConfiguration provides getCustomRippleConfiguration(Colors.interactiveSecondaryPressed())) {
            // Clickable background stretched over the whole link
            Box(
                modifier = Modifier
                    .constrainAs(stack) {
                        // Centering on the parent with fillToConstraints on both axes makes the
                        // background match the layout, which wraps the Row, so the ripple covers
                        // exactly the visible content.
                        centerTo(parent)
                        width = Dimension.fillToConstraints
                        height = Dimension.fillToConstraints
                    }
                    .clip(shape)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = ripple(),
                        enabled = enabled,
                        onClick = { onClick?.invoke() }
                    )
            )
        }
        // The Row has no constraints, so it sits at the layout's top start. It is hidden from
        // accessibility so the merged node speaks only the description set above, not the label
        // text a second time.
        Row(
            modifier = Modifier
                .semantics { hideFromAccessibility() }
                .padding(vertical = Dp(SpatialSystem.small.value)),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(Dp(SpatialSystem.xsmall.value))
        ) {
            // A weight with fill = false lets the label shrink and wrap to leave room for the
            // icon, but never stretch past its text width.
            TextMediumLink(
                idPath = testTag,
                text = label,
                modifier = Modifier
                    .wrapContentSize()
                    .weight(1f, fill = false),
                maxLines = maxLines,
                textAlign = TextAlign.Start
            )
            // The icon follows the label in the row, inside a fixed large-size box aligned
            // top-start.
            if (iconStart != null) {
                Box(
                    modifier = Modifier
                        .size(Dp(SpatialSystem.large.value)),
                    contentAlignment = Alignment.TopStart,
                ) { iconStart() }
            }
        }
    }
}

/** The external-link icon that link rows show at their start. */
@Composable
fun LinkIcon() = Icons.IcLinkExternalLink16()
