/*
 * Picks a composable by kind. Kind 0 renders SharedTransitionLayout with primary as its Modifier
 * and secondary as its content, and any other kind renders RenderVectorGroup with a VectorGroup
 * and a config map.
 */
package com

import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.RenderVectorGroup
import androidx.compose.ui.graphics.vector.VectorConfig
import androidx.compose.ui.graphics.vector.VectorGroup

class ComposeContentLambda12(private val kind: Int, private val primary: Any, private val secondary: Any) {
    @OptIn(ExperimentalSharedTransitionApi::class)
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() = when (kind) {
        // Only raw types are checked at runtime, so the map's key and value types and the function
        // type's arguments are not verified here.
        0 -> SharedTransitionLayout(primary as Modifier, secondary as @Composable SharedTransitionScope.() -> Unit)
        else -> RenderVectorGroup(primary as VectorGroup, secondary as Map<String, VectorConfig>)
    }
}
