/*
 * Converts strings to and from Base64 text with Android's DEFAULT flags, which wrap output lines
 * with newlines, using the platform default charset both ways.
 */
package com.akamai.security.crypto;

import android.util.Base64;

public class Base64Cipher {

    public static String encodeBase64(String original) {
        byte[] encodeValue = Base64.encodeToString(
                original.getBytes(), Base64.DEFAULT)
                .getBytes();
        return new String(encodeValue);

    }

    public static String decodeBase64(String encoded) {
        byte[] decodedValue = Base64.decode(encoded, Base64.DEFAULT);
        return new String(decodedValue);

    }
}
