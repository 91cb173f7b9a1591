/*
 * Abstract Lottie keyframe animation that only forwards its keyframe list to the superclass.
 */
package com;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

import java.util.List;

public abstract class KeyframeAnimationBase extends BaseKeyframeAnimation {
    public KeyframeAnimationBase(List list) {
        super(list);
    }
}
