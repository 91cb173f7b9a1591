/*
 * Missing class of the vendored payment SDK (com/ralvolix in the tree): the base URL the SDK's
 * requests go to, set from the pay gate and environment (PaySDK), written from its callers.
 */
package com.ralvolix.sdk.config;

public class SdkConstants {

    public static String BASE_URL = "";
}
