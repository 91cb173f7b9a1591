/*
 * Shows a meal size option as an icon with a name and an optional subtitle, laid out either as a
 * centred tile or as a start-aligned row. The object of the same name only namespaces the Style
 * enum. The composable branches on that style, and both branches use MealSizeIcon and
 * MealSizeLabels. The branch passes a text alignment, and MealSizeLabels also derives its column
 * alignment from it.
 */
package com.galsavik.ui.customcomponents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import com.galsavik.figma.tokens.android.tokens.Dimensions
import com.galsavik.figma.tokens.android.tokens.GalsaVikColors
import com.galsavik.figma.tokens.android.tokens.GalsaVikTypographyStyles
import com.galsavik.ui.AppImage
import com.galsavik.ui.AppImageSource
import shared.utils.simplifyMethodName

object MealSizeContent {

    /**
     * Tile stacks the icon above centred text; Row puts start-aligned text beside the icon.
     */
    enum class Style {
        Tile,
        Row,
    }
}

@Composable
fun MealSizeContent(
    idPath: String,
    style: MealSizeContent.Style,
    name: String,
    iconSource: AppImageSource,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
) {
    // The anonymous object's enclosing method is this composable; its name becomes part of the test tag.
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName()
    // A null name lookup gives "idPath/" as the id.
    val id = "$idPath/${composableName ?: ""}"

    // The test is "not Tile", so Row, and any value added later, gets the row layout.
    if (style != MealSizeContent.Style.Tile) {
        Row(
            modifier = modifier
                .testTag(id)
                .padding(Dimensions.s),
            horizontalArrangement = Arrangement.spacedBy(Dimensions.m),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon gets the component's id as its idPath, so the image is tagged under the
            // same path as its container.
            MealSizeIcon(idPath = id, iconSource = iconSource)
            // weight(1f) gives the labels the width left after the xxl icon and the m gap, so long
            // names wrap.
            MealSizeLabels(
                name = name,
                secondary = subtitle,
                textAlign = TextAlign.Start,
                modifier = Modifier.weight(1f),
            )
        }
    } else {
        Column(
            modifier = modifier
                .testTag(id)
                .padding(Dimensions.s),
            verticalArrangement = Arrangement.spacedBy(Dimensions.xxs),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            MealSizeIcon(idPath = id, iconSource = iconSource)
            MealSizeLabels(
                name = name,
                secondary = subtitle,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * Fit scaling keeps the image's aspect ratio within the fixed xxl square. A null
 * contentDescription leaves the name text to describe the option.
 */
@Composable
private fun MealSizeIcon(idPath: String, iconSource: AppImageSource) {
    AppImage(
        idPath = idPath,
        source = iconSource,
        modifier = Modifier.size(Dimensions.xxl),
        contentDescription = null,
        scale = ContentScale.Fit,
    )
}

@Composable
private fun MealSizeLabels(
    name: String,
    secondary: String?,
    textAlign: TextAlign,
    modifier: Modifier = Modifier,
) {
    // Only TextAlign.Center centres the children; any other value, Start included, aligns them to
    // the start. This keeps text alignment and child placement in step.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Dimensions.xxxs),
        horizontalAlignment = if (textAlign == TextAlign.Center) Alignment.CenterHorizontally else Alignment.Start,
    ) {
        Text(
            text = name,
            style = GalsaVikTypographyStyles.body18Regular,
            textAlign = textAlign,
        )
        // A null secondary draws only the name. An empty string still adds a line and its xxxs
        // gap.
        if (secondary != null) {
            Text(
                text = secondary,
                style = GalsaVikTypographyStyles.body14Regular,
                color = GalsaVikColors.Text.Common.mediumEmphasis,
                textAlign = textAlign,
            )
        }
    }
}
