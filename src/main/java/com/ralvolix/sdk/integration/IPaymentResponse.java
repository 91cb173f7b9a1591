/*
 * Callback for the payment flow: pay-method responses, payment results tagged with their
 * PayChannel, query results and a member pay token.
 */
package com.ralvolix.sdk.integration;

import com.ralvolix.sdk.enums.EnvBase;

public interface IPaymentResponse {

    void setPayMethodResp(String responseData, boolean isSuccess);

    void setPaymentResp(String result, EnvBase.PayChannel payChannel, boolean isSuccess);

    void setQueryResp(String result, boolean isSuccess);

    void setMemberPayToken(String result);


}
