/*
 * Missing class of the vendored payment SDK (com/ralvolix in the tree): its fixed settings,
 * written from their callers. The key material is not in the tree and stays blank; the API route
 * is appended to the Domain of the app's paysdk.properties.
 */
package com.ralvolix.sdk.config;

public class ConfigurationManager {

    public static final String aesKey = "";

    public static final String initialVector = "";

    public static final String paySDKApiRoute = "";

    /** Request timeout in milliseconds (Volley's retry policy). */
    public static final int timeoutIntervals = 30000;
}
