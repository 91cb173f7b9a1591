/*
 * Exposes one ConcurrentHashMap as a public field that callers read and write directly from any
 * thread.
 */
package com;

import java.util.concurrent.ConcurrentHashMap;

public final class ConcurrentCache {
    public final ConcurrentHashMap entries = new ConcurrentHashMap();
}
