package com;

/**
 * The shared string-building steps that R8 outlined from the SDKs' code (written from their callers):
 * finish(a, b, builder) appends a then b and gives the text.
 */
public final class StringBuilderFinisher {
    private StringBuilderFinisher() {
    }

    public static String finish(String first, String second, StringBuilder builder) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
