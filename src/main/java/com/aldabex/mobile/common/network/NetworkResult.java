/*
 * Holds the outcome of one HTTP attempt: a status code, a response body string and an optional
 * error. A result is built either directly, as for errors with status -1, or from an open
 * Connection, in which case the constructor reads the status and the whole body and turns any
 * failure into status -1 with the error kept.
 */
package com.aldabex.mobile.common.network;

import com.aldabex.mobile.common.BackButtonPressedContinuation;

import java.io.BufferedReader;
import java.io.InputStream;

import javax.net.ssl.HttpsURLConnection;

public class NetworkResult {
    public final int statusCode;
    public final String responseString;

    public final Throwable error;

    public NetworkResult(int statusCode, String responseString) {
        this(statusCode, responseString, null);
    }
    public NetworkResult(int statusCode, String responseString, Throwable error) {
        this.statusCode = statusCode;
        this.responseString = responseString;
        this.error = error;
    }

    public NetworkResult(HttpRestfulClient.Connection connection) {
        int resultStatusCode;
        String resultResponseString;
        Throwable resultError = null;
        InputStream inputStream = null;
        try {
            HttpsURLConnection httpsURLConnection = connection.connection;
            resultStatusCode = httpsURLConnection.getResponseCode();
            final BufferedReader reader;
            // GET connections already hold the response stream; POST connections have none, so one
            // is fetched here and closed in the finally block, while the Connection keeps
            // ownership of its own stream.
            if (connection.inputStream != null) {
                reader = BackButtonPressedContinuation.createReader(connection.inputStream);
            } else {
                inputStream = HttpRestfulClient.getInputStream(httpsURLConnection);
                reader = BackButtonPressedContinuation.createReader(inputStream);
            }
            resultResponseString = BackButtonPressedContinuation.readAll(reader);
        } catch (Throwable e) {
            resultStatusCode = -1;
            resultResponseString = "Could not read response body for rejected message: " + e;
            resultError = e;
        } finally {
            NetworkHelper.closeQuietly(inputStream);
        }
        this.statusCode = resultStatusCode;
        this.responseString = resultResponseString;
        this.error = resultError;
    }

    public Throwable getError() {
        return error;
    }

    public String getResponseString() {
        return responseString;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public boolean isSuccessful() {
        // Example: 200 and 204 succeed, 304 and 500 fail, and -1 fails although it is below 300.
        return statusCode < 300 && statusCode != -1;
    }
}
