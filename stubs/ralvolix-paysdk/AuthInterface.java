/*
 * Missing class of the vendored payment SDK (com/ralvolix in the tree), written from its callers: called with the merchant id when the bank app is found for an app-to-app payment.
 */
package com.ralvolix.sdk.interfaces;

public interface AuthInterface {

    void callback(String merchantId);
}
