/*
 * Places the two icon placeables and two label placeables of a navigation item inside a layout's
 * placement scope, each on its own layer. Positions are used as captured, and placeRelative
 * mirrors x in right-to-left layouts.
 */
package com

import androidx.compose.material3.NavigationItemKt
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.Placeable

/** Places the parts of a navigation item. */
public class NavigationItemPlacement(
  @JvmField public val `$iconPlaceable`: Placeable,
  @JvmField public val `$iconPlaceablePositionX`: Int,
  @JvmField public val `$iconPlaceable1`: Placeable,
  @JvmField public val `$iconPlaceablePositionX1`: Int,
  @JvmField public val `$iconPlaceablePositionY`: Int,
  @JvmField public val `$labelPlaceable`: Placeable,
  @JvmField public val `$labelPlaceablePositionX`: Number,
  @JvmField public val `$labelPlaceablePositionY`: Int,
  @JvmField public val `$labelPlaceable1`: Placeable,
  @JvmField public val `$labelPlaceablePositionX1`: Int,
  @JvmField public val `$indicatorOffset`: Float,
) : (Placeable.PlacementScope) -> Unit {
  public override operator fun invoke(params: Placeable.PlacementScope) {
    val navigationItemAlphaTransition = NavigationItemKt.a
    with(params) {
      `$iconPlaceable`.placeRelativeWithLayer(`$iconPlaceablePositionX`, 0)
      `$iconPlaceable1`.placeRelativeWithLayer(`$iconPlaceablePositionX1`, `$iconPlaceablePositionY`)
      // The label x arrives as a Number and is truncated to Int, e.g. 12.7 becomes 12.
      val `it` = `$labelPlaceablePositionX`.toInt()
      // Only this label gets a layer block, built from the indicator offset; the other three
      // placeables use the default layer.
      val layerBlock = ComposeConfigAction(`$indicatorOffset`, 3)
      `$labelPlaceable`.placeRelativeWithLayer(`it`, `$labelPlaceablePositionY`,
        layerBlock = layerBlock as GraphicsLayerScope.() -> Unit)
      `$labelPlaceable1`.placeRelativeWithLayer(`$labelPlaceablePositionX1`, 0)
    }
  }
}
