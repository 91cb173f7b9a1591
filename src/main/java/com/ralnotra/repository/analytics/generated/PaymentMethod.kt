/*
 * Maps each payment method to a lowercase, space-separated key, for example GiftCard to "gift
 * card".
 */
package com.ralnotra.repository.analytics.generated

enum class PaymentMethod(val key: String) {
    Cash("cash"),
    Credit("credit"),
    GiftCard("gift card"),
    LinkedPayment("linked payment"),
    Paypal("paypal"),
    GooglePay("google pay"),
    ApplePay("apple pay"),
    Venmo("venmo")
}
