/*
 * Builds a constraint block for ConstraintLayout in Compose. When invoked with a ConstrainScope,
 * it ties the child's start and end to the parent's, its top to the bottom of upperAnchor and its
 * bottom to the top of lowerAnchor. It then hands the scope to
 * ConstraintDimensionHelper.setFillToConstraints.
 */
package com;

import androidx.constraintlayout.compose.ConstrainScope;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;
import androidx.constraintlayout.compose.Dimension;
import androidx.constraintlayout.compose.HorizontalAnchorable;
import androidx.constraintlayout.compose.VerticalAnchorable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Spans the parent horizontally, sits between two references vertically and fills the space.
public final class LinkToParentBlock implements Function1 {
    public final ConstrainedLayoutReference upperAnchor;
    public final ConstrainedLayoutReference lowerAnchor;

    public LinkToParentBlock(ConstrainedLayoutReference constrainedLayoutReference, ConstrainedLayoutReference constrainedLayoutReference2) {
        this.upperAnchor = constrainedLayoutReference;
        this.lowerAnchor = constrainedLayoutReference2;
    }

    @Override
    public final Object invoke(Object o) {
        // Any argument other than a ConstrainScope throws ClassCastException.
        ConstrainScope constrainScope2 = (ConstrainScope) o;
        VerticalAnchorable.DefaultImpls.linkTo_VpY3zN4$default(constrainScope2.getStart(),
                constrainScope2.getParent().getStart(), 0.0f, 0.0f, 6, null);
        VerticalAnchorable.DefaultImpls.linkTo_VpY3zN4$default(constrainScope2.getEnd(),
                constrainScope2.getParent().getEnd(), 0.0f, 0.0f, 6, null);
        // The vertical links only record constraints; nothing here checks that upperAnchor lies
        // above lowerAnchor.
        HorizontalAnchorable.DefaultImpls.linkTo_VpY3zN4$default(constrainScope2.getTop(),
                this.upperAnchor.getBottom(), 0.0f, 0.0f, 6, null);
        HorizontalAnchorable.DefaultImpls.linkTo_VpY3zN4$default(constrainScope2.getBottom(),
                this.lowerAnchor.getTop(), 0.0f, 0.0f, 6, null);
        ConstraintDimensionHelper.setFillToConstraints(Dimension.Companion, constrainScope2);
        // Unit is returned because the block is used only for its effects on the scope.
        return Unit.INSTANCE;
    }
}
