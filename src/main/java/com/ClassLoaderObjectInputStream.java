/*
 * Deserializes Java objects and picks how class names in the stream become classes based on which
 * constructor built the stream. The stream-taking constructor sets kind 0, so resolveClass loads
 * classes through this class's own loader. The no-argument constructor sets kind 1 and keeps
 * ObjectInputStream's default lookup.
 */
package com;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;

public final class ClassLoaderObjectInputStream extends ObjectInputStream {
    public final int kind;

    public ClassLoaderObjectInputStream(InputStream inputStream) throws IOException {
        super(inputStream);
        // kind is fixed here and decides the branch resolveClass takes for every class read from
        // this stream.
        this.kind = 0;
    }

    public ClassLoaderObjectInputStream() throws IOException {
        super();
        this.kind = 1;
    }

    @Override // java.io.ObjectInputStream
    public Class resolveClass(ObjectStreamClass objectStreamClass) throws IOException, ClassNotFoundException {
        switch (kind) {
            case 0: {
                // Resolve through this class's own loader instead of the default one
                Class<?> cls = Class.forName(objectStreamClass.getName(), false, ClassLoaderObjectInputStream.class.getClassLoader());
                return cls == null ? super.resolveClass(objectStreamClass) : cls;
            }
            default:
                return super.resolveClass(objectStreamClass);
        }
    }
}
