/*
 * Stand-in for the Samsung Pay SDK (com.samsung.android.sdk.samsungpay.v2.service, not served here; a wallet
 * payment service, not rebuilt): the wallet service's interface as far as the payment SDK's merged code
 * calls it (the user sign-up notice).
 */
package com.samsung.android.sdk.samsungpay.v2.service;

import android.os.IInterface;
import android.os.RemoteException;

import com.samsung.android.sdk.samsungpay.v2.PartnerInfo;

public interface ISServiceManager extends IInterface {
    void notifyUserSignUpResult(PartnerInfo partnerInfo, String userId, boolean signedUp, d callback) throws RemoteException;
}
