/*
 * Moves an anchored-drag scope to each target with its velocity, then stores that target in the
 * shared float holder.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.material3.internal.AnchoredDragScope
import kotlin.jvm.internal.Ref

internal class AnchoredDragHandler(
    private val scope: AnchoredDragScope,
    private val offset: Ref.FloatRef,
) : (Float, Float) -> Unit {
    override fun invoke(target: Float, velocity: Float) {
        scope.dragTo(target, velocity)
        offset.element = target
    }
}
