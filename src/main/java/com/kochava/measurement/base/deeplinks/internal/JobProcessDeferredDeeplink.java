/*
 * Resolves the deferred deeplink for a first app launch as a one-shot job and hands it to a
 * ProcessedDeeplinkListener on the UI thread. configureJob turns the caller's timeout into the job
 * timeout using the configured deeplink bounds. doAction then tries, in order, a set of early
 * exits, the config's prefetch match and install attribution; each path that completes returns a
 * Result pairing a deeplink with a reason. When attribution has not been retrieved yet, the job
 * queues a retrieval job with itself as callback and goes async, and onRetrievedInstallAttribution
 * resumes it. handleResult logs timing and the reason and then notifies the listener, using an
 * empty deeplink when no result arrived.
 */
package com.kochava.measurement.base.deeplinks.internal;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.kochava.core.job.internal.JobHostParameters;
import com.kochava.core.job.job.internal.JobAction;
import com.kochava.core.job.job.internal.JobConfig;
import com.kochava.core.job.job.internal.JobConfigApi;
import com.kochava.core.job.job.internal.JobResult;
import com.kochava.core.job.job.internal.JobResultApi;
import com.kochava.core.job.job.internal.JobState;
import com.kochava.core.job.job.internal.JobType;
import com.kochava.core.json.internal.JsonObjectApi;
import com.kochava.core.log.internal.ClassLoggerApi;
import com.kochava.core.task.internal.TaskQueue;
import com.kochava.core.util.internal.MathUtil;
import com.kochava.core.util.internal.TimeUtil;
import com.kochava.measurement.base.attribution.InstallAttributionApi;
import com.kochava.measurement.base.attribution.RetrievedInstallAttributionListener;
import com.kochava.measurement.base.attribution.internal.InstallAttributionResponseApi;
import com.kochava.measurement.base.attribution.internal.JobRetrieveInstallAttribution;
import com.kochava.measurement.base.config.internal.ConfigResponseDeeplinksDeferredPrefetchApi;
import com.kochava.measurement.base.deeplinks.Deeplink;
import com.kochava.measurement.base.deeplinks.DeeplinkApi;
import com.kochava.measurement.base.deeplinks.ProcessedDeeplinkListener;
import com.kochava.measurement.base.job.internal.Job;
import com.kochava.measurement.base.job.internal.JobApi;
import com.kochava.measurement.base.job.internal.JobParams;
import com.kochava.measurement.base.job.internal.Jobs;
import com.kochava.measurement.base.log.internal.Logger;
import com.kochava.measurement.base.payload.internal.PayloadType;

import java.util.Arrays;

import org.jetbrains.annotations.Contract;

/**
 * A single-run job to process a deferred deeplink.
 */
