/*
 * Stand-in for the Samsung Pay SDK (com.samsung.android.sdk.samsungpay.v2, not served here; a wallet payment
 * service, not rebuilt): the card brands a payment sheet may allow.
 */
package com.samsung.android.sdk.samsungpay.v2;

public class SpaySdk {

    public enum Brand { VISA, MASTERCARD, AMERICANEXPRESS, DISCOVER, CHINAUNIONPAY, OCTOPUS, UNKNOWN_CARD }
}
