/*
 * Builds GET requests from a single URL or from an endpoint list, with the request type fixed to
 * GET so callers never pass it. Only the three-argument constructor attaches a connection
 * callback; the others leave it null.
 */
package com.aldabex.mobile.common.network.requests;

import com.aldabex.mobile.common.BackButtonPressedHandler;
import com.aldabex.mobile.common.network.EndpointOption;
import com.aldabex.mobile.common.network.HttpsURLConnectionCallback;
import com.aldabex.mobile.common.network.INetworkResponseListener;

import java.util.List;

public class GETSimpleRequest extends BaseNetworkRequest {

    public GETSimpleRequest(String url, INetworkResponseListener resultListener) {
        super(BackButtonPressedHandler.GET, url, resultListener);

    }

    public GETSimpleRequest(List<EndpointOption> endpoints, INetworkResponseListener resultListener) {
        super(BackButtonPressedHandler.GET, endpoints, resultListener);
    }

    public GETSimpleRequest(List<EndpointOption> endpoints, INetworkResponseListener resultListener, HttpsURLConnectionCallback httpsURLConnectionCallback) {
        super(BackButtonPressedHandler.GET, endpoints, resultListener, httpsURLConnectionCallback);
    }
}
