/*
 * Lays out a generic list as either a horizontally scrolling carousel or a wrapping grid, with an
 * optional header above and optional button and text button below, all stacked in one column. The
 * caller supplies the items, a key function and a cell composable. The orientation decides the
 * branch and the column count. Test tags start from `idPath` plus the enclosing function's name,
 * and every child tag extends that container tag. A sample product type, eight sample entries and
 * a cell composable serve as preview data.
 */
package com.galsavik.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.galsavik.figma.tokens.android.tokens.Dimensions
import com.galsavik.figma.tokens.android.tokens.GalsaVikTypographyStyles
import com.galsavik.figma.tokens.android.tokens.Radius
import com.galsavik.ui.dynamicOrientationValue
import com.galsavik.ui.customcomponents.ItemGroupHeader

import shared.utils.simplifyMethodName

/** A sample product of the previews. */
data class Product(val color: Color, val id: String, val title: String, val description: String)

/**
 * Eight entries with distinct ids "1" to "8", so `Product::id` can serve as `itemKey`; the five
 * colours repeat in a cycle.
 */
val previewProducts = listOf(
    Product(Color(0xFFFFCDD2), "1", "Cheeseburger", "Classic favourite"),
    Product(Color(0xFFC8E6C9), "2", "Double Cheeseburger", "Extra beef, extra cheese"),
    Product(Color(0xFFBBDEFB), "3", "Big Mac", "Two all-beef patties"),
    Product(Color(0xFFFFF9C4), "4", "Quarter Pounder", "Fresh beef, quarter pound"),
    Product(Color(0xFFE1BEE7), "5", "McChicken", "Crispy chicken patty"),
    Product(Color(0xFFFFCDD2), "6", "Filet-O-Fish", "Wild-caught fish"),
    Product(Color(0xFFC8E6C9), "7", "McNuggets", "Six-piece"),
    Product(Color(0xFFBBDEFB), "8", "McFlurry", "Cookies & cream"),
)

/**
 * `itemKey` wraps each cell in `key`, so a cell's remembered state follows its item when the list
 * is reordered rather than staying at its position.
 */
