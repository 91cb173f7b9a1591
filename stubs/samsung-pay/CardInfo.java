/*
 * Stand-in for the Samsung Pay SDK (com.samsung.android.sdk.samsungpay.v2, not served here; a wallet payment
 * service, not rebuilt): the card chosen on the sheet and its metadata.
 */
package com.samsung.android.sdk.samsungpay.v2.payment;

import android.os.Bundle;

public class CardInfo {

    private final Bundle cardMetaData = new Bundle();

    public Bundle getCardMetaData() {
        return cardMetaData;
    }
}
