/*
 * Turns the payment providers and stored payments from a payment-methods response into the lists
 * the wallet shows, and builds logo URLs for each payment method. WalletRepository first narrows
 * the payment method types to those that both pass the disable flags and appear in the platform
 * list. It then reads the first component of the Adyen provider and splits its UI methods by
 * supportsRecurring: recurring ones go to findRecurringPaymentMethods and the rest to
 * findTokenPaymentMethods. Stored payments are filtered by status and schema, can be reordered
 * debit-first, and are mapped with a selection flag. Most public properties and find methods read
 * the Adyen provider, so they throw when it is missing.
 */
package app.gmal.mop.mcd.wallet

import java.util.Locale
import app.gmal.mop.mcd.order.DeliveryChannelData
import app.gmal.mop.mcd.wallet.AdyenAvailablePaymentMethods.AdyenAvailablePaymentMethod
import app.gmal.mop.mcd.wallet.AdyenAvailablePaymentMethods.AdyenAvailablePaymentMethod.AdyenDetail
import app.gmal.mop.mcd.wallet.AdyenAvailablePaymentMethods.AdyenAvailablePaymentMethod.AdyenDetail.IssuerWrapper
import app.gmal.mop.mcd.wallet.GetPaymentMethodsResponse.Response.PaymentProvider
import app.gmal.mop.mcd.wallet.GetPaymentMethodsResponse.Response.PaymentProvider.Component.UiPaymentMethod
import app.gmal.mop.mcd.wallet.GetPaymentMethodsResponse.Response.PaymentProvider.Configs
import app.gmal.mop.mcd.wallet.GetPaymentMethodsResponse.Response.StoredPayment
import kotlinx.serialization.json.Json

const val ADYEN_DEFAULT_LOGO = ""

fun getIconUrl(paymentMethodType: PaymentMethodType): String {
    // Adyen names card payments "scheme", but the logo is stored under "card", so the id is
    // renamed before the lookup.
    val paymentMethodId = paymentMethodType.id.let { if (it == "scheme") "card" else it }
    val iconName = getPaymentIconName(paymentMethodId)
    return "https://checkoutshopper-live.adyen.com/checkoutshopper/images/logos/large/$iconName.png"
}

// Maps a payment method or issuer name to the name of its Adyen logo
fun getPaymentIconName(originalName: String): String {
    val fixedName = when {
        // The match is a case-insensitive prefix, so any name starting with "mc" maps to the one
        // "mc" logo; for example "MCDebit" gives "mc".
        originalName.startsWith("mc", true) ->
            "mc"

        originalName.equals("maestro", true) ->
            "maestro"

        originalName.equals("visa", true) ->
            "visa"

        originalName.equals("klarna", true) ->
            "klarna"

        originalName.equals("google", true) ->
            "paywithgoogle"

        else ->
            originalName
    }

    return fixedName
}

fun AdyenAvailablePaymentMethods.AdyenAvailablePaymentMethod.AdyenDetail.IssuerWrapper.toIssuer(): Issuer {
    return Issuer(id, name)
}

fun StoredPaymentMethod.getIconUrl(): String {
    val issuer = issuer
    if (issuer == null) {
        // With neither an issuer nor a variant, no logo URL can be built, so an empty string is
        // returned.
        val variant = paymentMethodVariant ?: return ""
        val iconName = getPaymentIconName(variant.lowercase(Locale.ROOT))
        return "https://checkoutshopper-live.adyen.com/checkoutshopper/images/logos/large/$iconName.png"
    }
    val paymentIconName = getPaymentIconName(issuer.id)
    val issuerVariant = paymentMethodVariant
        ?: return "https://checkoutshopper-live.adyen.com/checkoutshopper/images/logos/large/$paymentIconName.png"
    // With an issuer and a variant, the logo sits in a variant subfolder: large/<variant>/<icon>.png.
    return "https://checkoutshopper-live.adyen.com/checkoutshopper/images/logos/large/$issuerVariant/$paymentIconName.png"
}

