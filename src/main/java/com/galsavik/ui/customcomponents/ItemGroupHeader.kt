/*
 * Renders a section header above a group of items in one of two forms, chosen by whether a click
 * handler is passed. ItemGroupHeader builds a test tag from idPath and a fixed bold title style,
 * then hands off to PlainHeader, a full-width heading text, or to ClickableHeaderWithChevron. That
 * function measures an icon and the title in a SubcomposeLayout and places the chevron just past
 * the title's end, mirrored for right-to-left layouts. Both forms mark themselves as headings and
 * carry the same test tag.
 */
package com.galsavik.ui.customcomponents

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

import com.galsavik.figma.tokens.android.tokens.Dimensions
import com.galsavik.figma.tokens.android.tokens.GalsaVikDynamicIconObject
import com.galsavik.figma.tokens.android.tokens.GalsaVikTypographyStyles
import com.galsavik.ui.dynamicLayoutDirectionValue
import com.ralnotra.gmao.design_assets.Assets

/**
 * Header shown above a group of items.
 *
 * When [onClick] is provided, the row becomes clickable and shows a chevron
 * next to the title. Without [onClick] the header is a plain label.
 */
@Composable
fun ItemGroupHeader(
    modifier: Modifier = Modifier,
    idPath: String,
    title: String,
    onClick: (() -> Unit)?,
    padding: Dp = Dimensions.xs,
) {
    // Both branches tag their root with this value, so idPath "list" gives the tag "list/header".
    val componentTag = "$idPath/header"
    val titleStyle = GalsaVikTypographyStyles.title32Bold
    // A null handler picks the static form, which has no chevron and no click target.
    if (onClick == null) {
        PlainHeader(
            modifier = modifier,
            componentTag = componentTag,
            title = title,
            titleStyle = titleStyle,
        )
    } else {
        ClickableHeaderWithChevron(
            modifier = modifier,
            componentTag = componentTag,
            title = title,
            titleStyle = titleStyle,
            padding = padding,
            onClick = onClick,
        )
    }
}

@Composable
fun ClickableHeaderWithChevron(
    modifier: Modifier,
    componentTag: String,
    title: String,
    titleStyle: TextStyle,
    padding: Dp,
    onClick: () -> Unit,
) {
    val chevronSize = GalsaVikDynamicIconObject.icon24
    val chevron = dynamicLayoutDirectionValue(
        Assets.MonotoneIconsComponents.ChevronRight,
        Assets.MonotoneIconsComponents.ChevronLeft
    )
    // The whole full-width row is clickable, so taps beyond the title also fire onClick, and
    // mergeDescendants makes the title and icon one heading node.
    SubcomposeLayout(
        modifier = modifier
            .fillMaxWidth()
            .testTag(componentTag)
            .semantics(mergeDescendants = true) { heading() }
            .clickable { onClick() }
    ) { constraints ->
        val chevronSizePx = chevronSize.roundToPx()
        val paddingPx = padding.roundToPx()
        // The chevron is measured first, at a fixed square size, so its width is known before the
        // title's budget is set.
        val chevronPlaceable = subcompose("chevron") {
            Icon(
                painter = painterResource(id = chevron.resourceId),
                contentDescription = null,
                modifier = Modifier.size(chevronSize),
            )
        }.first().measure(Constraints.fixed(chevronSizePx, chevronSizePx))
        // The title gets whatever width is left after the chevron and the gap.
        val titleMaxWidth = (constraints.maxWidth - chevronSizePx - paddingPx).coerceAtLeast(0)
        // The title keeps a minimum width of 0, so a short title measures to its text and the
        // chevron sits right after it: with a title max of 268 and a 100px title, the LTR chevron
        // lands at x=108.
        val titlePlaceable = subcompose("title") {
            Text(
                text = title,
                style = titleStyle
            )
        }.first().measure(constraints.copy(minWidth = 0, maxWidth = titleMaxWidth))
        // Each child is centred vertically in the taller of the two; with a height of 40 and a
        // 24px chevron, chevronY is 8.
        val height = maxOf(titlePlaceable.height, chevronPlaceable.height)
        layout(constraints.maxWidth, height) {
            val titleY = (height - titlePlaceable.height) / 2
            val chevronY = (height - chevronPlaceable.height) / 2
            when (layoutDirection) {
                LayoutDirection.Rtl -> {
                    // The title hugs the end edge and the chevron goes to its left: with a width
                    // of 300, a 100px title, padding 8 and a 24px chevron, titleX is 200 and the
                    // chevron is at 168.
                    val titleX = constraints.maxWidth - titlePlaceable.width
                    titlePlaceable.place(titleX, titleY)
                    chevronPlaceable.place(titleX - paddingPx - chevronPlaceable.width, chevronY)
                }
                LayoutDirection.Ltr -> {
                    titlePlaceable.place(0, titleY)
                    chevronPlaceable.place(titlePlaceable.width + paddingPx, chevronY)
                }
            }
        }
    }
}

@Composable
fun PlainHeader(
    modifier: Modifier,
    componentTag: String,
    title: String,
    titleStyle: TextStyle,
) {
    // The heading semantics here have no merge and no click.
    Text(
        text = title,
        modifier = modifier
            .fillMaxWidth()
            .testTag(componentTag)
            .semantics { heading() },
        style = titleStyle
    )
}
