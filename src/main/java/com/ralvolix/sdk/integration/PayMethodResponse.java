package com.ralvolix.sdk.integration;

import com.ralvolix.sdk.model.Data;
import com.ralvolix.sdk.model.PayMethodResult;

/**
 * Callback for pay method responses.
 */
public abstract class PayMethodResponse {

    /**
     * Receives the pay method response.
     *
     * @param data pay method response object
     */
    public abstract void getResponse(PayMethodResult data);

    /**
     * To handle any errors during process.
     *
     * @param errResp error object
     */
    public abstract void onError(Data errResp);
}
