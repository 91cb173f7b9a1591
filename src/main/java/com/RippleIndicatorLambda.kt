/*
 * Draws an indicator's ripple layer as an empty Box tagged with layout id indicatorRipple, so the
 * parent layout can find and size it. The ripple reacts to interactions from the mapped source.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.foundation.indication
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.internal.MappedInteractionSource
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.layoutId

class RippleIndicatorLambda(
    val shape: Shape,
    val interactionSource: MappedInteractionSource
) {

    @Composable
    operator fun invoke() {
        Box(
            modifier = Modifier
                .layoutId("indicatorRipple")
                .clip(shape)
                .indication(
                    interactionSource,
                    ripple()
                )
        )
    }
}
