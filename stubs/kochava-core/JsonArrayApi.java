/*
 * Stand-in for the measurement SDK's core layer (not served; the tree holds only the measurement
 * layer above it): the members that layer calls, written from its callers.
 */
package com.kochava.core.json.internal;

import org.json.JSONArray;

public interface JsonArrayApi {
    int length();

    String getString(int index, String fallback);

    Double getDouble(int index, Double fallback);

    JsonObjectApi getJsonObject(int index, boolean emptyIfMissing);

    boolean addString(String value, boolean allowDuplicate);

    boolean addJsonObject(JsonObjectApi value, boolean allowDuplicate);

    JSONArray toJSONArray();
}
