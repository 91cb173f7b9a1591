/*
 * Holds a one-element list of URL scheme prefixes, built once when the class is initialized.
 */
package com;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class UrlSchemes {
    public static final List schemes;

    static {
        schemes = CollectionsKt.listOf("quavaza://");
    }
}
