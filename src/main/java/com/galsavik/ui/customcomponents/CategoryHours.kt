/*
 * Renders a tappable, full-width list entry with a facility title, its opening-hours text and a
 * trailing chevron, followed by a divider. CategoryHours sets up the semantics and click handling.
 * It then passes two slot lambdas to CategoryHoursWrapper, which picks a column or row layout from
 * the screen orientation. The wrapper gives each slot the modifier and horizontal arrangement to
 * use, and FacilityName and OperatingStatus render those slots.
 */
package com.galsavik.ui.customcomponents

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
public fun CategoryHours(
    modifier: Modifier = Modifier,
    title: String,
    openingHoursRange: String,
    openingHoursContentDescription: String,
    idPath: String,
    onClick: () -> Unit,
) {
    // Name of this composable, resolved at runtime, used to build the test tag
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName()
    // When the method name cannot be resolved, the tag is just idPath with a trailing slash; for
    // example, an idPath of "list" gives "list/".
    val composableId = "$idPath/${composableName ?: ""}"

    // clearAndSetSemantics replaces the children's semantics, so screen readers do not announce
    // the title and hours text separately. They hear one description made of the title and
    // openingHoursContentDescription, joined by a single space.
    Column(
        modifier = modifier
            .clearAndSetSemantics {
                testTag = composableId
                contentDescription = "$title $openingHoursContentDescription"
            }
            .fillMaxWidth()
            .background(GalsaVikColors.Fill.Surface.mainLayer)
            .clickable { onClick() }) {
        // Padding is applied to the top, end and bottom only, so no start inset is added here.
        CategoryHoursWrapper(
            modifier = Modifier.padding(
                top = Dimensions.m,
                end = Dimensions.xxs,
                bottom = Dimensions.m,
            ),
            titleSlot = { titleModifier ->
                FacilityName(
                    text = title,
                    modifier = titleModifier
                )
            },
            horsSlot = { hoursModifier, horizontalArrangement ->
                OperatingStatus(hoursModifier, openingHoursRange, horizontalArrangement)
            },
        )
        // The divider sits outside the wrapper's padding, so it spans the column's full width.
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = BorderWidthObject.widthInputDefaultValue,
            color = GalsaVikColors.Border.Common.defaultValue
        )
    }
}

@Composable
internal fun CategoryHoursWrapper(
    modifier: Modifier,
    titleSlot: @Composable (Modifier) -> Unit,
    horsSlot: @Composable (Modifier, Arrangement.Horizontal) -> Unit,
) {
    // Landscape stacks title and hours vertically; otherwise they share one row
    when (LocalConfiguration.current.orientation) {
        // In landscape, both slots get a plain Modifier with no weight, so each one takes its
        // natural height, and the hours line up at the start beneath the title.
        Configuration.ORIENTATION_LANDSCAPE -> {
            Column(
                modifier = modifier.fillMaxWidth()
            ) {
                titleSlot(Modifier)
                horsSlot(Modifier, Arrangement.Start)
            }
        }

        else -> {
            // This branch covers portrait and any other orientation value, including undefined.
            Row(
                modifier = modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Equal weights split the row width in half. A long title therefore wraps within
                // its own half instead of pushing the hours off the screen.
                titleSlot(Modifier.weight(1f))
                horsSlot(Modifier.weight(1f), Arrangement.End)
            }
        }
    }
}

@Composable
internal fun FacilityName(text: String, modifier: Modifier) {
    Text(
        modifier = modifier.fillMaxWidth(),
        text = text,
        style = GalsaVikTypographyStyles.body14Bold
    )
}

@Composable
internal fun OperatingStatus(
    modifier: Modifier,
    openingHoursRange: String,
    horizontalArrangement: Arrangement.Horizontal
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Using a weight with fill = false lets the hours text shrink and wrap when space runs
        // short without growing past its content. This keeps the text next to the chevron when the
        // arrangement is End.
        Text(
            modifier = Modifier.weight(1f, fill = false),
            text = openingHoursRange,
            style = GalsaVikTypographyStyles.body14Regular
        )
        // Sets a fixed gap of Dimensions.m between the hours text and the chevron.
        Spacer(modifier = Modifier.width(Dimensions.m))
        // The null content description and hideFromAccessibility mark the chevron as decorative,
        // so assistive technology does not announce it.
        Assets.MonotoneIconsComponents.ChevronRight.toIcon(
            null,
            modifier = Modifier
                .semantics { hideFromAccessibility() }
                .size(GalsaVikDynamicIconObject.icon16),
            tint = GalsaVikColors.Text.Common.highEmphasis
        )
    }
}
