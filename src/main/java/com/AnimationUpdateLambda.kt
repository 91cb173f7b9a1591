@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.animation.core.Animation
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.SuspendAnimationKt

import kotlin.jvm.internal.Ref

// Frame callback that starts an AnimationScope at the given frame time and stores it in the ref
class AnimationUpdateLambda(
    val currentScopeRef: Ref.ObjectRef<Any?>, // The captured Ref for AnimationScope
    val initialValue: Any?,
    val currentAnimation: Animation<Any?, AnimationVector>,
    val initialVector: AnimationVector,
    val animationState: AnimationState<Any?, AnimationVector>,
    val playTimeScale: Float,
    val onFrame: Function1<Any?, Unit>
) : Function1<Any?, Unit> {

    override fun invoke(time: Any?) {
        // Using this frame's time as both start and last-frame time makes play time begin at 0 on
        // this frame.
        val frameTime = (time as Long)
        val startTime = frameTime
        
        val newScope = AnimationScope(
            initialValue,
            currentAnimation.typeConverter,
            initialVector,
            startTime,
            currentAnimation.targetValue,
            startTime,
            true,
            AnimationStateLambda(1, animationState)
        )
        
        // Run the animation frame, then publish the scope through the reference
        SuspendAnimationKt.b(
            newScope,                      // scope
            frameTime,                     // frameTime
            playTimeScale,                 // playTimeScale
            currentAnimation,              // animation
            animationState,                // animationState
            onFrame                        // onFrame callback
        )
        // Stored only after the first frame has been applied; if that call throws, the ref keeps
        // its previous value.
        currentScopeRef.element = newScope
    }
}
