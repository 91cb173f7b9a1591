/*
 * Constraint block that lays the element exactly over topEndWithoutSpacer: each of its four edges
 * links to the reference's matching edge, and both dimensions fill the space between those links,
 * so the element takes the reference's size and position.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

public class ConstrainFillLambda(@JvmField public val topEndWithoutSpacer: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {

  public override operator fun invoke(scope: ConstrainScope) {
    val top = scope.top
    val topEndWithoutSpacer = this.topEndWithoutSpacer
    top.linkTo(topEndWithoutSpacer.top)
    scope.bottom.linkTo(topEndWithoutSpacer.bottom)
    scope.start.linkTo(topEndWithoutSpacer.start)
    scope.end.linkTo(topEndWithoutSpacer.end)
    val companion = Dimension.Companion
    scope.height = companion.fillToConstraints
    scope.width = companion.fillToConstraints
  }
}
