/*
 * Stand-in for the Samsung Pay SDK (com.samsung.android.sdk.samsungpay.v2, not served here; a wallet payment
 * service, not rebuilt): a control of the payment sheet, found by its id.
 */
package com.samsung.android.sdk.samsungpay.v2.payment.sheet;

public class SheetControl {

    private final String controlId;

    public SheetControl(String controlId) {
        this.controlId = controlId;
    }

    public String getControlId() {
        return controlId;
    }
}
