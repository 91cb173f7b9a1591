/*
 * Renders a tappable location control: an icon taken from type.icon and tinted with
 * type.tintColor, plus a link-colored label when label is given. A CompositionLocalProvider
 * installs a ripple configuration built from the secondary-pressed fill, and ripple() inside
 * clickable reads it. The interaction source is remembered across recompositions. The preview
 * draws both the Off and On types, each with and without a label.
 */
package com.galsavik.ui.customcomponents

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import com.galsavik.figma.tokens.android.tokens.GalsaVikColors
import com.galsavik.figma.tokens.android.tokens.GalsaVikTypographyStyles
import com.galsavik.figma.tokens.android.tokens.Radius
import com.galsavik.figma.tokens.android.tokens.Dimensions
import com.galsavik.figma.tokens.android.tokens.GalsaVikDynamicIconObject
import shared.tooling.McdOnePreview
import shared.tooling.PreviewColumn
import shared.utils.getCustomRippleConfiguration
import shared.utils.simplifyMethodName

@Composable
fun LocationButton(
    modifier: Modifier = Modifier,
    type: LocationButtonType,
    idPath: String,
    label: String? = null,
    onClick: () -> Unit,
) {
    val composableName =
        object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) }.orEmpty()
    // A null name leaves the path as "idPath/".
    val path = "$idPath/$composableName"
    val shape = RoundedCornerShape(size = Radius.xl)

    val icon = type.icon

    // Remembering the source keeps one interaction tracker across recompositions; a new one each
    // time would lose pressed state in progress.
    val secondaryInteractionSource = remember { MutableInteractionSource() }

    // ripple() below reads this configuration through LocalRippleConfiguration, so the provider
    // has to enclose the clickable row.
    val customRippleExtraLarge = getCustomRippleConfiguration(
        GalsaVikColors.Fill.Button.secondaryPressed
    )

    CompositionLocalProvider(
        LocalRippleConfiguration provides customRippleExtraLarge
    ) {
            // clip comes before clickable so the ripple stays within the xl rounded shape.
            Row(
                modifier = modifier
                    .testTag(path)
                    .padding(0.dp)
                    .clip(shape)
                    .background(color = Color.Transparent, shape = shape)
                    .clickable(
                        interactionSource = secondaryInteractionSource,
                        indication = ripple(),
                        onClick = onClick,
                    ),
                horizontalArrangement = Arrangement.spacedBy(
                    space = 0.dp,
                    alignment = Alignment.Start
                )
            ) {
                // The icon has start, top and bottom padding of m but no end padding. The label's
                // xxs start padding supplies the gap, and without a label the row ends at the
                // icon's edge.
                icon.toIcon(
                    modifier = Modifier
                        .padding(
                            paddingValues = PaddingValues(
                                start = Dimensions.m,
                                top = Dimensions.m,
                                bottom = Dimensions.m
                            )
                        )
                        .testTag("${path}/icon16")
                        .size(GalsaVikDynamicIconObject.icon16),
                    tint = type.tintColor,
                )

                // The label's tag embeds the label text, e.g. "<path>/Set Location-text14Bold", so
                // the tag changes whenever the label does. Without a label only the padded icon is
                // drawn and clickable.
                label?.let {
                    Text(
                        modifier = Modifier
                            .padding(
                                paddingValues = PaddingValues(
                                    start = Dimensions.xxs,
                                    top = Dimensions.s,
                                    end = Dimensions.m,
                                    bottom = Dimensions.s
                                )
                            )
                            .wrapContentSize(align = Alignment.CenterStart)
                            .testTag("${path}/${label}-text14Bold"),
                        text = label,
                        style = GalsaVikTypographyStyles.interface14Bold,
                        color = GalsaVikColors.Text.Link.defaultValue,
                        textAlign = TextAlign.Start,
                        maxLines = Int.MAX_VALUE,
                    )
                }
            }
    }
}

@McdOnePreview
@Composable
fun LocationButtonPreview() {
    PreviewColumn {
        // The four calls cover each type with a null label and with a label; the last label shows
        // how a long address wraps.
        LocationButton(
            type = LocationButtonType.Off,
            idPath = "LocationButton",
            label = null,
            onClick = {}
        )

        LocationButton(
            type = LocationButtonType.Off,
            idPath = "LocationButton",
            label = "Set Location",
            onClick = {}
        )

        LocationButton(
            type = LocationButtonType.On,
            idPath = "LocationButton",
            label = null,
            onClick = {}
        )

        LocationButton(
            type = LocationButtonType.On,
            idPath = "LocationButton",
            label = "100 Sample Road, Springfield",
            onClick = {},
        )
    }
}
