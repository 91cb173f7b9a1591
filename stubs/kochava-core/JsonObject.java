/*
 * Stand-in for the measurement SDK's core layer (not served; the tree holds only the measurement
 * layer above it): the members that layer calls, written from its callers. A JSON object over org.json; the getters give the fallback where the key is missing or of
 * another type.
 */
package com.kochava.core.json.internal;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class JsonObject implements JsonObjectApi {
    private final JSONObject json;

    private JsonObject(JSONObject json) {
        this.json = json;
    }

    public static JsonObjectApi build() { return new JsonObject(new JSONObject()); }

    public static JsonObjectApi buildWithJSONObject(JSONObject json) {
        return new JsonObject(json == null ? new JSONObject() : json);
    }

    /** Null when the text is no JSON object. */
    public static JsonObjectApi buildWithString(String text) {
        if (text == null) return null;
        try {
            return new JsonObject(new JSONObject(text));
        } catch (JSONException e) {
            return null;
        }
    }

    /** With emptyIfInvalid, an empty object instead of null. */
    public static JsonObjectApi buildWithString(String text, boolean emptyIfInvalid) {
        JsonObjectApi out = buildWithString(text);
        return out == null && emptyIfInvalid ? build() : out;
    }

    public synchronized int length() { return json.length(); }

    public synchronized List<String> keys() {
        List<String> out = new ArrayList<>();
        for (Iterator<String> it = json.keys(); it.hasNext(); ) out.add(it.next());
        return out;
    }

    public synchronized boolean has(String key) { return json.has(key); }

    public synchronized boolean remove(String key) { return json.remove(key) != null; }

    public synchronized boolean contains(String key, String value) {
        return json.has(key) && String.valueOf(json.opt(key)).equals(value);
    }

    public synchronized JsonObjectApi copy() { return buildWithString(json.toString(), true); }

    public synchronized void join(JsonObjectApi other) {
        if (other == null) return;
        JSONObject from = other.toJSONObject();
        for (Iterator<String> it = from.keys(); it.hasNext(); ) {
            String key = it.next();
            try { json.put(key, from.get(key)); } catch (JSONException ignored) { }
        }
    }

    public synchronized String getString(String key, String fallback) {
        Object v = json.opt(key);
        return v instanceof String ? (String) v : fallback;
    }

    public synchronized Boolean getBoolean(String key, Boolean fallback) {
        Object v = json.opt(key);
        return v instanceof Boolean ? (Boolean) v : fallback;
    }

    public boolean getBoolean(String key, boolean fallback) { return getBoolean(key, Boolean.valueOf(fallback)); }

    public synchronized Double getDouble(String key, Double fallback) {
        Object v = json.opt(key);
        return v instanceof Number ? ((Number) v).doubleValue() : fallback;
    }

    public double getDouble(String key, double fallback) { return getDouble(key, Double.valueOf(fallback)); }

    public synchronized int getInt(String key, int fallback) {
        Object v = json.opt(key);
        return v instanceof Number ? ((Number) v).intValue() : fallback;
    }

    public synchronized long getLong(String key, long fallback) {
        Object v = json.opt(key);
        return v instanceof Number ? ((Number) v).longValue() : fallback;
    }

    public synchronized JsonObjectApi getJsonObject(String key, boolean emptyIfMissing) {
        JSONObject v = json.optJSONObject(key);
        return v != null ? new JsonObject(v) : emptyIfMissing ? build() : null;
    }

    public synchronized JsonArrayApi getJsonArray(String key, boolean emptyIfMissing) {
        org.json.JSONArray v = json.optJSONArray(key);
        return v != null ? JsonArray.buildWithJSONArray(v) : emptyIfMissing ? JsonArray.build() : null;
    }

    public synchronized JsonElementApi getJsonElement(String key, boolean nullElementIfMissing) {
        return json.has(key) ? JsonElement.wrap(json.opt(key)) : nullElementIfMissing ? JsonElement.fromNull() : null;
    }

    private synchronized boolean put(String key, Object value) {
        try {
            json.put(key, value);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    public boolean setString(String key, String value) { return put(key, value); }

    public boolean setBoolean(String key, boolean value) { return put(key, value); }

    public boolean setDouble(String key, double value) { return put(key, value); }

    public boolean setInt(String key, int value) { return put(key, value); }

    public boolean setLong(String key, long value) { return put(key, value); }

    public boolean setJsonObject(String key, JsonObjectApi value) { return put(key, value == null ? null : value.toJSONObject()); }

    public boolean setJsonArray(String key, JsonArrayApi value) { return put(key, value == null ? null : value.toJSONArray()); }

    public boolean setJsonElement(String key, JsonElementApi value) { return put(key, value == null ? JSONObject.NULL : value.getValue()); }

    public synchronized JSONObject toJSONObject() {
        try {
            return new JSONObject(json.toString());
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public JsonElementApi toJsonElement() { return JsonElement.fromJsonObject(this); }

    @Override
    public synchronized String toString() { return json.toString(); }
}
