/*
 * Missing class of the vendored payment SDK (com/ralvolix in the tree): the pay-method keys and
 * terms-and-conditions modes, written from their callers; a key's text is its name.
 */
package com.ralvolix.sdk.enums;

public class PaySdkEnum {

    public enum PayMethodKey {
        EMPTY, ALL, ALIPAY, ALIPAYCN, ALIPAYHK, BOCPAY, CREDIT_CARD, FPS, GOOGLE_PAY, OCTOPUS, PAYME,
        PAYMENT_OPTION, SAMSUNG, THREE_DS_SDK, THREEDS2, UNION_PAY, VISA, WECHAT
    }

    public enum TncControl { SHOW_IN_APP, SHOW_ON_BROWSER }

    public static String toEnumString(Enum<?> key) {
        return key.name();
    }
}
