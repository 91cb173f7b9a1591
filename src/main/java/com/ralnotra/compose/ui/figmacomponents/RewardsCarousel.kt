package com.ralnotra.compose.ui.figmacomponents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ralnotra.compose.ui.utils.extensions.singleClick
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import shared.utils.simplifyMethodName

/**
 * Shows rewards as a horizontally scrolling row of cards; clicks pass through singleClick.
 */
@Composable
public fun RewardsCarousel(
    idPath: String,
    modifier: Modifier,
    sectionId: String? = null,
    onHeaderClick: (() -> Unit)? = null,
    rewards: List<RewardsData>? = emptyList(),
    onItemView: (RewardsData) -> Unit,
    onItemClick: (RewardsData) -> Unit,
): Unit {
  // Name of this composable, resolved through an anonymous object's enclosing method
  val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) } ?: ""
  // Each card's id is "$idPath/<composable name>/<index>"; if the name can't be resolved, the
  // segment is empty.
  val path: String = "$idPath/$composableName"
  LazyRow(contentPadding = PaddingValues(start = SpatialSystem.xxlarge.value.dp, top = SpatialSystem.xsmall.value.dp, end = SpatialSystem.xxlarge.value.dp, bottom = SpatialSystem.xsmall.value.dp), horizontalArrangement = Arrangement.spacedBy(SpatialSystem.medium.value.dp), verticalAlignment = Alignment.CenterVertically, modifier = modifier) {
    // offerKey must be unique in the list, as LazyRow rejects duplicate keys; stable keys keep
    // each card's state when rewards reorder. A null list renders an empty row. The key is the
    // offer key's text: Android keeps lazy keys in a Bundle, which takes no plain data class.
    itemsIndexed(rewards.orEmpty(), key = { _, item -> item.offerKey.toString() }) { index, data ->
      RewardCard(
          "$path/$index",
          Modifier.widthIn(max = 220.dp).wrapContentHeight(),
          data.status,
          data.statusText,
          data.dealLabel,
          { onItemClick(data) }.singleClick(),
          { onItemView(data) },
          data.image,
          data.imageContentDescription,
          data.lottieOverlayAnimationVariant,
          data.valueText,
          data.title,
          data.isLocked,
          data.accessibilityPointsBadgeDescription,
      )
    }
  }
}
