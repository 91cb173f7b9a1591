/*
 * Supplies one provider's Midtrans option to the wallet. It never offers stored recurring methods
 * and never requires a CVV at sale. It returns at most one token entry, which is marked selected
 * when the caller's selection matches it and is dropped when Midtrans is not among the allowed
 * types.
 */
package app.gmal.mop.mcd.wallet.repository

import app.gmal.mop.mcd.wallet.clientmodels.DetailTokenPaymentMethod
import app.gmal.mop.mcd.wallet.clientmodels.PaymentMethodType
import app.gmal.mop.mcd.wallet.clientmodels.RecurringPaymentMethod
import app.gmal.mop.mcd.wallet.clientmodels.TokenPaymentMethod
import app.gmal.mop.mcd.wallet.internalmodels.GetPaymentMethodsResponse
import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository

internal class MidtransRepository(
    override val paymentProvider: GetPaymentMethodsResponse.Response.PaymentProvider,
    override val merchantName: String?,
    private val remoteStringRepository: RemoteStringRepository
) : WalletRepositoryInterface {
    override fun requireCvvAtSale(): Boolean = false

    override fun findRecurringPaymentMethods(
        availablePaymentMethodTypes: Set<PaymentMethodType>
    ): List<RecurringPaymentMethod> = emptyList()

    override fun findTokenPaymentMethods(
        selected: DetailTokenPaymentMethod?,
        availablePaymentMethodTypes: Set<PaymentMethodType>
    ): List<TokenPaymentMethod> {
        // Both the type and the psp must match. A Midtrans selection made under another provider
        // name stays unselected, and a null selection gives false.
        val isSelected =
            selected?.type == PaymentMethodType.Midtrans && selected?.psp == paymentProvider.name
        // The entry is built first and then filtered, so the list is empty unless Midtrans is in
        // the supported set passed in by WalletRepository.
        return listOf(
            TokenPaymentMethod(
                isSelected,
                remoteStringRepository.translate(PhraseKeys.PAYMENT_METHODS_MIDTRANS_BUTTON),
                type = PaymentMethodType.Midtrans,
                psp = paymentProvider.name,
            )
        ).filter { it.type in availablePaymentMethodTypes }
    }

}
