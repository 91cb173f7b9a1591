/*
 * Stand-in for the Samsung Pay SDK (com.samsung.android.sdk.samsungpay.v2, not served here; a wallet payment
 * service, not rebuilt): the sheet's address box.
 */
package com.samsung.android.sdk.samsungpay.v2.payment.sheet;

import com.samsung.android.sdk.samsungpay.v2.payment.CustomSheetPaymentInfo;

public class AddressControl extends SheetControl {

    public final SheetItemType sheetItemType;
    public String addressTitle;
    public CustomSheetPaymentInfo.Address address;
    public int displayOption;

    public AddressControl(String controlId, SheetItemType sheetItemType) {
        super(controlId);
        this.sheetItemType = sheetItemType;
    }

    public void setAddressTitle(String addressTitle) {
        this.addressTitle = addressTitle;
    }

    public void setAddress(CustomSheetPaymentInfo.Address address) {
        this.address = address;
    }

    public void setDisplayOption(int displayOption) {
        this.displayOption = displayOption;
    }
}
