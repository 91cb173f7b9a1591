/*
 * Suspending block that animates an Offset from zero to startOffset, handing each animated value
 * and velocity to a SlotLambda built from the velocity holder, the nested scroll scope and kind
 * 20.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animate
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.ui.geometry.Offset

import kotlin.jvm.internal.Ref

class NestedScrollFlingAnimation(val startOffset: Offset, val velocityRef: Ref.LongRef) :
    suspend (NestedScrollScope) -> Unit {
  override suspend fun invoke(scope: NestedScrollScope) {
    animate(
        Offset.VectorConverter,
        Offset.Zero,
        startOffset,
        block = SlotLambda(velocityRef, scope, 20)
    )
  }
}
