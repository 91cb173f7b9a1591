/*
 * Getter and setter pairs for persisted session window data: a count, start time and uptime in
 * milliseconds, whether a pause was sent, an active-state count and a pause payload.
 */
package com.kochava.measurement.base.profile.internal;

import androidx.annotation.AnyThread;
import androidx.annotation.Nullable;

import com.kochava.measurement.base.payload.internal.PayloadApi;

@AnyThread
public interface ProfileSessionApi
        extends ProfileSubApi
{
    void setWindowCount(long count);

    long getWindowCount();

    void setWindowStartTimeMillis(long timeMillis);

    long getWindowStartTimeMillis();

    void setWindowUptimeMillis(long uptimeMillis);

    long getWindowUptimeMillis();

    void setWindowPauseSent(boolean isSent);

    boolean isWindowPauseSent();

    void setWindowStateActiveCount(int activeCount);

    int getWindowStateActiveCount();

    /**
     * Null is accepted here, and getPausePayload may likewise return null.
     */
    void setPausePayload(@Nullable PayloadApi payload);

    @Nullable
    PayloadApi getPausePayload();
}
