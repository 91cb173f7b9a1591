/*
 * Builds client-facing payment methods from an Adyen payment provider's response by reading only
 * its first component. Both finders keep the first component's UI methods whose type is in the
 * caller's available set. The recurring finder takes types listed as recurring that the provider
 * also flags supportsRecurring and attaches storage limits. The token finder takes tokenDetail
 * types without that flag and marks the caller's earlier selection. Each result carries its own
 * method re-encoded as a one-element AdyenAvailablePaymentMethods JSON.
 */
package app.gmal.mop.mcd.wallet.repository

import app.gmal.mop.mcd.wallet.clientmodels.AdyenAvailablePaymentMethods
import app.gmal.mop.mcd.wallet.clientmodels.AdyenAvailablePaymentMethods.AdyenAvailablePaymentMethod
import app.gmal.mop.mcd.wallet.clientmodels.DetailTokenPaymentMethod
import app.gmal.mop.mcd.wallet.clientmodels.Limit
import app.gmal.mop.mcd.wallet.clientmodels.PaymentMethodType
import app.gmal.mop.mcd.wallet.clientmodels.RecurringPaymentMethod
import app.gmal.mop.mcd.wallet.clientmodels.TokenPaymentMethod
import app.gmal.mop.mcd.wallet.internalmodels.GetPaymentMethodsResponse.Response.PaymentProvider
import app.gmal.mop.mcd.wallet.repository.utils.getIconUrl
import app.gmal.mop.mcd.wallet.utils.PaymentMethodTypes
import kotlinx.serialization.json.Json
import kotlin.math.min

class AdyenRepository(
    override val paymentProvider: PaymentProvider,
    override val merchantName: String?,
    private val enableStoreCardConsent: Boolean
): WalletRepositoryInterface {

    /**
     * Copies the provider's UI method field by field, including nested details and their issuer
     * items, into the serializable client model; null details or items stay null.
     */
    private fun PaymentProvider.Component.UiPaymentMethod.toAdyenPaymentMethod(): AdyenAvailablePaymentMethod {
        return AdyenAvailablePaymentMethod(
            name = this.name,
            type = this.type,
            supportsRecurring = this.supportsRecurring,
            brands = this.brands,
            details = this.details?.map {
                AdyenAvailablePaymentMethod.AdyenDetail(
                    key = it.key,
                    type = it.type,
                    optional = it.optional,
                    items = it.items?.map {
                        AdyenAvailablePaymentMethod.AdyenDetail.IssuerWrapper(
                            id = it.id,
                            name = it.name
                        )
                    }
                )
            }
        )
    }

    override fun findRecurringPaymentMethods(availablePaymentMethodTypes: Set<PaymentMethodType>): List<RecurringPaymentMethod> {
        // A null component list, an empty one or null uiPaymentMethods makes the chain null, and
        // the final elvis turns that into an empty list.
        return  paymentProvider.component?.firstOrNull()?.uiPaymentMethods?.filter { method ->
                availablePaymentMethodTypes.any { it == method.type }
            }?.filter {
            // Both conditions must hold, so a type listed as recurring but not flagged
            // supportsRecurring is dropped here and appears only if the token finder's list also
            // names it.
            PaymentMethodTypes.recurringPaymentMethods.contains(it.type) && it.supportsRecurring
        }?.map { uiPaymentMethod ->
            RecurringPaymentMethod.AdyenRecurringPaymentMethod(
                name = uiPaymentMethod.name,
                icon = getIconUrl(uiPaymentMethod.type),
                json = Json {
                    ignoreUnknownKeys = true
                }.encodeToString(
                    AdyenAvailablePaymentMethods.serializer(),
                    AdyenAvailablePaymentMethods(
                        listOf(uiPaymentMethod.toAdyenPaymentMethod())
                    )
                ),
                limit = paymentProvider.configs?.let {
                    // Only Card and KlarnaPayNow get a limit; any other type, missing configs or a
                    // missing limit entry yields null.
                    return@let when (uiPaymentMethod.type) {
                        PaymentMethodType.Card -> {
                            it.limits?.cards?.let {
                                Limit(it.stored, it.maxAllowed)
                            }
                        }
                        PaymentMethodType.KlarnaPayNow -> {
                            // At most one stored Klarna Pay Now method
                            it.limits?.klarnaPayNow?.let {
                                // The cap is the smaller of the provider's maximum and one, so
                                // stored 0 with maxAllowed 3 gives Limit(0, 1), and maxAllowed 0
                                // stays 0.
                                Limit(it.stored, min(it.maxAllowed, 1))
                            }
                        }
                        else -> null
                    }
                },
                type = uiPaymentMethod.type,
                enableStoreCardConsent = enableStoreCardConsent
            )

        } ?: emptyList()
    }

    override fun findTokenPaymentMethods(selected: DetailTokenPaymentMethod?, availablePaymentMethodTypes: Set<PaymentMethodType>): List<TokenPaymentMethod> {
        return paymentProvider.component?.firstOrNull()?.uiPaymentMethods?.filter { method ->
            availablePaymentMethodTypes.any { it == method.type }
        }?.filter {
            // This keeps the opposite supportsRecurring value from the recurring finder, so one
            // entry never lands in both results.
            PaymentMethodTypes.tokenDetail.contains(it.type) && !it.supportsRecurring
        }?.map { uiPaymentMethod ->
            TokenPaymentMethod(
                isSelected = uiPaymentMethod.type == selected?.type && selected.psp == this.paymentProvider.name,
                name = if (selected != null && uiPaymentMethod.type == selected.type) {
                    // On a type match the stored selection's name wins even if its psp differs,
                    // falling back to the provider's name when it is null.
                    selected.name ?: uiPaymentMethod.name
                } else {
                    uiPaymentMethod.name
                },
                type = uiPaymentMethod.type,
                psp = this.paymentProvider.name,
                json = Json {
                    ignoreUnknownKeys = true
                }.encodeToString(
                    AdyenAvailablePaymentMethods.serializer(),
                    AdyenAvailablePaymentMethods(
                        listOf(uiPaymentMethod.toAdyenPaymentMethod())
                    )
                ),
                issuer = if (selected != null && uiPaymentMethod.type == selected.type) {
                    selected.issuer
                } else null,
                merchantName = if (uiPaymentMethod.type == PaymentMethodType.ApplePay) {
                    this.paymentProvider.merchantName
                } else null
            )
        } ?: emptyList()
    }

    override fun requireCvvAtSale(): Boolean {
        // Missing configs or a missing flag counts as false.
        return paymentProvider.configs?.requireCvcAtSale ?: false
    }

    /**
     * Each getter re-reads the first component on every access and returns null when there is no
     * component.
     */
    val environment: String? get() = paymentProvider.component?.firstOrNull()?.environment
    val clientKey: String? get() = paymentProvider.component?.firstOrNull()?.clientKey
    val publicKey: String? get() = paymentProvider.component?.firstOrNull()?.publicKey
}
