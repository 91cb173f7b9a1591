/*
 * Supplies message-info adapters for protobuf-lite message classes: kind 0 builds the adapter by
 * requesting BUILD_MESSAGE_INFO through GeneratedMessageLite.k for the class, and isRegistered
 * reports the same subclass test that findAdapter requires. Any other kind registers nothing and
 * refuses lookups.
 */
package com;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;

public final class MessageInfoFactory implements ClassAdapterProvider {
    public static final MessageInfoFactory DEFAULT_FACTORY = new MessageInfoFactory(0);
    public final int kind;

    public MessageInfoFactory(int kind) {
        this.kind = kind;
    }

    @Override // com.ClassAdapterProvider
    public final ClassAdapter findAdapter(Class cls) {
        switch (this.kind) {
            case 0:
                if (GeneratedMessageLite.class.isAssignableFrom(cls)) {
                    try {
                        // Reflection or cast failures for a supported class are rethrown as a
                        // RuntimeException naming the class, keeping the original as cause.
                        return (ClassAdapter) GeneratedMessageLite.k(cls.asSubclass(GeneratedMessageLite.class)).j(GeneratedMessageLite.MethodToInvoke.BUILD_MESSAGE_INFO, null);
                    } catch (Exception e) {
                        throw new RuntimeException("Unable to get message info for ".concat(cls.getName()), e);
                    }
                }
                throw new IllegalArgumentException("Unsupported message type: ".concat(cls.getName()));
            default:
                throw new IllegalStateException("This should never be called.");
        }
    }

    @Override // com.ClassAdapterProvider
    public final boolean isRegistered(Class cls) {
        switch (this.kind) {
            case 0:
                return GeneratedMessageLite.class.isAssignableFrom(cls);
            default:
                return false;
        }
    }
}
