/*
 * Stand-in for the measurement SDK's core layer (not served; the tree holds only the measurement
 * layer above it): the members that layer calls, written from its callers.
 */
package com.kochava.core.ratelimit.internal;

public interface RateLimitApi {
    boolean isRateUnlimited();

    void setWindowLengthMillis(long windowLengthMillis);

    RateLimitAttemptApi status();
}
