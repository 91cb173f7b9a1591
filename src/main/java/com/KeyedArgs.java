/*
 * Pairs a key with its varargs values, keeping the array as passed.
 */
package com;

public final class KeyedArgs {
    public final KeyType key;
    public final Object[] args;

    public KeyedArgs(KeyType key, Object ... args) {
        this.key = key;
        this.args = args;
    }
}
