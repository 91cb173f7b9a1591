package com;

import com.ralvolix.sdk.integration.xecure3ds.spec.RuntimeErrorEvent;

/**
 * The runtime error a 3-D Secure transaction's doChallenge reports (written from its callers):
 * 9 the challenge screen could not be started, 10 the ARes checks or its signature failed,
 * 11 any other failure (missing or malformed ACS data, key agreement).
 */
public final class RuntimeErrorInfo implements RuntimeErrorEvent {
    public final int code;

    public RuntimeErrorInfo(int code) {
        this.code = code;
    }

    @Override
    public final String getErrorCode() {
        return String.valueOf(this.code);
    }

    @Override
    public final String getErrorMessage() {
        switch (this.code) {
            case 9:
                return "Challenge screen could not be started";
            case 10:
                return "ARes could not be verified";
            default:
                return "Challenge could not be performed";
        }
    }
}
