/*
 * Converts the payment method, the fraud tool info and the receiver's platform device info into a
 * store request, then submits it through the receiver's wallet API.
 */
package com

import app.gmal.mop.mcd.wallet.WalletImplementation
import app.gmal.mop.mcd.wallet.clientmodels.StorablePaymentMethod
import app.gmal.mop.mcd.wallet.internalmodels.StorePaymentMethodRequest
import app.gmal.mop.mcd.wallet.internalmodels.toStorePaymentMethodRequest

/**
 * Returns whatever addPaymentMethod returns for that request.
 */
suspend fun addPaymentMethodContinuation2(
    receiver: WalletImplementation,
    paymentMethod: StorablePaymentMethod,
    fraudToolInfo: StorePaymentMethodRequest.FraudProviderInfo,
) =
    receiver.walletApi.addPaymentMethod(
        paymentMethod.toStorePaymentMethodRequest(
            fraudToolInfo,
            receiver.platformConfiguration.deviceInfo,
        ),
    )
