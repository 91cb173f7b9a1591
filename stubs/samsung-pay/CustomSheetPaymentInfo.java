/*
 * Stand-in for the Samsung Pay SDK (com.samsung.android.sdk.samsungpay.v2, not served here; a wallet payment
 * service, not rebuilt): the payment sheet's order data.
 */
package com.samsung.android.sdk.samsungpay.v2.payment;

import com.samsung.android.sdk.samsungpay.v2.SpaySdk;
import com.samsung.android.sdk.samsungpay.v2.payment.sheet.CustomSheet;

import java.util.List;

public class CustomSheetPaymentInfo {

    public enum AddressInPaymentSheet { DO_NOT_SHOW }

    public AddressInPaymentSheet addressInPaymentSheet;
    public String merchantId;
    public String merchantName;
    public String orderNumber;
    public List<SpaySdk.Brand> allowedCardBrands;
    public boolean cardHolderNameEnabled;
    public boolean recurringEnabled;
    public CustomSheet customSheet;
    public final CardInfo cardInfo = new CardInfo();

    public CardInfo getCardInfo() {
        return cardInfo;
    }

    public static class Builder {

        private final CustomSheetPaymentInfo info = new CustomSheetPaymentInfo();

        public Builder setAddressInPaymentSheet(AddressInPaymentSheet value) {
            info.addressInPaymentSheet = value;
            return this;
        }

        public Builder setMerchantId(String value) {
            info.merchantId = value;
            return this;
        }

        public Builder setMerchantName(String value) {
            info.merchantName = value;
            return this;
        }

        public Builder setOrderNumber(String value) {
            info.orderNumber = value;
            return this;
        }

        public Builder setAllowedCardBrands(List<SpaySdk.Brand> value) {
            info.allowedCardBrands = value;
            return this;
        }

        public Builder setCardHolderNameEnabled(boolean value) {
            info.cardHolderNameEnabled = value;
            return this;
        }

        public Builder setRecurringEnabled(boolean value) {
            info.recurringEnabled = value;
            return this;
        }

        public Builder setCustomSheet(CustomSheet value) {
            info.customSheet = value;
            return this;
        }

        public CustomSheetPaymentInfo build() {
            return info;
        }
    }

    public static class Address {

        public String addressee, addressLine1, addressLine2, city, state, countryCode, postalCode, phoneNumber, email;

        public static class Builder {

            private final Address address = new Address();

            public Builder setAddressee(String value) {
                address.addressee = value;
                return this;
            }

            public Builder setAddressLine1(String value) {
                address.addressLine1 = value;
                return this;
            }

            public Builder setAddressLine2(String value) {
                address.addressLine2 = value;
                return this;
            }

            public Builder setCity(String value) {
                address.city = value;
                return this;
            }

            public Builder setState(String value) {
                address.state = value;
                return this;
            }

            public Builder setCountryCode(String value) {
                address.countryCode = value;
                return this;
            }

            public Builder setPostalCode(String value) {
                address.postalCode = value;
                return this;
            }

            public Builder setPhoneNumber(String value) {
                address.phoneNumber = value;
                return this;
            }

            public Builder setEmail(String value) {
                address.email = value;
                return this;
            }

            public Address build() {
                return address;
            }
        }
    }
}
