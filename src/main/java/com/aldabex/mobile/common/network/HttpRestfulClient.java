/*
 * Opens HTTPS connections through the injected connection factory and wraps each one in a closable
 * Connection that holds either the response stream or the request body stream. Both paths call the
 * optional callback's preConnection before the stream is obtained and postConnection after it, so
 * any header or timeout change belongs in preConnection. For a POST, postConnection runs once the
 * body stream is open, before any body is written or a response is read. Closing a Connection
 * disconnects it, and the subclasses then close their stream.
 */
package com.aldabex.mobile.common.network;

import android.text.TextUtils;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import javax.net.ssl.HttpsURLConnection;

public class HttpRestfulClient {
    private static final String CONTENT_ENCODING = "Content-Encoding";

    public final BaseConnectionFactory connectionFactory;

    public HttpRestfulClient(BaseConnectionFactory connectionFactory) {
        this.connectionFactory = connectionFactory;
    }

    // Falls back to the error stream when the server answered with an error status
    public static InputStream getInputStream(HttpsURLConnection connection) {
        try {
            return connection.getInputStream();
        }
        catch (IOException ex) {
            return connection.getErrorStream();
        }
    }

    public Connection get(String url) throws IOException {
        return get(url, null);
    }

    public Connection get(String url, HttpsURLConnectionCallback httpsURLConnectionCallback) throws IOException {
        return get(url, null, httpsURLConnectionCallback);
    }

    public Connection get(String url, Map<String, String> headers, HttpsURLConnectionCallback httpsURLConnectionCallback) throws IOException {
        HttpsURLConnection connection = this.connectionFactory.get(url, headers);

        if (httpsURLConnectionCallback != null) {
            httpsURLConnectionCallback.preConnection(connection);
        }

        // Asking for the input stream performs the request, so preConnection must run before this
        // call.
        InputStream inputStream = getInputStream(connection);

        if (httpsURLConnectionCallback != null) {
            httpsURLConnectionCallback.postConnection(connection);
        }

        return new InputConnection(connection, inputStream);
    }

    public Connection post(String url, Map<String, String> headers, HttpsURLConnectionCallback httpsURLConnectionCallback) throws IOException {
        HttpsURLConnection connection = this.connectionFactory.post(url, headers);

        if (httpsURLConnectionCallback != null) {
            httpsURLConnectionCallback.preConnection(connection);
        }

        OutputStream outputStream;
        try {
            // A Content-Encoding request header of exactly gzip makes the body be compressed on
            // the way out; a missing header compares as unequal, so the raw stream is used.
            outputStream = TextUtils.equals("gzip", connection.getRequestProperty(CONTENT_ENCODING)) ?
                    new GZIPOutputStream(connection.getOutputStream()) : connection.getOutputStream();
        }
        catch (IOException ex) {
            // Disconnecting before rethrowing keeps a failed POST from leaving its connection
            // open, since the caller never receives a Connection to close.
            connection.disconnect();
            throw ex;
        }

        if (httpsURLConnectionCallback != null) {
            httpsURLConnectionCallback.postConnection(connection);
        }

        return new OutputConnection(connection, outputStream);
    }


    /**
     * Holds an HTTPS connection together with its response stream or its request body stream.
     * Closing it disconnects the connection.
     */
    public static abstract class Connection implements Closeable {
        public final HttpsURLConnection connection;
        public final InputStream inputStream;
        public final OutputStream outputStream;

        public Connection(HttpsURLConnection connection, InputStream inputStream, OutputStream outputStream) {
            this.connection = connection;
            this.inputStream = inputStream;
            this.outputStream = outputStream;
        }

        @Override
        public void close() throws IOException {
            connection.disconnect();
        }
    }
}
