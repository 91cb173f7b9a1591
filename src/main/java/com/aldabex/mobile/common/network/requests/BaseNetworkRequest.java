/*
 * Describes one request: its type, a list of endpoint options tried in turn, headers, a result
 * listener and an optional connection callback. The current endpoint, selected by endpointIndex,
 * supplies both the URL and the retry counter, so retries are counted per endpoint while the
 * socket timeout is kept for the whole request. Callers rotate the endpoint with
 * incrementEndpointOption and then raise that endpoint's counter.
 */
package com.aldabex.mobile.common.network.requests;

import com.aldabex.mobile.common.BackButtonPressedHandler;
import com.aldabex.mobile.common.network.EndpointOption;
import com.aldabex.mobile.common.network.HttpsURLConnectionCallback;
import com.aldabex.mobile.common.network.INetworkResponseListener;
import com.aldabex.mobile.common.network.StaticEndpointOption;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public class BaseNetworkRequest {


    /**
     * A UUID string has 36 characters; dropping the first 6 leaves a 30-character id.
     */
    public final String requestId = UUID.randomUUID().toString().substring(6);

    public final BackButtonPressedHandler requestType;

    /**
     * Must hold at least one option: the getters index into it and the modulo in
     * incrementEndpointOption divides by its size.
     */
    public final List endpoints;
    public final AtomicInteger endpointIndex = new AtomicInteger(0);
    public final INetworkResponseListener resultListener;
    public final HttpsURLConnectionCallback callback;
    /**
     * Starts at 0 and is not reset when the endpoint changes.
     */
    public float currentSocketTimeoutMs = 0;

    public final HashMap headers = new HashMap();


    public BaseNetworkRequest(BackButtonPressedHandler requestType, String url, INetworkResponseListener resultListener) {
        // The single URL is wrapped in a one-element mutable list.
        this(requestType, new ArrayList<EndpointOption>(Collections.singleton(new StaticEndpointOption(url))), resultListener);
    }

    public BaseNetworkRequest(BackButtonPressedHandler requestType, List<EndpointOption> endpoints, INetworkResponseListener resultListener) {
        this(requestType, endpoints, resultListener, null);
    }

    public BaseNetworkRequest(BackButtonPressedHandler requestType, List<EndpointOption> endpoints, INetworkResponseListener resultListener,
                              HttpsURLConnectionCallback httpsURLConnectionCallback) {
        this.requestType = requestType;
        this.endpoints = endpoints;
        this.resultListener = resultListener;
        callback = httpsURLConnectionCallback;
    }

    public BackButtonPressedHandler getRequestType() {
        return this.requestType;
    }

    public String getRequestId() {
        return this.requestId;
    }

    public void addHeaders(Map<String, String> headers) {
        // Keys already present are overwritten by the new values.
        this.headers.putAll(headers);
    }

    public Map<String, String> getHeaders (){
        // Returns the live map, so changes made by the caller reach the request.
        return this.headers;
    }

    public HttpsURLConnectionCallback getHttpsURLConnectionCallback() {
        return this.callback;
    }

    public int getRetriesCount() {
        return ((EndpointOption) endpoints.get(endpointIndex.get())).getRetryCount().get();
    }

    public String getUrl() {
        return ((EndpointOption) endpoints.get(endpointIndex.get())).getUrl();
    }

    public int getEndpointIndex() {
        return this.endpointIndex.get();
    }

    public void incrementEndpointOption() {
        // Wraps around: with three endpoints the index goes 0, 1, 2, 0.
        endpointIndex.set((endpointIndex.get() + 1) % endpoints.size());
    }

    public INetworkResponseListener getResultListener() {
        return this.resultListener;
    }

    public int incrementAndGetRetriesCount() {
        return ((EndpointOption) endpoints.get(endpointIndex.get())).getRetryCount().incrementAndGet();
    }

    public BaseNetworkRequest toBaseNetworkRequest() {
        return this;
    }

    public float getCurrentSocketTimeoutMs() {
        return currentSocketTimeoutMs;
    }

    public void setCurrentSocketTimeoutMs(float currentSocketTimeoutMs) {
        this.currentSocketTimeoutMs = currentSocketTimeoutMs;
    }
}
