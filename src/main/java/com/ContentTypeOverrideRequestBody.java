/*
 * An OkHttp request body that forwards its length and writing to a wrapped body but reports its
 * own media type. The same bytes are therefore sent under a different Content-Type.
 */
package com;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

public final class ContentTypeOverrideRequestBody extends RequestBody {
    public final RequestBody delegate;
    public final MediaType overrideType;

    public ContentTypeOverrideRequestBody(RequestBody delegate, MediaType overrideType) {
        this.delegate = delegate;
        this.overrideType = overrideType;
    }

    @Override // okhttp3.RequestBody
    public long contentLength() throws IOException {
        return this.delegate.contentLength();
    }

    @Override // okhttp3.RequestBody
    public MediaType contentType() {
        // The override is returned as is, so a null overrideType makes the body report no content
        // type.
        return this.overrideType;
    }

    @Override // okhttp3.RequestBody
    public void writeTo(BufferedSink bufferedSink) throws IOException {
        this.delegate.writeTo(bufferedSink);
    }
}
