/*
 * Renders a section of past orders: a heading row with a view-all button, then one
 * QuicklyReorderTile per Order, with dividers between them. Order is a plain data holder whose
 * fields the section maps onto tile arguments, and each tile's callbacks are bound to its own
 * Order. The caller controls expansion through selectedIds, and the section holds no state of its
 * own.
 */
package com.galsavik.ui.customcomponents

import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import com.galsavik.figma.tokens.android.tokens.Dimensions
import com.galsavik.figma.tokens.android.tokens.GalsaVikColors
import com.galsavik.figma.tokens.android.tokens.GalsaVikTypographyStyles
import com.galsavik.ui.subcomponents.TextOnlyButton
import shared.utils.simplifyMethodName

object QuicklyReorderSection {
    /**
     * The section reads id only to test membership in selectedIds. Two orders with the same id
     * expand and collapse together.
     */
    data class Order(
        val id: String,
        val title: String,
        val date: String,
        val viewDetailsLabel: String,
        val imageUrl: String? = null,
        val imageContentDescription: String? = null,
        val items: List<QuicklyReorderTile.Item> = emptyList(),
        val isAvailable: Boolean = true,
        val unavailableLabel: String? = null
    )
}

@Composable
fun QuicklyReorderSection(
    idPath: String,
    title: String,
    viewAllLabel: String,
    orders: List<QuicklyReorderSection.Order>,
    onViewAllClick: () -> Unit,
    onAddOrderClick: (QuicklyReorderSection.Order) -> Unit,
    onViewDetailsClick: (QuicklyReorderSection.Order) -> Unit,
    modifier: Modifier = Modifier,
    selectedIds: Set<String> = emptySet()
) {
    // Name of the enclosing composable, appended to the id path for the test tag
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) }
    // A null name lookup gives "idPath/" as the path.
    val path = "$idPath/${composableName ?: ""}"
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(GalsaVikColors.Fill.Surface.topLayer())
            .testTag(path),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SectionHeader(
            title = title,
            onViewAllClick = onViewAllClick,
            viewAllLabel = viewAllLabel
        )
        // A divider is drawn before every order except the first, so n orders get n - 1 dividers
        // and an empty list shows only the header.
        orders.forEachIndexed { index, order ->
            if (index > 0) HorizontalDivider()
            // Each lambda captures its own order, so a tap reports the Order of the tapped tile.
            // Every tile gets the section path as its idPath, and unavailableLabel is passed on as
            // unavailabilityMessage.
            QuicklyReorderTile(
                idPath = path,
                title = order.title,
                date = order.date,
                imageUrl = order.imageUrl,
                imageContentDescription = order.imageContentDescription,
                viewDetailsLabel = order.viewDetailsLabel,
                items = order.items,
                onViewDetailsClick = { onViewDetailsClick(order) },
                onAddOrderClick = { onAddOrderClick(order) },
                isExpanded = order.id in selectedIds,
                isAvailable = order.isAvailable,
                unavailabilityMessage = order.unavailableLabel
            )
        }
    }
}

@Composable
private fun SectionHeader(
    title: String,
    onViewAllClick: () -> Unit,
    viewAllLabel: String
) {
    // The header row has no test tag.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = Dimensions.xxs),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) pushes the view-all button to the end edge. The heading semantics with
        // focusable make the title a focusable heading.
        Text(
            modifier = Modifier
                .weight(1f)
                .semantics { heading() }
                .focusable(),
            text = title,
            style = GalsaVikTypographyStyles.title24Bold
        )
        ViewAllButton(label = viewAllLabel, onClick = onViewAllClick)
    }
}

@Composable
private fun ViewAllButton(label: String, onClick: () -> Unit) {
    // The arrow has a null contentDescription, so the button is announced by its label text.
    TextOnlyButton(
        text = label,
        onClick = onClick,
        content = {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                contentDescription = null
            )
        }
    )
}
