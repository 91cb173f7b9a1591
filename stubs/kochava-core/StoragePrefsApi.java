/*
 * Stand-in for the measurement SDK's core layer (not served; the tree holds only the measurement
 * layer above it): the members that layer calls, written from its callers.
 */
package com.kochava.core.storage.prefs.internal;

import com.kochava.core.json.internal.JsonArrayApi;
import com.kochava.core.json.internal.JsonObjectApi;

public interface StoragePrefsApi {
    JsonObjectApi getJsonObject(String key, boolean emptyIfMissing);

    JsonArrayApi getJsonArray(String key, boolean emptyIfMissing);

    void setJsonObject(String key, JsonObjectApi value);

    void setJsonArray(String key, JsonArrayApi value);

    void shutdown(boolean clearData);
}
