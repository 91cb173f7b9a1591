package com

import androidx.constraintlayout.compose.ConstrainScope

/** Links the top and start of the constrained item to the parent's top and start. */
object ConstrainTopStartToParent : Function1<Any, Any> {

    /**
     * Only top and start are linked, so bottom and end stay free and the item sits in the parent's
     * top-start corner.
     */
    override fun invoke(argument: Any): Any {
        val scope = argument as ConstrainScope
        scope.top.linkTo(scope.parent.top)
        scope.start.linkTo(scope.parent.start)
        return Unit
    }
}
