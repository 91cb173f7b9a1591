/*
 * Offers KCP as one token payment method for the wallet, labelled with a translated string, and
 * offers nothing for recurring payments or CVV at sale.
 */
package app.gmal.mop.mcd.wallet.repository

import app.gmal.mop.mcd.wallet.clientmodels.DetailTokenPaymentMethod
import app.gmal.mop.mcd.wallet.clientmodels.PaymentMethodType
import app.gmal.mop.mcd.wallet.clientmodels.RecurringPaymentMethod
import app.gmal.mop.mcd.wallet.clientmodels.TokenPaymentMethod
import app.gmal.mop.mcd.wallet.internalmodels.GetPaymentMethodsResponse
import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository

internal class KCPRepository(
    override val paymentProvider: GetPaymentMethodsResponse.Response.PaymentProvider,
    override val merchantName: String?,
    private val remoteStringRepository: RemoteStringRepository,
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
        val name = paymentProvider.name
        // The KCP entry is always built, so the translation runs on every call. The filter then
        // leaves either that one entry or an empty list, depending on whether KCP is among the
        // available types. The entry counts as selected only when the selection is KCP from this
        // same provider.
        return listOf(
            TokenPaymentMethod(
                isSelected = (selected?.type == PaymentMethodType.KCP && selected.psp == paymentProvider.name),
                psp = name,
                name = remoteStringRepository.translate(PhraseKeys.PAYMENT_METHODS_KCP_BUTTON),
                type = PaymentMethodType.KCP
            )
        ).filter { method ->
            availablePaymentMethodTypes.any { method.type == it }
        }
    }
}
