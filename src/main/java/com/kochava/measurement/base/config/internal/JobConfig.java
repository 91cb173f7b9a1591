package com.kochava.measurement.base.config.internal;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kochava.core.job.job.internal.JobAction;
import com.kochava.core.job.job.internal.JobConfigApi;
import com.kochava.core.job.job.internal.JobResult;
import com.kochava.core.job.job.internal.JobResultApi;
import com.kochava.core.job.job.internal.JobType;
import com.kochava.core.log.internal.ClassLoggerApi;
import com.kochava.core.network.base.internal.NetworkBaseResponseApi;
import com.kochava.core.network.internal.NetworkResponseApi;
import com.kochava.core.task.internal.TaskQueue;
import com.kochava.core.util.internal.TextUtil;
import com.kochava.core.util.internal.TimeUtil;
import com.kochava.measurement.base.datapoint.internal.SdkTimingAction;
import com.kochava.measurement.base.job.internal.Job;
import com.kochava.measurement.base.job.internal.JobApi;
import com.kochava.measurement.base.job.internal.JobParams;
import com.kochava.measurement.base.job.internal.Jobs;
import com.kochava.measurement.base.log.internal.Logger;
import com.kochava.measurement.base.payload.internal.Payload;
import com.kochava.measurement.base.payload.internal.PayloadApi;
import com.kochava.measurement.base.payload.internal.PayloadType;
import com.kochava.measurement.base.privacy.consent.internal.ConsentState;

import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.Contract;

/**
 * @exclude
 */
@AnyThread
public final class JobConfig
    extends Job<NetworkResponseApi>

