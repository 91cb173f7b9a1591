/*
 * Builds the Samsung Pay custom payment sheet from a PayData and later refreshes its amounts.
 * buildSheetPaymentInfo maps the allowed card brands, sets merchant and order fields, and adds a
 * shipping address control and an amount box to a CustomSheet. updateAmountSheet finds that amount
 * box again by its string id and rewrites its values. The two methods must therefore agree on the
 * control and item ids. Both read payData, which must be set beforehand.
 */
package com.ralvolix.sdk.integration;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.ralvolix.sdk.enums.EnvBase;
import com.ralvolix.sdk.model.AddressData;
import com.ralvolix.sdk.model.PayData;
import com.SamsungPaySheetListener;
import com.samsung.android.sdk.samsungpay.v2.SpaySdk;
import com.samsung.android.sdk.samsungpay.v2.payment.CustomSheetPaymentInfo;
import com.samsung.android.sdk.samsungpay.v2.payment.PaymentManager;
import com.samsung.android.sdk.samsungpay.v2.payment.sheet.AddressControl;
import com.samsung.android.sdk.samsungpay.v2.payment.sheet.AmountBoxControl;
import com.samsung.android.sdk.samsungpay.v2.payment.sheet.CustomSheet;
import com.samsung.android.sdk.samsungpay.v2.payment.sheet.SheetItemType;

import java.util.ArrayList;
import java.util.List;

public abstract class SamsungPayImpl {

    public final PaymentResponse response;
    public Context context;
    public PaymentManager paymentManager;
    public final PaySDKImplementation implementation;
    /**
     * Passed to the sheet builder, so the payment sheet is told not to show an address section.
     */
    public final CustomSheetPaymentInfo.AddressInPaymentSheet addressInPaymentSheet =
            CustomSheetPaymentInfo.AddressInPaymentSheet.DO_NOT_SHOW;
    /**
     * Field initializers run before the constructor body, so the listener receives this while
     * response and implementation are still null.
     */
    public final SamsungPaySheetListener sheetListener = new SamsungPaySheetListener(this);
    /**
     * Must be set before either sheet method runs; both parse its amount.
     */
    public PayData payData;
    public OrderDetails orderDetails;
    public ConfigPg configPg;

    public SamsungPayImpl(final PaySDKImplementation implementation,
                          final PaymentResponse response) {
        this.response = response;
        this.implementation = implementation;
    }

