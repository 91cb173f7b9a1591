/*
 * Stand-in for the Samsung Pay SDK (not served here; a wallet payment service, not rebuilt): the listener of
 * the wallet's user sign-up notice, which the payment SDK's merged runnable calls.
 */
package com.samsung.android.sdk.samsungpay.v2.service;

public interface UserSignUpNotifyListener {
    void onSuccess();
}
