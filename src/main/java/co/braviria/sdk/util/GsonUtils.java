/*
 * Supplies three shared Gson instances: a plain one, one that reads Date fields from UTC
 * timestamps in the form yyyy-MM-dd'T'HH:mm:ss'Z', and one that reads and writes Date fields as
 * yyyy-MM-dd. Both date deserializers return null for a JSON null, an empty string or an
 * unparseable value instead of throwing. A bad date therefore leaves that one field null and the
 * rest of the object still parses.
 */
package co.braviria.sdk.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class GsonUtils {
    /**
     * No custom adapters, so any Date fields get Gson's default handling.
     */
    public static final Gson gson = new GsonBuilder().create();

    /**
     * Only a deserializer is registered here, so writing a Date with this instance still uses
     * Gson's default format.
     */
    public static final Gson dateTimeGson = new GsonBuilder()
        .registerTypeAdapter(Date.class, new JsonDeserializer() {
            @Override
            public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext
                    context)
                    throws JsonParseException {
                if (json instanceof JsonNull) {
                    return null;
                } else {
                    String stringValue = json.getAsString();
                    if (TextUtils.isEmpty(stringValue)) {
                        return null;
                    } else {
                        try {
                            // A new format on each call keeps a SimpleDateFormat, which is not
                            // thread-safe, from being shared by callers of this static Gson. The Z
                            // is a quoted literal, so the next line must set UTC, or the time
                            // would be read in the device's default zone.
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
                            format.setTimeZone(TimeZone.getTimeZone("UTC"));
                            return format.parse(stringValue);
                        } catch (ParseException error) {
                            // A parse failure becomes null rather than a JsonParseException.
                            return null;
                        }
                    }
                }
            }
        })
        .create();

    public static final Gson dateOnlyGson = new GsonBuilder()
        .registerTypeAdapter(Date.class, new JsonDeserializer() {
            @Override
            public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext
                    context)
                    throws JsonParseException {
                if (json instanceof JsonNull) {
                    return null;
                } else {
                    String stringValue = json.getAsString();
                    if (TextUtils.isEmpty(stringValue)) {
                        return null;
                    } else {
                        try {
                            // No time zone is set, so the value is read as midnight in the
                            // device's default zone.
                            return new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(stringValue);
                        } catch (ParseException error) {
                            return null;
                        }
                    }
                }
            }
        })
        .registerTypeAdapter(Date.class, new JsonSerializer() {
            @Override
            public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext
                    context) {
                // Always writes yyyy-MM-dd in the default zone and drops the time of day. Because
                // parsing uses the same zone, a date read by this instance writes back as the same
                // string.
                return new JsonPrimitive(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format((Date)
                        src));
            }
        })
        .create();
}
