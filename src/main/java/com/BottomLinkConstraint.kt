package com

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.VerticalAnchorable

import com.telnevel.figma.tokens.android.tokens.SpatialSystem

import kotlin.Unit
import kotlin.jvm.functions.Function1

/**
 * Links the top to the bottom of [startReference] when [anchorId] is set, otherwise to the bottom of
 * [endReference], down to the parent's bottom, and the start to the parent's start.
 */
class BottomLinkConstraint(
    @JvmField val anchorId: String?,
    @JvmField val startReference: ConstrainedLayoutReference,
    @JvmField val endReference: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {

    override fun invoke(scope: ConstrainScope) {
        // A null anchorId selects endReference. The top margin is SpatialSystem.large, and the
        // bottom links to the parent's bottom.
        ConstrainScope.`linkTo_8ZKsbrE$default_2`(
            scope, (if (anchorId != null) startReference else endReference).bottom, scope.parent.bottom,
            Dp.constructor_impl(SpatialSystem.large.value), 0.0f, 0.0f, 0.0f, 0.0f, 120, null
        )
        // The start is pinned to the parent's start with no margin.
        VerticalAnchorable.DefaultImpls.`linkTo_VpY3zN4$default`(
            scope.start, scope.parent.start, 0.0f, 0.0f, 6, null
        )
    }
}
