/*
 * Missing interface of the vendored payment SDK's 3-D Secure 2 layer (com/ralvolix in the tree): the
 * 3DS SDK API its own classes implement and call (a payment authentication service, not rebuilt),
 * written from those callers.
 */
package com.ralvolix.sdk.integration.xecure3ds.spec;

import android.app.Activity;
import android.app.ProgressDialog;

public interface Transaction {

    AuthenticationRequestParameters getAuthenticationRequestParameters();

    void doChallenge(Activity activity, ChallengeParameters challengeParameters, ChallengeStatusReceiver challengeStatusReceiver, int timeOut);

    ProgressDialog getProgressView(Activity activity);

    void close();
}
