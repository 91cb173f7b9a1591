/*
 * Immutable settings made of an enabled flag, an array of source names and an app id. build() uses
 * the defaults. buildWithJson() reads "enabled", "sources" and "app_id", and substitutes
 * defaultSources when no sources array is returned. toJson() writes all three keys, so even
 * defaulted sources are written out explicitly.
 */
package com.kochava.measurement.base.config.internal;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import com.kochava.core.json.internal.JsonArrayApi;
import com.kochava.core.json.internal.JsonObject;
import com.kochava.core.json.internal.JsonObjectApi;
import com.kochava.core.util.internal.ObjectUtil;

import org.jetbrains.annotations.Contract;

@AnyThread
public final class ConfigResponseMetaReferrer
        implements ConfigResponseMetaReferrerApi
{
    /**
     * Shared by every instance built with the defaults, or built from JSON without a sources
     * array, so the same array object backs all of them.
     */
    public static final String[] defaultSources = new String[]{"facebook", "instagram", "facebooklite"};

    public final boolean enabled;
    public final String[] sources;
    public final String appId;

    /**
     * Default configuration.
     */
    public ConfigResponseMetaReferrer()
    {
        this.enabled = true;
        this.sources = defaultSources;
        this.appId = "";
    }

    public ConfigResponseMetaReferrer(final boolean enabled,
                                      @NonNull final String[] sources,
                                      @NonNull final String appId)
    {
        this.enabled = enabled;
        this.sources = sources;
        this.appId = appId;
    }

    @NonNull
    @Contract(pure = true, value = " -> new")
    public static ConfigResponseMetaReferrerApi build()
    {
        return new ConfigResponseMetaReferrer();
    }

    @NonNull
    @Contract("_ -> new")
    public static ConfigResponseMetaReferrerApi buildWithJson(@NonNull final JsonObjectApi json)
    {
        final boolean enabled = json.getBoolean("enabled", true);
        final JsonArrayApi jsonSources = json.getJsonArray("sources", false);
        // Only a null result falls back to defaultSources; any returned array, empty or not, goes
        // through jsonArrayToStringArray instead.
        final String[] sources = jsonSources != null ? ObjectUtil.jsonArrayToStringArray(jsonSources) : defaultSources;

        return new ConfigResponseMetaReferrer(
                enabled,
                sources,
                json.getString("app_id", "")
        );
    }

    @Override
    @NonNull
    public String getAppId() { return appId; }

    /**
     * Returns the stored array itself rather than a copy; for default-built instances this is the
     * static defaultSources array.
     */
    @Override
    @NonNull
    public String[] getSources() { return sources; }

    @Override
    @Contract(pure = true)
    public boolean isEnabled() { return enabled; }

    @Override
    @NonNull
    public JsonObjectApi toJson()
    {
        final JsonObjectApi json = JsonObject.build();
        json.setBoolean("enabled", enabled);
        json.setJsonArray("sources", ObjectUtil.stringArrayToJsonArray(sources));
        json.setString("app_id", appId);
        return json;
    }
}
