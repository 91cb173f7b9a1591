/*
 * Missing class of the vendored payment SDK (com/ralvolix in the tree): the SDK's option enums,
 * written from their callers (the constants the SDK's own code and the app name, nothing more).
 */
package com.ralvolix.sdk.enums;

public class EnvBase {

    public enum Action { TX_QUERY, PAY_METHOD }

    public enum AmountFormat { TOTAL_PRICE }

    public enum Brand { VISA, MASTERCARD, AMERICANEXPRESS, DISCOVER, CHINAUNIONPAY, OCTOPUS, UNKNOWN_CARD }

    public enum Cryptogram { NONE }

    public enum Currency { HKD }

    public enum EWallet { SAMSUNG, GOOGLE }

    public enum EnvType { SANDBOX, PRODUCTION }

    public enum GPayBrand { VISA, MASTERCARD, AMEX, DISCOVER, JCB }

    public enum GooglePayAuth { PAN_ONLY, CRYPTOGRAM_3DS }

    public enum Language { ENGLISH }

    public enum PayChannel { DIRECT, WEBVIEW }

    public enum PayGate { PAYDOLLAR, PESOPAY, SIAMPAY, BIMOPAY }

    public enum PayType { NORMAL_PAYMENT }

    public enum SecureMethod { NONE }

    public enum ServiceType { INAPP }
}
