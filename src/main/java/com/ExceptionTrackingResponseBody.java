/*
 * Wraps a response body so that reads go through an ExceptionCapturingSource that is given this
 * instance. Size, type and close all delegate to the wrapped body.
 */
package com;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;

public final class ExceptionTrackingResponseBody
extends ResponseBody {
    public IOException exception;
    public final ResponseBody wrappedBody;
    public final BufferedSource bufferedSource;

    public ExceptionTrackingResponseBody(ResponseBody responseBody) {
        this.wrappedBody = responseBody;
        // Built once, so every source() call returns the same buffered stream and no buffered
        // bytes are lost.
        this.bufferedSource = Okio.buffer(new ExceptionCapturingSource(this, responseBody.source()));
    }

    @Override
    public final void close() {
        this.wrappedBody.close();
    }

    @Override
    public final long contentLength() {
        return this.wrappedBody.contentLength();
    }

    @Override
    public final MediaType contentType() {
        return this.wrappedBody.contentType();
    }

    @Override
    public final BufferedSource source() {
        return this.bufferedSource;
    }
}
