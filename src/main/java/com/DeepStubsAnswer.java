/*
 * A Mockito deep-stubs answer that carries generic type metadata supplied at construction.
 */
package com;

import java.io.IOException;

import org.mockito.Mockito;
import org.mockito.internal.stubbing.defaultanswers.ReturnsDeepStubs;
import org.mockito.internal.util.reflection.GenericMetadataSupport;

public final class DeepStubsAnswer extends ReturnsDeepStubs {
    public final GenericMetadataSupport metadata;

    public DeepStubsAnswer(GenericMetadataSupport genericMetadataSupport) {
        this.metadata = genericMetadataSupport;
    }

    /**
     * Under Java serialization, this object is replaced by Mockito's shared RETURNS_DEEP_STUBS
     * answer, so the stored metadata is not serialized.
     */
    private Object writeReplace() throws IOException {
        return Mockito.RETURNS_DEEP_STUBS;
    }

    /**
     * Ignores its argument and returns the metadata given at construction.
     */
    @Override
    public final GenericMetadataSupport a(Object obj) {
        return this.metadata;
    }
}
