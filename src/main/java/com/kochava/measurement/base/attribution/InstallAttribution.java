/*
 * Holds the result of an install attribution lookup: a raw JSON payload plus three flags recording
 * whether it was retrieved, attributed and a first install. Every field is final and set only by
 * the constructor, so each build path creates a new instance rather than updating an existing one.
 * The no-argument path gives an empty payload with all flags false, and buildWithJson rebuilds an
 * instance from the same keys that toJson writes. Both getRaw and toJson return an org.json
 * JSONObject converted from the internal JsonObjectApi.
 */
package com.kochava.measurement.base.attribution;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import com.kochava.core.json.internal.JsonObject;
import com.kochava.core.json.internal.JsonObjectApi;

import org.jetbrains.annotations.Contract;
import org.json.JSONObject;

/**
 * Object to provide additional metadata about install attribution.
 */
@AnyThread
public final class InstallAttribution implements InstallAttributionApi
{
	// Public Constructors

	/**
	 * Builds a new instance with default values.
	 */
	@NonNull
	@Contract(" -> new")
	public static InstallAttributionApi build() {
		return new InstallAttribution();
	}

	/**
	 * Builds a new instance with the specified values.
	 */
	@NonNull
	@Contract(pure = true, value = "_, _, _, _ -> new")
	public static InstallAttributionApi build(@NonNull final JsonObjectApi raw,
											  final boolean retrieved,
											  final boolean attributed,
											  final boolean firstInstall) {
		return new InstallAttribution(raw,
				retrieved,
				attributed,
				firstInstall
		);
	}

	// Public Implementation

	/**
	 * Builds a new instance from json.
	 */
	@NonNull
	@Contract("_ -> new")
	public static InstallAttributionApi buildWithJson(@NonNull final JsonObjectApi jsonObject) {
		final JsonObjectApi raw = jsonObject.getJsonObject("raw", true);
		// A missing or non-boolean key falls back to false, so an empty JSON object yields the
		// same flags as the default instance.
		final boolean retrieved = jsonObject.getBoolean("retrieved", Boolean.FALSE);
		final boolean attributed = jsonObject.getBoolean("attributed", Boolean.FALSE);
		final boolean firstInstall = jsonObject.getBoolean("firstInstall", Boolean.FALSE);

		return new InstallAttribution(raw,
				retrieved,
				attributed,
				firstInstall
		);
	}

	// Members

	public final JsonObjectApi raw;

	public final boolean retrieved;

	public final boolean attributed;

	public final boolean firstInstall;

	// Constructors

	public InstallAttribution() {
		// Default state: an empty raw object and every flag false, matching what buildWithJson
		// produces from an empty JSON object.
		this(JsonObject.build(), false, false, false);
	}

	public InstallAttribution(@NonNull final JsonObjectApi raw,
							   final boolean retrieved,
							   final boolean attributed,
							   final boolean firstInstall) {
		this.raw = raw;
		this.retrieved = retrieved;
		this.attributed = attributed;
		this.firstInstall = firstInstall;
	}

	// Public Overridden Implementation

	@Override
	@NonNull
	@Contract(pure = true)
	public JSONObject getRaw() {
		// Converts on each call, so callers get the org.json form instead of the stored
		// JsonObjectApi.
		return raw.toJSONObject();
	}

	@Override
	@Contract(pure = true)
	public boolean isAttributed() {
		return attributed;
	}

	@Override
	@Contract(pure = true)
	public boolean isFirstInstall() {
		return firstInstall;
	}

	@Override
	@Contract(pure = true)
	public boolean isRetrieved() {
		return retrieved;
	}

	@NonNull
	@Override
	@Contract(pure = true)
	public JSONObject toJson() {
		final JsonObjectApi jsonObject = JsonObject.build();

		// These key names match the ones buildWithJson reads, so renaming one here without
		// changing it there breaks restoring saved values.
		jsonObject.setJsonObject("raw", raw);
		jsonObject.setBoolean("retrieved", retrieved);
		jsonObject.setBoolean("attributed", attributed);
		jsonObject.setBoolean("firstInstall", firstInstall);

		return jsonObject.toJSONObject();
	}
}
