/*
 * Stand-in for the Samsung Pay SDK (not served here; a wallet payment service, not rebuilt): the sign-up
 * notice's result holder under the shrunk name the payment SDK's merged code reads (its last result code).
 */
package com.samsung.android.sdk.samsungpay.v2.service;

public final class d {
    public static int c;
}
