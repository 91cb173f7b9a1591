/*
 * Holds event default parameters in memory, backed by the event.default_parameters key in the
 * shared store. doLoad reads the key, the setter updates memory and then storage, and a removing
 * shutdown resets memory to an empty object. All methods synchronize on this instance, not on
 * Profile.lock.
 */
package com.kochava.measurement.base.profile.internal;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import com.kochava.core.json.internal.JsonObject;
import com.kochava.core.json.internal.JsonObjectApi;
import com.kochava.core.storage.prefs.internal.StoragePrefsApi;
import com.ProfileSubApiBase;

@AnyThread
public final class ProfileEvent
        extends ProfileSubApiBase
        implements ProfileEventApi
{
    public JsonObjectApi defaultParameters;

    public ProfileEvent(final StoragePrefsApi storagePrefs) {
        super(storagePrefs);
    }

    @Override
    public final synchronized void doLoad() {
        this.defaultParameters = storage.getJsonObject("event.default_parameters", true);
    }

    @Override
    public final synchronized void doShutdown(final boolean isRemove) {
        // Without removal the in-memory object is kept as it is.
        if (isRemove) {
            defaultParameters = JsonObject.build();
        }
    }

    @NonNull
    @Override
    public synchronized JsonObjectApi getDefaultParameters() {
        return defaultParameters;
    }

    @Override
    public synchronized void setDefaultParameters(@NonNull final JsonObjectApi defaultParameters) {
        this.defaultParameters = defaultParameters;
        storage.setJsonObject("event.default_parameters", defaultParameters);
    }
}
