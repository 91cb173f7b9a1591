/*
 * Immutable value holding one card's name, number, expiry, CVV and nickname as strings.
 */
package com.ralnotra.payment.model

data class MastercardCreditCardModel(
    val nameOnCard: String,
    val cardNumber: String,
    val expiryMonth: String,
    val expiryYear: String,
    val cvv: String,
    val cardNickName: String
)
