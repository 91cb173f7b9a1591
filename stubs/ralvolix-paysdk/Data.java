/*
 * Missing class of the vendored payment SDK (com/ralvolix in the tree), written from its callers: the SDK's error object, read by Gson from the gateway's error replies.
 */
package com.ralvolix.sdk.model;

public class Data {

    private String error;

    private String message;

    private int status;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
