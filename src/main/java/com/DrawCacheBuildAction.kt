/*
 * Deferred action that asks modifierElement to rebuild its draw cache, passing the
 * BackwardsCompatNode. It throws ClassCastException if the element is not a DrawCacheModifier.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.DrawCacheModifier
import androidx.compose.ui.node.BackwardsCompatNode

class DrawCacheBuildAction(
    val modifierElement: Modifier.Element,
    val modifier: BackwardsCompatNode
): Function0<Unit> {
    override fun invoke() {
        (this.modifierElement as DrawCacheModifier).onBuildCache(this.modifier)
    }
}
