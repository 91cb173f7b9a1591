package com.kochava.measurement.base.internal;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kochava.core.module.internal.ModuleDetailsApi;

/**
 * Provides the version string for the SDK.
 */
@AnyThread
public interface SdkVersionApi
{
	/**
	 * Gets the SDK build date.
	 * @return The SDK build date in ISO 8601 format.
	 */
	@NonNull
	String getBuildDate();

	/**
	 * Gets the SDK version.
	 * @return The SDK version.
	 */
	@NonNull
	String getVersion();

	/**
	 * Sets the wrapper build date.
	 * @param value The wrapper build date.
	 */
	void setWrapperBuildDate(@Nullable String value);

	/**
	 * Null until set, and again after reset.
	 */
	@Nullable
	String getWrapperBuildDate();

	/**
	 * Sets the wrapper name.
	 * @param value The wrapper name.
	 */
	void setWrapperName(@Nullable String value);

	/**
	 * Null until set, and again after reset.
	 */
	@Nullable
	String getWrapperName();

	/**
	 * Sets the wrapper version.
	 * @param value The wrapper version.
	 */
	void setWrapperVersion(@Nullable String value);

	/**
	 * Null until set, and again after reset.
	 */
	@Nullable
	String getWrapperVersion();

	/**
	 * Never null; invalid details when the wrapper name or version is missing.
	 */
	@NonNull
	ModuleDetailsApi getWrapperModuleDetails();

	/**
	 * Clears the wrapper name, version and build date.
	 */
	void reset();
}
