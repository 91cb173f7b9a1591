/*
 * Looks up the Extension class once, at class load, and leaves extensionClass null when that class
 * cannot be found.
 */
package com;

public abstract class ExtensionClassHolder {
    public static final Class extensionClass;

    static {
        Class cls;
        try {
            cls = Class.forName("androidx.datastore.preferences.protobuf.Extension");
        } catch (ClassNotFoundException unused) {
            cls = null;
        }
        extensionClass = cls;
    }
}
