/*
 * Single shared TwoWayConverter whose two directions each come from a FrameMillisCallback built
 * with a different code per direction; every getter call creates a new function.
 */
package com;

import androidx.compose.animation.core.TwoWayConverter;

import kotlin.jvm.functions.Function1;

public final class VectorConverter implements TwoWayConverter {
    public static final VectorConverter instance = new VectorConverter();

    @Override
    public final Function1 getConvertFromVector() {
        return new FrameMillisCallback(23);
    }

    @Override
    public final Function1 getConvertToVector() {
        return new FrameMillisCallback(22);
    }
}
