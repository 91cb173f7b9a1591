/*
 * Draws a tappable fulfillment card: a local image, text laid out according to the
 * FulfillmentTracker variant, and a chevron that follows the layout direction. The variant is
 * matched twice, once to build the spoken description and once to choose the visible lines, so a
 * new variant has to be handled in both when blocks. clearAndSetSemantics replaces the children's
 * semantics with one description and the Button role.
 */
package com.galsavik.ui.customcomponents

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import com.galsavik.figma.tokens.android.tokens.Dimensions
import com.galsavik.figma.tokens.android.tokens.GalsaVikColors
import com.galsavik.figma.tokens.android.tokens.GalsaVikDynamicIconObject
import com.galsavik.figma.tokens.android.tokens.GalsaVikTypographyStyles
import com.galsavik.figma.tokens.android.tokens.Radius
import com.galsavik.ui.AppImage
import com.galsavik.ui.AppImageSource
import com.galsavik.ui.dynamicLayoutDirectionValue
import com.ralnotra.gmao.design_assets.Assets
import com.ralnotra.presentation.c3order.models.FulfillmentTracker
import shared.utils.simplifyMethodName

@Composable
fun FulfillmentTracker(
    idPath: String,
    state: FulfillmentTracker,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
) {
    // Name of this composable, resolved through a local object's enclosing method
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName()
    // orEmpty turns a null name into "", so the tag becomes e.g. "order/".
    val testTagText = "${idPath}/${composableName.orEmpty()}"
    val cornerShape: Shape = RoundedCornerShape(Radius.xl)
    // clip precedes background so the fill follows the xl radius. padding follows clickable, so
    // the touch area includes the padding.
    val rootModifier: Modifier = modifier
        .fillMaxWidth()
        .clip(cornerShape)
        .background(GalsaVikColors.Fill.Surface.interactiveLayer)
        .clearAndSetSemantics {
            // A null or empty caller description falls back to the variant's own text. For
            // example, LabelAndAddress with label "Pickup" and address "Main St" is read as
            // "Pickup, Main St"; TitleAndSubtitle is joined the same way.
            if (contentDescription.isNullOrEmpty()) {
                val fullContentDescription = when (state) {
                    is FulfillmentTracker.LabelAndAddress -> "${state.label}, ${state.address}"
                    is FulfillmentTracker.SingleLine -> state.text
                    is FulfillmentTracker.TitleAndSubtitle -> "${state.title}, ${state.subtitle}"
                }

                this.contentDescription = fullContentDescription
            } else {
                this.contentDescription = contentDescription
            }
            // The role is set inside the cleared block, so the card is announced as a button
            // whichever variant it shows.
            this.role = Role.Button
        }
        .clickable(onClick = onClick)
        .padding(start = Dimensions.s, top = Dimensions.s, end = Dimensions.m, bottom = Dimensions.s)
        .testTag(testTagText)

    Row(
        horizontalArrangement = Arrangement.spacedBy(Dimensions.m),
        verticalAlignment = Alignment.CenterVertically,
        modifier = rootModifier,
    ) {
        val imageModifier: Modifier = Modifier
            .size(Dimensions.xxl)
            .clip(RoundedCornerShape(Radius.xxl))
        // imageName is read from the common type, so every variant supplies one. The image gets
        // the card's tag as its idPath.
        AppImage(
            idPath = testTagText,
            source = AppImageSource.Local(state.imageName),
            modifier = imageModifier,
            scale = ContentScale.Fit,
        )

        // weight(1f) gives the text the width between the image and the chevron, keeping the
        // chevron at the end edge.
        val columnModifier: Modifier = Modifier.weight(1f)
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
            modifier = columnModifier,
        ) {
            // LabelAndAddress and TitleAndSubtitle both pair a small medium-emphasis line with a
            // large bold line. The small line is on top in the first and below in the second.
            when (state) {
                is FulfillmentTracker.LabelAndAddress -> {
                    Text(
                        text = state.label,
                        style = GalsaVikTypographyStyles.body14Bold.copy(color = GalsaVikColors.Text.Common.mediumEmphasis),
                    )
                    Text(text = state.address, style = GalsaVikTypographyStyles.title24Bold)
                }

                is FulfillmentTracker.SingleLine -> {
                    Text(text = state.text, style = GalsaVikTypographyStyles.title24Bold)
                }

                is FulfillmentTracker.TitleAndSubtitle -> {
                    Text(text = state.title, style = GalsaVikTypographyStyles.title24Bold)
                    Text(
                        text = state.subtitle,
                        style = GalsaVikTypographyStyles.body14Bold.copy(color = GalsaVikColors.Text.Common.mediumEmphasis),
                    )
                }
            }
        }

        // ChevronRight is used for left-to-right layouts and ChevronLeft for right-to-left. A null
        // contentDescription leaves the card's own description as the only spoken text.
        dynamicLayoutDirectionValue(
            ltr = Assets.MonotoneIconsComponents.ChevronRight,
            rtl = Assets.MonotoneIconsComponents.ChevronLeft,
        ).toIcon(
            contentDescription = null,
            tint = GalsaVikColors.Text.Common.highEmphasis,
            modifier = Modifier.size(GalsaVikDynamicIconObject.icon24()),
        )
    }
}
