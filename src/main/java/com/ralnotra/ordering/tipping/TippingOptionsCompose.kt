/*
 * Lays out tipping choices as buttons that wrap into horizontally centered rows, with every slot
 * spaced at the width of the widest button. TippingOptionsRow passes each TippingOptionState by
 * index to EqualWidthFlowRow. That layout subcomposes and measures all buttons, chooses how many
 * fit per row from the incoming maximum width, and places them row by row. Each button takes its
 * border, label weight, subtext and checkmark badge from the state, and reports the state's option
 * back through onOptionClick.
 */
package com.ralnotra.ordering.tipping

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import app.gmal.mop.mcd.order.internalmodels.TippingOption

import com.ralnotra.compose.ui.components.text.TextMediumBold
import com.ralnotra.compose.ui.components.text.TextMediumRegular
import com.ralnotra.compose.ui.components.text.TextSmallRegular
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.foregroundPrimary
import com.ralnotra.ordering.R

import androidx.compose.ui.layout.SubcomposeLayout

@Composable
fun TippingOptionsRow(
    idPath : String,
    options: List<TippingOptionState>,
    onOptionClick: (TippingOption) -> Unit,
    modifier: Modifier = Modifier,
    horizontalSpacing: Dp = 8.dp,
    verticalSpacing: Dp = 8.dp
) {
    // The list index is the only link between the layout and the data, so itemCount and the lambda
    // must both read the same options list.
    EqualWidthFlowRow(
        itemCount = options.size,
        modifier = modifier.padding(top = 8.dp),
        horizontalSpacing = horizontalSpacing,
        verticalSpacing = verticalSpacing
    ) { idx ->
        val state = options[idx]
        // The lambda captures this state, so a click reports the option that was shown in this
        // slot.
        TippingOptionButton(idPath = idPath,
            state = state, onClick = { onOptionClick(state.option) }
        )
    }
}

@Composable
private fun EqualWidthFlowRow(
    itemCount: Int,
    modifier: Modifier,
    horizontalSpacing: Dp,
    verticalSpacing: Dp,
    itemContent: @Composable (index: Int) -> Unit
) {
    // SubcomposeLayout is used so that every button can be composed and measured inside the
    // measure pass, before the per-row count that depends on their widths is known.
    SubcomposeLayout(modifier = modifier) { constraints ->
        val horizontalSpacingPx = horizontalSpacing.roundToPx()
        val verticalSpacingPx   = verticalSpacing.roundToPx()
        // 1) Measure all items with loose width, tight minimum height
        val itemPlaceables = (0 until itemCount).map { idx ->
            subcompose(SlotId("item_$idx")) { itemContent(idx) }
                .map { it.measure(Constraints(minHeight = 48.dp.roundToPx())) }
                .first()
        }

        // 2) Find the widest item
        val maxWidth = itemPlaceables.maxOf { it.width }

        // 3) Decide how many per row, then compute total width
        val maxWidthPerRow = constraints.maxWidth
        // Spacing is added to both sides because n items need only n-1 gaps. For example, a 360px
        // maximum, an 8px gap and an 80px widest item give (360+8)/(80+8) = 4 per row. The lower
        // bound of 1 keeps chunked below from receiving zero when a single item is wider than the
        // maximum.
        val maxPerRow = ((maxWidthPerRow + horizontalSpacingPx)
                / (maxWidth   + horizontalSpacingPx))
            .coerceAtLeast(1)
        // With the numbers above, the block is 4*80 + 8*3 = 344px wide, so leftOffset is
        // (360-344)/2 = 8px.
        val totalWidthUsed = maxPerRow * maxWidth + horizontalSpacingPx * (maxPerRow - 1)

        // 4) Split items into rows
        val rows = itemPlaceables.chunked(maxPerRow)

        // 5) Compute each row’s height
        val rowHeights = rows.map { row -> row.maxOf { it.height } }

        // 6) Total layout height including vertical spacing
        val totalHeight = rowHeights.sum() + verticalSpacingPx * (rows.size - 1)

        // 7) Lay out children into a centered block
        layout(width = maxOf(totalWidthUsed, maxWidthPerRow), height = totalHeight) {
            // 3.a) Compute the left‑offset so the block is centered
            val leftOffset = (maxWidthPerRow - totalWidthUsed) / 2

            // y is the top edge of the current row, and grows by each row's tallest item plus the
            // vertical gap.
            var y = 0
            rows.forEachIndexed { rIdx, row ->
                var x = leftOffset
                row.forEach { p ->
                    // Center each item vertically within the row, too
                    val yOffset = y + (rowHeights[rIdx] - p.height) / 2
                    // placeRelative mirrors the x position in right-to-left layouts, so the
                    // centered block keeps its order.
                    p.placeRelative(x, yOffset)
                    // Every step advances by the widest item's width, not by this item's width.
                    // Columns therefore line up across rows, and a narrower button sits at the
                    // left of its slot.
                    x += maxWidth + horizontalSpacingPx
                }
                y += rowHeights[rIdx] + verticalSpacing.roundToPx()
            }
        }
    }
}

