/*
 * Both constructors pass 0 to the IndexedBase constructor.
 */
package com;

public class DefaultIndexedBase extends IndexedBase {
    public DefaultIndexedBase() {
        super(0);
    }

    public DefaultIndexedBase(int i) {
        super(0);
    }
}
