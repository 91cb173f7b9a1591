/*
 * Builds one SDK instance's components from its InstanceStateApi and wires them together, then
 * starts them in two phases. The constructor creates the rate limit, data points, profile,
 * sessions, privacy profile, payload and job managers, and registers modules. start() only asks
 * the profile to load, passing the controller itself as listener, and onProfileLoaded applies
 * stored settings, subscribes to change events and starts sessions and jobs. Every component a job
 * needs is bundled into one JobParams shared by all jobs, and most entry points are synchronized
 * on the controller so callbacks, queueing and shutdown do not interleave.
 */
package com.kochava.measurement.base.internal;

import android.content.Context;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.kochava.core.job.internal.JobManager;
import com.kochava.core.job.internal.JobManagerApi;
import com.kochava.core.log.internal.ClassLoggerApi;
import com.kochava.core.profile.internal.ProfileLoadedListener;
import com.kochava.core.ratelimit.internal.RateLimit;
import com.kochava.core.ratelimit.internal.RateLimitApi;
import com.kochava.core.task.manager.internal.TaskManagerApi;
import com.kochava.core.task.manager.internal.UncaughtExceptionHandler;
import com.kochava.core.util.internal.ObjectUtil;
import com.kochava.measurement.base.datapoint.internal.DataPointManager;
import com.kochava.measurement.base.datapoint.internal.DataPointManagerApi;
import com.kochava.measurement.base.job.internal.JobItemApi;
import com.kochava.measurement.base.job.internal.JobParams;
import com.kochava.measurement.base.log.internal.Logger;
import com.kochava.measurement.base.modules.internal.Modules;
import com.kochava.measurement.base.modules.internal.ModulesApi;
import com.kochava.measurement.base.payload.internal.PayloadManager;
import com.kochava.measurement.base.payload.internal.PayloadManagerApi;
import com.kochava.measurement.base.privacy.profile.internal.PrivacyProfileManager;
import com.kochava.measurement.base.privacy.profile.internal.PrivacyProfileManagerApi;
import com.kochava.measurement.base.privacy.profile.internal.PrivacyProfileManagerChangedListener;
import com.kochava.measurement.base.profile.internal.Profile;
import com.kochava.measurement.base.profile.internal.ProfileApi;
import com.kochava.measurement.base.session.internal.SessionManager;
import com.kochava.measurement.base.session.internal.SessionManagerApi;
import com.kochava.measurement.base.session.internal.SessionManagerChangedListener;

import org.jetbrains.annotations.Contract;

/**
 * The controller that represents the state of an SDK instance.
 */
