/*
 * Refreshes a cached flag that records whether automatic event setup is enabled, by asking the
 * Graph API about the current app for this device's advertiser id. The timestamp captured at
 * construction is written into the flag. The whole run is guarded by the SDK's crash shield for
 * UserSettingsManager. run blocks on a network call, so it belongs on a background thread.
 */
package com;

import android.content.Context;
import android.os.Bundle;

import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.UserSettingsManager;
import com.facebook.internal.AttributionIdentifiers;
import com.facebook.internal.FetchedAppSettings;
import com.facebook.internal.FetchedAppSettingsManager;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import org.json.JSONObject;

public final class AutoEventSetupTask implements Runnable {
    /**
     * Stamped onto the cached flag when a response arrives, so it records when the task was
     * created, not when the request finished.
     */
    public final long timestamp;

    public AutoEventSetupTask(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override // java.lang.Runnable
    public final void run() {
        long timestamp = this.timestamp;
        UserSettingsManager userSettingsManager = UserSettingsManager.INSTANCE;
        // If the crash shield already marks UserSettingsManager as crashing, the task does
        // nothing, not even the reset of UserSettingsManager.b below.
        if (!CrashShieldHandler.isObjectCrashing(UserSettingsManager.class)) {
            try {
                // The request is sent only if every gate passes: UserSettingsManager.e.a() is
                // true, the settings lookup is non-null with codeless events enabled, and an
                // advertiser id can be read. Failing any gate skips to the reset.
                if (UserSettingsManager.e.a()) {
                    FetchedAppSettings queryAppSettings = FetchedAppSettingsManager.queryAppSettings(FacebookSdk.getApplicationId(), false);
                    if (queryAppSettings != null && queryAppSettings.getCodelessEventsEnabled()) {
                        Context applicationContext = FacebookSdk.getApplicationContext();
                        AttributionIdentifiers attributionIdentifiers = AttributionIdentifiers.Companion.getAttributionIdentifiers(applicationContext);
                        String androidAdvertiserId;
                        if (attributionIdentifiers != null && attributionIdentifiers.getAndroidAdvertiserId() != null) {
                            androidAdvertiserId = attributionIdentifiers.getAndroidAdvertiserId();
                        } else {
                            androidAdvertiserId = null;
                        }
                        if (androidAdvertiserId != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("advertiser_id", androidAdvertiserId);
                            bundle.putString("fields", "auto_event_setup_enabled");
                            GraphRequest newGraphPathRequest = GraphRequest.Companion_2.newGraphPathRequest(null, "app", null);
                            newGraphPathRequest.setParameters(bundle);
                            // executeAndWait blocks the calling thread until the response arrives.
                            // A null JSON body leaves the cached flag untouched.
                            JSONObject jSONObject = newGraphPathRequest.executeAndWait().getJSONObject();
                            if (jSONObject != null) {
                                CachedBooleanFlag cachedBooleanFlag = UserSettingsManager.f;
                                // A response that lacks the field stores false.
                                cachedBooleanFlag.cachedValue = jSONObject.optBoolean("auto_event_setup_enabled", false);
                                cachedBooleanFlag.timestamp = timestamp;
                                UserSettingsManager.INSTANCE.j(cachedBooleanFlag);
                            }
                        }
                    }
                }
                // Runs on every path that does not throw, but is skipped when a Throwable reaches
                // the catch.
                UserSettingsManager.b.set(false);
            } catch (Throwable throwable) {
                CrashShieldHandler.handleThrowable(throwable, UserSettingsManager.class);
            }
        }
    }
}
