/*
 * Stand-in for the Samsung Pay SDK (not served here; a wallet payment service, not rebuilt): the sign-up
 * notice's callback under the shrunk name the payment SDK's merged code reads (its last result code, the
 * manager and listener it answers).
 */
package com.samsung.android.sdk.samsungpay.v2.service;

public final class d {
    public static int c;

    public final ServiceManager manager;

    public final UserSignUpNotifyListener listener;

    public d(ServiceManager manager, UserSignUpNotifyListener listener) {
        this.manager = manager;
        this.listener = listener;
    }
}
