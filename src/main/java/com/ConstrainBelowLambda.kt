package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Constrain below [reference], spanning the parent horizontally.
 */
@Suppress("FunctionNaming")
fun ConstrainBelowLambda(reference: ConstrainedLayoutReference): ConstrainScope.() -> Unit = {
    top.linkTo(reference.bottom)
    start.linkTo(parent.start)
    end.linkTo(parent.end)
}
