/*
 * Renders a pricing breakdown as a Compose column: a title, a subtotal row, one row per fee, a
 * divider and a total row. PricingDetails builds a root test tag from idPath and its own enclosing
 * method name. Every child element extends that root with a fixed suffix, giving hierarchical tags
 * such as root + "/fee_row_0/amount". Fee rows come from FeeText, which can swap the plain amount
 * for a badge followed by a struck-out amount. The subtotal and total rows share
 * PricingSummaryRow, differing only in styles, padding and vertical alignment. Amounts arrive as
 * preformatted strings, so no prices are computed here.
 */
package com.galsavik.ui.customcomponents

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
import androidx.compose.ui.text.TextStyle
import com.galsavik.figma.tokens.android.tokens.Dimensions
import com.galsavik.figma.tokens.android.tokens.GalsaVikColors
import com.galsavik.figma.tokens.android.tokens.GalsaVikTypographyStyles
import com.galsavik.ui.BadgeData
import com.galsavik.ui.BadgeType
import com.galsavik.ui.components.Badge
import shared.utils.simplifyMethodName

/**
 * Draws one fee line with the label on the left and the amount pushed to the right edge by
 * SpaceBetween. All child tags are built from rowTestTag.
 */
@Composable
fun FeeText(
    name: String,
    amount: String,
    badgeText: String?,
    strikethrough: Boolean = false,
    rowTestTag: String
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = Dimensions.s)
            .testTag(rowTestTag),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = name, modifier = Modifier.testTag(rowTestTag + "/label"), style = GalsaVikTypographyStyles.body14Regular)
        // The discounted layout needs both conditions. If strikethrough is true but badgeText is
        // null, the row falls back to the plain amount, so no strikethrough is shown.
        if (strikethrough && badgeText != null) {
            Row(
                Modifier.padding(start = Dimensions.l).testTag(rowTestTag + "/amount_group"),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Badge(
                    rowTestTag + "/badge",
                    BadgeData.Custom(badgeText, BadgeType.BrandGold, null)
                )
                // The struck-out amount sits just after the badge and is dimmed with the
                // medium-emphasis text color.
                Text(
                    text = amount, modifier = Modifier.padding(start = Dimensions.xs).testTag(rowTestTag + "/amount"),
                    style = GalsaVikTypographyStyles.body14Strikethrough.copy(color = GalsaVikColors.Text.Common.mediumEmphasis())
                )
            }
        } else {
            Text(
                text = amount, modifier = Modifier.padding(start = Dimensions.l).testTag(rowTestTag + "/amount"),
                style = GalsaVikTypographyStyles.body14Regular
            )
        }
    }
}

@Composable
fun PricingDetails(
    sectionTitle: String,
    subtotalLabel: String,
    totalLabel: String,
    subtotalAmount: String,
    totalAmount: String,
    fees: List<PriceLine>,
    idPath: String,
    modifier: Modifier = Modifier
) {
    // Name of the enclosing composable, used as the last part of the test tag path
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) }
    // When the method name cannot be resolved, the suffix is empty and the tag ends in a slash.
    // For example, idPath "checkout" gives "checkout/".
    val tag = idPath + "/" + (composableName ?: "")
    Column(
        modifier = modifier.fillMaxWidth().testTag(tag),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = sectionTitle,
            modifier = Modifier.testTag(tag + "/section_title"),
            style = GalsaVikTypographyStyles.title32Bold
        )
        PricingSummaryRow(
            tag = tag + "/subtotal_row",
            label = subtotalLabel,
            amount = subtotalAmount,
            labelStyle = GalsaVikTypographyStyles.title18Bold,
            amountStyle = GalsaVikTypographyStyles.title18Bold,
            modifier = Modifier.padding(top = Dimensions.m)
        )
        // Each fee's tag index is its position in the list, giving fee_row_0, fee_row_1 and so on.
        // Reordering fees therefore changes which tag each row gets.
        fees.filterNotNull().forEachIndexed { index, feeObj ->
            FeeText(
                name = feeObj.label,
                amount = feeObj.amount,
                badgeText = feeObj.badgeText,
                strikethrough = feeObj.isStrikethrough,
                rowTestTag = tag + "/fee_row_" + index
            )
        }
        HorizontalDivider(modifier = Modifier.padding(top = Dimensions.m, bottom = Dimensions.m))
        // The total label uses the larger title32 style while the amount stays title18. Bottom
        // alignment keeps the smaller amount level with the foot of the label.
        PricingSummaryRow(
            tag = tag + "/total_row",
            label = totalLabel,
            amount = totalAmount,
            labelStyle = GalsaVikTypographyStyles.title32Bold,
            amountStyle = GalsaVikTypographyStyles.title18Bold,
            vertical = Alignment.Bottom
        )
    }
}

/**
 * Provides the shared label and amount row for the subtotal and the total. The vertical alignment
 * defaults to Top unless a caller overrides it.
 */
@Composable
fun PricingSummaryRow(
    tag: String,
    label: String,
    amount: String,
    labelStyle: TextStyle,
    amountStyle: TextStyle,
    modifier: Modifier = Modifier,
    vertical: Alignment.Vertical = Alignment.Top
) {
    Row(
        modifier = modifier.fillMaxWidth().testTag(tag),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = vertical
    ) {
        Text(
            text = label, modifier = Modifier.testTag(tag + "/label"), style = labelStyle
        )
        // The start padding keeps a gap between a long label and the amount when SpaceBetween has
        // no free space left to distribute.
        Text(
            text = amount, modifier = Modifier.padding(start = Dimensions.l).testTag(tag + "/amount"),
            style = amountStyle
        )
    }
}
