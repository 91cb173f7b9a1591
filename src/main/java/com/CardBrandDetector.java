package com;

/**
 * The card brand the payment SDK's 3-D Secure flow sends as the pay method and picks the directory
 * server by (VISA, MASTER, CUP, JCB, ...; written from that caller), from {@link CardTypeDetector}'s scheme.
 */
public final class CardBrandDetector {
    public enum Brand { VISA, MASTER, AMEX, JCB, DINERS, DISCOVER, CUP, UNKNOWN }

    private CardBrandDetector() {
    }

    public static Brand detect(String number) {
        CardTypeDetector.CardType type = CardTypeDetector.detect(number);
        switch (type) {
            case MASTERCARD:
                return Brand.MASTER;
            case UNIONPAY:
                return Brand.CUP;
            default:
                return Brand.valueOf(type.name());
        }
    }
}
