/*
 * Stand-in for the measurement SDK's core layer (not served; the tree holds only the measurement
 * layer above it): the members that layer calls, written from its callers.
 */
package com.kochava.core.json.internal;

import org.json.JSONObject;

import java.util.List;

public interface JsonObjectApi {
    int length();

    List<String> keys();

    boolean has(String key);

    boolean remove(String key);

    boolean contains(String key, String value);

    JsonObjectApi copy();

    void join(JsonObjectApi other);

    String getString(String key, String fallback);

    Boolean getBoolean(String key, Boolean fallback);

    boolean getBoolean(String key, boolean fallback);

    Double getDouble(String key, Double fallback);

    double getDouble(String key, double fallback);

    int getInt(String key, int fallback);

    long getLong(String key, long fallback);

    JsonObjectApi getJsonObject(String key, boolean emptyIfMissing);

    JsonArrayApi getJsonArray(String key, boolean emptyIfMissing);

    JsonElementApi getJsonElement(String key, boolean nullElementIfMissing);

    boolean setString(String key, String value);

    boolean setBoolean(String key, boolean value);

    boolean setDouble(String key, double value);

    boolean setInt(String key, int value);

    boolean setLong(String key, long value);

    boolean setJsonObject(String key, JsonObjectApi value);

    boolean setJsonArray(String key, JsonArrayApi value);

    boolean setJsonElement(String key, JsonElementApi value);

    JSONObject toJSONObject();

    JsonElementApi toJsonElement();
}
