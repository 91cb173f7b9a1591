/*
 * Renders a pill-shaped filter control: a sliders icon and, when number is non-null, a bold count
 * beside it. The same onClick is wired twice, once as a pointer clickable and once as an
 * accessibility click action labelled with the test tag string. The preview function shows the
 * variant without a count and the variant with one.
 */
package com.galsavik.ui.customcomponents

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import com.galsavik.figma.tokens.android.tokens.BorderWidth
import com.galsavik.figma.tokens.android.tokens.Dimensions
import com.galsavik.figma.tokens.android.tokens.GalsaVikColors
import com.galsavik.figma.tokens.android.tokens.GalsaVikDynamicIconObject
import com.galsavik.figma.tokens.android.tokens.GalsaVikTypographyStyles
import com.galsavik.figma.tokens.android.tokens.Radius
import com.galsavik.figma.tokens.android.tokens.dp
import com.ralnotra.gmao.design_assets.Assets
import shared.tooling.McdOnePreview
import shared.tooling.PreviewColumn
import shared.utils.simplifyMethodName

@Composable
fun FilterButton(
    modifier: Modifier = Modifier,
    idPath: String,
    iconContentDescription: String,
    onClick: () -> Unit,
    number: Int? = null,
) {
    // The test tag is the id path followed by the simplified name of this composable.
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) }
    // A null name lookup leaves the tag as idPath plus a trailing slash, e.g. "preview/".
    val testTag = "$idPath/${composableName ?: ""}"
    // This one shape both clips the row and outlines the border, so the fill, the press indication
    // and the stroke share the same rounded edge.
    val shape = RoundedCornerShape(Radius.xxl)
    val sliders = Assets.MonotoneIconsComponents.Sliders

    // Modifier order matters here. clip comes before clickable and background, so the ripple and
    // fill are cut to the shape. Border precedes padding, so the stroke sits on the outer edge and
    // the content is inset by m inside it.
    Row(
        modifier = modifier
            .testTag(testTag)
            .semantics(mergeDescendants = true) {
                // The accessibility action label is the testTag string itself. Returning true
                // marks the action as handled.
                onClick(label = testTag) {
                    onClick()
                    true
                }
            }
            .clip(shape)
            .clickable(enabled = true) { onClick() }
            .background(GalsaVikColors.Fill.Input.defaultValue)
            .border(BorderWidth.widthInputDefaultValue.dp, GalsaVikColors.Border.Common.defaultValue, shape)
            .padding(Dimensions.m)
            .wrapContentWidth(),
        horizontalArrangement = Arrangement.spacedBy(Dimensions.xs, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // mergeDescendants on the row folds this icon's description into the row's single
        // accessibility node.
        Icon(
            painter = painterResource(sliders.resourceId),
            contentDescription = iconContentDescription,
            modifier = Modifier.size(GalsaVikDynamicIconObject.icon24),
            tint = GalsaVikColors.Text.Common.highEmphasis,
        )
        // Only null hides the count; zero is still shown as "0".
        if (number != null) {
            Text(
                text = number.toString(),
                modifier = Modifier,
                color = GalsaVikColors.Text.Common.highEmphasis,
                style = GalsaVikTypographyStyles.body18Bold,
            )
        }
    }
}

/**
 * Both previews use the same idPath, so their tags are identical.
 */
@McdOnePreview
@Composable
fun FilterButtonPreview() {
    PreviewColumn {
        FilterButton(
            idPath = "preview",
            iconContentDescription = "Filter",
            onClick = {},
        )
        FilterButton(
            idPath = "preview",
            iconContentDescription = "Filter",
            onClick = {},
            number = 2,
        )
    }
}
