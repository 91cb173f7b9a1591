package com.kochava.measurement.base.profile.internal;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import com.kochava.measurement.base.config.internal.ConfigResponseApi;

/**
 * Stored state of the config request and response. Times are millis since the UTC epoch, and 0 is
 * what resetDevice writes.
 */
@AnyThread
public interface ProfileConfigApi
        extends ProfileSubApi
{
    /**
     * @return The time the most recent config was received in millis since UTC Epoch
     */
    long getReceivedTimeMillis();

    /**
     * @return The last received config response
     */
    @NonNull
    ConfigResponseApi getResponse();

    /**
     * @return The time the most recent config was requested in millis since UTC Epoch
     */
    long getSentTimeMillis();

    /**
     * @return True when the config is ready.
     */
    boolean isReady();

    /**
     * @return True if a config has been received this app instance launch.
     */
    boolean isReceivedThisLaunch();

    /**
     * @param ready True when the config is ready.
     */
    void setReady(final boolean ready);

    /**
     * @param receivedTimeMillis The time the most recent config was received in millis since UTC Epoch
     */
    void setReceivedTimeMillis(final long receivedTimeMillis);

    /**
     * @param response The last received config response
     */
    void setResponse(@NonNull final ConfigResponseApi response);

    /**
     * @param sentTimeMillis The time the most recent config was requested in millis since UTC Epoch
     */
    void setSentTimeMillis(final long sentTimeMillis);
}
