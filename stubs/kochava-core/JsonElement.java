/*
 * Stand-in for the measurement SDK's core layer (not served; the tree holds only the measurement
 * layer above it): the members that layer calls, written from its callers. A value as it stands in a JSON object or array.
 */
package com.kochava.core.json.internal;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonElement implements JsonElementApi {
    private final Object value;

    private JsonElement(Object value) {
        this.value = value == null ? JSONObject.NULL : value;
    }

    static JsonElementApi wrap(Object value) {
        if (value instanceof JSONObject) return JsonObject.buildWithJSONObject((JSONObject) value).toJsonElement();
        if (value instanceof JSONArray) return fromJsonArray(JsonArray.buildWithJSONArray((JSONArray) value));
        return new JsonElement(value);
    }

    public static JsonElementApi fromString(String value) { return new JsonElement(value); }

    public static JsonElementApi fromBoolean(Boolean value) { return new JsonElement(value); }

    public static JsonElementApi fromDouble(Double value) { return new JsonElement(value); }

    public static JsonElementApi fromLong(Long value) { return new JsonElement(value); }

    public static JsonElementApi fromInt(Integer value) { return new JsonElement(value); }

    public static JsonElementApi fromNull() { return new JsonElement(null); }

    public static JsonElementApi fromJsonArray(JsonArrayApi value) { return new JsonElement(value); }

    public static JsonElementApi fromJsonObject(JsonObjectApi value) { return new JsonElement(value); }

    public boolean isString() { return value instanceof String; }

    public boolean isNumber() { return value instanceof Number; }

    public boolean isBoolean() { return value instanceof Boolean; }

    public String asString() { return isString() ? (String) value : toString(); }

    public double asDouble() { return isNumber() ? ((Number) value).doubleValue() : 0.0; }

    public boolean asBoolean() { return isBoolean() && (Boolean) value; }

    /** The value as org.json holds it (JSONObject, JSONArray, String, Number, Boolean or NULL). */
    public Object getValue() {
        if (value instanceof JsonObjectApi) return ((JsonObjectApi) value).toJSONObject();
        if (value instanceof JsonArrayApi) return ((JsonArrayApi) value).toJSONArray();
        return value;
    }

    @Override
    public String toString() {
        Object v = getValue();
        return v instanceof String ? JSONObject.quote((String) v) : String.valueOf(v);
    }
}
