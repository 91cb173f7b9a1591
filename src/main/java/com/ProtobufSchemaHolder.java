package com;

/**
 * Both fields are set once, in the static initializer.
 */
public abstract class ProtobufSchemaHolder {
    public static final androidx.datastore.preferences.protobuf.o2 messageSchema;
    public static final ListSchema listFieldSchema;

    static {
        Defaults defaults = Defaults.INSTANCE;
        ListSchema listSchema = null;
        // The full list schema is loaded reflectively and stays null when it is not available.
        try {
            listSchema = (ListSchema) Class.forName("androidx.datastore.preferences.protobuf.ListFieldSchemaFull")
                    .getDeclaredConstructor(null).newInstance(null);
        } catch (Exception ignored) {
        }
        listFieldSchema = listSchema;
        messageSchema = new androidx.datastore.preferences.protobuf.o2();
    }
}
