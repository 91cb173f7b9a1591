package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

import com.ralnotra.presentation.changepassword.ChangePasswordState

/**
 * Position below the error banner when it has text, otherwise pin to the
 * top of the parent. The bottom links to the parent bottom or to the top
 * of [topRef].
 */
class ChangePasswordConstraints(
    private val state: ChangePasswordState.ChangePassword,
    private val bottomRef: ConstrainedLayoutReference,
    private val anchorToParentBottom: Boolean,
    private val topRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        // A null banner, null text and empty text all count as no banner and pin the top to the
        // parent. Bias 0f keeps the view at the top of its span.
        scope.linkTo(
            top = if (state.errorBanner?.text?.isNotEmpty() == true) bottomRef.bottom else scope.parent.top,
            bottom = if (anchorToParentBottom) scope.parent.bottom else topRef.top,
            bias = 0f,
        )
        ConstraintDimensionHelper.setFillToConstraints(Dimension.Companion, scope)
    }
}