/**
 * A single tipping choice: a white rounded box with a minimum size, whose border, label weight and
 * badge all follow isSelected.
 */
@Composable
internal fun TippingOptionButton(
    idPath : String,
    state: TippingOptionState,
    onClick: () -> Unit
) {
    // A selected button gets a black 2dp border, and an unselected one gets a 1dp shadow-border
    // color.
    val borderColor = if (state.isSelected)
        colorResource(R.color.mcd_black)
    else
        colorResource(R.color.GMA_Lite_shadow_border)
    val borderWidth = if (state.isSelected) 2.dp else 1.dp


    // The 48dp minimum height matches the minimum height that EqualWidthFlowRow uses to measure
    // each item. The background box uses matchParentSize, so it takes this box's size without
    // adding to it.
    Box(
        modifier = Modifier
            .defaultMinSize(minWidth = 80.dp, minHeight = 48.dp)
            // do NOT apply `weight(1f)` here!
            .clickable(onClick = onClick),

            contentAlignment = Alignment.Center
        ) {
            // Background & border
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(Color.White, RoundedCornerShape(4.dp))
                    .border(borderWidth, borderColor, RoundedCornerShape(4.dp))
            )
            // Content
            Column(
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Only the font weight of the label changes with selection; the text, color and
                // alignment stay the same.
                if(state.isSelected){
                    TextMediumBold(idPath = idPath,
                        text = state.label,
                        color = Colors.foregroundPrimary(),
                        textAlign = TextAlign.Center)
                }
                else{
                    TextMediumRegular(idPath = idPath,
                        text = state.label,
                        color = Colors.foregroundPrimary(),
                        textAlign = TextAlign.Center)
                }
                // A null or blank subText is left out entirely, so such buttons show just one
                // line.
                if (!state.subText.isNullOrBlank()) {
                    TextSmallRegular(
                        idPath = idPath,
                        text = state.subText,
                        color = Colors.foregroundPrimary(),
                        textAlign = TextAlign.Center
                    )
                }
            }

            // Checkmark badge if selected
            if (state.isSelected) {
                // The offset pushes the 16dp white circle 8dp past the top-right corner, so the
                // badge overlaps the border. It does not change the measured size of the button.
                Box(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .offset(x = 8.dp, y = (-8).dp)
                        .size(16.dp)
                        .background(Color.White, CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    // With a null contentDescription, the checkmark is treated as decorative and
                    // screen readers skip it.
                    Image(
                        painter = painterResource(R.drawable.ic_checkmark_checked),
                        contentDescription = null,
                        modifier = Modifier.size(12.dp)
                    )
                }
            }
        }

}

/** The key of one item among the row's subcompositions. */
private data class SlotId(val id: String)