@AnyThread
public final class JobProcessDeferredDeeplink
		extends Job<JobProcessDeferredDeeplink.Result>
		implements RetrievedInstallAttributionListener
{
	@NonNull public static final String id              = Jobs.JobProcessDeferredDeeplink;
	public static final         ClassLoggerApi  deeplinkLogger = Logger.getInstance().buildClassLogger("Base", id);

	/**
	 * Timeout asked for by the caller; it is not used as is, but clamped in configureJob against
	 * the config's bounds.
	 */
	@VisibleForTesting public final             long           inputTimeoutMillis;

	@NonNull @VisibleForTesting public final ProcessedDeeplinkListener processedDeeplinkListener;

	/**
	 * Data that doAction hands to handleResult: the deeplink to deliver and a readable reason that
	 * is logged as the clarifier.
	 */
	public static class Result
	{
		@NonNull public final DeeplinkApi deeplink;
		@NonNull public final String      reason;

		public Result(@NonNull final DeeplinkApi deeplink,
			   @NonNull final String reason)
		{
			this.deeplink = deeplink;
			this.reason = reason;
		}
	}

	/**
	 * Build a new instance of this job.
	 *
	 * @param timeoutMillis     The timeout, before it is force-stopped.
	 * @param listener      The listener to fire the result.
	 *
	 * @return The result.
	 */
	@Contract("_, _ -> new")
	@NonNull
	public static JobApi build(final long timeoutMillis,
							   @NonNull final ProcessedDeeplinkListener listener)
	{
		return new JobProcessDeferredDeeplink(timeoutMillis, listener);
	}

	@Override
	public final void prepareJob(@NonNull final JobHostParameters jobParams)
	{
		final JobParams params = (JobParams)jobParams;
	}

	@Override
	public final JobConfigApi configureJob(@NonNull final JobHostParameters jobParams)
	{
		final JobParams params = (JobParams)jobParams;
		final long jobTimeoutMinimum = params.profile.config().getResponse().getDeeplinks().getTimeoutMinimumMillis();
		final long jobTimeoutMaximum = params.profile.config().getResponse().getDeeplinks().getTimeoutMaximumMillis();

		// Example: with bounds of 1000 and 30000 ms, a request of 500 ms becomes 1000 ms, 60000 ms
		// becomes 30000 ms, and 5000 ms is kept.
		final long useTimeoutMillis = MathUtil.clamp(
				inputTimeoutMillis,
				jobTimeoutMinimum,
				jobTimeoutMaximum);

		deeplinkLogger.debugDiagnostic("Processing a deferred deeplink with a timeout of " + TimeUtil.millisToSecondsDecimal(useTimeoutMillis) + " seconds");

		return JobConfig.buildWithTimeout(useTimeoutMillis);
	}

	@Override
	public final boolean shouldSkipRun(@NonNull final JobHostParameters jobParams)
	{
		final JobParams params = (JobParams)jobParams;

		// Never skipped, so the checks in doAction, not this method, decide when there is nothing
		// to do, and the listener still receives an empty deeplink.
		return false;
	}

	/**
	 * Where all of the real work is performed.
	 *
	 * @return The result.
	 */
	@Override
	public final JobResultApi doAction(
			@NonNull final JobHostParameters jobParams,
			final JobAction action)
	{
		final JobParams params = (JobParams)jobParams;

		// Each early exit completes with an empty deeplink and its own reason rather than failing,
		// so handleResult still runs and notifies the listener.
		if (params.profile.config().getResponse().getGeneral().isSdkDisabled()) {
			deeplinkLogger.trace("SDK disabled, aborting");

			return JobResult.buildCompleteWithData(
					new Result(Deeplink.buildEmpty(),
							"ignored because the sdk is disabled")
			);
		}

		if (!params.dataPointManager.isPayloadAllowed(PayloadType.Smartlink)) {
			deeplinkLogger.trace("Payload disabled, aborting");

			return JobResult.buildCompleteWithData(
					new Result(Deeplink.buildEmpty(),
							"ignored because the feature is disabled")
			);
		}

		// If not the first launch, abort.
		if (!params.profile.main().isFirstStart()) {
			deeplinkLogger.trace("Not the first launch, aborting");

			return JobResult.buildCompleteWithData(
					new Result(Deeplink.buildEmpty(),
							"ignored because it's not the first launch")
			);
		}

		if (!params.profile.config().getResponse().getDeeplinks().isAllowDeferred()) {
			deeplinkLogger.trace("Deferred disabled, aborting");

			return JobResult.buildCompleteWithData(
					new Result(Deeplink.buildEmpty(),
							"ignored because the deferred feature is disabled")
			);
		}

		{
			// Prefetch is checked before attribution, so a matching config deeplink is used
			// without requesting install attribution at all.
			final ConfigResponseDeeplinksDeferredPrefetchApi deferredPrefetch = params.profile.config().getResponse().getDeeplinks().getDeferredPrefetch();
			if (deferredPrefetch != null && deferredPrefetch.isMatch()) {
				deeplinkLogger.trace("First launch, using config deeplink");

				// If the prefetch service is in play, use that.
				final JsonObjectApi rawDeep = deferredPrefetch.getDeeplink();
				// The empty backup destination means that a null or destination-less deeplink
				// object still yields a Deeplink whose destination is an empty string.
				return JobResult.buildCompleteWithData(
						new Result(Deeplink.build(rawDeep, ""),
								"from the prefetch service")
				);
			}
		}

		{
			final InstallAttributionResponseApi attributionResponse = params.profile.install().getAttribution();
			// When attribution is missing, a retrieval job is queued with this job as its
			// listener, and the job goes async until onRetrievedInstallAttribution resumes it.
			if (!attributionResponse.isRetrieved()) {
				deeplinkLogger.trace("First launch, requesting install attribution");

				// This ensures that install attribution has been triggered and is available.
				final JobApi jobRetrieveInstallAttribution = JobRetrieveInstallAttribution.build(
						this
				);

				getJobHost().jobListener.queueJob(jobRetrieveInstallAttribution);

				return JobResult.buildGoAsync();
			}

			// A reinstall yields an empty deeplink even though attribution was retrieved.
			if (!attributionResponse.isFirstInstall()) {
				deeplinkLogger.trace("First launch, reinstall, not using install attribution");

				return JobResult.buildCompleteWithData(
						new Result(Deeplink.buildEmpty(),
								"ignored because it's not the first install")
				);
			}

			deeplinkLogger.trace("First launch, using install attribution");

			// The deeplink comes from the attribution's deferred_deeplink object; Deeplink.build
			// writes the resolved destination back into that object.
			final JsonObjectApi rawAttr = attributionResponse.getRaw().getJsonObject("deferred_deeplink", true);
			return JobResult.buildCompleteWithData(
					new Result(Deeplink.build(rawAttr, ""),
							"from the attribution service")
			);
		}
	}

	/**
	 * Handle the result of the job.
	 *
	 * @param jobParams  The params.
	 * @param result     The result.
	 * @param isAborted  The third job flag, unused here.
	 * @param isTimedOut Indicates if the result did not return on time
	 */
	@Override
	public final void handleResult(
		@NonNull final JobHostParameters jobParams,
		final Result result,
		final boolean isAborted,
		final boolean isTimedOut)
	{
		final JobParams params = (JobParams)jobParams;

		final DeeplinkApi deeplink;
		// The clarifier stays empty unless a Result arrived; with a null result an empty deeplink
		// is delivered instead.
		String clarifier = "";
		if (result != null) {
			deeplink = result.deeplink;
			clarifier = result.reason;
		} else {
			deeplink = Deeplink.buildEmpty();
		}

		if (isTimedOut) {
			deeplinkLogger.trace("Deeplink process timed out, aborting");
			// A timeout replaces the result's reason, but any deeplink carried by that result is
			// still delivered.
			clarifier = "unavailable because the process request timed out";
		}

		// processTime is the duration since the job started, while processTimestampTime is the
		// elapsed time reported by the job base class.
		final double processTime = TimeUtil.timeSecondsDecimalSinceTimeMillis(startTimeMillis);
		final double processTimestampTime = getElapsedTimeSeconds();

		{
			deeplinkLogger.debugDiagnostic(new StringBuilder("Completed processing a deferred deeplink at ")
					.append(processTimestampTime)
					.append(" seconds with a duration of ")
					.append(processTime)
					.append(" seconds").toString());
			// True when the destination is empty, which the next log reports as the original
			// destination; a non-empty destination is reported as enhanced.
			final boolean used = deeplink.getDestination().isEmpty();
			deeplinkLogger.debugDiagnostic(new StringBuilder("Deeplink result was ").append(used ? "the original" : "an enhanced").append(" destination").toString());

			deeplinkLogger.debugDiagnostic("Deeplink result was " + clarifier);
		}

		deeplinkLogger.trace("Process deeplink completed, notifying listener");

		// Always notify the listener, even when the deeplink is empty.
		params.instanceState.getTaskManager().runOnUiThread(
				() -> processedDeeplinkListener.onProcessedDeeplink(deeplink));
	}

	/**
	 * Runs once on the IO task queue in the post-install public API category and start group. The
	 * timeout and listener are stored for configureJob and handleResult.
	 */
	public JobProcessDeferredDeeplink(
			final long inputTimeoutMillis,
			@NonNull final ProcessedDeeplinkListener processedDeeplinkListener)
	{
		super("Base",
				Jobs.CategoryPublicApiPostInstall,
				id,
				"",
				Arrays.asList(Jobs.GroupPublicApiPostInstallStart),
				JobType.OneShot,
				TaskQueue.IO,
				deeplinkLogger);

		this.inputTimeoutMillis = inputTimeoutMillis;
		this.processedDeeplinkListener = processedDeeplinkListener;
	}

	// Async callback.
	@Override
	public void onRetrievedInstallAttribution(@NonNull final InstallAttributionApi installAttribution)
	{
		// Attribution can arrive after the job has already finished, for example after a timeout,
		// and is then ignored instead of resuming a completed job.
		if (!isRunning()) {
			deeplinkLogger.trace("Already completed, ignoring install attribution response");
			return;
		}
		deeplinkLogger.trace("Retrieved install attribution, resuming");
		// The callback's argument is not used; the attribution that doAction checks is read from
		// the profile.
		updateJobResult(JobResult.buildResumeAsync(), JobState.RunningAsync);
	}
}
