package app.gmal.mop.mcd.order.builder.createOrder

import app.gmal.mop.mcd.order.clientmodels.PreRequisiteActionResult
import app.gmal.mop.mcd.wallet.clientmodels.DetailTokenPaymentMethod
import app.gmal.mop.mcd.wallet.clientmodels.PaymentMethodType
import app.gmal.mop.mcd.wallet.clientmodels.PaymentProviderType

/**
 * Both values are fixed at construction. A null or non-Google Pay method gives a null token and
 * still triggers 3DS, because the check only passes on an explicit true.
 */
class GooglePayInfoBuilder(paymentMethod: DetailTokenPaymentMethod?) {
  // 3DS is skipped only for Mastercard Gateway payments whose card holder is authenticated and whose account is verified
  val shouldTriggerGooglePay3ds = (
    paymentMethod?.takeIf { it.type == PaymentMethodType.GooglePay }?.preRequisiteActionResult
      as? PreRequisiteActionResult.GooglePay
    )?.takeIf { paymentMethod?.psp == PaymentProviderType.MastercardGateway }
    ?.run { cardHolderAuthenticated == true && accountVerified == true } != true

  // Token of a Google Pay method; a Google Pay result without a token is rejected
  val paymentToken: String? =
    (
      paymentMethod?.takeIf { it.type == PaymentMethodType.GooglePay }?.preRequisiteActionResult
        as? PreRequisiteActionResult.GooglePay
      )
      ?.let { requireNotNull(it.paymentToken) { "Missing payment token for Google Pay" } }
}
