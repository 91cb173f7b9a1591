/*
 * Renders one weekday row of opening hours: the day name on the left, the hour range aligned
 * right, and a divider beneath. The status sets the range's color and weight. Accessibility sees
 * the item as one node described by day and range. Its test tag extends the parent's idPath.
 */
package com.galsavik.order.fulfillment.restaurant.hours.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.style.TextAlign
import com.galsavik.figma.tokens.android.tokens.BorderWidthObject
import com.galsavik.figma.tokens.android.tokens.Dimensions
import com.galsavik.figma.tokens.android.tokens.GalsaVikColors
import com.galsavik.figma.tokens.android.tokens.GalsaVikTypographyStyles
import com.ralnotra.presentation.restaurantfinder.models.c3.Status
import com.ralnotra.presentation.restaurantfinder.models.c3.WeekdayOpeningHour
import shared.utils.simplifyMethodName

/**
 * The suppression covers the 1f weights that split the row into equal halves.
 */
@Suppress("MagicNumber")
@Composable
internal fun RestaurantOpeningHourItem(
    modifier: Modifier = Modifier,
    openingHour: WeekdayOpeningHour,
    idPath: String,
) {
    // The anonymous object's enclosing method yields this composable's name for the test tag path
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName()
    // With idPath "list" the tag is "list/" followed by the simplified name. If the name cannot be
    // resolved, the tag is just "list/".
    val currentFunctionIdPath = "$idPath/${composableName ?: ""}"
    // CLOSED uses the error color and ALWAYS the success color. Every other status uses
    // high-emphasis text.
    val openingTextColor =
        when (openingHour.status) {
            Status.CLOSED -> GalsaVikColors.Text.Common.error
            Status.ALWAYS -> GalsaVikColors.Text.Common.success
            else -> GalsaVikColors.Text.Common.highEmphasis
        }
    val openingHourTextStyle =
        when (openingHour.status) {
            // Only the two special statuses are bold, so they differ from ordinary ranges in both
            // color and weight.
            Status.CLOSED,
            Status.ALWAYS,
            -> GalsaVikTypographyStyles.body18Bold
            else -> GalsaVikTypographyStyles.body18Regular
        }

    Column(
        modifier =
            modifier
                .testTag(currentFunctionIdPath)
                .clearAndSetSemantics {
                    // Clearing the children's semantics means screen readers announce one node.
                    // For weekDay "Monday" and range "09:00 - 17:00", that node reads "Monday
                    // 09:00 - 17:00".
                    contentDescription = "${openingHour.weekDay} ${openingHour.openingHourRange}"
                }
                .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(
                        vertical = Dimensions.l,
                    ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // Equal weights give each Text half the row, so a long day name wraps instead of
            // pushing the range away.
            Text(
                modifier = Modifier.weight(1f),
                text = openingHour.weekDay,
                style = GalsaVikTypographyStyles.body18Bold,
            )
            Text(
                modifier = Modifier.weight(1f),
                text = openingHour.openingHourRange,
                color = openingTextColor,
                style = openingHourTextStyle,
                textAlign = TextAlign.End,
            )
        }
        // A divider is drawn under every item, including the last.
        HorizontalDivider(
            modifier =
                Modifier
                    .fillMaxWidth(),
            thickness = BorderWidthObject.widthInputDefaultValue,
            color = GalsaVikColors.Border.Common.defaultValue,
        )
    }
}
