package com

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.telnevel.figma.tokens.android.tokens.SpatialSystem

/**
 * Constrains an element of the deal description layout; while [endLinkedToReference] is true,
 * its end is linked to the start of [itemDecorationScope].
 */
class DealLayoutConstraints(
  val itemDecorationScope: ConstrainedLayoutReference,
  val endLinkedToReference: MutableState<Boolean>
) : (ConstrainScope) -> Unit {

  /**
   * The state is read on every invoke, so the end constraint follows its current value.
   */
  override fun invoke(scope: ConstrainScope) {
    scope.top.linkTo(scope.parent.top)
    if (endLinkedToReference.value) {
      scope.end.linkTo(itemDecorationScope.start, margin = SpatialSystem.large.value.dp)
    } else {
      scope.end.linkTo(scope.parent.end)
    }
    scope.start.linkTo(scope.parent.start, margin = 0.dp)
    scope.height = Dimension.wrapContent
    // The width fills whatever space lies between the start and the chosen end link.
    scope.width = Dimension.fillToConstraints
  }
}
