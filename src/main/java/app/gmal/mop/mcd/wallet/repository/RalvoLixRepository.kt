package app.gmal.mop.mcd.wallet.repository

import app.gmal.mop.mcd.wallet.clientmodels.DetailTokenPaymentMethod
import app.gmal.mop.mcd.wallet.clientmodels.PaymentMethodType
import app.gmal.mop.mcd.wallet.clientmodels.RecurringPaymentMethod
import app.gmal.mop.mcd.wallet.clientmodels.TokenPaymentMethod
import app.gmal.mop.mcd.wallet.internalmodels.GetPaymentMethodsResponse
import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository

/**
 * Exposes RalvoLix methods as token methods only.
 */
class RalvoLixRepository(
    override val paymentProvider: GetPaymentMethodsResponse.Response.PaymentProvider,
    override val merchantName: String?,
    private val remoteStringRepository: RemoteStringRepository
): WalletRepositoryInterface {

    override fun findRecurringPaymentMethods(availablePaymentMethodTypes: Set<PaymentMethodType>): List<RecurringPaymentMethod> {
        // RalvoLix never yields recurring methods.
        return listOf()
    }

    override fun findTokenPaymentMethods(selected: DetailTokenPaymentMethod?, availablePaymentMethodTypes: Set<PaymentMethodType>): List<TokenPaymentMethod> {
        // All entries share type RalvoLix, so selection compares rawPaymentMethodValue. A null or
        // empty list falls back to one generic RalvoLix button. The type filter runs last, so both
        // paths return empty when RalvoLix is unavailable.
        return (paymentProvider.ralvoLix?.allowedPaymentMethods?.map {
            TokenPaymentMethod(
                isSelected =  selected != null && selected.rawPaymentMethodValue == it.type && selected.psp == this.paymentProvider.name,
                name = it.name,
                psp = this.paymentProvider.name,
                type = PaymentMethodType.RalvoLix,
                rawPaymentMethodValue = it.type
            )
        }?.takeIf { it.isNotEmpty() } ?: listOf(
            TokenPaymentMethod(
                isSelected = ((selected?.type ?: null) == PaymentMethodType.RalvoLix) && selected?.psp == paymentProvider.name,
                name = remoteStringRepository.translate(PhraseKeys.PAYMENT_METHODS_RALVOLIX_BUTTON),
                psp = this.paymentProvider.name,
                type = PaymentMethodType.RalvoLix,
            )
        )).filter { method ->
            availablePaymentMethodTypes.any { it == method.type }
        }
    }

    override fun requireCvvAtSale(): Boolean {
        // RalvoLix never asks for a CVV at sale.
        return false
    }
}
