/*
 * Packs one of two coroutine bodies into a single suspend function of a CoroutineScope. Kinds 0
 * and 1 move a Dp Animatable toward a target elevation, and kind 2 forwards a stored tap position
 * and size to onTap for an AnalogTimePickerState. The first constructor takes the kind from its
 * caller, while the second always sets kind 2. The fields mean different things per kind, so each
 * branch casts them back to the types its constructor stored.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.SnapSpec
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.material3.AnalogTimePickerState
import androidx.compose.material3.internal.animateElevation
import androidx.compose.material3.onTap
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.CoroutineScope

@Suppress("UNCHECKED_CAST")
class ElevationAnimationCoroutine : suspend (CoroutineScope) -> Unit {
    private val kind: Int
    private val target: Any
    /**
     * For kinds 0 and 1 this is the target elevation in dp. Kind 2 passes it to onTap after the x
     * and y position.
     */
    private val targetElevation: Float
    /**
     * Chooses between snapTo and animateElevation for kinds 0 and 1. Kind 2 hands it to onTap
     * unchanged.
     */
    private val elevationState: Boolean
    /**
     * Holds the new Interaction, possibly null, for kinds 0 and 1. For kind 2 it holds the
     * MutableState<IntSize> read for the size.
     */
    private val elevation: Any?
    private val interactionState: MutableState<*>

    constructor(
        target: Animatable<Dp, AnimationVector1D>,
        targetElevation: Float,
        elevationState: Boolean,
        elevation: Interaction?,
        interactionState: MutableState<Interaction?>,
        kind: Int,
    ) {
        this.kind = kind
        this.target = target
        this.targetElevation = targetElevation
        this.elevationState = elevationState
        this.elevation = elevation
        this.interactionState = interactionState
    }

    constructor(
        target: AnalogTimePickerState,
        targetElevation: Float,
        elevationState: Boolean,
        interactionState: MutableState<Offset>,
        elevation: MutableState<IntSize>,
    ) {
        this.kind = 2
        this.target = target
        this.targetElevation = targetElevation
        this.elevationState = elevationState
        this.interactionState = interactionState
        this.elevation = elevation
    }

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val anim = target as Animatable<Dp, AnimationVector1D>
                val tgt = Dp(targetElevation)
                val interactionSource = elevation as Interaction?
                val lastInteraction = interactionState as MutableState<Interaction?>
                // Nothing runs when the animatable already targets this elevation, so relaunching
                // with an unchanged value neither restarts motion nor changes the stored
                // interaction.
                if (anim.targetValue != tgt) {
                    // Snap when not animating, otherwise animate from the last interaction to the new one.
                    if (!elevationState) {
                        anim.snapTo(tgt)
                    } else {
                        val endAnimatingIn = lastInteraction.value
                        anim.animateElevation(tgt, endAnimatingIn, interactionSource)
                    }
                    // The stored interaction is replaced only after the snap or animation call
                    // returns, so the next change animates from this one.
                    lastInteraction.value = interactionSource
                }
            }
            // Kind 1 runs exactly the same steps as kind 0.
            1 -> {
                val anim = target as Animatable<Dp, AnimationVector1D>
                val tgt = Dp(targetElevation)
                val interactionSource = elevation as Interaction?
                val lastInteraction = interactionState as MutableState<Interaction?>
                if (anim.targetValue != tgt) {
                    if (!elevationState) {
                        anim.snapTo(tgt)
                    } else {
                        val endAnimatingIn = lastInteraction.value
                        anim.animateElevation(tgt, endAnimatingIn, interactionSource)
                    }
                    lastInteraction.value = interactionSource
                }
            }
            else -> {
                val animationState = target as AnalogTimePickerState
                val state = interactionState as MutableState<Offset>
                // The position and size are read from their states each time the coroutine runs,
                // so the values current at launch are the ones used.
                val positionX = state.value.x
                val positionY = state.value.y
                val size = (elevation as MutableState<IntSize>).value
                val animationSpec = SnapSpec<Float>()
                onTap(
                    animationState,
                    positionX,
                    positionY,
                    targetElevation,
                    elevationState,
                    size,
                    animationSpec,
                )
            }
        }
    }
}
