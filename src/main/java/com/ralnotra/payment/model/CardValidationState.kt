/*
 * Holds one InputState per card form field, each starting NotValidated, so a freshly built state
 * is never valid.
 */
package com.ralnotra.payment.model

data class CardValidationState(
    val nickName: InputState = InputState.NotValidated,
    val nameOnCard: InputState = InputState.NotValidated,
    val cardNumber: InputState = InputState.NotValidated,
    val expiryDate: InputState = InputState.NotValidated,
    val cvv: InputState = InputState.NotValidated
)
