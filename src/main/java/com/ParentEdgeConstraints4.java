/*
 * Singleton constraint block for ConstraintLayout's constrainAs. It pins an element's start and
 * end to the parent's start and end and its bottom to the parent's bottom, all with zero margins,
 * and leaves the top unconstrained. It then hands the scope and Dimension.Companion to
 * GeneralUtils.applyDimension.
 */
package com;

import androidx.constraintlayout.compose.ConstrainScope;
import androidx.constraintlayout.compose.Dimension;
import androidx.constraintlayout.compose.HorizontalAnchorable;
import androidx.constraintlayout.compose.VerticalAnchorable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import unnamed.GeneralUtils;

public final class ParentEdgeConstraints4 implements Function1 {
    public static final ParentEdgeConstraints4 INSTANCE = new ParentEdgeConstraints4();

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ConstrainScope constrainScope = (ConstrainScope) obj;
        // The receiver must be non-null; a null throws, naming this parameter.
        Intrinsics.checkNotNullParameter(constrainScope, "$this$constrainAs");
        VerticalAnchorable.DefaultImpls.linkTo_VpY3zN4$default(constrainScope.getStart(), constrainScope.getParent().getStart(), 0.0f, 0.0f, 6, null);
        VerticalAnchorable.DefaultImpls.linkTo_VpY3zN4$default(constrainScope.getEnd(), constrainScope.getParent().getEnd(), 0.0f, 0.0f, 6, null);
        HorizontalAnchorable.DefaultImpls.linkTo_VpY3zN4$default(constrainScope.getBottom(), constrainScope.getParent().getBottom(), 0.0f, 0.0f, 6, null);
        GeneralUtils.applyDimension(Dimension.Companion, constrainScope);
        return Unit.INSTANCE;
    }
}
