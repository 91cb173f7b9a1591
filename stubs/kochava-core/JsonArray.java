/*
 * Stand-in for the measurement SDK's core layer (not served; the tree holds only the measurement
 * layer above it): the members that layer calls, written from its callers. A JSON array over org.json.
 */
package com.kochava.core.json.internal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonArray implements JsonArrayApi {
    private final JSONArray json;

    private JsonArray(JSONArray json) {
        this.json = json;
    }

    public static JsonArrayApi build() { return new JsonArray(new JSONArray()); }

    static JsonArrayApi buildWithJSONArray(JSONArray json) { return new JsonArray(json); }

    /** With emptyIfInvalid, an empty array instead of null when the text is no JSON array. */
    public static JsonArrayApi buildWithString(String text, boolean emptyIfInvalid) {
        try {
            return new JsonArray(new JSONArray(text));
        } catch (JSONException | NullPointerException e) {
            return emptyIfInvalid ? build() : null;
        }
    }

    public synchronized int length() { return json.length(); }

    public synchronized String getString(int index, String fallback) {
        Object v = json.opt(index);
        return v instanceof String ? (String) v : fallback;
    }

    public synchronized Double getDouble(int index, Double fallback) {
        Object v = json.opt(index);
        return v instanceof Number ? ((Number) v).doubleValue() : fallback;
    }

    public synchronized JsonObjectApi getJsonObject(int index, boolean emptyIfMissing) {
        JSONObject v = json.optJSONObject(index);
        return v != null ? JsonObject.buildWithJSONObject(v) : emptyIfMissing ? JsonObject.build() : null;
    }

    private synchronized boolean add(Object value, boolean allowDuplicate) {
        if (!allowDuplicate) {
            for (int i = 0; i < json.length(); i++) if (String.valueOf(json.opt(i)).equals(String.valueOf(value))) return false;
        }
        json.put(value);
        return true;
    }

    public boolean addString(String value, boolean allowDuplicate) { return add(value, allowDuplicate); }

    public boolean addJsonObject(JsonObjectApi value, boolean allowDuplicate) { return add(value.toJSONObject(), allowDuplicate); }

    public synchronized JSONArray toJSONArray() {
        try {
            return new JSONArray(json.toString());
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    @Override
    public synchronized String toString() { return json.toString(); }
}
