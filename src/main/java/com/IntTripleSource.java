package com;

/**
 * Provides access to an ordered trio of {@code int} values, accessible via {@link
 * #getFirstValue()}, {@link #getSecondValue()}, and {@link #getThirdValue()}.
 */
public interface IntTripleSource {
    /**
     * Each getter returns a primitive int, so no value can be absent.
     */
    int getFirstValue();
    int getSecondValue();
    int getThirdValue();
}
