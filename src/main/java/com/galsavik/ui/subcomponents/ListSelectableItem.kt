/*
 * Renders a full-width, clickable list row that wraps caller content and shows whether it is
 * selected. When selected is true, the row gets a 4dp border and the top-layer fill. It also
 * reports "checked" and a label-based description to accessibility services, and draws a checkmark
 * badge in its top-end corner. Test tags are built from idPath plus this composable's simplified
 * JVM method name, and the badge's tag extends that same id. Clicks are enabled only when onClick
 * is non-null.
 */
package com.galsavik.ui.subcomponents

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.unit.dp

import com.galsavik.figma.tokens.android.tokens.Dimensions
import com.galsavik.figma.tokens.android.tokens.GalsaVikColors
import com.galsavik.figma.tokens.android.tokens.GalsaVikDynamicIconObject
import com.galsavik.figma.tokens.android.tokens.Radius

import com.ralnotra.gmao.design_assets.Assets

import shared.utils.extensions.isKeyboardConnected
import shared.utils.simplifyMethodName

@Composable
fun ListSelectableItem(
    modifier: Modifier = Modifier,
    idPath: String,
    onClick: (() -> Unit)? = null,
    withPadding: Boolean = true,
    selected: Boolean = false,
    label: String? = null,
    backgroundColor: Color = GalsaVikColors.Fill.Surface.interactiveLayer,
    content: @Composable () -> Unit
) {
    // The anonymous object's enclosing method yields this composable's name for the test tag
    val composableName = object {}.javaClass
        .enclosingMethod
        ?.name
        ?.simplifyMethodName()
    // If the enclosing method cannot be resolved, composableName is null and orEmpty leaves the id
    // ending in a bare slash, e.g. "screen/list/".
    val id = idPath + "/" + composableName.orEmpty()
    // An unselected row gets a plain Modifier here, so it has no border at all.
    val borderModifier = if (selected) {
        Modifier.border(
            width = 4.dp,
            color = GalsaVikColors.Border.Common.selected,
            shape = RoundedCornerShape(Radius.m)
        )
    } else {
        Modifier
    }

    // A selected row ignores the caller's backgroundColor, so a custom color is visible only while
    // the row is unselected.
    val itemBg = if (selected) {
        Modifier.background(GalsaVikColors.Fill.Surface.topLayer)
    } else {
        Modifier.background(backgroundColor)
    }

    // Clip comes before the border, background and clickable in the chain, so each of them is
    // confined to the Radius.m rounded shape.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .testTag(id)
            .semantics(
                mergeDescendants = true,
                properties = {
                    if (selected) {
                        // mergeDescendants folds the children's semantics into this node, so the
                        // whole row is announced once; an unselected row sets neither property.
                        stateDescription = "checked"
                        // With label "Inbox" the description becomes "selected Inbox"; with a null
                        // label it is just "selected".
                        contentDescription = if (label != null) "selected $label" else "selected"
                    }
                }
            )
            .clip(RoundedCornerShape(Radius.m))
            .then(borderModifier)
            .then(itemBg)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = if (isKeyboardConnected()) {
                    // When isKeyboardConnected() is true the ambient LocalIndication is drawn on
                    // interaction; otherwise the row shows no press indication.
                    LocalIndication.current
                } else {
                    null
                },
                enabled = onClick != null,
                onClick = { onClick?.invoke() }
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // Padding sits on this inner box, so the content is inset while the outer box's border and
        // background stay at the row's edges.
        Box(
            modifier = if (withPadding) {
                Modifier.padding(
                    horizontal = Dimensions.l,
                    vertical = Dimensions.m
                )
            } else {
                Modifier
            },
            contentAlignment = Alignment.TopStart
        ) {
            content()
        }
        // The badge is the Box's later child, so it is drawn over the content, aligned to the
        // top-end corner.
        if (selected) {
            val checkBoxId = "$id/checkbox"
            // Only the bottomStart corner is rounded, so the badge reads as a tab tucked into the
            // row's top-end corner; the uneven padding positions the checkmark inside it.
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .testTag(checkBoxId)
                    .background(
                        GalsaVikColors.Border.Common.selected,
                        RoundedCornerShape(
                            topStart = 0.dp,
                            topEnd = 0.dp,
                            bottomStart = 10.dp,
                            bottomEnd = 0.dp,
                        )
                    )
                    .padding(
                        start = 1.5.dp,
                        end = 6.dp,
                        top = 6.dp,
                        bottom = 2.dp
                    ),
                contentAlignment = Alignment.Center
            ) {
                Assets.MonotoneIconsComponents.Checkmark.toIcon(
                    contentDescription = "Selected",
                    modifier = Modifier.size(GalsaVikDynamicIconObject.icon16),
                    tint = GalsaVikColors.Text.Inverse.highEmphasis
                )
            }
        }
    }
}
