/*
 * Shows bonus campaign banners in a horizontally scrolling lazy row, one banner per entry of
 * items, then an optional title text as the last row entry. Each banner gets an id path made of
 * the caller's idPath, this composable's simplified method name and the item's index. Its click
 * callbacks pass the item's id rather than that index.
 */
package com.ralnotra.compose.ui.figmacomponents

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.displayCutoutPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import shared.utils.simplifyMethodName

/**
 * A null items list renders no banners, just like an empty one, and the title entry is added only
 * when title is non-null.
 */
@Composable
fun BonusCampaignCarousel(
    idPath: String,
    modifier: Modifier = Modifier,
    title: String? = null,
    onClick: (() -> Unit)? = null,
    items: List<BonusCampaignBannerData>? = emptyList(),
    onItemClick: (Int) -> Unit,
    onItemSecondaryClick: ((Int) -> Unit)? = null
) {
    // Name of this composable, resolved from the enclosing method of a local object
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) } ?: ""

    // For example, idPath "home" with a resolved name "Carousel" gives "home/Carousel", and the
    // third banner gets "home/Carousel/2".
    @Suppress("LocalVariableName")
    val id_idPath = "$idPath/$composableName"

    // Each banner fills the row's parent width, so one banner spans the viewport, and medium
    // spacing separates the entries.
    LazyRow(
        modifier = modifier.displayCutoutPadding(),
        contentPadding = PaddingValues(
            horizontal = SpatialSystem.xxlarge.value.dp,
            vertical = SpatialSystem.medium.value.dp
        ),
        horizontalArrangement = Arrangement.spacedBy(SpatialSystem.medium.value.dp),
        verticalAlignment = Alignment.CenterVertically,
        content = {
            itemsIndexed(items.orEmpty()) { index, item ->
                BonusCampaignBanner(
                    Modifier
                        .fillParentMaxWidth()
                        .wrapContentHeight(),
                    "$id_idPath/$index",
                    { onItemClick(item.id) },
                    { onItemSecondaryClick?.invoke(item.id) },
                    item.title,
                    item.subtitle,
                    item.image,
                    item.imageContentDescription
                )
            }
            title?.let { text ->
                item {
                    // Clicks are handled only when onClick is non-null.
                    BasicText(
                        text = text,
                        modifier = Modifier.clickable(enabled = onClick != null) { onClick?.invoke() }
                    )
                }
            }
        }
    )
}
