/*
 * Stand-in for the measurement SDK's core layer (not served; the tree holds only the measurement
 * layer above it): the members that layer calls, written from its callers. Each sanitizer gives the value to use, or null (and a warning naming the method and
 * parameter) when it is rejected; a null value is accepted only where allowNull is set. A negative
 * limit means none.
 */
package com.kochava.core.util.internal;

import android.net.Uri;

import com.kochava.core.json.internal.JsonObjectApi;
import com.kochava.core.log.internal.ClassLoggerApi;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class SanitizeUtil {
    private SanitizeUtil() {}

    private static boolean checkNull(Object value, boolean allowNull, ClassLoggerApi logger, String method, String parameter) {
        if (value == null && !allowNull) logger.warnInvalidParameter(method, parameter, "null");
        return value == null;
    }

    /** Trimmed; cut to maxLength characters. */
    public static String sanitizeStringParameter(String value, int maxLength, boolean allowNull, ClassLoggerApi logger, String method, String parameter) {
        if (checkNull(value, allowNull, logger, method, parameter)) return null;
        String out = value.trim();
        if (maxLength >= 0 && out.length() > maxLength) {
            logger.warnInvalidParameter(method, parameter, "longer than " + maxLength + ", cut");
            out = out.substring(0, maxLength);
        }
        return out;
    }

    public static Boolean sanitizeBoolParameter(Boolean value, boolean allowNull, ClassLoggerApi logger, String method, String parameter) {
        return checkNull(value, allowNull, logger, method, parameter) ? null : value;
    }

    /** NaN and the infinities are rejected. */
    public static Double sanitizeDoubleParameter(Double value, boolean allowNull, ClassLoggerApi logger, String method, String parameter) {
        if (checkNull(value, allowNull, logger, method, parameter)) return null;
        if (value.isNaN() || value.isInfinite()) {
            logger.warnInvalidParameter(method, parameter, "not a finite number");
            return null;
        }
        return value;
    }

    public static Date sanitizeDateParameter(Date value, boolean allowNull, ClassLoggerApi logger, String method, String parameter) {
        return checkNull(value, allowNull, logger, method, parameter) ? null : value;
    }

    /** A URI needs a scheme and a host. */
    public static Uri sanitizeUriParameter(Uri value, boolean allowNull, ClassLoggerApi logger, String method, String parameter) {
        if (checkNull(value, allowNull, logger, method, parameter)) return null;
        if (!ObjectUtil.isUriValid(value)) {
            logger.warnInvalidParameter(method, parameter, "invalid uri");
            return null;
        }
        return value;
    }

    /** Null and blank elements are dropped unless allowBlankElements; elements are cut to maxElementLength. */
    public static String[] sanitizeStringArrayParameter(String[] value, int maxCount, boolean allowNull, int maxElementLength, boolean allowBlankElements,
                                                        ClassLoggerApi logger, String method, String parameter) {
        if (checkNull(value, allowNull, logger, method, parameter)) return null;
        List<String> out = new ArrayList<>();
        for (String element : value) {
            if (maxCount >= 0 && out.size() >= maxCount) {
                logger.warnInvalidParameter(method, parameter, "more than " + maxCount + " elements, cut");
                break;
            }
            if (!allowBlankElements && TextUtil.isNullOrBlank(element)) continue;
            out.add(element == null ? null : sanitizeStringParameter(element, maxElementLength, true, logger, method, parameter));
        }
        return out.toArray(new String[0]);
    }

    /** An object with more than maxLength keys, or a key longer than maxKeyLength, is rejected. */
    public static JsonObjectApi sanitizeJsonObjectParameter(JsonObjectApi value, int maxLength, boolean allowNull, int maxKeyLength,
                                                            ClassLoggerApi logger, String method, String parameter) {
        if (checkNull(value, allowNull, logger, method, parameter)) return null;
        if (maxLength >= 0 && value.length() > maxLength) {
            logger.warnInvalidParameter(method, parameter, "more than " + maxLength + " keys");
            return null;
        }
        for (String key : value.keys()) {
            if (maxKeyLength >= 0 && key.length() > maxKeyLength) {
                logger.warnInvalidParameter(method, parameter, "key longer than " + maxKeyLength);
                return null;
            }
        }
        return value.copy();
    }
}
