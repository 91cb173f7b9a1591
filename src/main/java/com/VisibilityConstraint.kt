/*
 * Sizes an element to its content, pins it to the parent's top, bottom and start, and sets its
 * visibility from two flags.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility

internal class VisibilityConstraint(private val invisible: Boolean, private val visible: Boolean) : (ConstrainScope) -> Unit {
  override fun invoke(constrainScope: ConstrainScope): Unit {
    constrainScope.width = Dimension.wrapContent
    constrainScope.height = Dimension.wrapContent
    constrainScope.top.linkTo(constrainScope.parent.top)
    constrainScope.bottom.linkTo(constrainScope.parent.bottom)
    constrainScope.start.linkTo(constrainScope.parent.start)

    val visibility = if (visible) {
      Visibility.Visible
    } else {
      Visibility.Gone
    }
    // invisible takes precedence over visible: if both are false the result is Gone, and if
    // invisible is true the result is Invisible, which keeps the element's space, whatever visible
    // is.
    constrainScope.visibility = if (invisible) {
      Visibility.Invisible
    } else {
      visibility
    }
  }
}