    /**
     * Static, so it reads payData and addressInPaymentSheet from the given integration object
     * rather than from this.
     */
    public static CustomSheetPaymentInfo buildSheetPaymentInfo(
            SamsungPayIntegration samsungPayObj) {
        CustomSheetPaymentInfo.Builder customSheetPaymentInfoBuilder =
                new CustomSheetPaymentInfo.Builder();

        Bundle bundle = new Bundle();

        String cryptoType = EnvBase.Cryptogram.NONE.toString();

        // NONE.toString() is compared with "NONE", so the cryptogram type is put in the bundle
        // only when that enum's string differs.
        if (!TextUtils.equals(cryptoType, "NONE")) {

            bundle.putString("cryptogramType", cryptoType);
        }
        ArrayList<SpaySdk.Brand> cardLists = new ArrayList<SpaySdk.Brand>();
        final List<EnvBase.Brand> brandList = samsungPayObj.payData.getBrands();

        // Brands with no case here are dropped by the default branch, and a brand listed twice is
        // added twice.
        for (int index = 0; index < brandList.size(); index++) {
            switch (brandList.get(index)) {
                case VISA:
                    cardLists.add(SpaySdk.Brand.VISA);
                    break;
                case DISCOVER:
                    cardLists.add(SpaySdk.Brand.DISCOVER);
                    break;
                case MASTERCARD:
                    cardLists.add(SpaySdk.Brand.MASTERCARD);
                    break;
                case AMERICANEXPRESS:
                    cardLists.add(SpaySdk.Brand.AMERICANEXPRESS);
                    break;
                case OCTOPUS:
                    cardLists.add(SpaySdk.Brand.OCTOPUS);
                    break;
                case UNKNOWN_CARD:
                    cardLists.add(SpaySdk.Brand.UNKNOWN_CARD);
                    break;
                case CHINAUNIONPAY:
                    cardLists.add(SpaySdk.Brand.CHINAUNIONPAY);
                    break;
                default:
                    break;
            }
        }

        customSheetPaymentInfoBuilder =
                customSheetPaymentInfoBuilder.setAddressInPaymentSheet(samsungPayObj.addressInPaymentSheet)
                        .setMerchantId(samsungPayObj.payData.getMerchantId())
                        .setMerchantName(samsungPayObj.payData.getAppName())
                        .setOrderNumber(samsungPayObj.payData.getOrderRef())
                        .setAllowedCardBrands(cardLists).setCardHolderNameEnabled(true)
                        .setRecurringEnabled(false);

        CustomSheet customSheet = new CustomSheet();

        // These ids must match the ones updateAmountSheet looks up.
        String amountBoxControlID = "amountControlId";
        AmountBoxControl amountBoxControl =
                new AmountBoxControl(amountBoxControlID, samsungPayObj.payData.getCurrCodeName());


        String itemID = "productItemId";
        // The amount string is parsed as a double, for example "12.50" to 12.5; a non-numeric
        // string throws NumberFormatException and null throws NullPointerException.
        amountBoxControl.addItem(itemID, "Item [ex]", Double.parseDouble(samsungPayObj.payData.getAmount()), "");

        String taxID = "productTaxId";
        // Tax, shipping and interest are fixed at 0.0, so the item amount alone makes up the
        // total.
        amountBoxControl.addItem(taxID, "Tax [ex]", 0.0, "");

        String shipID = "productShippingId";
        amountBoxControl.addItem(shipID, "Shipping [ex]", 0.0, "");

        String interestId = "productTotalInterestId";
        amountBoxControl.addItem(interestId, "Interest [ex]", 0.0, "");

        // getTotalPriceLabel is static, so the label does not depend on the orderDetails instance;
        // with amount "12.50" the total shown is 12.5.
        amountBoxControl.setAmountTotal(Double.parseDouble(samsungPayObj.payData.getAmount()),
                samsungPayObj.orderDetails.getTotalPriceLabel());


        String boxControlId = "shippingAddressControlId";
        AddressControl addressControl = new AddressControl(boxControlId,
                SheetItemType.SHIPPING_ADDRESS);
        CustomSheetPaymentInfo.Address.Builder addressInStore = new CustomSheetPaymentInfo.Address.Builder();
        AddressData addressData = samsungPayObj.payData.getAddressData();
        // The title joins both lines with a comma, for example "1 Main St,Unit 5"; a null line
        // appears as the text "null".
        addressControl.setAddressTitle(addressData.getAddressLine1() + "," + addressData.getAddressLine2());
        // Only the last name is used as the addressee.
        addressInStore.setAddressee(addressData.getLastname());
        addressInStore.setAddressLine1(addressData.getAddressLine1());
        addressInStore.setAddressLine2(addressData.getAddressLine2());
        addressInStore.setCity(addressData.getCity());
        addressInStore.setState(addressData.getState());
        addressInStore.setCountryCode(addressData.getCountryCode());
        addressInStore.setPostalCode(addressData.getPostalCode());
        addressInStore.setPhoneNumber(addressData.getPhoneNumber());
        addressInStore.setEmail(addressData.getEmail());
        addressControl.setAddress(addressInStore.build());
        addressControl.setDisplayOption(15);

        // Controls are added address first, then amount box.
        customSheet.addControl(addressControl);
        customSheet.addControl(amountBoxControl);

        customSheetPaymentInfoBuilder = customSheetPaymentInfoBuilder.setCustomSheet(customSheet);

        return customSheetPaymentInfoBuilder.build();
    }

    /**
     * Refreshes the amount box of the sheet and adds a pending fuel item if it is missing.
     */
    public final void updateAmountSheet(CustomSheet customSheet) {
        // Finds the amount box by the id given in buildSheetPaymentInfo; with no such control the
        // sheet is left untouched.
        AmountBoxControl amountBoxControl =
                (AmountBoxControl) customSheet.getSheetControl("amountControlId");
        if (amountBoxControl == null) {
            return;
        }

        String itemID = "productItemId";
        amountBoxControl.updateValue(itemID, Double.parseDouble(payData.getAmount()));

        String taxID = "productTaxId";
        amountBoxControl.updateValue(taxID, 0.0);

        String shipID = "productShippingId";
        amountBoxControl.updateValue(shipID, 0.0);

        String fuelId = "productFuelId";
        // The fuel item is inserted at position 3 only when missing, so repeated updates reset it
        // instead of adding duplicates; the interest item is left as it was.
        if (!amountBoxControl.existItem(fuelId)) {
            amountBoxControl.addItem(3, fuelId, "FUEL [ex]", 0.0, "Pending");
        } else {
            amountBoxControl.updateValue(fuelId, 0.0, "Pending");
        }
        // The total is again just the item amount, since the other items are all 0.0.
        amountBoxControl.setAmountTotal(Double.parseDouble(payData.getAmount()),
                orderDetails.getTotalPriceLabel());
        // Hands the changed control back to the sheet; without this the edits above are not
        // applied.
        customSheet.updateControl(amountBoxControl);
    }
}
