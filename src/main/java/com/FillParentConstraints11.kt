/*
 * A stateless ConstraintLayout block that pins an element's top, bottom and end to the parent. It
 * is shared through the single INSTANCE field.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope

class FillParentConstraints11() : Function1<ConstrainScope, Unit> {
    // Привязывает верх, низ и конец элемента к соответствующим краям родителя.
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
        constrainScope.end.linkTo(constrainScope.parent.end)
    }

    companion object {
        @JvmField
        val INSTANCE = FillParentConstraints11()
    }
}
