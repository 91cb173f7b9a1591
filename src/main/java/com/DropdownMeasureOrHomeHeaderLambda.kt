/*
 * Which constructor is used decides the object's role: with menu sizes it is a measure lambda, and
 * with a header component it is a composable. Each invoke asserts non-null on the fields set only
 * by its matching constructor, so calling the other overload throws a NullPointerException.
 */
package com

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.unit.dp
import com.ralnotra.compose.ui.figmaexport.Icons
import com.ralnotra.compose.ui.figmaexport.ImMcdGoldenArches
import com.ralnotra.presentation.home.models.HomeHeaderComponent

/**
 * Either measures the menu of an exposed dropdown box against the stored menu size,
 * or draws the clickable golden arches logo of the home header.
 */
public class DropdownMeasureOrHomeHeaderLambda private constructor(
  private val headerComponent: HomeHeaderComponent?,
  private val `$isClickable`: Boolean,
  private val onLogoClick: (() -> Unit)?,
  private val `$menuWidth`: MutableIntState?,
  private val `$menuHeight`: MutableIntState?
) {
  public constructor(headerComponent: HomeHeaderComponent?, isClickable: Boolean, onLogoClick: () -> Unit) :
      this(headerComponent, isClickable, onLogoClick, null, null)

  public constructor(isClickable: Boolean, menuWidth: MutableIntState, menuHeight: MutableIntState) :
      this(null, isClickable, null, menuWidth, menuHeight)

  public operator fun invoke(
    scope: MeasureScope,
    measurable: Measurable,
    constraints: Constraints
  ): MeasureResult {
    // The stored menu sizes are clamped to the incoming constraints: a stored width of 500 with
    // maxWidth 400 gives 400.
    val menuWidthValue = `$menuWidth`!!.intValue
    val adjustedWidth = constraints.constrainWidth(menuWidthValue)
    val menuHeightValue = `$menuHeight`!!.intValue
    val adjustedHeight = constraints.constrainHeight(menuHeightValue)

    // When isClickable is true, width is pinned to the clamped menu width (constraints 0..400 with
    // width 300 give 300..300); otherwise the incoming width range is kept. Height keeps its
    // minimum but is capped at the clamped menu height.
    val minWidth = adjustedWidth.takeIf { `$isClickable` } ?: constraints.minWidth
    val maxWidth = adjustedWidth.takeIf { `$isClickable` } ?: constraints.maxWidth

    val innerConstraints = constraints.copy(
        minWidth = minWidth,
        maxWidth = maxWidth,
        maxHeight = adjustedHeight
    )

    val placeable = measurable.measure(innerConstraints)
    return with(scope) {
      layout(
        width = placeable.width,
        height = placeable.height,
        placementBlock = PlacementBlock(placeable, 10)
      )
    }
  }

  /**
   * The logo is 33dp wide, fills the height and is centred in the box. Clicks are enabled per
   * isClickable, and the accessibility description is null when there is no header component.
   */
  @Composable
  public operator fun invoke(scope: BoxScope) {
    Icons.ImMcdGoldenArches(
        headerComponent?.logoAccessibilityDescription,
        with(scope) {
          Modifier.fillMaxHeight().width(33.dp)
              .clickable(enabled = this@DropdownMeasureOrHomeHeaderLambda.`$isClickable`, onClick = onLogoClick!!)
              .align(Alignment.Center)
        }
    )
  }
}