{
    public static final @NonNull ClassLoggerApi logger = Logger.getInstance().buildClassLogger("Base", JobConfig.id);

    public static final @NonNull String id = Jobs.JobConfig;

    /**
     * This is the attempt number passed to the payload transmit. It is reset to 1 on every start
     * and grows only on retried failures.
     */
    public int retryCount;

    /**
     * Persistent config job on the IO queue. It waits on the config start group before it runs.
     */
    public static @NonNull @Contract(" -> new") JobApi build()
    {
        final JobConfig job = new JobConfig(
            "Base",
            Jobs.CategoryConfig,
            id,
            "",
            Arrays.asList(
                Jobs.GroupConfigStart
            ),
            JobType.Persistent,
            TaskQueue.IO,
            logger
        );
        job.retryCount = 1;
        return job;
    }

    @Override
    public @NonNull JobConfigApi getJobConfig(final @NonNull JobParams params)
    {
        return com.kochava.core.job.job.internal.JobConfig.build();
    }

    /**
     * The request is skipped only while the stored config is still fresh and was received during
     * this SDK run. A fresh config from an earlier launch still triggers a new request. Example:
     * received at 1,000,000 with a staleness of 600,000 skips the request until 1,600,000.
     */
    @Override
    public boolean isJobAlreadyComplete(final @NonNull JobParams params)
    {
        final ConfigResponseApi configResponse = params.profile.config().getResponse();

        // Get response info.
        final long sentTimeMillis = params.profile.config().getReceivedTimeMillis(); // Config received time.
        final long calculatedStalenessMillis = configResponse.getConfig().getStalenessMillis(); // Staleness retrieved from config.

        // Current info.
        final long currentTimeMillis = TimeUtil.currentTimeMillis();

        // Lifecycle info.
        final boolean configSentAfterSdkStart = sentTimeMillis >= params.instanceState.getStartTimeMillis();

        // The config is not stale and was received after the SDK started.
        return sentTimeMillis + calculatedStalenessMillis > currentTimeMillis && configSentAfterSdkStart;
    }

    @Override
    public void onStart(final @NonNull JobParams params)
    {
        // Reset here so a restarted job numbers its attempts from 1 again, not from where a
        // previous run stopped.
        retryCount = 1;

        // Timing Action
        params.dataPointManager.appendSdkTimingAction(SdkTimingAction.ConfigStarted);
    }

    @Override
    public @NonNull JobResultApi transmitRequest(final @NonNull JobParams params, final @NonNull JobAction action)
    {
        // Profile values.
        final long sessionStartCount = params.profile.main().getStartCount();

        // Create the payload request object.
        final PayloadApi payload = Payload.buildPost(
            PayloadType.Config,
            params.instanceState.getStartTimeMillis(),
            sessionStartCount,
            TimeUtil.currentTimeMillis(),
            params.sessionManager.getUptimeMillis(),
            params.sessionManager.isStateActive(),
            params.sessionManager.getStateActiveCount()
        );

        // The payload must be filled with data points before transmit, or the request goes out
        // without them.
        payload.fill(params.instanceState.getContext(), params.dataPointManager);

        // Get the network response.
        final NetworkBaseResponseApi networkBaseResponse =
            params.payloadManager.transmit(params.instanceState.getStartTimeMillis(), payload, params.instanceState.getContext(), retryCount);

        // The transmit can block for a long time. If the job was stopped meanwhile, it completes
        // without data instead of retrying or storing the response.
        if (!isRunning()) {
            return JobResult.buildComplete();
        }

        // Check if the network response was valid.
        if (!networkBaseResponse.isSuccess()) {
            // Increment the retry count unless the retry delay is -1.
            if (networkBaseResponse.getRetryDelayMillis() != -1) {
                // A retry delay of -1 is not counted as an attempt, so the next transmit reuses
                // the same retry count.
                retryCount++;
            }

            // Retry after the response's retry delay.
            return JobResult.buildGoDelay(networkBaseResponse.getRetryDelayMillis());
        }

        // The successful response reaches onComplete as networkResponse.
        return JobResult.buildCompleteWithData(networkBaseResponse);
    }

    @Override
    public void onComplete(final @NonNull JobParams params, @Nullable final NetworkResponseApi networkResponse, final boolean success, final boolean wasSuccessfullyRejected)
    {
        // Nothing to process without response data.
        if (networkResponse == null) {
            logger.trace("Completed without response data");
            return;
        }

        // Initiate a new config receive. The oldConfig is used for comparison of values throughout the receive process.
        final ConfigResponseApi oldConfig = params.profile.config().getResponse();
        // oldConfig has to be read before setResponse replaces it. The GDPR and resend-id
        // comparisons below depend on the previous values.
        final ConfigResponseApi newConfig = ConfigResponse.buildWithJson(networkResponse.getData().asJsonObject());
        params.profile.config().setResponse(newConfig); // Set the response object.

        // Record the time the request was sent.
        params.profile.config().setSentTimeMillis(networkResponse.getStartTimeMillis());
        // Record the time the response was received.
        params.profile.config().setReceivedTimeMillis(TimeUtil.currentTimeMillis());
        // Set the object as ready.
        params.profile.config().setReady(true);

        // If the consent state is declined.
        if (params.profile.privacy().getConsentState() == ConsentState.DECLINED) {
            // A device reset happens only when consent is declined and the GDPR-applies flag flips
            // between the old config and the new one. A change while consent is in any other state
            // resets nothing.
            final boolean isOldGdprPopulated = oldConfig.getPrivacy().getIntelligentConsent().isGdprApplies();
            final boolean isNewGdprPopulated = newConfig.getPrivacy().getIntelligentConsent().isGdprApplies();
            // If whether GDPR applies has changed.
            if (isOldGdprPopulated != isNewGdprPopulated) {
                // Reset the device state.
                params.profile.resetDevice(
                    params.instanceState,
                    params.dataPointManager,
                    params.privacyProfileManager,
                    params.payloadManager,
                    params.rateLimit
                );

                // Only add the consent unrestricted action if GDPR is false.
                if (!isNewGdprPopulated) {
                    // Mark the SDK timing actions.
                    params.dataPointManager.appendSdkTimingAction(SdkTimingAction.ConsentUnrestricted);
                }
            }
        }

        // Process config install.

        // Check if the resend id has changed.
        final String resendId = newConfig.getInstall().getResendId();
        // A null or blank resend id is ignored. Only a new non-blank value that differs from the
        // old one resets the install, so receiving the same id again causes no resend.
        if (!TextUtil.isNullOrBlank(resendId) && !resendId.equals(oldConfig.getInstall().getResendId())) {
            logger.trace("Install Resend ID changed");
            params.profile.resetInstall();
        }

        // Apply the App GUID override if present.
        final String appGuidOverride = newConfig.getGeneral().getAppGuidOverride();
        // Overrides are applied only when non-blank. A blank or missing value never clears an
        // override that was already stored.
        if (!TextUtil.isNullOrBlank(appGuidOverride)) {
            logger.trace("Applying App GUID override");
            params.profile.main().setAppGuidOverride(appGuidOverride);
        }

        // Apply the device id override if present.
        final String deviceId = newConfig.getGeneral().getDeviceIdOverride();
        if (!TextUtil.isNullOrBlank(deviceId)) {
            logger.trace("Applying Install ID override");
            params.profile.main().setInstallIdOverride(deviceId);
        }

        // Apply new config settings.
        params.profile.applySettings(
            params.instanceState,
            params.dataPointManager,
            params.privacyProfileManager,
            params.payloadManager,
            params.rateLimit
        );

        // Log the full config for diagnostics.
        logger.trace("Config");
        logger.trace(newConfig.toJson());

        // Mark the SDK timing actions.
        params.dataPointManager.appendSdkTimingAction(SdkTimingAction.ConfigCompleted);

        // Log for diagnostics.
        logger.debugDiagnostic(
            "Intelligent Consent is " + (newConfig.getPrivacy().getIntelligentConsent().isGdprEnabled() ? "Enabled" : "Disabled") + " and " +
            (newConfig.getPrivacy().getIntelligentConsent().isGdprApplies() ? "applies" : "does not apply") + " to this user"
        );

        // If Intelligent consent is enabled, log the consent state.
        if (newConfig.getPrivacy().getIntelligentConsent().isGdprEnabled()) {
            // This is logged after the possible device reset and applySettings, so it shows the
            // consent state as it stands once the new config is in effect.
            logger.trace("Intelligent Consent status is " + params.profile.privacy().getConsentState().key);
        }

        // Log diagnostics.
        logger.debugDiagnostic("The install " + (params.profile.install().isSent() ? "has already" : "has not yet") + " been sent");
    }

    public JobConfig(
        final String domain,
        final String category,
        final String jobId,
        final String jobGroup,
        final List<String> dependencies,
        final JobType jobType,
        final TaskQueue taskQueue,
        final ClassLoggerApi classLogger)
    {
        super(domain, category, jobId, jobGroup, dependencies, jobType, taskQueue, classLogger);
    }
}
