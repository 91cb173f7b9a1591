/*
 * Map entry view that unwraps a LazyField value on read and accepts only MessageLite values on
 * write. Both operations go to the wrapped entry.
 */
package com;

import androidx.datastore.preferences.protobuf.LazyField;
import androidx.datastore.preferences.protobuf.MessageLite;

import java.util.Map;

public final class LazyFieldEntry implements Map.Entry {
    public Map.Entry entry;

    @Override
    public final Object getKey() {
        return this.entry.getKey();
    }

    @Override
    public final Object getValue() {
        LazyField lazyField = (LazyField) this.entry.getValue();
        // A null stored value reads as null instead of failing.
        return lazyField == null ? null : lazyField.getValue();
    }

    @Override
    public final Object setValue(Object value) {
        if (!(value instanceof MessageLite)) {
            throw new IllegalArgumentException("LazyField now only used for MessageSet, and the value of MessageSet must be an instance of MessageLite");
        }
        // The value is set on the existing LazyField, so the entry keeps the same LazyField
        // object.
        return ((LazyField) this.entry.getValue()).setValue((MessageLite) value);
    }
}
