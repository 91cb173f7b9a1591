/*
 * Stores a Mastercard payment method built from the card nickname, the shared 3DS redirect URL and
 * the opened session's id.
 */
package com.ralnotra.payment

import app.gmal.mop.mcd.wallet.clientmodels.StorablePaymentMethod
import com.ralnotra.payment.model.MasterCardSessionState

suspend fun addMastercardSession(addMastercardViewModel: AddMastercardViewModel, openedSession: MasterCardSessionState.Opened) {
    // Throws if cardModel has no value yet.
    addMastercardViewModel.paymentRepository.addStoredPaymentMethod(
            StorablePaymentMethod.Mastercard(addMastercardViewModel.cardModel.value!!.cardNickName,
                    PaymentViewModel.threeDSRedirectUrl, openedSession.sessionId))
}
