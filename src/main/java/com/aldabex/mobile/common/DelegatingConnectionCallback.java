/*
 * Wraps the callback carried by a network request so that NetworkHelper applies its own
 * preConnection step to each HTTPS connection before the request's callback runs; postConnection
 * is only forwarded.
 */
package com.aldabex.mobile.common;

import com.aldabex.mobile.common.network.HttpsURLConnectionCallback;
import com.aldabex.mobile.common.network.NetworkHelper;
import com.aldabex.mobile.common.network.requests.BaseNetworkRequest;

import javax.net.ssl.HttpsURLConnection;

public final class DelegatingConnectionCallback extends HttpsURLConnectionCallback {
    public final HttpsURLConnectionCallback delegate;
    public final NetworkHelper helper;
    public final BaseNetworkRequest request;

    public DelegatingConnectionCallback(NetworkHelper networkHelper, BaseNetworkRequest request) {
        this.request = request;
        this.helper = networkHelper;
        // The request's callback is read once, here, so one set on the request later is not seen;
        // when it is null, both hooks skip delegation.
        this.delegate = request.getHttpsURLConnectionCallback();
    }

    @Override
    public final void postConnection(HttpsURLConnection connection) {
        HttpsURLConnectionCallback callback = this.delegate;
        if (callback != null) {
            callback.postConnection(connection);
        }
    }

    @Override
    public final void preConnection(HttpsURLConnection connection) {
        // Helper setup runs first, so anything the request's own callback sets on the connection
        // is applied after the helper's changes.
        NetworkHelper.preConnection(this.helper, connection, this.request);
        HttpsURLConnectionCallback callback = this.delegate;
        if (callback != null) {
            callback.preConnection(connection);
        }
    }
}
