package com.kochava.measurement.base.internal;

import android.content.Context;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kochava.core.module.internal.ModuleDetailsApi;
import com.kochava.core.task.manager.internal.TaskManagerApi;

import org.jetbrains.annotations.Contract;

/**
 * Provides immutable state of a specific SDK instance.
 */
@AnyThread
public final class InstanceState
		implements InstanceStateApi
{
	/**
	 * This provides the system time millis the app was launched.
	 * This is reset when the app dies and restarts.
	 */
	public final long startTimeMillis;

	/**
	 * This provides the SystemClock time millis the app was launched.
	 * This is reset when the OS reboots.
	 */
	public final long startRealtimeMillis;

	/**
	 * The application context.
	 */
	@NonNull public final Context context;

	/**
	 * The application guid set by the host application only for this instance.
	 */
	@Nullable public final String inputAppGuid;

	/**
	 * The partner name set by the host application only for this instance.
	 */
	@Nullable public final String inputPartnerName;

	/**
	 * The TaskManager.
	 */
	@NonNull public final TaskManagerApi taskManager;

	/**
	 * The SDK version the instance of the measurement SDK.
	 */
	@NonNull public final String sdkVersion;

	/**
	 * The build date of the measurement SDK.
	 */
	@NonNull public final String sdkBuildDate;

	/**
	 * The instance id unique to the SDK instance.
	 */
	@NonNull public final String instanceId;

	/**
	 * The platform e.g. iOS, Android, Unity, etc
	 */
	@NonNull public final String platform;

	/**
	 * The wrapper module details.
	 */
	@Nullable public final ModuleDetailsApi wrapperModuleDetails;

	/**
	 * Constructs the state.
	 *
	 * @param startTimeMillis       This provides the system time millis the app was launched. This is reset when the
	 *                              app dies and restarts.
	 * @param startRealtimeMillis   This provides the SystemClock time millis the app was launched. This is reset when
	 *                              the OS reboots.
	 * @param context               The application context.
	 * @param inputAppGuid          The application guid set by the host application only for this instance.
	 * @param inputPartnerName      The partner name set by the host application only for this instance.
	 * @param taskManager           The TaskManager.
	 * @param sdkVersion            The SDK version the instance of the measurement SDK.
	 * @param sdkBuildDate          The build date of the measurement SDK.
	 * @param instanceId            The instance id unique to the SDK instance.
	 * @param platform              The platform e.g. iOS, Android, Unity, etc
	 * @param wrapperModuleDetails  The wrapper module details.
	 */
	public InstanceState(final long startTimeMillis,
						 final long startRealtimeMillis,
						 @NonNull final Context context,
						 @Nullable final String inputAppGuid,
						 @Nullable final String inputPartnerName,
						 @NonNull final TaskManagerApi taskManager,
						 @NonNull final String sdkVersion,
						 @NonNull final String sdkBuildDate,
						 @NonNull final String instanceId,
						 @NonNull final String platform,
						 @Nullable final ModuleDetailsApi wrapperModuleDetails)
	{
		// Every value is stored exactly as given, with no null checks. The @NonNull parameters
		// rely on the caller, and nothing here changes afterwards.
		this.startTimeMillis = startTimeMillis;
		this.startRealtimeMillis = startRealtimeMillis;
		this.context = context;
		this.inputAppGuid = inputAppGuid;
		this.inputPartnerName = inputPartnerName;
		this.taskManager = taskManager;
		this.sdkVersion = sdkVersion;
		this.sdkBuildDate = sdkBuildDate;
		this.instanceId = instanceId;
		this.platform = platform;
		this.wrapperModuleDetails = wrapperModuleDetails;
	}

	/**
	 * Constructs the state.
	 *
	 * @param startTimeMillis       This provides the system time millis the app was launched. This is reset when the
	 *                              app dies and restarts.
	 * @param startRealtimeMillis   This provides the SystemClock time millis the app was launched. This is reset when
	 *                              the OS reboots.
	 * @param context               The application context.
	 * @param inputAppGuid          The application guid set by the host application only for this instance.
	 * @param inputPartnerName      The partner name set by the host application only for this instance.
	 * @param taskManager           The TaskManager.
	 * @param sdkVersion            The SDK version the instance of the measurement SDK.
	 * @param sdkBuildDate          The build date of the measurement SDK.
	 * @param instanceId            The instance id unique to the SDK instance.
	 * @param platform              The platform e.g. iOS, Android, Unity, etc
	 * @param wrapperModuleDetails  The wrapper module details.
	 * @return The instance of the state.
	 */
	@NonNull
	@Contract(pure = true, value = "_, _, _, _, _, _, _, _, _, _, _ -> new")
	public static InstanceStateApi build(final long startTimeMillis,
										 final long startRealtimeMillis,
										 @NonNull final Context context,
										 @Nullable final String inputAppGuid,
										 @Nullable final String inputPartnerName,
										 @NonNull final TaskManagerApi taskManager,
										 @NonNull final String sdkVersion,
										 @NonNull final String sdkBuildDate,
										 @NonNull final String instanceId,
										 @NonNull final String platform,
										 @Nullable final ModuleDetailsApi wrapperModuleDetails)
	{
		// Each call returns a new instance and has no other effect, as the pure contract states.
		return new InstanceState(startTimeMillis,
								 startRealtimeMillis,
								 context,
								 inputAppGuid,
								 inputPartnerName,
								 taskManager,
								 sdkVersion,
								 sdkBuildDate,
								 instanceId,
								 platform,
								 wrapperModuleDetails
		);
	}

	@NonNull
	@Contract(pure = true)
	@Override
	public Context getContext() {
		// This returns whatever context was passed to the constructor. No application context is
		// derived here.
		return context;
	}

	@Nullable
	@Contract(pure = true)
	@Override
	public String getInputAppGuid() {
		// This is null when the host application gave no guid to this instance.
		return inputAppGuid;
	}

	@Nullable
	@Contract(pure = true)
	@Override
	public String getInputFullAppGuid() {
		// This returns the same field as getInputAppGuid. No separate full guid is stored, so both
		// getters always agree.
		return inputAppGuid;
	}

	@Nullable
	@Contract(pure = true)
	@Override
	public String getInputPartnerName() {
		// This is null when the host application gave no partner name. Controller passes it on as
		// the data point partner name unchanged.
		return inputPartnerName;
	}

	@NonNull
	@Contract(pure = true)
	@Override
	public String getInstanceId() {
		return instanceId;
	}

	@NonNull
	@Override
	public String getPlatform() {
		return platform;
	}

	@NonNull
	@Contract(pure = true)
	@Override
	public String getSdkBuildDate() {
		return sdkBuildDate;
	}

	@NonNull
	@Contract(pure = true)
	@Override
	public String getSdkVersion() {
		return sdkVersion;
	}

	@Contract(pure = true)
	@Override
	public long getStartRealtimeMillis() {
		// This clock is separate from startTimeMillis. The two values are not interchangeable when
		// measuring elapsed time.
		return startRealtimeMillis;
	}

	@Contract(pure = true)
	@Override
	public long getStartTimeMillis() {
		return startTimeMillis;
	}

	@NonNull
	@Contract(pure = true)
	@Override
	public TaskManagerApi getTaskManager() {
		return taskManager;
	}

	@Nullable
	@Override
	public ModuleDetailsApi getWrapperModuleDetails() {
		// This is null when there is no wrapper. Controller then skips wrapper module
		// registration.
		return wrapperModuleDetails;
	}
}
