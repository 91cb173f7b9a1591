/*
 * Holds a parsed config response as twelve section objects, each of which owns its own JSON keys
 * and defaults. buildWithJson pulls each section's sub-object out by its key in K and hands it to
 * that section's buildWithJson, while the no-argument constructor fills every section from its own
 * build() defaults. toJson goes the other way, nesting each section's toJson output under the same
 * key, so the keys written match the keys read. Every field is final and set once in a
 * constructor, and no method here reassigns a section.
 */
package com.kochava.measurement.base.config.internal;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import com.kochava.core.json.internal.JsonObject;
import com.kochava.core.json.internal.JsonObjectApi;

import org.jetbrains.annotations.Contract;

@AnyThread
public final class ConfigResponse
		implements ConfigResponseApi
{
	/**
	 * Returns a new instance with every section at its defaults, through the no-argument
	 * constructor.
	 */
	@NonNull
	@Contract("-> new")
	public static ConfigResponseApi build() { return new ConfigResponse(); }

	@NonNull
	@Contract("_ -> new")
	public static ConfigResponseApi buildWithJson(@NonNull final JsonObjectApi objectApi)
	{
		return new ConfigResponse(ConfigResponseAttribution.buildWithJson(objectApi.getJsonObject(K.attribution_key, true)),
		                          ConfigResponseConfig.buildWithJson(objectApi.getJsonObject(K.config_key, true)),
		                          ConfigResponseDeeplinks.buildWithJson(objectApi.getJsonObject(K.deeplinks_key, true)),
		                          ConfigResponseGeneral.buildWithJson(objectApi.getJsonObject(K.general_key, true)),
		                          ConfigResponseHuaweiReferrer.buildWithJson(objectApi.getJsonObject(K.referrer_huawei_key, true)),
		                          ConfigResponseInstall.buildWithJson(objectApi.getJsonObject(K.install_key, true)),
		                          ConfigResponseGoogleReferrer.buildWithJson(objectApi.getJsonObject(K.referrer_install_key, true)),
		                          ConfigResponseNetworking.buildWithJson(objectApi.getJsonObject(K.networking_key, true)),
		                          ConfigResponsePrivacy.buildWithJson(objectApi.getJsonObject(K.privacy_key, true)),
		                          ConfigResponseSamsungReferrer.buildWithJson(objectApi.getJsonObject(K.referrer_samsung_key, true)),
		                          ConfigResponseSessions.buildWithJson(objectApi.getJsonObject(K.sessions_key, true)),
		                          ConfigResponseMetaReferrer.buildWithJson(objectApi.getJsonObject(K.meta_referrer_key, true)));
	}

	/**
	 * Fills every section from its own build() defaults, so no field is left null even when no
	 * JSON has been parsed.
	 */
	public ConfigResponse()
	{
		attribution = ConfigResponseAttribution.build();
		config = ConfigResponseConfig.build();
		deeplinks = ConfigResponseDeeplinks.build();
		general = ConfigResponseGeneral.build();
		huaweiReferrer = ConfigResponseHuaweiReferrer.build();
		install = ConfigResponseInstall.build();
		googleReferrer = ConfigResponseGoogleReferrer.build();
		networking = ConfigResponseNetworking.build();
		privacy = ConfigResponsePrivacy.build();
		samsungReferrer = ConfigResponseSamsungReferrer.build();
		sessions = ConfigResponseSessions.build();
		metaReferrer = ConfigResponseMetaReferrer.build();
	}

	public ConfigResponse(@NonNull final ConfigResponseAttributionApi attributionParam,
						   @NonNull final ConfigResponseConfigApi configParam,
						   @NonNull final ConfigResponseDeeplinksApi deeplinksParam,
						   @NonNull final ConfigResponseGeneralApi generalParam,
						   @NonNull final ConfigResponseHuaweiReferrerApi huaweiReferrerParam,
						   @NonNull final ConfigResponseInstallApi installParam,
						   @NonNull final ConfigResponseGoogleReferrerApi googleReferrerParam,
						   @NonNull final ConfigResponseNetworkingApi networkingParam,
						   @NonNull final ConfigResponsePrivacyApi privacyParam,
						   @NonNull final ConfigResponseSamsungReferrerApi samsungReferrerParam,
						   @NonNull final ConfigResponseSessionsApi sessionsParam,
						   @NonNull final ConfigResponseMetaReferrerApi metaReferrerParam)
	{
		attribution = attributionParam;
		config = configParam;
		deeplinks = deeplinksParam;
		general = generalParam;
		huaweiReferrer = huaweiReferrerParam;
		install = installParam;
		googleReferrer = googleReferrerParam;
		networking = networkingParam;
		privacy = privacyParam;
		samsungReferrer = samsungReferrerParam;
		sessions = sessionsParam;
		metaReferrer = metaReferrerParam;
	}

	/**
	 * The public fields and the getters expose the same references; both views agree because
	 * nothing reassigns a field after construction.
	 */
	@NonNull public final ConfigResponseAttributionApi     attribution;
	@NonNull public final ConfigResponseConfigApi          config;
	@NonNull public final ConfigResponseDeeplinksApi       deeplinks;
	@NonNull public final ConfigResponseGeneralApi         general;
	@NonNull public final ConfigResponseHuaweiReferrerApi  huaweiReferrer;
	@NonNull public final ConfigResponseInstallApi         install;
	@NonNull public final ConfigResponseGoogleReferrerApi  googleReferrer;
	@NonNull public final ConfigResponseNetworkingApi      networking;
	@NonNull public final ConfigResponsePrivacyApi         privacy;
	@NonNull public final ConfigResponseSamsungReferrerApi samsungReferrer;
	@NonNull public final ConfigResponseSessionsApi        sessions;
	@NonNull public final ConfigResponseMetaReferrerApi    metaReferrer;

	@Override
	@NonNull
	@Contract(pure = true)
	public ConfigResponseAttributionApi getAttribution() { return attribution; }

	@Override
	@NonNull
	@Contract(pure = true)
	public ConfigResponseConfigApi getConfig() { return config; }

	@Override
	@NonNull
	@Contract(pure = true)
	public ConfigResponseDeeplinksApi getDeeplinks() { return deeplinks; }

	@Override
	@NonNull
	@Contract(pure = true)
	public ConfigResponseGeneralApi getGeneral() { return general; }

	/**
	 * Returns the section that buildWithJson read from, and toJson writes to, the install_referrer
	 * key.
	 */
	@Override
	@NonNull
	@Contract(pure = true)
	public ConfigResponseGoogleReferrerApi getGoogleReferrer() { return googleReferrer; }

	@Override
	@NonNull
	@Contract(pure = true)
	public ConfigResponseHuaweiReferrerApi getHuaweiReferrer() { return huaweiReferrer; }

	@Override
	@NonNull
	@Contract(pure = true)
	public ConfigResponseInstallApi getInstall() { return install; }

	@Override
	@NonNull
	@Contract(pure = true)
	public ConfigResponseMetaReferrerApi getMetaReferrer() { return metaReferrer; }

	@Override
	@NonNull
	@Contract(pure = true)
	public ConfigResponseNetworkingApi getNetworking() { return networking; }

	@Override
	@NonNull
	@Contract(pure = true)
	public ConfigResponsePrivacyApi getPrivacy() { return privacy; }

	@Override
	@NonNull
	@Contract(pure = true)
	public ConfigResponseSamsungReferrerApi getSamsungReferrer() { return samsungReferrer; }

	@Override
	@NonNull
	@Contract(pure = true)
	public ConfigResponseSessionsApi getSessions() { return sessions; }

	/**
	 * Builds a new JSON object on each call, nesting each section's own toJson output under the
	 * same K key that buildWithJson reads. Sections are written in constructor order, and every
	 * section is always written, including those that still hold defaults.
	 */
	@NonNull
	@Override
	public JsonObjectApi toJson()
	{
		final JsonObjectApi objectApi = JsonObject.build();

		objectApi.setJsonObject(K.attribution_key, attribution.toJson());
		objectApi.setJsonObject(K.config_key, config.toJson());
		objectApi.setJsonObject(K.deeplinks_key, deeplinks.toJson());
		objectApi.setJsonObject(K.general_key, general.toJson());
		objectApi.setJsonObject(K.referrer_huawei_key, huaweiReferrer.toJson());
		objectApi.setJsonObject(K.install_key, install.toJson());
		objectApi.setJsonObject(K.referrer_install_key, googleReferrer.toJson());
		objectApi.setJsonObject(K.networking_key, networking.toJson());
		objectApi.setJsonObject(K.privacy_key, privacy.toJson());
		objectApi.setJsonObject(K.referrer_samsung_key, samsungReferrer.toJson());
		objectApi.setJsonObject(K.sessions_key, sessions.toJson());
		objectApi.setJsonObject(K.meta_referrer_key, metaReferrer.toJson());

		return objectApi;
	}

	/**
	 * One JSON key per section, shared by buildWithJson and toJson, so changing a value here
	 * changes both the parsed and the written format together.
	 */
	private static final class K
	{
		@NonNull public static final String attribution_key       = "attribution";
		@NonNull public static final String config_key            = "config";
		@NonNull public static final String deeplinks_key         = "deeplinks";
		@NonNull public static final String general_key           = "general";
		/**
		 * Key for the Google referrer section, returned by getGoogleReferrer.
		 */
		@NonNull public static final String referrer_install_key  = "install_referrer";
		@NonNull public static final String referrer_huawei_key   = "huawei_referrer";
		@NonNull public static final String referrer_samsung_key  = "samsung_referrer";
		@NonNull public static final String meta_referrer_key     = "meta_referrer";
		@NonNull public static final String install_key           = "install";
		@NonNull public static final String networking_key        = "networking";
		@NonNull public static final String privacy_key           = "privacy";
		@NonNull public static final String sessions_key          = "sessions";
	}
}
