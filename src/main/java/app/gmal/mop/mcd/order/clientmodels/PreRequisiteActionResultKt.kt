/*
 * Splits prerequisite results into two routes. AdyenScheme and MasterCardScheme results attach to
 * a stored payment method, and all others are wrapped as a token payment with the given provider.
 * For any result, at most one of the two functions returns non-null.
 */
@file:JvmName("PreRequisiteActionResultKt")

package app.gmal.mop.mcd.order.clientmodels

import app.gmal.mop.mcd.wallet.clientmodels.DetailTokenPaymentMethod
import app.gmal.mop.mcd.wallet.clientmodels.PaymentProviderType
import app.gmal.mop.mcd.wallet.clientmodels.StoredPaymentMethod

fun PreRequisiteActionResult.returnDetailTokenPaymentMethod(
  psp: PaymentProviderType
): DetailTokenPaymentMethod? {
  return when (this) {
    is PreRequisiteActionResult.AdyenScheme, is PreRequisiteActionResult.MasterCardScheme -> null
    else -> {
      DetailTokenPaymentMethod.TokenPaymentWithTypePrerequisite(
        preRequisiteActionResult = this, psp = psp
      )
    }
  }
}

fun PreRequisiteActionResult.returnStoredPaymentMethod(storedPaymentMethod: StoredPaymentMethod?): StoredPaymentMethod? {
  return when (this) {
    is PreRequisiteActionResult.AdyenScheme, is PreRequisiteActionResult.MasterCardScheme -> {
      // With no stored method, a card-scheme result has nothing to attach to and yields null.
      if (storedPaymentMethod != null) {
        storedPaymentMethod.copy(preRequisiteActionResult = this)
      } else null
    }
    else -> {
      null
    }
  }
}
