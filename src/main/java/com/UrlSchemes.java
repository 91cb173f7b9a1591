package com;

import java.util.List;

public abstract class UrlSchemes {
    public static final List schemes;

    static {
        // A single entry, which includes the "://" separator.
        schemes = ListFactory.listOf("quavaza://");
    }
}
