/*
 * Holds a single int that is fixed at construction and never changed.
 */
package com;

public final class IntWrapper {

    public final int value;

    public IntWrapper(int value) {
        this.value = value;
    }
}
