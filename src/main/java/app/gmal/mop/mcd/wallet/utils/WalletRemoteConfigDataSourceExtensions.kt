/*
 * Decides from remote config whether a payment method, payment provider or recurring-payment
 * schema is enabled, mapping each case to one flag getter or a fixed answer. The method and
 * provider checks have no else branch, so adding a constant to either enum stops compilation until
 * it gets a branch here.
 */
package app.gmal.mop.mcd.wallet.utils

import app.gmal.mop.datasources.WalletRemoteConfigDataSource
import app.gmal.mop.mcd.wallet.clientmodels.PaymentMethodType
import app.gmal.mop.mcd.wallet.clientmodels.PaymentProviderType

/**
 * Several types share one flag: both GrabPay types read isGrabPayEnabled and both regional MOLPay
 * types read isMolPayEnabled, so a single flag switches each pair together.
 */
internal fun WalletRemoteConfigDataSource.supportsPaymentMethod(paymentMethodType: PaymentMethodType): Boolean {
    return when (paymentMethodType) {
        PaymentMethodType.ApplePay -> isApplePayEnabled()
        PaymentMethodType.KlarnaPayNow -> isKlarnaPayNowEnabled()
        PaymentMethodType.GooglePay -> isGooglePayEnabled()
        // Card, CyberSource, Midtrans, RalvoLix and KCP need no flag. Unknown is never supported.
        PaymentMethodType.Card -> true
        PaymentMethodType.Vipps -> isVippsPaymentEnabled()
        PaymentMethodType.MOLPayBoost -> isMolPayBoostEnabled()
        PaymentMethodType.MbWay -> isMbWayPaymentEnabled()
        PaymentMethodType.Blik -> isBlikPaymentEnabled()
        PaymentMethodType.Twint -> isTwintPaymentEnabled()
        PaymentMethodType.GrabPayMalaysia -> isGrabPayEnabled()
        PaymentMethodType.GrabPaySingapore -> isGrabPayEnabled()
        PaymentMethodType.Ideal -> isIdealPaymentEnabled()
        PaymentMethodType.MOLPayMalaysia -> isMolPayEnabled()
        PaymentMethodType.MOLPayThailand -> isMolPayEnabled()
        PaymentMethodType.Cash -> isCashPaymentEnabled()
        PaymentMethodType.CyberSource -> true
        PaymentMethodType.ALIPAY_HK -> isAliPayHkEnabled()
        PaymentMethodType.PAY_ME -> isPayMePaymentEnabled()
        PaymentMethodType.Midtrans -> true
        PaymentMethodType.TOUCH_N_GO -> isTouchNGoPaymentEnabled()
        PaymentMethodType.Iris -> isIrisPaymentEnabled()
        PaymentMethodType.RalvoLix -> true
        PaymentMethodType.KCP -> true
        PaymentMethodType.Ottu -> isOttuPaymentEnabled()
        PaymentMethodType.Unknown -> false
    }
}

/**
 * Unknown is the only provider rejected without a flag lookup, and every other provider reads a
 * flag getter.
 */
internal fun WalletRemoteConfigDataSource.supportsPaymentProvider(paymentProviderType: PaymentProviderType): Boolean {
    return when (paymentProviderType) {
        PaymentProviderType.Adyen -> isAdyenPspEnabled()
        PaymentProviderType.MastercardGateway -> isMpgsPspEnabled()
        PaymentProviderType.Midtrans -> isMidtransPspEnabled()
        PaymentProviderType.RalvoLix -> isRalvoLixPspEnabled()
        PaymentProviderType.CyberSource -> isKcpPspEnabled()
        PaymentProviderType.Kcp -> isKcpPspEnabled()
        PaymentProviderType.Unknown -> false
    }
}

/**
 * Only the three named schemas consult a flag, and any other string, as well as null, counts as
 * supported. For example, "klarnapaynow" in lower case misses KLARNA_PAY_NOW_SCHEMA and returns
 * true.
 */
internal fun WalletRemoteConfigDataSource.supportsRecurringPaymentMethod(schema: String?): Boolean {
    return when (schema) {
        KLARNA_PAY_NOW_SCHEMA -> isKlarnaPayNowEnabled()
        IDEAL_SCHEMA -> isIdealPaymentEnabled()
        VIPPS_SCHEMA -> isVippsPaymentEnabled()
        else -> true
    }
}
