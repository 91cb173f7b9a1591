/*
 * Mutable holder for protobuf reading state: a buffer object, offset, tag and length, plus the
 * extension registry given at construction.
 */
package com;

import androidx.datastore.preferences.protobuf.ExtensionRegistryLite;

public final class ProtoReaderState {
    public Object buffer;
    public long offset;
    public final ExtensionRegistryLite registry;
    public int tag;
    public int length;

    public ProtoReaderState(ExtensionRegistryLite extensionRegistryLite) {
        // getClass() serves as a null check, throwing NullPointerException before a null registry
        // is stored.
        extensionRegistryLite.getClass();
        this.registry = extensionRegistryLite;
    }
}
