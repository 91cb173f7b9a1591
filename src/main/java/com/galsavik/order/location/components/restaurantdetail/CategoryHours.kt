/*
 * Renders one tappable list entry that shows a title and an opening-hours text with a trailing
 * chevron, followed by a divider. CategoryHours builds the clickable, accessible container and
 * passes title and hours slots to CategoryHoursWrapper. The wrapper chooses a stacked column in
 * landscape or a side-by-side row in portrait. FacilityName and OperatingStatus draw the slot
 * contents using the modifier and arrangement the wrapper supplies.
 */
package com.galsavik.order.location.components.restaurantdetail

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import com.galsavik.figma.tokens.android.tokens.BorderWidthObject
import com.galsavik.figma.tokens.android.tokens.Dimensions
import com.galsavik.figma.tokens.android.tokens.GalsaVikColors
import com.galsavik.figma.tokens.android.tokens.GalsaVikDynamicIconObject
import com.galsavik.figma.tokens.android.tokens.GalsaVikTypographyStyles
import com.ralnotra.gmao.design_assets.Assets
import shared.utils.simplifyMethodName

@Composable
internal fun CategoryHours(
    modifier: Modifier = Modifier,
    title: String,
    openingHoursRange: String,
    openingHoursContentDescription: String,
    idPath: String,
    onClick: () -> Unit,
) {
    // Name of this composable, taken from the method enclosing an anonymous object.
    val composableName =
        object {}.javaClass.enclosingMethod
            ?.name
            ?.simplifyMethodName()
    // If the enclosing method cannot be found, the name is empty and the tag ends in a slash; for
    // example idPath "detail" gives "detail/".
    val idPathWithName = "$idPath/${composableName.orEmpty()}"
    // Remembered so the same source survives recompositions; with indication null below, taps show
    // no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    Column(
        modifier =
            modifier
                .clearAndSetSemantics {
                    // clearAndSetSemantics drops the children's semantics, so tests and screen
                    // readers see the whole entry as one node with this tag.
                    testTag = idPathWithName
                    // The three strings are joined with single spaces; title "Kitchen" and range
                    // "9-17" give "Kitchen 9-17 " followed by the extra description.
                    contentDescription = "$title $openingHoursRange $openingHoursContentDescription"
                }
                .fillMaxWidth()
                .background(GalsaVikColors.Fill.Surface.mainLayer)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = { onClick() },
                ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        CategoryHoursWrapper(
            modifier =
                Modifier.padding(
                    top = Dimensions.m,
                    end = Dimensions.xxs,
                    bottom = Dimensions.m,
                ),
            titleContent = {
                FacilityName(
                    modifier = it,
                    text = title,
                )
            },
            hoursContent = { modifierWeight, alignment ->
                OperatingStatus(
                    modifier = modifierWeight,
                    horizontal = alignment,
                    text = openingHoursRange,
                )
            },
        )
        // Drawn after the content so every entry ends with a full-width separator line.
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            color = GalsaVikColors.Border.Common.defaultValue,
            thickness = BorderWidthObject.widthInputDefaultValue,
        )
    }
}

@Composable
internal fun CategoryHoursWrapper(
    modifier: Modifier,
    titleContent: @Composable (Modifier) -> Unit,
    hoursContent: @Composable (Modifier, Arrangement.Horizontal) -> Unit,
) {
    // Landscape stacks the title above the hours, while portrait places them side by side.
    if (LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE) {
        Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            titleContent(Modifier)
            // Start keeps the hours text and chevron left-aligned under the title.
            hoursContent(Modifier, Arrangement.Start)
        }
    } else {
        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Equal weights split the row width in half between the title and the hours.
            titleContent(Modifier.weight(1f))
            // End pushes the hours text and chevron to the right edge of their half.
            hoursContent(Modifier.weight(1f), Arrangement.End)
        }
    }
}

@Composable
internal fun FacilityName(
    text: String,
    modifier: Modifier,
) {
    Text(
        modifier = modifier.fillMaxWidth(),
        text = text,
        style = GalsaVikTypographyStyles.body14Bold,
    )
}

@Composable
internal fun OperatingStatus(
    modifier: Modifier,
    text: String,
    horizontal: Arrangement.Horizontal,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = horizontal,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight with fill false lets long text shrink and wrap so the chevron stays visible,
        // while short text keeps its own width and the arrangement positions it.
        Text(
            modifier = Modifier.weight(1f, false),
            text = text,
            style = GalsaVikTypographyStyles.body14Regular,
        )
        // Keeps a fixed gap between the hours text and the chevron.
        Spacer(modifier = Modifier.width(Dimensions.m))
        // The chevron is hidden from accessibility, so it adds nothing to what a screen reader
        // announces.
        Assets.MonotoneIconsComponents.ChevronRight.toIcon(
            modifier = Modifier.semantics { hideFromAccessibility() }.size(GalsaVikDynamicIconObject.icon16),
            tint = GalsaVikColors.Text.Common.highEmphasis,
        )
    }
}
