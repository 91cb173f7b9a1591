/*
 * Models the result of a payment prerequisite step as a sealed hierarchy, with one subclass per
 * payment kind. Each subclass fixes its PaymentMethodType and passes only the base fields it uses.
 * The base class exposes every field as open and nullable, so callers can read any field without a
 * type check. Fields that a subclass doesn't set stay null.
 */
package app.gmal.mop.mcd.order.clientmodels

import app.gmal.mop.mcd.wallet.clientmodels.PaymentMethodType

sealed class PreRequisiteActionResult(
  open val type: PaymentMethodType,
  open val paymentToken: String? = null,
  open val phoneNumber: String? = null,
  open val blikCode: String? = null,
  open val network: String? = null,
  open val encryptedCvv: String? = null,
  open val session: String? = null,
  open val accountVerified: Boolean? = null,
  open val cardHolderAuthenticated: Boolean? = null
) {
  data class MBWay(override val phoneNumber: String) : PreRequisiteActionResult(
    PaymentMethodType.MbWay, phoneNumber = phoneNumber
  )

  data class Blik(override val blikCode: String) :
    PreRequisiteActionResult(PaymentMethodType.Blik, blikCode = blikCode)

  data class ApplePay(
    override val network: String,
    override val paymentToken: String,
    val bin: String? = null,
    val lastFour: String? = null,
    val brand: String? = null
  ) :
    PreRequisiteActionResult(
      PaymentMethodType.ApplePay, paymentToken = paymentToken, network = network
    )

  /**
   * AdyenScheme and MasterCardScheme both report PaymentMethodType.Card, so only the subclass, or
   * whether encryptedCvv or session is set, tells them apart.
   */
  data class AdyenScheme(override val encryptedCvv: String) : PreRequisiteActionResult(
    PaymentMethodType.Card, encryptedCvv = encryptedCvv
  )

  /**
   * Unlike the other subclasses, paymentToken and session may both be null here, so a GooglePay
   * result can carry neither.
   */
  data class GooglePay(
    override val paymentToken: String?,
    override val session: String?,
    override val accountVerified: Boolean? = null,
    override val cardHolderAuthenticated: Boolean? = null,
    val bin: String? = null,
    val lastFour: String? = null,
    val brand: String? = null
  ) : PreRequisiteActionResult(
    PaymentMethodType.GooglePay, paymentToken = paymentToken, session = session
  )

  data class MasterCardScheme(override val session: String) :
    PreRequisiteActionResult(PaymentMethodType.Card, session = session)
}
