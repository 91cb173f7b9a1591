/*
 * Exposes one protocol error through the ErrorMessage interface. The code and details are fixed at
 * construction, while the description and transaction ID are read from the activity at each call.
 */
package com.ralvolix.sdk.integration.xecure3ds.ui_activity;

import com.ralvolix.sdk.integration.xecure3ds.spec.ErrorMessage;

public final class ErrorMessageImpl implements ErrorMessage {
    public final ChallengeUIActivity activity;
    public final String errorCode;
    public final String errorDetails;

    public ErrorMessageImpl(ChallengeUIActivity activity, String errorCode, String errorDetails) {
        this.activity = activity;
        this.errorCode = errorCode;
        this.errorDetails = errorDetails;
    }

    @Override
    public final String getErrorCode() {
        return this.errorCode;
    }

    @Override
    public final String getErrorDescription() {
        // Reads the activity's current errorResponse, so it reflects whichever error response was
        // set last, and throws NullPointerException while that field is null.
        return this.activity.errorResponse.getErrorDescription();
    }

    @Override
    public final String getErrorDetails() {
        return this.errorDetails;
    }

    @Override
    public final String getTransactionID() {
        return this.activity.sdkTransID;
    }
}
