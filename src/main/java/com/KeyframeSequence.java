/*
 * Contract for keyframes queried by animation progress: range bounds, the current keyframe, a
 * cache check for a progress value and an emptiness test.
 */
package com;

import com.airbnb.lottie.value.Keyframe;

public interface KeyframeSequence {

    boolean containsProgress(float progress);

    Keyframe getCurrentKeyframe();

    float getEndProgress();

    float getStartProgress();

    boolean isCachedAt(float progress);

    boolean isEmpty();
}
