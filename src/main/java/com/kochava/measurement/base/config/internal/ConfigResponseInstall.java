/*
 * Immutable install settings made of a resend identifier string and a flag for whether updates are
 * enabled. build() gives the defaults: an empty identifier, with updates on. buildWithJson() reads
 * "resend_id" and "updates_enabled" with those same fallbacks, and toJson() writes both keys back
 * in the form buildWithJson() expects.
 */
package com.kochava.measurement.base.config.internal;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import com.kochava.core.json.internal.JsonObject;
import com.kochava.core.json.internal.JsonObjectApi;

import org.jetbrains.annotations.Contract;

@AnyThread
public final class ConfigResponseInstall
        implements ConfigResponseInstallApi
{
    public final String resendId;
    public final boolean updatesEnabled;

    /**
     * Default configuration.
     */
    public ConfigResponseInstall()
    {
        this.resendId = "";
        this.updatesEnabled = true;
    }

    public ConfigResponseInstall(@NonNull final String resendId,
                                 final boolean updatesEnabled)
    {
        this.resendId = resendId;
        this.updatesEnabled = updatesEnabled;
    }

    @NonNull
    @Contract(pure = true, value = " -> new")
    public static ConfigResponseInstallApi build()
    {
        return new ConfigResponseInstall();
    }

    @NonNull
    @Contract("_ -> new")
    public static ConfigResponseInstallApi buildWithJson(@NonNull final JsonObjectApi json)
    {
        return new ConfigResponseInstall(
                json.getString("resend_id", ""),
                json.getBoolean("updates_enabled", true)
        );
    }

    @Override
    @NonNull
    @Contract(pure = true)
    public String getResendId() { return resendId; }

    @Override
    @Contract(pure = true)
    public boolean isUpdatesEnabled() { return updatesEnabled; }

    @Override
    @NonNull
    public JsonObjectApi toJson()
    {
        final JsonObjectApi json = JsonObject.build();
        // Written as stored, so a default instance serializes "resend_id" as the empty string
        // rather than leaving the key out.
        json.setString("resend_id", resendId);
        json.setBoolean("updates_enabled", updatesEnabled);
        return json;
    }
}
