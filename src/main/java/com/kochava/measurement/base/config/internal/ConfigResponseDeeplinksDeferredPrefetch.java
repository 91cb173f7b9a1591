/*
 * Holds a deferred deeplink prefetch result: a match flag, an optional detail string and an
 * optional deeplink JSON object. It can be built directly with the three-argument build, from JSON
 * with buildWithJson, or from defaults. toJson always writes match, but writes detail and deeplink
 * only when they are non-null, so null values are left out rather than written.
 */
package com.kochava.measurement.base.config.internal;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kochava.core.json.internal.JsonObject;
import com.kochava.core.json.internal.JsonObjectApi;

import org.jetbrains.annotations.Contract;

@AnyThread
public final class ConfigResponseDeeplinksDeferredPrefetch
		implements ConfigResponseDeeplinksDeferredPrefetchApi
{
	@NonNull
	@Contract(pure = true, value = " -> new")
	public static ConfigResponseDeeplinksDeferredPrefetchApi build()
	{
		return new ConfigResponseDeeplinksDeferredPrefetch();
	}

	/**
	 * Builds a result without any JSON; detail and deeplink may both be null and are stored as
	 * given.
	 */
	@NonNull
	@Contract(pure = true, value = "_, _, _ -> new")
	public static ConfigResponseDeeplinksDeferredPrefetchApi build(final boolean matchParam,
																   @Nullable final String detailParam,
																   @Nullable final JsonObjectApi deeplinkParam)
	{
		return new ConfigResponseDeeplinksDeferredPrefetch(matchParam, detailParam, deeplinkParam);
	}

	@NonNull
	@Contract("_ -> new")
	public static ConfigResponseDeeplinksDeferredPrefetchApi buildWithJson(@NonNull final JsonObjectApi objectApi)
	{
		final boolean       match    = objectApi.getBoolean(K.match_key, K.match_absent);
		final String        detail   = objectApi.getString(K.detail_key, K.detail_absent);
		// Unlike the no-argument constructor, no new object is put in place here; whatever
		// getJsonObject returns with false is stored, and the field is nullable.
		final JsonObjectApi deeplink = objectApi.getJsonObject(K.deeplink_key, false);

		return new ConfigResponseDeeplinksDeferredPrefetch(match, detail, deeplink);
	}

	/**
	 * Defaults to match false and a null detail, but deeplink is a new object from
	 * JsonObject.build() rather than null, so toJson on a default instance does write a deeplink
	 * key.
	 */
	public ConfigResponseDeeplinksDeferredPrefetch()
	{
		this(K.match_absent, K.detail_absent, JsonObject.build());
	}

	public ConfigResponseDeeplinksDeferredPrefetch(final boolean matchParam,
													@Nullable final String detailParam,
													@Nullable final JsonObjectApi deeplinkParam)
	{
		match = matchParam;
		detail = detailParam;
		deeplink = deeplinkParam;
	}

	public final       boolean       match;
	@Nullable public final String        detail;
	/**
	 * The getter returns this stored reference directly, and toJson passes the same reference to
	 * setJsonObject.
	 */
	@Nullable public final JsonObjectApi deeplink;

	@Override
	@Nullable
	@Contract(pure = true)
	public JsonObjectApi getDeeplink() { return deeplink; }

	@Override
	@Nullable
	@Contract(pure = true)
	public String getDetail() { return detail; }

	@Contract(pure = true)
	@Override
	public boolean isMatch() { return match; }

	@NonNull
	@Override
	public JsonObjectApi toJson()
	{
		final JsonObjectApi objectApi = JsonObject.build();

		objectApi.setBoolean(K.match_key, match);
		// A null detail or deeplink is left out of the output entirely rather than written as a
		// JSON null.
		if ( detail != null )
		{
			objectApi.setString(K.detail_key, detail);
		}
		if ( deeplink != null )
		{
			objectApi.setJsonObject(K.deeplink_key, deeplink);
		}

		return objectApi;
	}

	private static final class K
	{
		public static final             String       deeplink_key      = "deeplink";
		public static final             String       detail_absent     = null;
		public static final             String       detail_key        = "detail";
		public static final             boolean      match_absent      = false;
		public static final             String       match_key         = "match";
	}
}
