package app.gmal.mop.mcd.wallet

/**
 * Card is only recurring, and Cash and Unknown are in neither list, so membership checks return
 * false for them.
 */
object PaymentMethodTypes {
  /**
   * Payment method types that come with token details.
   */
  val tokenDetail =
    listOf(
      PaymentMethodType.Vipps,
      PaymentMethodType.MOLPayBoost,
      PaymentMethodType.KlarnaPayNow,
      PaymentMethodType.MbWay,
      PaymentMethodType.MOLPayThailand,
      PaymentMethodType.MOLPayMalaysia,
      PaymentMethodType.ApplePay,
      PaymentMethodType.GooglePay,
      PaymentMethodType.Twint,
    )

  /**
   * Payment method types that can be used as recurring payment methods.
   */
  val recurringPaymentMethods =
    listOf(
      PaymentMethodType.Card,
      PaymentMethodType.KlarnaPayNow,
    )
}
