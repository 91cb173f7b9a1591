/*
 * Builds POST requests that carry a JSON body, from a single URL or an endpoint list; both
 * constructors leave the connection callback null.
 */
package com.aldabex.mobile.common.network.requests;

import com.aldabex.mobile.common.BackButtonPressedHandler;
import com.aldabex.mobile.common.network.EndpointOption;
import com.aldabex.mobile.common.network.INetworkResponseListener;

import java.util.List;

import org.json.JSONObject;

public class POSTBodyRequest extends BaseNetworkRequest {

    /**
     * May be null, in which case hasRequestBody is false and no body is written; otherwise its
     * toString form is sent as UTF-8 text.
     */
    public final JSONObject requestBody;

    public POSTBodyRequest(String url, JSONObject requestBody, INetworkResponseListener resultListener) {
        super(BackButtonPressedHandler.POST, url, resultListener);
        this.requestBody = requestBody;
    }

    public POSTBodyRequest(List<EndpointOption> endpoints, JSONObject requestBody, INetworkResponseListener resultListener) {
        super(BackButtonPressedHandler.POST, endpoints, resultListener, null);
        this.requestBody = requestBody;
    }

    public JSONObject getRequestBody() {
        return this.requestBody;
    }

    public boolean hasRequestBody() {
        return this.requestBody != null;
    }
}
