/*
 * Holds one static HashMap shared by all code, created empty with initial capacity 0.
 */
package com;

import java.util.HashMap;

public abstract class ResultCache {
    public static final HashMap cache = new HashMap(0);
}
