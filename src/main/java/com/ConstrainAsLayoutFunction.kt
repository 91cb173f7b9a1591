/*
 * A constraint block that places an element between two sibling references and links its top and
 * bottom to the parent, then sets its dimensions.
 */
package com

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import unnamed.GeneralUtils

public class ConstrainAsLayoutFunction(
  private val previousReference: ConstrainedLayoutReference,
  private val nextReference: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
  override fun invoke(constraintScope: ConstrainScope) {
    constraintScope.start.linkTo(previousReference.end, Dp(SpatialSystem.medium.value))
    constraintScope.top.linkTo(constraintScope.parent.top,
        Dp(SpatialSystem.medium.value))
    constraintScope.bottom.linkTo(constraintScope.parent.bottom,
        Dp(SpatialSystem.medium.value))
    // The end margin uses the large spacing token. The other three sides use medium.
    constraintScope.end.linkTo(nextReference.start, Dp(SpatialSystem.large.value))
    // Runs after all four links are set, passing the Dimension companion and the same scope to
    // GeneralUtils.
    GeneralUtils.applyFillWidthWrapHeight(Dimension.Companion, constraintScope)
  }
  }
