package com.kochava.measurement.base.internal;

import android.content.Context;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kochava.core.module.internal.ModuleDetailsApi;
import com.kochava.core.task.manager.internal.TaskManagerApi;

/**
 * This represents logical state of a specific measurement SDK instance.
 */
@AnyThread
public interface InstanceStateApi
{
	/**
	 * Returns the application context.
	 *
	 * @return The application context.
	 */
	@NonNull Context getContext();

	/**
	 * The application guid provided by the Host application only to this SDK instance.
	 *
	 * @return The application GUID or null if none.
	 */
	@Nullable String getInputAppGuid();

	/**
	 * The full application guid provided by the Host application only to this SDK instance.
	 *
	 * @return The full application GUID or null if none.
	 */
	@Nullable String getInputFullAppGuid();

	/**
	 * The partner name provided by the Host application only to this SDK instance.
	 *
	 * @return The partner name or null if none.
	 */
	@Nullable String getInputPartnerName();

	/**
	 * The instance id unique to the measurement SDK instance.
	 *
	 * @return The instance id.
	 */
	@NonNull String getInstanceId();

	/**
	 * The platform e.g. iOS, Android, Unity, etc
	 *
	 * @return The platform.
	 */
	@NonNull String getPlatform();

	/**
	 * The build date of the measurement SDK.
	 *
	 * @return The build date.
	 */
	@NonNull String getSdkBuildDate();

	/**
	 * The SDK version the instance of the measurement SDK.
	 *
	 * @return The SDK version.
	 */
	@NonNull String getSdkVersion();

	/**
	 * This provides the SystemClock time millis the app was launched.
	 * This is reset when the OS reboots.
	 *
	 * @return The SystemClock time millis
	 */
	long getStartRealtimeMillis();

	/**
	 * This provides the System time millis the app was launched.
	 * This is reset when the app dies and restarts.
	 *
	 * @return The System time millis
	 */
	long getStartTimeMillis();

	/**
	 * The TaskManager.
	 *
	 * @return The TaskManager.
	 */
	@NonNull TaskManagerApi getTaskManager();

	/**
	 * This provides the wrapper module details.
	 *
	 * @return The wrapper module details.
	 */
	@Nullable ModuleDetailsApi getWrapperModuleDetails();

}
