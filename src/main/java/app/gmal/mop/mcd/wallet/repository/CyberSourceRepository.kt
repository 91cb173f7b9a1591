/*
 * Turns the CyberSource section of a payment provider's configuration into token payment methods
 * for the wallet. The entry that matches the user's current selection is marked as selected and
 * takes some of that selection's details. It offers no recurring methods and never asks for a CVV
 * at sale, so only findTokenPaymentMethods reads the provider data.
 */
package app.gmal.mop.mcd.wallet.repository

import app.gmal.mop.mcd.wallet.clientmodels.DetailTokenPaymentMethod
import app.gmal.mop.mcd.wallet.clientmodels.PaymentMethodType
import app.gmal.mop.mcd.wallet.clientmodels.RecurringPaymentMethod
import app.gmal.mop.mcd.wallet.clientmodels.TokenPaymentMethod
import app.gmal.mop.mcd.wallet.internalmodels.GetPaymentMethodsResponse
import app.gmal.mop.mcd.wallet.utils.PaymentMethodTypes

internal class CyberSourceRepository(
    override val paymentProvider: GetPaymentMethodsResponse.Response.PaymentProvider,
    override val merchantName: String?,
) : WalletRepositoryInterface {

    override fun requireCvvAtSale(): Boolean {
        return false
    }

    override fun findRecurringPaymentMethods(availablePaymentMethodTypes: Set<PaymentMethodType>): List<RecurringPaymentMethod> {
        return emptyList()
    }

    override fun findTokenPaymentMethods(
        selected: DetailTokenPaymentMethod?,
        availablePaymentMethodTypes: Set<PaymentMethodType>
    ): List<TokenPaymentMethod> {
        // If the cyberSource block or its integrations list is missing, the whole chain falls
        // through to the empty list at the end. An integration is kept only if its type is
        // available, is in PaymentMethodTypes.tokenDetail and does not support recurring payments.
        return paymentProvider.cyberSource?.run {
            integrations
        }?.filter { integration ->
            availablePaymentMethodTypes.any { it == integration.type }
        }?.filter {
            it.type in PaymentMethodTypes.tokenDetail && !it.supportsRecurring
        }?.map { integration ->
            GetPaymentMethodsResponse.Response.PaymentProvider.Component.UiPaymentMethod(
                integration.name,
                integration.type
            )
        }?.map { method ->
            TokenPaymentMethod(
                isSelected = (selected?.type == method.type && selected.psp == paymentProvider.name),
                psp = paymentProvider.name,
                name = if (method.type == selected?.type) {
                    // Name and issuer come from the selection whenever the type matches, even if
                    // the provider name differs. A null selected name falls back to the
                    // integration's name.
                    selected?.name ?: method.name
                } else {
                    method.name
                },
                type = method.type,
                issuer = if (method.type == selected?.type) {
                    selected.issuer
                } else {
                    null
                }
            )
        } ?: emptyList()
    }
}
