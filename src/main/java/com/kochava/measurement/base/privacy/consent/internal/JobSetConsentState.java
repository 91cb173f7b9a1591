/*
 * Runs as a one-shot worker job that records a requested consent state on the profile. doAction
 * finishes at once, and all the work is in doPostAction. If the requested state differs from the
 * stored one, that step stores the state and its time and reapplies profile settings to the
 * managers. When the config response says GDPR applies, some transitions also wipe device data and
 * cancel persistent jobs, and others append a timing action. Requesting the state already stored
 * changes nothing.
 */
package com.kochava.measurement.base.privacy.consent.internal;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.kochava.core.job.job.internal.JobAction;
import com.kochava.core.job.job.internal.JobConfig;
import com.kochava.core.job.job.internal.JobConfigApi;
import com.kochava.core.job.job.internal.JobResult;
import com.kochava.core.job.job.internal.JobResultApi;
import com.kochava.core.job.job.internal.JobType;
import com.kochava.core.log.internal.ClassLoggerApi;
import com.kochava.core.task.internal.TaskQueue;
import com.kochava.core.util.internal.TimeUtil;
import com.kochava.measurement.base.datapoint.internal.SdkTimingAction;
import com.kochava.measurement.base.job.internal.Job;
import com.kochava.measurement.base.job.internal.JobApi;
import com.kochava.measurement.base.job.internal.JobParams;
import com.kochava.measurement.base.job.internal.Jobs;
import com.kochava.measurement.base.log.internal.Logger;

import java.util.Arrays;

import org.jetbrains.annotations.Contract;

@AnyThread
public final class JobSetConsentState
        extends Job<Void>
{
    @NonNull public static final String id = Jobs.JobSetConsentState;
    public static final ClassLoggerApi logger = Logger.getInstance()
            .buildClassLogger("Base", id);

    /**
     * Target state fixed at construction; doPostAction compares it with the profile's current
     * state.
     */
    @NonNull
    @VisibleForTesting
    public final ConsentState consentState;

    @NonNull
    @Contract("_ -> new")
    public static JobApi build(@NonNull final ConsentState consentState)
    {
        return new JobSetConsentState(consentState);
    }


    public JobSetConsentState(@NonNull final ConsentState consentState)
    {
        // Queued as a one-shot job on the worker task queue under the priority-1 public API
        // category.
        super(
                "Base",
                Jobs.CategoryPublicApiPriority1,
                id,
                "",
                Arrays.asList(Jobs.JobExecuteAdvancedInstruction),
                JobType.OneShot,
                TaskQueue.Worker,
                logger);
        this.consentState = consentState;
    }

    @NonNull
    @Override
    public final JobResultApi doAction(
            @NonNull final JobParams params,
            @NonNull final JobAction action)
    {
        // No work is done here; the consent change is applied in doPostAction.
        return JobResult.buildComplete();
    }

    @Override
    public final void doPostAction(
            @NonNull final JobParams params,
            @Nullable final Void resultObject,
            final boolean andShouldRetry,
            final boolean wasAppRestored)
    {
        // Returns early when the state is unchanged, so there is no write, no settings reapply, no
        // wipe and no timing action.
        if (params.profile.privacy().getConsentState() != consentState) {
            logger.trace("Setting new consent state " + consentState);

            // The old state has to be captured before the write below, because every transition
            // check compares old against new.
            final ConsentState oldConsentState =
                    params.profile.privacy().getConsentState();
            // The GDPR flag comes from the stored config response, not the consent state, so a
            // change made while it is false is stored without any wipe.
            final boolean gdprApplies = params.profile.config().getResponse().getPrivacy()
                    .getIntelligentConsent().isGdprApplies();

            // Must set state and notify.
            params.profile.privacy().setConsentState(consentState);
            params.profile.privacy().setConsentStateTimeMillis(TimeUtil.currentTimeMillis());
            // Reapplies the profile's settings to the instance state, data point, privacy profile
            // and payload managers and the rate limit, so the new consent state takes effect in
            // them.
            params.profile.applySettings(params.instanceState,
                    params.dataPointManager,
                    params.privacyProfileManager,
                    params.payloadManager,
                    params.rateLimit
            );

            // The flags below are mutually exclusive, since each pins a distinct old and new pair.
            if (gdprApplies) {
                // Do the restrictions we need.
                final boolean isRevoking =
                        ((oldConsentState == ConsentState.DECLINED) && (consentState == ConsentState.GRANTED));
                final boolean isRestricting =
                        ((oldConsentState == ConsentState.GRANTED) && (consentState == ConsentState.DECLINED));
                final boolean isRevokingFromUnanswered =
                        ((oldConsentState == ConsentState.NOT_ANSWERED) && (consentState == ConsentState.DECLINED));
                final boolean isGrantingFromUnanswered =
                        ((oldConsentState == ConsentState.NOT_ANSWERED) && (consentState == ConsentState.GRANTED));

                // Wipes on three of the six possible changes: DECLINED to GRANTED, GRANTED to
                // DECLINED and NOT_ANSWERED to DECLINED. For example, old GRANTED and new DECLINED
                // sets isRestricting and resets the device; a change into NOT_ANSWERED never
                // wipes.
                if (isRevoking || isRestricting || isRevokingFromUnanswered) {
                    // Absolutely wipe everything.
                    params.profile.resetDevice(
                            params.instanceState,
                            params.dataPointManager,
                            params.privacyProfileManager,
                            params.payloadManager,
                            params.rateLimit
                    );

                    //  Cancel all persistent jobs.
                    for (final String persistentJob : Jobs.PersistentJobs) {
                        // Each persistent job is cancelled by id through the host's job listener,
                        // after the device reset has run.
                        getHostParameters().jobListener.cancelJobById(persistentJob);
                    }
                }

                // Notify when consent changes to granted from declined or unanswered.
                if (isRevoking || isGrantingFromUnanswered) {
                    // DECLINED to GRANTED reaches this line after the wipe above, while
                    // NOT_ANSWERED to GRANTED reaches it without any wipe.
                    params.dataPointManager.appendSdkTimingAction(SdkTimingAction.ConsentUnrestricted);
                }
            }
        }
    }

    /**
     * Nothing is prepared in advance; the current state is read only in doPostAction.
     */
    @Override
    public final void doPreAction(
            @NonNull final JobParams params)
    {

    }

    @NonNull
    @Override
    public final JobConfigApi buildJobConfig(
            @NonNull final JobParams params)
    {
        // Uses the default config with no job-specific settings.
        return JobConfig.build();
    }

    @Override
    public final boolean isActionComplete(
            @NonNull final JobParams params)
    {
        return false;
    }
}
