/*
 * Declares the contract for version-3 payment builders and a factory that picks one from the
 * checkout inputs. getPaymentPayload checks on-site payment first and then the provider, and
 * returns a builder that is configured but not yet run. Callers then call build() to get the
 * CreateOrderRequestV3.PaymentMethodInfo.
 */
package app.gmal.mop.mcd.order.builder.createOrder

import app.gmal.mop.mcd.order.internalmodels.OrderData
import app.gmal.mop.mcd.order.internalmodels.api.CreateOrderRequestV3
import app.gmal.mop.mcd.wallet.clientmodels.Card
import app.gmal.mop.mcd.wallet.clientmodels.DetailTokenPaymentMethod
import app.gmal.mop.mcd.wallet.clientmodels.OnSitePayment
import app.gmal.mop.mcd.wallet.clientmodels.PaymentProviderType
import app.gmal.mop.mcd.wallet.clientmodels.StoredPaymentMethod

interface V3PaymentInfoBuilderInterface {
    fun build(): CreateOrderRequestV3.PaymentMethodInfo

    companion object {
        fun getPaymentPayload(
            paymentProvider: PaymentProviderType?,
            orderData: OrderData,
            detailTokenPaymentMethod: DetailTokenPaymentMethod?,
            storedPaymentMethod: StoredPaymentMethod?,
            card: Card?,
            onSitePayment: OnSitePayment?
        ): V3PaymentInfoBuilderInterface {

            // On-site payment takes priority over any provider, so a Kcp provider with an on-site
            // choice still gets OnsitePaymentInfoBuilder. The V2 builder instead rejects Kcp
            // first.
            if (onSitePayment != null) {
                return OnsitePaymentInfoBuilder(onSitePayment)
            }

            // Each builder receives only the inputs it uses: Kcp needs just orderData, and only
            // Adyen receives the new card.
            if (paymentProvider == PaymentProviderType.Kcp) {
                return KCPPaymentInfoBuilder(orderData)
            }
            if (paymentProvider == PaymentProviderType.RalvoLix) {
                return RalvoLixPaymentInfoBuilder(orderData, detailTokenPaymentMethod)
            }
            if (paymentProvider == PaymentProviderType.Adyen) {
                return AdyenPaymentInfoBuilder(orderData, card, detailTokenPaymentMethod, storedPaymentMethod)
            }

            if(paymentProvider == PaymentProviderType.MastercardGateway){
                return MasterCardPaymentInfoBuilder(orderData, detailTokenPaymentMethod, storedPaymentMethod)
            }

            // Any other provider, including null, CyberSource and Unknown, has no V3 builder and
            // throws here, so supporting another provider needs its own branch above.
            throw IllegalArgumentException("No Repo implementation found for paymentProvider: $paymentProvider")
        }
    }
}
