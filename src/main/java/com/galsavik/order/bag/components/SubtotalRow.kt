/*
 * Draws one full-width row with a bold label and a bold price beside it, tagged for UI tests by
 * the caller's id path.
 */
package com.galsavik.order.bag.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.galsavik.figma.tokens.android.tokens.Dimensions
import com.galsavik.figma.tokens.android.tokens.GalsaVikTypographyStyles
import shared.utils.simplifyMethodName

@Composable
fun SubtotalRow(
    modifier: Modifier = Modifier,
    label: String,
    price: String,
    idPath: String,
    padded: Boolean = false,
) {
    // Test tag is the id path followed by this composable's simplified method name
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName()
    // If the enclosing method name can't be found, the tag ends with a bare slash; padding is
    // medium on every side only when padded is true, otherwise zero.
    Row(
        modifier = modifier
            .testTag("${idPath}/${composableName ?: ""}")
            .fillMaxWidth()
            .padding(all = if (padded) Dimensions.m else 0.dp),
        horizontalArrangement = Arrangement.spacedBy(Dimensions.l),
        verticalAlignment = Alignment.Top,
    ) {
        // Weight 1 lets a long label wrap within whatever width the price leaves, so the price
        // keeps its natural width at the row's end.
        Text(
            modifier = Modifier.weight(1f),
            text = label,
            style = GalsaVikTypographyStyles.title18Bold,
        )
        Text(
            text = price,
            style = GalsaVikTypographyStyles.title18Bold,
        )
    }
}
