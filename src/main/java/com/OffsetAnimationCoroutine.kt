/*
 * Animates an offset from the packed value held in previous to target, using the given spec and a
 * fresh AnimationState. Each frame is passed to a WriteOrTransformFunction built from previous,
 * this transform scope, anchor and mode 2.
 */
package com

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateTo
import androidx.compose.foundation.gestures.TransformScope
import androidx.compose.ui.geometry.Offset
import kotlin.jvm.internal.Ref

public suspend fun TransformScope.animateOffset(previous: Ref.LongRef, target: Long, animationSpec: AnimationSpec<Offset>, anchor: Long) {
    AnimationState(Offset.VectorConverter, Offset(previous.element)).animateTo(Offset(target), animationSpec, false, WriteOrTransformFunction(previous, this, anchor, 2))
}
