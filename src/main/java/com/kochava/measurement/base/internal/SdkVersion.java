package com.kochava.measurement.base.internal;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kochava.core.module.internal.ModuleDetails;
import com.kochava.core.module.internal.ModuleDetailsApi;
import com.kochava.core.util.internal.TimeUtil;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.Contract;

/**
 * Provides the version string for the SDK.
 */
@AnyThread
public final class SdkVersion
	implements SdkVersionApi
{
	/**
	 * Wrapper details stay null until set; getVersion and getBuildDate add them only when present.
	 */
	public String wrapperName;
	public String wrapperVersion;
	public String wrapperBuildDate;

	@NonNull
	@Contract(pure = true, value = " -> new")
	public static SdkVersionApi build()
	{
		// Reset so all three wrapper fields start as null.
		final SdkVersion result = new SdkVersion();
		result.reset();
		return result;
	}

	public SdkVersion() { }

	/**
	 * Gets the SDK build date.
	 * @return The SDK build date in ISO 8601 format.
	 */
	@Override
	@NonNull
	@Contract(pure = true)
	public synchronized String getBuildDate()
	{
		// The SDK build time is a fixed epoch-millisecond constant, formatted on each call. A
		// wrapper build date, when set, is appended in parentheses.
		final String sdkBuildDate = TimeUtil.formatDateIso8601(new Date(1774983274716L));

		if (wrapperBuildDate == null) { return sdkBuildDate; }

		return (sdkBuildDate + " (" + wrapperBuildDate + ")");
	}

	/**
	 * Gets the SDK version.
	 * @return The SDK version.
	 */
	@Override
	@NonNull
	@Contract(pure = true)
	public synchronized String getVersion()
	{
		// The suffix needs both name and version. Name "W" with version "1.0" gives
		// "Android.Measurement 6.1.0 (W 1.0)"; a name alone adds nothing.
		if (wrapperName == null || wrapperVersion == null) {
			return "Android.Measurement 6.1.0";
		}
		return "Android.Measurement 6.1.0" + " (" + wrapperName + " " + wrapperVersion + ")";
	}

	/**
	 * Sets the wrapper build date.
	 * @param value The wrapper build date.
	 */
	@Override
	public synchronized void setWrapperBuildDate(@Nullable final String value)
	{
		wrapperBuildDate = value;
	}

	@Nullable
	@Override
	public synchronized String getWrapperBuildDate()
	{
		return wrapperBuildDate;
	}

	/**
	 * Sets the wrapper name.
	 * @param value The wrapper name.
	 */
	@Override
	public synchronized void setWrapperName(@Nullable final String value)
	{
		wrapperName = value;
	}

	@Nullable
	@Override
	public synchronized String getWrapperName()
	{
		return wrapperName;
	}

	/**
	 * Sets the wrapper version.
	 * @param value The wrapper version.
	 */
	@Override
	public synchronized void setWrapperVersion(@Nullable final String value)
	{
		wrapperVersion = value;
	}

	@Nullable
	@Override
	public synchronized String getWrapperVersion()
	{
		return wrapperVersion;
	}

	@NonNull
	@Override
	@Contract(pure = true)
	public synchronized ModuleDetailsApi getWrapperModuleDetails()
	{
		// Without both name and version there is no wrapper module, so an invalid details object
		// is returned rather than null.
		if (wrapperName == null || wrapperVersion == null) {
			return ModuleDetails.buildInvalid();
		}
		final List emptyList = Collections.EMPTY_LIST;
		// A missing build date is sent as "".
		return ModuleDetails.build(wrapperName,
			wrapperVersion,
			wrapperBuildDate == null ? "" : wrapperBuildDate,
			emptyList,
			emptyList,
			emptyList,
			emptyList);
	}

	@Override
	public synchronized void reset()
	{
		// Clears all three wrapper values, so version, build date and module details fall back to
		// SDK-only output.
		wrapperName = null;
		wrapperVersion = null;
		wrapperBuildDate = null;
	}
}
