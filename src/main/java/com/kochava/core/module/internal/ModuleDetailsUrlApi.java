package com.kochava.core.module.internal;

import android.net.Uri;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kochava.core.json.internal.JsonObjectApi;

import java.util.List;

/**
 * Object to define a list of hosts that the module talks to and which Uri from that list is known to be valid.
 */
@AnyThread
public interface ModuleDetailsUrlApi
{
	// Public Interface

	/**
	 * A list of ids which apply to the same matching host.
	 *
	 * @return A list of the non blank ids.
	 */
	@NonNull
	List<String> getIds();

	/**
	 * The string name of the requested privacy profile to activate when this URL is used.
	 *
	 * @return The string name of the privacy profile, or null if none was set.
	 */
	@Nullable
	String getPrivacyProfile();

	/**
	 * A list of urls which apply to the same matching id or value.
	 *
	 * @return A list of the valid urls.
	 */
	@NonNull
	List<Uri> getUrls();

	/**
	 * Confirm if the object is valid.
	 *
	 * @return True if the object is valid. Otherwise false.
	 */
	boolean isValid();

	/**
	 * Converts the object into json.
	 *
	 * @return The object in json representation.
	 */
	@NonNull
	JsonObjectApi toJson();
}
