package com.kochava.measurement.base.config;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import com.kochava.core.json.internal.JsonObject;
import com.kochava.core.json.internal.JsonObjectApi;

import org.jetbrains.annotations.Contract;
import org.json.JSONObject;

/**
 * Configuration for the measurement SDK.
 */
@AnyThread
public final class Config
		implements ConfigApi
{
	/**
	 * Builds a default configuration. This builder will set all values to their
	 * default values. GDPR consent status will be set to {@code false}.
	 *
	 * @return The new instance.
	 */
	@SuppressWarnings("InstantiationOfUtilityClass")
	@NonNull
	@Contract(" -> new")
	public static ConfigApi build() { return new Config(); }

	/**
	 * Builds a default configuration. This builder will set all values to their
	 * default values and explicitly set values provided.
	 *
	 * @param consentGdprApplies The initial GDPR consent status.
	 *
	 * @return The new instance.
	 */
	@SuppressWarnings("InstantiationOfUtilityClass")
	@NonNull
	@Contract(pure = true, value = "_ -> new")
	public static ConfigApi build(final boolean consentGdprApplies) { return new Config(consentGdprApplies); }

	/**
	 * Default constructor. It delegates so the GDPR flag starts as false, the same value as
	 * K.consent_gdpr_applies_default.
	 */
	public Config() {this(false);}

	public Config(final boolean consentGdprApplies) { this.consentGdprApplies = consentGdprApplies; }

	/**
	 * Builds a configuration and explicitly sets values from the supplied json
	 * object. Any values which are absent take their defaults.
	 *
	 * @param jsonObject The {@link JsonObjectApi} to take values from.
	 *
	 * @return The new instance.
	 */
	@NonNull
	@Contract("_ -> new")
	public static ConfigApi buildWithJson(@NonNull final JsonObjectApi jsonObject)
	{
		// A missing key yields the K default of false, so an empty object builds the same config
		// as build().
		final boolean consentGdprApplies =
				jsonObject.getBoolean(K.consent_gdpr_applies_key, K.consent_gdpr_applies_default);

		return new Config(consentGdprApplies);
	}

	/**
	 * Gets the GDPR consent status value.
	 *
	 * @return The value.
	 */
	@Override
	@Contract(pure = true)
	public boolean isConsentGdprApplies() { return consentGdprApplies; }

	/**
	 * Whether GDPR applies.
	 * <p>
	 * By default this value is {@code false}.
	 */
	public final boolean consentGdprApplies;

	/**
	 * Converts the object to json.
	 *
	 * @return This object as json.
	 */
	@NonNull
	@Contract(pure = true)
	@Override
	public JSONObject toJson()
	{
		final JsonObjectApi jsonObject = JsonObject.build();

		// Written under the key buildWithJson reads, so this json, wrapped back as a
		// JsonObjectApi, rebuilds a config with the same flag.
		jsonObject.setBoolean(K.consent_gdpr_applies_key, consentGdprApplies);

		return jsonObject.toJSONObject();
	}

	/**
	 * buildWithJson and toJson share this key and default. Renaming the key stops json written
	 * earlier from being read.
	 */
	private static final class K
	{
		@NonNull public static final  String  consent_gdpr_applies_key     = "consentGdprApplies";
		public static final  boolean consent_gdpr_applies_default = false;
	}
}
