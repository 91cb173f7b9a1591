/*
 * Missing class of the vendored payment SDK (com/ralvolix in the tree), written from its callers:
 * the gateway's pay-method query reply (read by Gson), its payment methods under "methods".
 */
package com.ralvolix.sdk.model;

public class PayMethodResult {

    private Methods methods;

    public Methods getMethods() {
        return methods;
    }

    public void setMethods(Methods methods) {
        this.methods = methods;
    }
}
