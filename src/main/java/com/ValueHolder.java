/*
 * Immutable record of an int id, an arbitrary data object and a ContextHolder, stored as given.
 */
package com;

public final class ValueHolder {
    public final int id;
    public final Object data;
    public final ContextHolder context;

    public ValueHolder(int id, Object data, ContextHolder context) {
        this.id = id;
        this.data = data;
        this.context = context;
    }
}
