package com.ralvolix.sdk.integration.xecure3ds;

import okhttp3.Headers;
import okhttp3.MediaType;

/**
 * Has no members; its static block runs once, when the class is first initialized.
 */
public abstract class ApiDefaults {
    // Default JSON media type and request headers
    static {
        MediaType.parse("application/json;charset=UTF-8");
        Headers.of("User-Agent", "android");
    }
}
