/*
 * Places a composable at the parent's end, inset by the xxlarge spacing token, with its top 3 dp
 * below the top of the given reference.
 */
package com

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.telnevel.figma.tokens.android.tokens.SpatialSystem

internal class ConstrainAsTopEndBlock(private val topReference: ConstrainedLayoutReference) :((ConstrainScope) -> Unit){
    override fun invoke(scope: ConstrainScope) {
        with(scope){
            end.linkTo(parent.end, margin = SpatialSystem.xxlarge.value.dp)
            top.linkTo(topReference.top, margin = 3.dp)
        }
    }
}
