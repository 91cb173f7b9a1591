/*
 * Connection for POST requests: closing disconnects first, then closes the request body stream,
 * ignoring any error from that stream.
 */
package com.aldabex.mobile.common.network;

import java.io.IOException;
import java.io.OutputStream;

import javax.net.ssl.HttpsURLConnection;

public final class OutputConnection extends HttpRestfulClient.Connection {

    public OutputConnection(HttpsURLConnection connection, OutputStream outputStream) {
        super(connection, null, outputStream);
    }

    @Override
    public final void close() throws IOException {
        super.close();
        NetworkHelper.closeQuietly(outputStream);
    }
}
