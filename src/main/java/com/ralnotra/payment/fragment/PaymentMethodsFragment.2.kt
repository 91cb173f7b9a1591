package com.ralnotra.payment.fragment

import app.gmal.mop.mcd.wallet.clientmodels.DetailTokenPaymentMethod
import app.gmal.mop.mcd.wallet.clientmodels.TokenPaymentMethod

/**
 * Copies each field of the token method one to one into a TokenPaymentWithType, with nothing
 * converted or defaulted.
 */
private fun mapToSimpleDetailedPaymentMethod(method: TokenPaymentMethod): DetailTokenPaymentMethod.TokenPaymentWithType =
    DetailTokenPaymentMethod.TokenPaymentWithType(
        type = method.type,
        name = method.name,
        json = method.json,
        psp = method.psp,
        rawPaymentMethodValue = method.rawPaymentMethodValue,
        pendingTimeoutInSeconds = method.pendingTimeoutInSeconds
    )