fun DetailTokenPaymentMethod.getIconUrl(): String {
    val issuer = issuer
    if (issuer == null) {
        return "https://checkoutshopper-live.adyen.com/checkoutshopper/images/logos/large/${type.id}.png"
    }
    // With an issuer, the issuer id is the folder and the issuer name is the file name, so the
    // type id is not used.
    return "https://checkoutshopper-live.adyen.com/checkoutshopper/images/logos/large/${issuer.id}/${issuer.name}.png"
}

fun TokenPaymentMethod.getIconUrl(): String {
    val issuer = issuer
    if (issuer == null) {
        return "https://checkoutshopper-live.adyen.com/checkoutshopper/images/logos/large/${type.id}.png"
    }
    return "https://checkoutshopper-live.adyen.com/checkoutshopper/images/logos/large/${issuer.id}/${issuer.name}.png"
}

class WalletRepository(
    private val paymentProviders: List<PaymentProvider>,
    private val storedPayments: List<StoredPayment>,
    private val disableApplePay: Boolean,
    private val disableGooglePay: Boolean,
    private val disableKlarnaPayNow: Boolean,
    private val disableVipps: Boolean,
    private val disableMolPay: Boolean,
    private val disableMolPayBoost: Boolean,
    private val disableMbWay: Boolean,
    private val disableTwint: Boolean,
    private val disableCashPayments: Boolean,
    private val enableDebitCardFirst: Boolean,
    private val preferredPaymentMethodType: PaymentMethodType?,
    private val channelData: DeliveryChannelData?
) {

    /**
     * The type is kept only if it passes its disable flag and also appears in the platform list,
     * and intersect returns a set. Unknown is always dropped, and Card passes whenever the
     * platform lists it.
     */
    private val availablePaymentMethodTypes = PaymentMethodType.values().filter {
        when (it) {
            PaymentMethodType.KlarnaPayNow -> !disableKlarnaPayNow
            PaymentMethodType.Card -> true
            PaymentMethodType.ApplePay -> !disableApplePay
            PaymentMethodType.GooglePay -> !disableGooglePay
            PaymentMethodType.Vipps -> !disableVipps
            PaymentMethodType.MbWay -> !disableMbWay
            PaymentMethodType.Twint -> !disableTwint
            PaymentMethodType.MOLPayMalaysia, PaymentMethodType.MOLPayThailand -> !disableMolPay
            PaymentMethodType.MOLPayBoost -> !disableMolPayBoost
            PaymentMethodType.Cash -> !disableCashPayments
            PaymentMethodType.Unknown -> false
        }
    }.intersect(getPaymentMethodTypesForPlatform())

    private fun Iterable<StoredPayment>.applyDebitCardsFirst(
        enableDebitCardFirst: Boolean
    ): Iterable<StoredPayment> =
        when {
            // When the flag is off, the order and the preferred flags stay exactly as given,
            // including on credit cards.
            enableDebitCardFirst.not() -> this
            // Debit cards go first, credit cards last; a preferred credit card loses its preference
            else -> this.sortedWith { sp1, sp2 ->
                val debitFundingSource = "Debit"
                val creditFundingSource = "Credit"
                val sp1Fs = sp1.card?.fundingSource
                val sp2Fs = sp2.card?.fundingSource

                // Any funding source other than Debit or Credit, including a missing card, ranks
                // between the two, and sortedWith is stable, so ties keep their order. For
                // example, Credit, null, Debit becomes Debit, null, Credit.
                when {
                    sp1Fs == sp2Fs -> 0
                    sp1Fs == debitFundingSource -> -1
                    sp2Fs == debitFundingSource -> 1
                    sp1Fs == creditFundingSource -> 1
                    sp2Fs == creditFundingSource -> -1
                    else -> 0
                }
            }.map {
                when {
                    // The preferred flag is cleared only on a credit card, so a preferred debit
                    // card or other card keeps its preference.
                    it.isPreferred && it.card?.fundingSource == "Credit" ->
                        it.copy(isPreferred = false)
                    else -> it
                }
            }
        }

    /**
     * This is looked up again on each access, and requireNotNull throws IllegalArgumentException
     * when no provider is named Adyen.
     */
    private val adyenPaymentProvider: PaymentProvider
        get() = requireNotNull(paymentProviders.firstOrNull { it.name == PaymentProviderType.Adyen })

    private fun getLimitsForPaymentMethodType(
        configs: Configs,
        type: PaymentMethodType
    ): RecurringPaymentMethod.Limit? =
        when (type) {
            PaymentMethodType.KlarnaPayNow ->
                configs.limits?.klarnaPayNow?.let {
                    // The Klarna stored limit is copied, but maxAllowed is capped at 1; for
                    // example 3 becomes 1 and 0 stays 0.
                    RecurringPaymentMethod.Limit(it.stored, it.maxAllowed.coerceAtMost(1))
                }
            // Card limits are copied unchanged, and every type other than Klarna and Card gets no
            // limit.
            PaymentMethodType.Card -> configs.limits?.cards?.toLimit()
            else -> null
        }

    /**
     * Each detail's key becomes its id and its items become issuers, so the descriptor keeps the
     * shape that AdyenAvailablePaymentMethods serializes.
     */
    private fun UiPaymentMethod.toAdyenPaymentMethod(): AdyenAvailablePaymentMethod =
        AdyenAvailablePaymentMethod(
            name = this.name,
            type = this.type,
            supportsRecurring = this.supportsRecurring,
            brands = this.brands,
            details = this.details?.map { detail ->
                AdyenDetail(
                    id = detail.key,
                    type = detail.type,
                    optional = detail.optional,
                    issuers = detail.items?.map { IssuerWrapper(it.id, it.name) }
                )
            }
        )

    private fun Configs.Limits.Limit.toLimit() =
        RecurringPaymentMethod.Limit(
            stored = this.stored,
            maxAllowed = this.maxAllowed
        )

    /**
     * The descriptor is the JSON of a wrapper that holds only this one method, and the limit comes
     * from the Adyen provider's configs.
     */
    private fun UiPaymentMethod.toRecurringPaymentMethod(): RecurringPaymentMethod {
        val json = Json { ignoreUnknownKeys = true }
        return RecurringPaymentMethod(
            name = this.name,
            icon = this.type.getIconUrl(),
            adyenDescriptor = json.encodeToString(
                AdyenAvailablePaymentMethods.serializer(),
                AdyenAvailablePaymentMethods(listOf(this.toAdyenPaymentMethod()))
            ),
            limit = getLimitsForPaymentMethodType(
                adyenPaymentProvider.configs, this.type
            ),
            type = this.type
        )
    }

    private fun UiPaymentMethod.toTokenDetailedPaymentMethod(
        tokenDetailedPaymentMethods: DetailTokenPaymentMethod?
    ): TokenPaymentMethod {
        val json = Json { ignoreUnknownKeys = true }
        // Only when the given detailed method has the same type does it mark this entry selected
        // and supply its name and issuer. A missing detailed name falls back to the UI name, and
        // every other type gets no issuer.
        return TokenPaymentMethod(
            isSelected = tokenDetailedPaymentMethods?.type == this.type,
            name = if (this.type == tokenDetailedPaymentMethods?.type)
                tokenDetailedPaymentMethods?.name ?: this.name
            else this.name,
            adyenDescriptor = json.encodeToString(
                AdyenAvailablePaymentMethods.serializer(),
                AdyenAvailablePaymentMethods(listOf(this.toAdyenPaymentMethod()))
            ),
            type = this.type,
            issuer = if (this.type == tokenDetailedPaymentMethods?.type)
                tokenDetailedPaymentMethods?.issuer
            else null
        )
    }

    /**
     * A missing config counts as not requiring the CVV.
     */
    val requireCvvAtSale: Boolean
        get() = adyenPaymentProvider.configs.requireCvcAtSale ?: false

    /**
     * This and the two keys below come from the first component only; none of them is read from
     * any later component.
     */
    val clientKey: String?
        get() = adyenPaymentProvider.component?.firstOrNull()?.clientKey

    val publicKey: String?
        get() = adyenPaymentProvider.component?.firstOrNull()?.publicKey

    val environment:String?
        get() = adyenPaymentProvider.component?.firstOrNull()?.environment

    val merchantName: String
        get() = adyenPaymentProvider.merchantName

    /**
     * This rebuilds the whole token list on each read. It is true only if Google Pay passes its
     * flag and the platform list, is in the token-detail set, and does not support recurring.
     */
    val isGooglePayAvailable: Boolean
        get() = findTokenPaymentMethods().any { it.type == PaymentMethodType.GooglePay }

    val isApplePayAvailable: Boolean
        get() = findTokenPaymentMethods().any { it.type == PaymentMethodType.ApplePay }

    /**
     * Selection is decided by matching storedPaymentId, not by comparing the objects.
     */
    private fun StoredPayment.toStoredPaymentMethod(
        selectedPaymentMethod: StoredPaymentMethod? = null
    ): StoredPaymentMethod =
        StoredPaymentMethod(
            storedPaymentId = this.storedPaymentId,
            pspId = this.pspId,
            isManuallyPreferred = this.isPreferred,
            nickName = this.nickName,
            variant = this.paymentMethodVariant,
            type = this.schema,
            card = when (val card = this.card) {
                null -> null
                else -> StoredPaymentMethod.Card(
                    lastFour = card.lastFour,
                    expirationDate = card.expiration,
                    holderName = card.holderName,
                    isExpired = card.isExpired
                )
            },
            isSelected = selectedPaymentMethod?.storedPaymentId == this.storedPaymentId
        )


    /**
     * Only methods that support recurring and are in the recurring set are listed here. A missing
     * component or UI list gives an empty list.
     */
    fun findRecurringPaymentMethods(): List<RecurringPaymentMethod> =
        adyenPaymentProvider.component?.firstOrNull()?.uiPaymentMethods
            ?.filter { availablePaymentMethodTypes.contains(it.type) }
            ?.filter {
                PaymentMethodTypes.recurringPaymentMethods.contains(it.type) &&
                        it.supportsRecurring
            }
            ?.map{ it.toRecurringPaymentMethod() }
            ?: emptyList()

    fun findTokenPaymentMethods(
        tokenDetailedPaymentMethods: DetailTokenPaymentMethod? = null
    ): List<TokenPaymentMethod> =
        when (val component = adyenPaymentProvider.component?.firstOrNull()) {
            null -> emptyList()
            else -> component.uiPaymentMethods
                ?.filter { availablePaymentMethodTypes.contains(it.type) }
                ?.filter { PaymentMethodTypes.tokenDetail.contains(it.type) && it.supportsRecurring.not() }
                ?.map { it.toTokenDetailedPaymentMethod(tokenDetailedPaymentMethods) }
                ?: emptyList()
        }

    /**
     * A stored payment with no status is kept here, and the steps run in order: status filter,
     * schema filter, debit-first sort, then mapping.
     */
    fun findStoredPaymentMethods(selectedPaymentMethod: StoredPaymentMethod? = null): List<StoredPaymentMethod> =
        storedPayments
            .filter { it.status == null || it.status.equals(StoredPaymentStatus.Active) }
            .filterNot {
                // These are exact, case-sensitive schema strings, and the other disable flags are
                // not applied to stored payments.
                when (it.schema) {
                    "KlarnaPayNow" -> disableKlarnaPayNow
                    "vipps" -> disableVipps
                    "twint" -> disableTwint
                    else -> false
                }
            }
            .applyDebitCardsFirst(enableDebitCardFirst)
            .map { it.toStoredPaymentMethod(selectedPaymentMethod) }

    fun cashPaymentMethod(selectedPaymentMethod: CashPaymentMethod? = null): List<CashPaymentMethod> =
        channelData?.let {
            when {
                disableCashPayments || channelData.activeChannel != channelData.deliveryChannel -> emptyList()
                else -> listOf(
                    CashPaymentMethod(
                        type = PaymentMethodType.Cash,
                        titleRes = "payment_methods_cash_payment_title",
                        icon = "cash_icon",
                        isSelected = selectedPaymentMethod != null
                    )
                )
            }
        } ?: emptyList()


    internal fun getSelectedPaymentMethod(
        result: Success<GetPaymentMethodsResponse, WalletErrorResponse>
    ): StoredPaymentMethod? =
        result.data.response.storedPayments.firstOrNull {
            it.isPreferred
                    && it.status == StoredPaymentStatus.Active
        }?.toStoredPaymentMethod()
}
