package com;

import android.app.Activity;

import com.ralvolix.sdk.integration.xecure3ds.spec.ChallengeParameters;
import com.ralvolix.sdk.integration.xecure3ds.spec.ChallengeStatusReceiver;
import com.ralvolix.sdk.integration.xecure3ds.spec.Transaction;

/**
 * Starts the 3-D Secure challenge of a transaction with the settings the payment SDK's 3-D Secure flow
 * gives it (written from that caller); the receiver hears the outcome.
 */
public final class ChallengeTask {
    public ChallengeParameters parameters;
    public ChallengeStatusReceiver listener;
    public Activity activity;
    public int timeout;

    public void execute(Transaction transaction) {
        transaction.doChallenge(activity, parameters, listener, timeout);
    }
}
