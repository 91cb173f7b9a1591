/*
 * Stand-in for the measurement SDK's core layer (not served; the tree holds only the measurement
 * layer above it): the members that layer calls, written from its callers. Values kept as JSON text in the app's shared preferences under the given name.
 */
package com.kochava.core.storage.prefs.internal;

import android.content.Context;
import android.content.SharedPreferences;

import com.kochava.core.json.internal.JsonArray;
import com.kochava.core.json.internal.JsonArrayApi;
import com.kochava.core.json.internal.JsonObject;
import com.kochava.core.json.internal.JsonObjectApi;
import com.kochava.core.task.manager.internal.TaskManagerApi;

public final class StoragePrefs implements StoragePrefsApi {
    private final SharedPreferences prefs;

    private StoragePrefs(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static StoragePrefsApi build(Context context, TaskManagerApi taskManager, String name) { return new StoragePrefs(context, name); }

    public JsonObjectApi getJsonObject(String key, boolean emptyIfMissing) {
        return JsonObject.buildWithString(prefs.getString(key, null), emptyIfMissing);
    }

    public JsonArrayApi getJsonArray(String key, boolean emptyIfMissing) {
        return JsonArray.buildWithString(prefs.getString(key, null), emptyIfMissing);
    }

    public void setJsonObject(String key, JsonObjectApi value) {
        prefs.edit().putString(key, value == null ? null : value.toString()).apply();
    }

    public void setJsonArray(String key, JsonArrayApi value) {
        prefs.edit().putString(key, value == null ? null : value.toString()).apply();
    }

    public void shutdown(boolean clearData) {
        if (clearData) prefs.edit().clear().apply();
    }
}
