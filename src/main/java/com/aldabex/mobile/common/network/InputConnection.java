/*
 * Connection for GET responses: closing disconnects first, then closes the response stream,
 * swallowing any error from that stream while a disconnect error still propagates.
 */
package com.aldabex.mobile.common.network;

import java.io.IOException;
import java.io.InputStream;

import javax.net.ssl.HttpsURLConnection;

public final class InputConnection extends HttpRestfulClient.Connection {
    public InputConnection(HttpsURLConnection connection, InputStream inputStream) {
        super(connection, inputStream, null);
    }

    @Override
    public final void close() throws IOException {
        super.close();
        NetworkHelper.closeQuietly(inputStream);
    }
}
