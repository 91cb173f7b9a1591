/*
 * Stand-in for the measurement SDK's core layer (not served; the tree holds only the measurement
 * layer above it): the members that layer calls, written from its callers.
 */
package com.kochava.core.util.internal;

import android.net.Uri;
import android.os.Bundle;

import com.kochava.core.json.internal.JsonArray;
import com.kochava.core.json.internal.JsonArrayApi;
import com.kochava.core.json.internal.JsonObject;
import com.kochava.core.json.internal.JsonObjectApi;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ObjectUtil {
    private ObjectUtil() {}

    @SafeVarargs
    public static <T> T getFirstNotNull(T... values) {
        for (T value : values) if (value != null) return value;
        return null;
    }

    public static String takeIfNotNullOrBlank(String value, String fallback) {
        return TextUtil.isNullOrBlank(value) ? fallback : value;
    }

    public static <T> List<T> synchronizedListCopy(List<T> list) {
        synchronized (list) {
            return new ArrayList<>(list);
        }
    }

    public static double[] doubleListToArray(List<Double> list) {
        double[] out = new double[list.size()];
        for (int i = 0; i < out.length; i++) out[i] = list.get(i);
        return out;
    }

    public static Boolean optBoolean(String text, Boolean fallback) {
        if ("true".equalsIgnoreCase(text) || "1".equals(text)) return Boolean.TRUE;
        if ("false".equalsIgnoreCase(text) || "0".equals(text)) return Boolean.FALSE;
        return fallback;
    }

    public static boolean optBoolean(String text) { return optBoolean(text, Boolean.FALSE); }

    public static Uri optUri(String text) { return optUri(text, null); }

    public static Uri optUri(String text, Uri fallback) {
        if (TextUtil.isNullOrBlank(text)) return fallback;
        Uri uri = Uri.parse(text);
        return isUriValid(uri) ? uri : fallback;
    }

    /** A URI with a scheme and a host. */
    public static boolean isUriValid(Uri uri) {
        return uri != null && !TextUtil.isNullOrBlank(uri.getScheme()) && !TextUtil.isNullOrBlank(uri.getHost());
    }

    public static JsonObjectApi optJsonObject(String text) { return JsonObject.buildWithString(text); }

    public static JsonObjectApi optJsonObject(JSONObject json, boolean emptyIfNull) {
        return json != null ? JsonObject.buildWithString(json.toString(), true) : emptyIfNull ? JsonObject.build() : null;
    }

    public static JsonObjectApi optJsonObject(Map<String, Object> map, boolean emptyIfNull) {
        return map != null ? JsonObject.buildWithJSONObject(new JSONObject(map)) : emptyIfNull ? JsonObject.build() : null;
    }

    public static JsonObjectApi optJsonObject(Bundle bundle, boolean emptyIfNull) {
        if (bundle == null) return emptyIfNull ? JsonObject.build() : null;
        JSONObject json = new JSONObject();
        for (String key : bundle.keySet()) {
            try {
                json.put(key, JSONObject.wrap(bundle.get(key)));
            } catch (Exception ignored) { }
        }
        return JsonObject.buildWithJSONObject(json);
    }

    public static String[] jsonArrayToStringArray(JsonArrayApi array) {
        return jsonArrayToStringList(array).toArray(new String[0]);
    }

    public static List<String> jsonArrayToStringList(JsonArrayApi array) {
        List<String> out = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            String value = array.getString(i, null);
            if (value != null) out.add(value);
        }
        return out;
    }

    public static List<Uri> jsonArrayToUriList(JsonArrayApi array) {
        List<Uri> out = new ArrayList<>();
        for (String text : jsonArrayToStringList(array)) {
            Uri uri = optUri(text);
            if (uri != null) out.add(uri);
        }
        return out;
    }

    public static JsonArrayApi stringArrayToJsonArray(String[] values) {
        JsonArrayApi out = JsonArray.build();
        if (values != null) for (String value : values) out.addString(value, true);
        return out;
    }

    public static JsonArrayApi stringListToJsonArray(List<String> values) {
        return stringArrayToJsonArray(values == null ? null : values.toArray(new String[0]));
    }

    public static JsonArrayApi uriListToJsonArray(List<Uri> values) {
        JsonArrayApi out = JsonArray.build();
        if (values != null) for (Uri value : values) out.addString(value.toString(), true);
        return out;
    }
}
