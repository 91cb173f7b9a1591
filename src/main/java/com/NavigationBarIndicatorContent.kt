/*
 * Composable that draws an empty Box tagged with layout id "indicatorRipple", clipped to the
 * navigation bar's active indicator shape, and shows a ripple for interactions from the mapped
 * interaction source.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.foundation.indication
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.internal.MappedInteractionSource
import androidx.compose.material3.ripple
import androidx.compose.material3.tokens.NavigationBarTokens
import androidx.compose.material3.value
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.layoutId

class NavigationBarIndicatorContent(private val indicationSource: MappedInteractionSource) {
    @Composable
    operator fun invoke() {
        val layoutId = Modifier.layoutId("indicatorRipple")
        val clipShape = Modifier.clip(NavigationBarTokens.ItemActiveIndicatorShape.value)
        // The clip comes before the indication, so the ripple stays inside the indicator shape.
        Box(
            modifier =
                layoutId
                    .then(clipShape)
                    .indication(indicationSource, ripple()),
        )
    }
}
