package com;

import androidx.compose.animation.core.AnimationState;

/**
 * Pairs a value with the animation state that drives it.
 */
public final class AnimatedValueState
{
    public final Object value;
    public final AnimationState animationState;


    /**
     * Only Float values enter through this constructor, even though the field is typed Object.
     */
    public AnimatedValueState(final Float value, final AnimationState animationState)
    {
        this.value = value;
        this.animationState = animationState;
    }
}
