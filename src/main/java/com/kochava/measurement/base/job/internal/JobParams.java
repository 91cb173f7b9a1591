/*
 * Bundles the seven managers and services that jobs, groups and dependencies typed on JobParams
 * receive, and seeds the core host parameters with the instance start time. Every field is final,
 * so the bundle never changes after creation, though the objects it points to may.
 */
package com.kochava.measurement.base.job.internal;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import com.kochava.core.job.internal.JobHostParameters;
import com.kochava.core.ratelimit.internal.RateLimitApi;
import com.kochava.measurement.base.datapoint.internal.DataPointManagerApi;
import com.kochava.measurement.base.internal.InstanceStateApi;
import com.kochava.measurement.base.payload.internal.PayloadManagerApi;
import com.kochava.measurement.base.privacy.profile.internal.PrivacyProfileManagerApi;
import com.kochava.measurement.base.profile.internal.ProfileApi;
import com.kochava.measurement.base.session.internal.SessionManagerApi;

/**
 * @exclude
 */
@AnyThread
public final class JobParams extends JobHostParameters
{
    /**
     * Each of the seven public fields is assigned once in the constructor and read directly, with
     * no getters.
     */
    @NonNull
    public final ProfileApi profile;

    @NonNull
    public final InstanceStateApi instanceState;

    @NonNull
    public final DataPointManagerApi dataPointManager;

    @NonNull
    public final SessionManagerApi sessionManager;

    @NonNull
    public final PrivacyProfileManagerApi privacyProfileManager;

    @NonNull
    public final PayloadManagerApi payloadManager;

    @NonNull
    public final RateLimitApi rateLimit;

    public JobParams(ProfileApi profile,
                     InstanceStateApi instanceState,
                     DataPointManagerApi dataPointManager,
                     SessionManagerApi sessionManager,
                     PrivacyProfileManagerApi privacyProfileManager,
                     PayloadManagerApi payloadManager,
                     RateLimitApi rateLimit)
    {
        // The super call must come first, so the start time is read from the argument, not from
        // the field, which is still unset here.
        super(instanceState.getStartTimeMillis());
        this.profile = profile;
        this.instanceState = instanceState;
        this.dataPointManager = dataPointManager;
        this.sessionManager = sessionManager;
        this.privacyProfileManager = privacyProfileManager;
        this.payloadManager = payloadManager;
        this.rateLimit = rateLimit;
    }

    @NonNull
    public static JobParams build(@NonNull ProfileApi profile,
                                  @NonNull InstanceStateApi instanceState,
                                  @NonNull DataPointManagerApi dataPointManager,
                                  @NonNull SessionManagerApi sessionManager,
                                  @NonNull PrivacyProfileManagerApi privacyProfileManager,
                                  @NonNull PayloadManagerApi payloadManager,
                                  @NonNull RateLimitApi rateLimit)
    {
        return new JobParams(profile,
                instanceState,
                dataPointManager,
                sessionManager,
                privacyProfileManager,
                payloadManager,
                rateLimit);
    }
}
