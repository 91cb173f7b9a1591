/*
 * Runnable that captures a NetworkHelper and a request at construction and, when run, passes both
 * to NetworkHelper.executeRequest, so the request executes on the thread that invokes run(); there
 * is no result or exception handling here.
 */
package com.aldabex.mobile.common;

import com.aldabex.mobile.common.network.NetworkHelper;
import com.aldabex.mobile.common.network.requests.BaseNetworkRequest;

public final class ExecuteRequestTask implements Runnable {
    public final BaseNetworkRequest request;
    public final NetworkHelper helper;

    public ExecuteRequestTask(NetworkHelper networkHelper, BaseNetworkRequest baseNetworkRequest) {
        this.helper = networkHelper;
        this.request = baseNetworkRequest;
    }

    @Override
    public final void run() {
        NetworkHelper networkHelper = this.helper;
        BaseNetworkRequest baseNetworkRequest = this.request;
        NetworkHelper.executeRequest(networkHelper, baseNetworkRequest);
    }
}
