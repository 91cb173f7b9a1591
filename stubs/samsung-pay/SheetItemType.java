/*
 * Stand-in for the Samsung Pay SDK (com.samsung.android.sdk.samsungpay.v2, not served here; a wallet payment
 * service, not rebuilt): the kinds of sheet items.
 */
package com.samsung.android.sdk.samsungpay.v2.payment.sheet;

public enum SheetItemType { SHIPPING_ADDRESS }
