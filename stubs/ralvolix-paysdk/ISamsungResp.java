/*
 * Missing class of the vendored payment SDK (com/ralvolix in the tree), written from its callers: receives the wallet sheet's payment credential.
 */
package com.ralvolix.sdk.integration;

public interface ISamsungResp {

    void setResp(String response);
}
