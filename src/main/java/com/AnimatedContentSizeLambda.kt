package com

import androidx.compose.animation.a
import androidx.compose.ui.unit.IntSize

/**
 * Size for a content state: the initial state takes the measured size unless that is unspecified, any other state
 * its target size, or zero when it has none.
 */
class AnimatedContentSizeLambda(
    val transitionState: AlignedContentState,
    val fallbackSize: IntSize,
) : (Any?) -> IntSize {
    override fun invoke(s: Any?): IntSize =
        when (s) {
            // States are matched by equality with the initial state, so an equal state takes this
            // branch even if it has a target size.
            transitionState.transitionScope.initialState -> {
                if (transitionState.measuredSize == a) {
                    fallbackSize
                } else {
                    transitionState.measuredSize
                }
            }
            else -> {
                val sizeAnimation = transitionState.transitionScope.targetSizeMap[s]
                // A state missing from targetSizeMap gets IntSize.Zero. A stored value that is not
                // an IntSize throws ClassCastException.
                if (sizeAnimation != null) sizeAnimation.value as IntSize else IntSize.Zero
            }
        }
}
