/*
 * Stand-in for the Samsung Pay SDK (com.samsung.android.sdk.samsungpay.v2, not served here; a wallet payment
 * service, not rebuilt): a request queued for the wallet's service, and the executor that sends it once the
 * service is bound (the payment SDK's merged classes implement the executor).
 */
package com.samsung.android.sdk.samsungpay.v2;

import android.os.IInterface;
import android.os.RemoteException;

public class PartnerRequest {

    public interface RequestExecutor {
        void handleRequest(IInterface service, PartnerRequest request) throws RemoteException;
    }
}
