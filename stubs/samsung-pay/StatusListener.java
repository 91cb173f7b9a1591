/*
 * Stand-in for the Samsung Pay SDK (com.samsung.android.sdk.samsungpay.v2, not served here; a wallet payment
 * service, not rebuilt): the answer to a status request.
 */
package com.samsung.android.sdk.samsungpay.v2;

import android.os.Bundle;

public interface StatusListener {

    void onSuccess(int status, Bundle data);

    void onFail(int errorCode, Bundle data);
}
