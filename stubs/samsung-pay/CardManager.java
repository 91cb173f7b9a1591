/*
 * Stand-in for the Samsung Pay SDK (com.samsung.android.sdk.samsungpay.v2, not served here; a wallet payment
 * service, not rebuilt): the card manager, only named for its error codes (none here).
 */
package com.samsung.android.sdk.samsungpay.v2.card;

public class CardManager {
}
