package com;

/**
 * The card scheme of a card number, from its leading digits (written from the payment SDK's card form and
 * 3-D Secure flow, which show the scheme's icon and send its name as the pay method).
 */
public final class CardTypeDetector {
    public enum CardType { VISA, MASTERCARD, AMEX, JCB, DINERS, DISCOVER, UNIONPAY, UNKNOWN }

    private CardTypeDetector() {
    }

    public static CardType detect(String number) {
        if (number == null || !number.matches("[0-9]{2,19}")) {
            return CardType.UNKNOWN;
        }
        int two = Integer.parseInt(number.substring(0, 2));
        int four = number.length() >= 4 ? Integer.parseInt(number.substring(0, 4)) : -1;
        int six = number.length() >= 6 ? Integer.parseInt(number.substring(0, 6)) : -1;
        if (number.charAt(0) == '4') {
            return CardType.VISA;
        }
        if ((two >= 51 && two <= 55) || (six >= 222100 && six <= 272099)) {
            return CardType.MASTERCARD;
        }
        if (two == 34 || two == 37) {
            return CardType.AMEX;
        }
        if (four >= 3528 && four <= 3589) {
            return CardType.JCB;
        }
        if (two == 36 || two == 38 || (four >= 3000 && four <= 3059)) {
            return CardType.DINERS;
        }
        if (four == 6011 || two == 65) {
            return CardType.DISCOVER;
        }
        if (two == 62) {
            return CardType.UNIONPAY;
        }
        return CardType.UNKNOWN;
    }
}
