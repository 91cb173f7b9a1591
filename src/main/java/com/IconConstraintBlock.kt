/*
 * Constrains one icon inside a constraint layout. It pins the icon to the parent's end edge and
 * centres it vertically between the parent's top and the top of a given reference, using spatial
 * tokens as margins. The icon is sized to its content and is visible only when its value is
 * present.
 */
package com

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import com.telnevel.figma.tokens.android.tokens.SpatialSystem

class IconConstraintBlock(
    private val reference: ConstrainedLayoutReference,
    private val visibleWhen: String?,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            end.linkTo(parent.end, margin = Dp(SpatialSystem.xxlarge.value))
            linkTo(
                top = parent.top,
                bottom = reference.top,
                topMargin = Dp(SpatialSystem.large.value),
                bottomMargin = Dp(SpatialSystem.large.value),
            )
            width = Dimension.wrapContent
            height = Dimension.wrapContent
            // Only a null value hides the icon, and the value itself is never read. Gone, unlike
            // invisible, removes the icon from the layout.
            visibility = if (visibleWhen != null) Visibility.Visible else Visibility.Gone
        }
    }
}