@AnyThread
public final class Controller
		implements ControllerApi,
		ProfileLoadedListener,
		UncaughtExceptionHandler,
		SessionManagerChangedListener,
		PrivacyProfileManagerChangedListener
{
	/**
	 * The logger.
	 */
	public static final ClassLoggerApi logger = Logger.getInstance().buildClassLogger("Base", "Controller");

	/**
	 * The job manager.
	 * Never changed.
	 */
	@NonNull public final JobManagerApi jobManager;

	/**
	 * The instance state.
	 * Never changed.
	 */
	@NonNull public final InstanceStateApi instanceState;

	/**
	 * The payload manager.
	 * Never changed.
	 */
	@NonNull public final PayloadManagerApi payloadManager;

	/**
	 * The privacy profile manager.
	 * Never changed.
	 */
	@NonNull public final PrivacyProfileManagerApi privacyProfileManager;

	/**
	 * The profile.
	 * Never changed.
	 */
	@NonNull public final ProfileApi profile;

	/**
	 * The rate limit tracking.
	 * Never changed.
	 */
	@NonNull public final RateLimitApi rateLimit;

	/**
	 * The session manager.
	 * Never changed.
	 */
	@NonNull public final SessionManagerApi sessionManager;

	/**
	 * The data point manager.
	 * Never changed.
	 */
	@NonNull public final DataPointManagerApi dataPointManager;

	/**
	 * The modules manager.
	 * Never changed.
	 */
	@NonNull public final ModulesApi modules;

	/**
	 * Constructs the Controller instance.
	 *
	 * @param instanceState The instance state.
	 */
	public Controller(@NonNull final InstanceStateApi instanceState) {
		// Assigned first because every later step reads the context, task manager or start time
		// from it; the build order that follows also matters, since sessions and payloads need the
		// profile, and payloads need the privacy profile manager.
		this.instanceState = instanceState;

		// Register for uncaught exceptions.
		this.instanceState.getTaskManager()
						  .addUncaughtExceptionHandler(this);

		// Add rate limit tracking.
		rateLimit = RateLimit.build();

		// Add data points.
		dataPointManager = DataPointManager.build();

		// Add profile.
		profile = Profile.build(instanceState.getContext(),
								instanceState.getTaskManager(),
								instanceState.getStartTimeMillis()
		);

		// Add sessions.
		sessionManager = SessionManager.build(profile,
											  this.instanceState,
											  dataPointManager
		);

		// Add privacy profile.
		privacyProfileManager = PrivacyProfileManager.build(instanceState.getTaskManager());

		// Add payload.
		payloadManager = PayloadManager.build(profile, privacyProfileManager);

		// Add job manager.
		final JobParams params = JobParams.build(
				profile,
				instanceState,
				dataPointManager,
				sessionManager,
				privacyProfileManager,
				payloadManager,
				rateLimit
		);
		// Jobs and dependencies such as JobRetrieveInstallId and DependencyRateLimit cast their
		// host parameters back to JobParams, so this bundle is how they reach the profile, rate
		// limit, data points and task manager.
		jobManager = JobManager.build(
				instanceState.getTaskManager(),
				params
		);

		// Add modules.
		modules = Modules.build(instanceState.getContext());

		// Wrapper details are optional; when none were supplied, no wrapper module is registered.
		if (instanceState.getWrapperModuleDetails() != null) {
			modules.registerWrapper(instanceState.getWrapperModuleDetails());
		}
		modules.registerCore();
		modules.registerMeasurementBase();
		// Optional modules get the controller itself, unlike the other registrations.
		modules.registerMeasurementOptional(this);

		logger.trace("Registered Modules");
		logger.trace(modules.getModules());

		// Set module data after registering modules.
		payloadManager.setModuleUrls(modules.getModuleUrls());
		// Module data is copied only after every registration above, so the lists, capabilities
		// and URLs include all registered modules.
		dataPointManager.getDataPointInstance()
						.setModules(modules.getModules());
		dataPointManager.getDataPointInstance()
						.setSdkCapabilities(modules.getCapabilities());
		dataPointManager.getDataPointInstance()
						.setPartnerName(this.instanceState.getInputPartnerName());
		dataPointManager.getDataPointInstance()
						.setPlatform(this.instanceState.getPlatform());
		dataPointManager.getDataPointInstance()
						.setSdkVersion(this.instanceState.getSdkVersion());
		// The protocol is a fixed value here, unlike the other fields, which come from the
		// instance state.
		dataPointManager.getDataPointInstance()
						.setSdkProtocol("20");
		dataPointManager.getDataPointInstance()
						.setInstanceId(this.instanceState.getInstanceId());
	}

	/**
	 * Constructs a Controller instance.
	 *
	 * @param instanceState The instance state.
	 * @return A instance of the Controller.
	 */
	@NonNull
	@Contract("_ -> new")
	public static ControllerApi build(@NonNull final InstanceStateApi instanceState) {
		return new Controller(instanceState);
	}

	@NonNull
	@Override
	public Context getContext() {
		return instanceState.getContext();
	}

	@NonNull
	@Override
	public TaskManagerApi getTaskManager() {
		return instanceState.getTaskManager();
	}

	/**
	 * The activity flag itself is ignored; any change just asks the job manager to re-evaluate its
	 * jobs.
	 */
	@WorkerThread
	@Override
	public synchronized void onActivityActiveChanged(final boolean activityActive) {
		jobManager.update();
	}

	/**
	 * Copies both deny lists into the data point manager on each change; this listener is only
	 * added in onProfileLoaded, so earlier changes do not reach it.
	 */
	@Override
	public synchronized void onPrivacyProfileManagerValueChanged() {
		dataPointManager.setPrivacyProfileDatapointDenyList(privacyProfileManager.getDatapointDenyList());
		dataPointManager.setPrivacyProfilePayloadDenyList(privacyProfileManager.getPayloadDenyList());
	}

	@WorkerThread
	@Override
	public synchronized void onProfileLoaded() {
		// Stored settings are applied before listeners are added and before sessions and jobs
		// start, so both begin with the loaded configuration.
		profile.applySettings(instanceState,
							  dataPointManager,
							  privacyProfileManager,
							  payloadManager,
							  rateLimit
		);

		privacyProfileManager.addChangedListener(this);
		sessionManager.addChangedListener(this);

		// Sessions start before the job manager.
		sessionManager.start();
		jobManager.start();

		logger.debugDiagnostic(
				"This " +
				(profile.main()
						.isFirstStart() ? "is" : "is not") +
				" the first measurement SDK launch"
		);

		// An override wins over the stored id: with override null and stored id set, the stored id
		// is logged; with both set, the override is.
		logger.infoDiagnostic(
				"The kochava install id is " +
				ObjectUtil.getFirstNotNull(profile.main()
												  .getInstallIdOverride(), profile.main()
																				  .getInstallId()
				)
		);
	}

	/**
	 * Not synchronized; it only logs, and was registered with the task manager in the constructor.
	 */
	@Override
	public void onUncaughtException(@NonNull final Thread thread,
									@NonNull final Throwable throwable)
	{
		logger.error("UncaughtException, " + thread.getName());
		logger.error(throwable);
	}

	/**
	 * Synchronized so a queued job cannot interleave with start or shutdown on this controller.
	 */
	@Override
	public synchronized void queue(@NonNull final JobItemApi jobItem) {
		jobManager.queue(jobItem);
	}

	@Override
	public synchronized void shutdown(final boolean clearData) {
		// The job manager stops first, before the components jobs reach through JobParams; only
		// the profile receives clearData.
		jobManager.shutdown();
		profile.shutdown(clearData);
		sessionManager.shutdown();
		privacyProfileManager.shutdown();
		payloadManager.shutdown();
		modules.reset();
	}

	@Override
	public synchronized void start() {
		// Only triggers the profile load; the rest of startup continues in onProfileLoaded.
		profile.load(this);
	}
}
