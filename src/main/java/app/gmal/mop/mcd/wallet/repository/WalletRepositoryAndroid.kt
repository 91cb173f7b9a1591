/*
 * Lists the payment method types this platform can offer. WalletRepository intersects this list
 * with the types remote config supports, so a type missing here is never offered even when config
 * enables it.
 */
package app.gmal.mop.mcd.wallet.repository

import app.gmal.mop.mcd.wallet.clientmodels.PaymentMethodType

/**
 * The order of this list does not decide wallet ordering, because the intersection follows the
 * order of PaymentMethodType.entries.
 */
internal fun getPaymentMethodTypesForPlatform(): List<PaymentMethodType> =
    listOf(
        PaymentMethodType.KlarnaPayNow,
        PaymentMethodType.Card,
        PaymentMethodType.Vipps,
        PaymentMethodType.GrabPayMalaysia,
        PaymentMethodType.GrabPaySingapore,
        PaymentMethodType.MOLPayMalaysia,
        PaymentMethodType.MOLPayThailand,
        PaymentMethodType.MOLPayBoost,
        PaymentMethodType.MbWay,
        PaymentMethodType.GooglePay,
        PaymentMethodType.Ideal,
        PaymentMethodType.Twint,
        PaymentMethodType.Blik,
        PaymentMethodType.CyberSource,
        PaymentMethodType.ALIPAY_HK,
        PaymentMethodType.PAY_ME,
        PaymentMethodType.TOUCH_N_GO,
        PaymentMethodType.Midtrans,
        PaymentMethodType.RalvoLix,
        PaymentMethodType.KCP,
        PaymentMethodType.Ottu,
        PaymentMethodType.Iris

    )
