/*
 * Builds the wallet's payment options from the masterCard section of a payment provider. These are
 * one recurring card entry covering the allowed card types, plus token entries for Apple Pay,
 * Google Pay and each Ottu provider. Whether a CVV is needed at sale comes from the provider
 * configs. A token entry is marked selected only when its type and provider name match the
 * selection, and for Ottu its raw value must match too.
 */
package app.gmal.mop.mcd.wallet.repository

import app.gmal.mop.mcd.wallet.clientmodels.DetailTokenPaymentMethod
import app.gmal.mop.mcd.wallet.clientmodels.Limit
import app.gmal.mop.mcd.wallet.clientmodels.PaymentMethodType
import app.gmal.mop.mcd.wallet.clientmodels.RecurringPaymentMethod
import app.gmal.mop.mcd.wallet.clientmodels.TokenPaymentMethod
import app.gmal.mop.mcd.wallet.internalmodels.GetPaymentMethodsResponse
import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository

internal class MasterCardRepository(
    override val paymentProvider: GetPaymentMethodsResponse.Response.PaymentProvider,
    override val merchantName: String?,
    private val enableStoreCardConsent: Boolean,
    private val remoteStringRepository: RemoteStringRepository,
) : WalletRepositoryInterface {

    override fun requireCvvAtSale(): Boolean {
        // A missing configs block and a null flag both count as no CVV required.
        return paymentProvider.configs?.requireCvcAtSale ?: false
    }

    override fun findRecurringPaymentMethods(availablePaymentMethodTypes: Set<PaymentMethodType>): List<RecurringPaymentMethod> {
        // Card type APPLEPAY is left out of the issuers. If any step of the chain is null, no
        // recurring method is returned. Otherwise exactly one is returned, and if filtering leaves
        // no card types, its issuer list is empty.
        return paymentProvider.masterCard?.paymentTypes?.card?.cardTypes?.filter { it.cardType != "APPLEPAY" }
            ?.let { cardTypes ->
                listOf(
                    RecurringPaymentMethod.MasterCardRecurringPaymentMethod(
                        name = remoteStringRepository.translate(PhraseKeys.PAYMENT_METHODS_ADD_PAYMENT_BUTTON),
                        icon = "",
                        issuersIcon = "",
                        issuers = cardTypes.map { cardTypes ->
                            RecurringPaymentMethod.MasterCardRecurringPaymentMethod.Issuer(
                                cardTypes.cardType.orEmpty()
                            )
                        },
                        limit = paymentProvider.configs?.run {
                            // The limit stays null when configs, limits or the cards limit is
                            // absent.
                            limits?.cards?.let {
                                Limit(
                                    stored = it.stored,
                                    maxAllowed = it.maxAllowed
                                )
                            }
                        },
                        type = PaymentMethodType.Card,
                        enableStoreCardConsent = enableStoreCardConsent
                    )
                )
            } ?: emptyList()
    }

    override fun findTokenPaymentMethods(
        selected: DetailTokenPaymentMethod?,
        availablePaymentMethodTypes: Set<PaymentMethodType>
    ): List<TokenPaymentMethod> =
        listOf(
            when (paymentProvider.masterCard?.paymentTypes?.applePay?.applePayEnabled) {
                // Only an explicit true adds the entry. False, or a null anywhere in the chain,
                // gives null, which filterNotNull removes below.
                true -> {
                    val name = paymentProvider.name
                    TokenPaymentMethod(
                        isSelected = (selected?.type == PaymentMethodType.ApplePay && selected.psp == name),
                        psp = name,
                        name = APPLE_PAY_NAME,
                        issuer = if (selected?.type == PaymentMethodType.ApplePay) {
                            // The issuer is carried over whenever the selection is Apple Pay,
                            // whichever provider it came from.
                            selected.issuer
                        } else {
                            null
                        },
                        type = PaymentMethodType.ApplePay,
                        merchantName = paymentProvider.merchantName,
                    )
                }

                else -> null
            },
            when (paymentProvider.masterCard?.paymentTypes?.googlePay?.googlePayEnabled) {
                true -> {
                    val name = paymentProvider.name

                    TokenPaymentMethod(
                        isSelected = selected?.type == PaymentMethodType.GooglePay && selected.psp == name,
                        psp = name,
                        name = GOOGLE_PAY_NAME,
                        issuer = if (selected?.type == PaymentMethodType.GooglePay) {
                            selected.issuer
                        } else {
                            null
                        },
                        type = PaymentMethodType.GooglePay,
                        merchantName = paymentProvider.merchantName,
                    )
                }

                else -> null
            }
        )
            .filterNotNull()
            .filter { method ->
                availablePaymentMethodTypes.any { method.type == it }
            }
            .toMutableList()
            .apply {
                // Ottu entries are appended after the wallet entries and skip the type filter
                // above, so they appear only when Ottu is available and the provider lists them.
                // For example, with Apple Pay enabled, Google Pay unset, available types
                // {ApplePay, Ottu} and two Ottu providers, the result is [Apple Pay, first
                // provider, second provider].
                if (availablePaymentMethodTypes.any { it == PaymentMethodType.Ottu }) addAll(
                    paymentProvider.masterCard?.paymentTypes?.ottu?.providers?.map {
                        val name = paymentProvider.name
                        // Several Ottu entries share the same type and provider name, so the raw
                        // value decides which one is selected. Every entry gets the same pending
                        // timeout from the ottu block.
                        TokenPaymentMethod(
                            isSelected = selected?.type == PaymentMethodType.Ottu
                                    && selected.psp == name
                                    && selected.rawPaymentMethodValue == it.type,
                            psp = name,
                            name = it.displayName,
                            type = PaymentMethodType.Ottu,
                            rawPaymentMethodValue = it.type,
                            pendingTimeoutInSeconds = paymentProvider.masterCard.paymentTypes.ottu.screenTimeoutInSeconds
                        )
                    } ?: emptyList()
                )
            }

    /**
     * Fixed labels used as the wallet entries' names, without translation.
     */
    companion object {
        const val GOOGLE_PAY_NAME = "Google Pay"
        const val APPLE_PAY_NAME = "Apple Pay"
    }
}
