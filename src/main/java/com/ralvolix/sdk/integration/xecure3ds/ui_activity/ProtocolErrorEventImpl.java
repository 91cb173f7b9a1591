/*
 * Presents the activity's current error as a ProtocolErrorEvent, reading both values from the
 * activity at call time instead of copying them at construction.
 */
package com.ralvolix.sdk.integration.xecure3ds.ui_activity;

import com.ralvolix.sdk.integration.xecure3ds.spec.ErrorMessage;
import com.ralvolix.sdk.integration.xecure3ds.spec.ProtocolErrorEvent;

public final class ProtocolErrorEventImpl implements ProtocolErrorEvent {
    public final ChallengeUIActivity activity;

    public ProtocolErrorEventImpl(ChallengeUIActivity challengeUIActivity) {
        this.activity = challengeUIActivity;
    }

    @Override
    public final ErrorMessage getErrorMessage() {
        return this.activity.errorMessage;
    }

    @Override
    public final String getSDKTransactionID() {
        // Throws NullPointerException if the activity has no challenge response yet.
        return this.activity.challengeResponse.getSdkTransID();
    }
}
