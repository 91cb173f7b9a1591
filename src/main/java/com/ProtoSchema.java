/*
 * Declares the per-message operations a protobuf-lite runtime uses for one message type. These
 * cover creating, merging from another message or from bytes or a reader, writing, sizing,
 * hashing, equality, initialization checks and making a message immutable. Each method takes the
 * message it acts on as an argument.
 */
package com;

import androidx.datastore.preferences.protobuf.AbstractMessageLite;
import androidx.datastore.preferences.protobuf.ExtensionRegistryLite;
import androidx.datastore.preferences.protobuf.GeneratedMessageLite;
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;
import androidx.datastore.preferences.protobuf.s;

import java.io.IOException;

public interface ProtoSchema {
    int computeHash(GeneratedMessageLite message);

    int getSerializedSize(AbstractMessageLite message);

    boolean isInitialized(Object message);

    void makeImmutable(Object message);

    void mergeFrom(Object message, Object other);

    /**
     * Reads fields from data between offset and limit, with readerState passed along to the
     * decoding. It is declared to throw InvalidProtocolBufferException on bad input.
     */
    void mergeFromBytes(Object message, byte[] data, int offset, int limit, ProtoReaderState readerState) throws InvalidProtocolBufferException;

    void mergeFromStream(Object message, s reader, ExtensionRegistryLite extensionRegistry) throws IOException;

    boolean messagesEqual(GeneratedMessageLite message, GeneratedMessageLite other);

    Object newInstance();

    void writeTo(Object message, ProtoWriter writer);
}
