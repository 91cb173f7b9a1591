/*
 * A card passes only when name, number, expiry and CVV are Validated; nickName is ignored.
 */
package com.ralnotra.payment.model

fun CardValidationState.isValid(): Boolean {
    return nameOnCard is InputState.Validated
            && cardNumber is InputState.Validated
            && expiryDate is InputState.Validated
            && cvv is InputState.Validated
}
