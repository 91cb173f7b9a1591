/*
 * Declares the contract Profile implements on top of the core profile API. It covers accessors for
 * seven sub-profiles and five payload queues, two consent checks, and operations that push
 * settings into managers or reset stored state.
 */
package com.kochava.measurement.base.profile.internal;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.kochava.core.profile.internal.ProfileLoadException;
import com.kochava.core.ratelimit.internal.RateLimitApi;
import com.kochava.measurement.base.datapoint.internal.DataPointManagerApi;
import com.kochava.measurement.base.internal.InstanceStateApi;
import com.kochava.measurement.base.payload.internal.PayloadManagerApi;
import com.kochava.measurement.base.payload.internal.PayloadQueueApi;
import com.kochava.measurement.base.privacy.profile.internal.PrivacyProfileManagerApi;

/**
 * API for high level adjusting of profiles
 */
@SuppressWarnings("unused")
@AnyThread
public interface ProfileApi
        extends com.kochava.core.profile.internal.ProfileApi
{
    /**
     * Takes the same five collaborators as resetDevice, which in the implementation ends by
     * calling this method.
     */
    void applySettings(@NonNull InstanceStateApi instanceState,
                       @NonNull DataPointManagerApi dataPointManager,
                       @NonNull PrivacyProfileManagerApi privacyProfileManager,
                       @NonNull PayloadManagerApi payloadManager,
                       @NonNull RateLimitApi rateLimit);

    /**
     * Every accessor may throw the checked ProfileLoadException, which callers must handle or
     * declare.
     */
    @NonNull
    PayloadQueueApi clickQueue() throws ProfileLoadException;

    @NonNull
    ProfileConfigApi config() throws ProfileLoadException;

    @NonNull
    ProfileEventApi event() throws ProfileLoadException;

    @NonNull
    PayloadQueueApi eventQueue() throws ProfileLoadException;

    @NonNull
    PayloadQueueApi identityLinkQueue() throws ProfileLoadException;

    @NonNull
    ProfileInstallApi install() throws ProfileLoadException;

    /**
     * Declares no checked exception. In the implementation it is true only when GDPR is enabled,
     * GDPR applies and consent is declined.
     */
    boolean isConsentRestricted();

    /**
     * Same as isConsentRestricted except that an unanswered consent also returns true.
     */
    boolean isConsentSleep();

    @NonNull
    ProfileMainApi main() throws ProfileLoadException;

    @NonNull
    ProfileNetworkingApi networking() throws ProfileLoadException;

    @NonNull
    ProfilePrivacyApi privacy() throws ProfileLoadException;

    /**
     * Marked for worker threads, as is resetInstall.
     */
    @WorkerThread
    void resetDevice(@NonNull InstanceStateApi instanceState,
                     @NonNull DataPointManagerApi dataPointManager,
                     @NonNull PrivacyProfileManagerApi privacyProfileManager,
                     @NonNull PayloadManagerApi payloadManager,
                     @NonNull RateLimitApi rateLimit);

    @WorkerThread
    void resetInstall();

    @NonNull
    ProfileSessionApi session() throws ProfileLoadException;

    @NonNull
    PayloadQueueApi sessionQueue() throws ProfileLoadException;

    @NonNull
    PayloadQueueApi updateQueue() throws ProfileLoadException;
}
