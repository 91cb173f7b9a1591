/*
 * Stand-in for the measurement SDK's core layer (not served; the tree holds only the measurement
 * layer above it): the members that layer calls, written from its callers. One attempt per window: an attempt is allowed once the window since the last allowed one
 * has passed, else after the rest of the window. A window of 0 or less is no limit.
 */
package com.kochava.core.ratelimit.internal;

public final class RateLimit implements RateLimitApi {
    private long windowLengthMillis;
    private long lastAttemptMillis = -1L;

    public static RateLimitApi build() { return new RateLimit(); }

    public synchronized boolean isRateUnlimited() { return windowLengthMillis <= 0L; }

    public synchronized void setWindowLengthMillis(long windowLengthMillis) { this.windowLengthMillis = windowLengthMillis; }

    public synchronized RateLimitAttemptApi status() {
        long now = System.currentTimeMillis();
        long wait = lastAttemptMillis < 0L ? 0L : Math.max(0L, lastAttemptMillis + windowLengthMillis - now);
        if (wait == 0L) lastAttemptMillis = now;
        return new Attempt(wait);
    }

    private static final class Attempt implements RateLimitAttemptApi {
        private final long delayMillis;

        Attempt(long delayMillis) { this.delayMillis = delayMillis; }

        public boolean isAttemptAllowed() { return delayMillis == 0L; }

        public boolean isAttemptAfterDelayAllowed() { return true; }

        public long getAttemptDelayMillis() { return delayMillis; }
    }
}
