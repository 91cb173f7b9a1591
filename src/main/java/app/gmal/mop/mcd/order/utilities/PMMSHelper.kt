package app.gmal.mop.mcd.order.utilities

import app.gmal.mop.mcd.order.configuration.OrderConfiguration
import app.gmal.mop.mcd.wallet.clientmodels.DetailTokenPaymentMethod
import app.gmal.mop.mcd.wallet.clientmodels.OnSitePayment
import app.gmal.mop.mcd.wallet.clientmodels.PaymentMethodType
import app.gmal.mop.mcd.wallet.clientmodels.PaymentProviderType
import app.gmal.mop.mcd.wallet.clientmodels.StoredPaymentMethod

/**
 * Checks if a payment method is capable of being processed by PMMS
 *
 *  @param paymentProvider The [PaymentProviderType] type from which the payment method derives
 *  @param detailTokenPaymentMethod [DetailTokenPaymentMethod] The payment method for the current user
 *  @param storedPaymentMethod [StoredPaymentMethod]
 *  @param isOneTimePaymentMethod Indicating if this is a one-time payment method
 *  @param orderConfiguration [OrderConfiguration] For accessing the Build specific PMMS flags
 *  @param onSitePaymentMethod [OnSitePayment] When present, only the on-site PMMS flag decides
 *
 *  @return Whether is provided payment method is compatible with PMMS
 */
@Suppress("ComplexMethod")
fun isPMMSCapable(
    paymentProvider: PaymentProviderType?,
    detailTokenPaymentMethod: DetailTokenPaymentMethod?,
    storedPaymentMethod: StoredPaymentMethod?,
    isOneTimePaymentMethod: Boolean,
    orderConfiguration: OrderConfiguration,
    onSitePaymentMethod: OnSitePayment?
): Boolean {

    // On-site payments depend only on the on-site PMMS flag
    if(onSitePaymentMethod != null) return orderConfiguration.enableOnsiteOnPMMS

    // Apart from on-site payments, the provider decides, and a null provider is never capable.
    return when (paymentProvider) {
        PaymentProviderType.Adyen -> {
            // With the Adyen flag off, every Adyen method is rejected, including stored and
            // one-time methods.
            if (!orderConfiguration.enableAdyenOnPMMS) {
                return false
            }

            when {
                detailTokenPaymentMethod?.type == PaymentMethodType.ApplePay -> true
                detailTokenPaymentMethod?.type == PaymentMethodType.GooglePay -> true
                detailTokenPaymentMethod?.type == PaymentMethodType.Ideal -> true
                detailTokenPaymentMethod?.type == PaymentMethodType.MOLPayMalaysia -> true
                detailTokenPaymentMethod?.type == PaymentMethodType.MOLPayBoost -> true
                detailTokenPaymentMethod?.type == PaymentMethodType.TOUCH_N_GO -> true
                detailTokenPaymentMethod?.type == PaymentMethodType.Twint -> true
                detailTokenPaymentMethod?.type == PaymentMethodType.Blik -> true
                detailTokenPaymentMethod?.type == PaymentMethodType.MbWay -> true
                detailTokenPaymentMethod?.type == PaymentMethodType.GrabPayMalaysia -> true
                detailTokenPaymentMethod?.type == PaymentMethodType.GrabPaySingapore -> true
                detailTokenPaymentMethod?.type == PaymentMethodType.Vipps -> true
                detailTokenPaymentMethod?.type == PaymentMethodType.Iris -> true
                // An Adyen method that is not one of the listed token types still qualifies if it
                // is stored or one-time.
                storedPaymentMethod != null -> true
                isOneTimePaymentMethod -> true
                else -> false
            }
        }
        // CyberSource is never capable, whatever the flags.
        PaymentProviderType.CyberSource -> false
        PaymentProviderType.MastercardGateway -> when {
            // Ottu is checked before the MPGS flag, so it qualifies even when enableMPGSOnPMMS is
            // false. Moving this below the flag check changes the result.
            detailTokenPaymentMethod?.type == PaymentMethodType.Ottu -> true
            !orderConfiguration.enableMPGSOnPMMS -> false
            detailTokenPaymentMethod?.type == PaymentMethodType.GooglePay ->
                true
            // With the MPGS flag on, only Google Pay, Apple Pay or a stored method qualify.
            storedPaymentMethod != null -> true
            detailTokenPaymentMethod?.type == PaymentMethodType.ApplePay -> true
            else -> false
        }
        // Midtrans is never capable, whatever the flags.
        PaymentProviderType.Midtrans -> false
        // RalvoLix depends only on its flag and ignores the method details.
        PaymentProviderType.RalvoLix -> orderConfiguration.enableRalvoLixOnPMMS
        // Kcp is always capable and has no flag.
        PaymentProviderType.Kcp -> true
        PaymentProviderType.Unknown, null -> false
    }
}
