/*
 * Logger whose debug, request and response hooks all have empty bodies, so every message passed to
 * it is discarded.
 */
package com.sylatix.gateway.android.sdk;

import javax.net.ssl.HttpsURLConnection;

class BaseLogger implements Logger {

    public BaseLogger() {}

    @Override
    public void logDebug(String message) {

    }

    @Override
    public void logRequest(HttpsURLConnection request, String body) {

    }

    @Override
    public void logResponse(HttpsURLConnection response, String body) {

    }

}
