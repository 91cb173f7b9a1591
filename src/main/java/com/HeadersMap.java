/*
 * Supplies a fixed header map to Glide's Headers interface. getHeaders returns the very
 * LinkedHashMap passed in, so later changes to that map show through, and entries keep their
 * insertion order.
 */
package com;

import com.bumptech.glide.load.model.Headers;

import java.util.LinkedHashMap;
import java.util.Map;

public final class HeadersMap implements Headers {
    public final LinkedHashMap headers;

    public HeadersMap(LinkedHashMap headers) {
        this.headers = headers;
    }

    @Override // com.bumptech.glide.load.model.Headers
    public final Map getHeaders() {
        return this.headers;
    }
}
