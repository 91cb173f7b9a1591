/*
 * Groups payment method types into fixed lists that callers can test membership against. A type
 * may sit in several lists, and Card appears only in the recurring list.
 */
package app.gmal.mop.mcd.wallet.utils

import app.gmal.mop.mcd.wallet.clientmodels.PaymentMethodType

internal object PaymentMethodTypes {
    /**
     * Eighteen types, including every entry of asynchronousPaymentMethods and
     * prerequisitePaymentMethods.
     */
    val tokenDetail = listOf(
        PaymentMethodType.Vipps,
        PaymentMethodType.MOLPayBoost,
        PaymentMethodType.KlarnaPayNow,
        PaymentMethodType.MbWay,
        PaymentMethodType.MOLPayThailand,
        PaymentMethodType.MOLPayMalaysia,
        PaymentMethodType.ApplePay,
        PaymentMethodType.GooglePay,
        PaymentMethodType.Twint,
        PaymentMethodType.Blik,
        PaymentMethodType.Ideal,
        PaymentMethodType.GrabPayMalaysia,
        PaymentMethodType.GrabPaySingapore,
        PaymentMethodType.CyberSource,
        PaymentMethodType.ALIPAY_HK,
        PaymentMethodType.PAY_ME,
        PaymentMethodType.TOUCH_N_GO,
        PaymentMethodType.Iris
    )

    /**
     * Every one of these thirteen types is also in tokenDetail.
     */
    val asynchronousPaymentMethods = listOf(
        PaymentMethodType.Vipps,
        PaymentMethodType.Twint,
        PaymentMethodType.Blik,
        PaymentMethodType.MOLPayThailand,
        PaymentMethodType.MOLPayMalaysia,
        PaymentMethodType.MOLPayBoost,
        PaymentMethodType.GrabPayMalaysia,
        PaymentMethodType.GrabPaySingapore,
        PaymentMethodType.ALIPAY_HK,
        PaymentMethodType.Ideal,
        PaymentMethodType.PAY_ME,
        PaymentMethodType.TOUCH_N_GO,
        PaymentMethodType.Iris
    )

    /**
     * KlarnaPayNow is the only type shared with tokenDetail, and Card is in no other list.
     */
    val recurringPaymentMethods = listOf(
        PaymentMethodType.Card,
        PaymentMethodType.KlarnaPayNow
    )

    /**
     * All four also appear in tokenDetail, and Blik is in asynchronousPaymentMethods too.
     */
    val prerequisitePaymentMethods = listOf(
        PaymentMethodType.ApplePay,
        PaymentMethodType.GooglePay,
        PaymentMethodType.MbWay,
        PaymentMethodType.Blik
    )
}
