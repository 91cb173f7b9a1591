package com;

/**
 * Reads one value of the wallet app's result text (written from the payment SDK's Alipay channel):
 * for an entry such as resultStatus={9000} and key "resultStatus" it gives 9000.
 */
public final class ReflectionHelper2 {
    public static String extractValue(String entry, String key) {
        String prefix = key + "={";
        int start = entry.indexOf(prefix);
        if (start < 0) {
            return "";
        }
        start += prefix.length();
        int end = entry.lastIndexOf("}");
        return end < start ? entry.substring(start) : entry.substring(start, end);
    }
}