@Composable
fun <T> ItemGroup(
    modifier: Modifier = Modifier,
    idPath: String,
    items: List<T>,
    orientation: ItemGroupOrientation = ItemGroupOrientation.ColumnWide,
    itemKey: (T) -> Any,
    header: String? = null,
    onHeaderClick: (() -> Unit)? = null,
    bottomButton: ItemGroupBottomButton? = null,
    bottomTextButton: ItemGroupBottomTextButton? = null,
    horizontalPadding: Dp = 0.dp,
    content: @Composable (T) -> Unit,
) {
    // Name of the enclosing composable, used as the last segment of the test tag path
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) }
    /**
     * When `enclosingMethod` is null, the tag ends in a bare slash, e.g. idPath "home" gives
     * "home/".
     */
    val containerTag = "$idPath/${composableName ?: ""}"

    // The count comes from the portrait or landscape value.
    val columns = dynamicOrientationValue(orientation.portraitColumns, orientation.landscapeColumns)
    /**
     * Width comes from the window's container size, not the parent's constraints, so outer padding
     * is not subtracted in the multi-item formula.
     */
    val screenWidthDp = LocalWindowInfo.current.containerDpSize.width
    val itemSpacing = Dimensions.m
    /**
     * Extra space is added before dividing, which widens Row and RowWide items beyond an exact
     * fit, so the last visible column runs past the edge; column layouts add nothing.
     */
    val extraSpace = when (orientation) {
        ItemGroupOrientation.Row -> Dimensions.xxxl
        ItemGroupOrientation.RowWide -> Dimensions.xxxl * 2
        ItemGroupOrientation.ColumnWide -> 0.dp
        ItemGroupOrientation.Column -> 0.dp
    }

    /**
     * A lone carousel item spans the width minus padding on both sides, e.g. 360dp with 16dp
     * padding gives 328dp. Otherwise n columns get (width - (n-1)·spacing + extra)/n each. Only
     * the carousel uses this width; grid cells size by weight.
     */
    val itemWidth = if (orientation.isHorizontalScroll && items.size == 1) {
        screenWidthDp - horizontalPadding * 2
    } else {
        (screenWidthDp - itemSpacing * (columns - 1) + extraSpace) / columns
    }

    Column(
        modifier = modifier.fillMaxWidth().testTag(containerTag),
        verticalArrangement = Arrangement.spacedBy(itemSpacing),
    ) {
        header?.let {
            // Tapping is offered only for a carousel with zero or several items; in every other
            // case `onHeaderClick` is dropped even if supplied.
            val headerTappable = orientation.isHorizontalScroll && items.size != 1
            ItemGroupHeader(
                Modifier.padding(horizontal = horizontalPadding),
                containerTag,
                it,
                if (headerTappable) onHeaderClick else null,
            )
        }

        if (orientation.isHorizontalScroll) {
            // `IntrinsicSize.Max` with each Box's `fillMaxHeight` makes all cells as tall as the
            // tallest one.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .horizontalScroll(rememberScrollState())
                    .height(IntrinsicSize.Max)
                    .testTag("$containerTag/carousel"),
                horizontalArrangement = Arrangement.spacedBy(itemSpacing),
            ) {
                // `spacedBy` already adds one spacing after this spacer, so subtracting it starts
                // the first item exactly `horizontalPadding` from the edge, inside the scrolling
                // content.
                if (horizontalPadding > 0.dp) Spacer(modifier = Modifier.width((horizontalPadding - itemSpacing)))
                items.forEach { item ->
                    key(itemKey(item)) {
                        Box(modifier = Modifier.width(itemWidth).fillMaxHeight()) {
                            content(item)
                        }
                    }
                }
                // Mirrors the leading spacer so a fully scrolled carousel ends `horizontalPadding`
                // from the far edge.
                if (horizontalPadding > 0.dp) Spacer(modifier = Modifier.width((horizontalPadding - itemSpacing)))
            }
        } else {
            Column(
                modifier = Modifier.padding(horizontal = horizontalPadding),
                verticalArrangement = Arrangement.spacedBy(itemSpacing),
            ) {
                // `chunked` requires `columns` of at least 1, else it throws; eight items in three
                // columns give rows of 3, 3 and 2.
                items.chunked(columns).forEach { rowItems ->
                    Row(
                        modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Max),
                        horizontalArrangement = Arrangement.spacedBy(itemSpacing),
                    ) {
                        rowItems.forEach { item ->
                            key(itemKey(item)) {
                                // Equal weights split each row evenly after spacing, so
                                // `itemWidth` and `extraSpace` play no part here.
                                Box(
                                    modifier = Modifier
                                        .weight(1f)
                                        .fillMaxHeight()
                                ) {
                                    content(item)
                                }
                            }
                        }
                        // Fills a short last row with empty weighted slots, e.g. a row of 2 in 3
                        // columns gets one, so its cells match full-row widths instead of
                        // stretching.
                        repeat(columns - rowItems.size) { Spacer(modifier = Modifier.weight(1f)) }
                    }
                }
            }
        }

        // When both bottom buttons are given, this one sits above the text button.
        bottomButton?.let {
            Box(modifier = Modifier.fillMaxWidth().padding(horizontal = horizontalPadding)) {
                ButtonDefault(
                    idPath = containerTag + "/bottomButton",
                    label = it.label,
                    onClick = it.onClick,
                    style = it.variant,
                )
            }
        }

        bottomTextButton?.let {
            Box(modifier = Modifier.fillMaxWidth().padding(horizontal = horizontalPadding)) {
                // Only the label, icon and click come from the data; placement and style are
                // fixed.
                ButtonText(
                    idPath = containerTag + "/bottomTextButton",
                    label = it.label,
                    icon = it.icon,
                    iconPlacement = ButtonTextDefaults.IconPlacement.Leading,
                    onClick = it.onClick,
                    style = ButtonTextDefaults.primaryExtraSmall,
                )
            }
        }
    }
}

/**
 * `fillMaxSize` lets the coloured background cover the whole equal-height cell Box that
 * `ItemGroup` provides.
 */
@Composable
fun PreviewProductCell(product: Product) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(product.color, RoundedCornerShape(Radius.m))
            .padding(Dimensions.m),
        verticalArrangement = Arrangement.spacedBy(Dimensions.xs),
    ) {
        Text(product.title, style = GalsaVikTypographyStyles.body18Bold)
        Text(product.description, style = GalsaVikTypographyStyles.body14Regular)
    }
}
