/*
 * Builds the payment options shown in the wallet from stored payments, per-provider repositories
 * and remote config. The supported method types are worked out once, at construction, and that set
 * is handed to every provider whenever recurring or token methods are asked for. Stored payments
 * are filtered by schema support, ordered, and then converted through one mapping, which the
 * preferred-method lookup also uses. Delivery orders also get on-site cash and card entries when
 * config enables them.
 */
package app.gmal.mop.mcd.wallet.repository

import app.gmal.mop.datasources.WalletRemoteConfigDataSource
import app.gmal.mop.mcd.wallet.api.util.Success
import app.gmal.mop.mcd.wallet.clientmodels.DetailTokenPaymentMethod
import app.gmal.mop.mcd.wallet.clientmodels.OnSitePayment
import app.gmal.mop.mcd.wallet.clientmodels.PaymentMethodType
import app.gmal.mop.mcd.wallet.clientmodels.PaymentProviderType
import app.gmal.mop.mcd.wallet.clientmodels.RecurringPaymentMethod
import app.gmal.mop.mcd.wallet.clientmodels.StoredPaymentMethod
import app.gmal.mop.mcd.wallet.clientmodels.TokenPaymentMethod
import app.gmal.mop.mcd.wallet.internalmodels.GetPaymentMethodsResponse
import app.gmal.mop.mcd.wallet.internalmodels.GetPaymentMethodsResponse.Response
import app.gmal.mop.mcd.wallet.internalmodels.StoredPaymentStatus
import app.gmal.mop.mcd.wallet.internalmodels.WalletErrorResponse
import app.gmal.mop.mcd.wallet.repository.utils.getIconUrl
import app.gmal.mop.mcd.wallet.utils.supportsPaymentMethod
import app.gmal.mop.mcd.wallet.utils.supportsRecurringPaymentMethod
import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository

/**
 * isDelivery and getSelectedPaymentProvider are functions, so each use reads the current value
 * rather than one captured when the repository is built.
 */
class WalletRepository constructor(
    private val storedPayments: List<Response.StoredPayment>,
    private val walletRemoteConfig: WalletRemoteConfigDataSource,
    private val isDelivery: () -> Boolean,
    private val paymentProviderRepositories: List<WalletRepositoryInterface>,
    private val paymentTaxDiscountEnabled: Boolean,
    private val remoteStringRepository: RemoteStringRepository,
    private val getSelectedPaymentProvider: () -> PaymentProviderType?,
) {
    /**
     * Computed once, so config results read later do not change it. A type survives only if config
     * supports it and the platform list contains it, and intersect keeps the order of
     * PaymentMethodType.entries.
     */
    private val supportedPaymentMethodTypes: Set<PaymentMethodType> =
        PaymentMethodType.entries
            .filter { walletRemoteConfig.supportsPaymentMethod(it) }
            .intersect(getPaymentMethodTypesForPlatform().toSet())


    /**
     * The psp is the first enum entry whose pspId equals the stored pspId's toString, otherwise
     * Unknown. requireCvv comes from the first provider repository with the same pspId and
     * defaults to false when none matches. A payment with a null status counts as available.
     */
    private fun toStoredPaymentMethod(
        it: Response.StoredPayment,
        selectedPaymentMethod: StoredPaymentMethod?
    ): StoredPaymentMethod {
        return StoredPaymentMethod(
            storedPaymentId = it.storedPaymentId,
            psp = PaymentProviderType.entries.firstOrNull { psp -> psp.pspId == it.pspId.toString() }
                ?: PaymentProviderType.Unknown,
            isPreferred = it.isPreferred,
            nickName = it.nickName,
            paymentMethodVariant = it.paymentMethodVariant,
            schema = it.schema,
            brand = it.paymentMethodDisplayName,
            isSelected = selectedPaymentMethod?.storedPaymentId == it.storedPaymentId,
            iconUrl = getIconUrl(paymentMethodVariant = it.paymentMethodVariant),
            card = it.card?.let { card ->
                StoredPaymentMethod.Card(
                    card.lastFour,
                    card.expiration,
                    card.holderName,
                    card.isExpired
                )
            },
            isAvailable = it.status == null || it.status == StoredPaymentStatus.Active,
            requireCvv = paymentProviderRepositories
                .firstOrNull { provider -> it.pspId.toString() == provider.paymentProvider.pspId }
                ?.requireCvvAtSale() ?: false
        )
    }

    /**
     * Concatenates each provider's results in provider order. Every provider receives the same
     * supported-type set.
     */
    fun findRecurringPaymentMethods(): List<RecurringPaymentMethod> {
        return paymentProviderRepositories.flatMap {
            it.findRecurringPaymentMethods(supportedPaymentMethodTypes)
        }
    }

    /**
     * Payments whose schema is not supported by config are removed before any ordering, and the
     * default null selection leaves every entry unselected.
     */
    fun findStoredPaymentMethods(
        selectedPaymentMethod: StoredPaymentMethod? = null
    ): List<StoredPaymentMethod> =
        storedPayments
            .filter { walletRemoteConfig.supportsRecurringPaymentMethod(it.schema) }
                .let {
                    // With debit-first enabled, active payments are ordered by
                    // CardSchemaPriorityComparator, and every non-active payment, including one
                    // with a null status, follows in its original order.
                    if (walletRemoteConfig.isDebitCardFirstEnabled()) {
                        val active = it.filter { sp -> sp.status == StoredPaymentStatus.Active }
                        val inactive = it.filter { sp -> sp.status != StoredPaymentStatus.Active }
                        val comparator = CardSchemaPriorityComparator()
                        val sortedWalletPayments = active.sortedWith(comparator) + inactive
                        return@let sortedWalletPayments.map { sp ->
                            if (sp.isPreferred && sp.card?.fundingSource == "Credit") {
                                sp.copy(isPreferred = false)
                            } else {
                                sp
                            }
                        }
                    } else {
                        // sortedBy is stable and puts null statuses first; the other statuses
                        // follow their natural ordering.
                        it.sortedBy { sp -> sp.status }
                    }
                }
            .map {
                toStoredPaymentMethod(
                    selectedPaymentMethod = selectedPaymentMethod,
                    it = it
                )
            }

    /**
     * Lists each provider's token methods, appended in provider order, and passes the selection to
     * every provider.
     */
    fun findTokenPaymentMethods(
        selectedPaymentMethod: DetailTokenPaymentMethod? = null,
    ): List<TokenPaymentMethod> {
        val tokens: MutableList<TokenPaymentMethod> = mutableListOf()
        paymentProviderRepositories.forEach {
            tokens.addAll(
                it.findTokenPaymentMethods(
                    selectedPaymentMethod,
                    supportedPaymentMethodTypes
                )
            )
        }
        return tokens
    }

    /**
     * Recomputed on each access: the first AdyenRepository among the providers, or null when there
     * is none.
     */
    val adyenRepository: AdyenRepository? get() = paymentProviderRepositories
        .filterIsInstance<AdyenRepository>()
        .firstOrNull()

    /**
     * Rebuilds the whole token list on every call and copies the fields of the first entry of the
     * given type, giving null when no provider offers it.
     */
    internal fun getDetailTokenPaymentWithType(paymentMethodType: PaymentMethodType): DetailTokenPaymentMethod.TokenPaymentWithType? =
        findTokenPaymentMethods().firstOrNull { it.type == paymentMethodType }?.let {
            DetailTokenPaymentMethod.TokenPaymentWithType(
                it.type,
                it.name,
                it.json,
                psp = it.psp,
                rawPaymentMethodValue = it.rawPaymentMethodValue,
                pendingTimeoutInSeconds = it.pendingTimeoutInSeconds
            )
        }

    /**
     * Null when no provider is selected or no provider's name matches the current selection.
     */
    val merchantName: String? get() =
        paymentProviderRepositories.firstOrNull { it.paymentProvider.name == getSelectedPaymentProvider() }?.merchantName

    val psps: List<PaymentProviderType> get() =
        paymentProviderRepositories.map { it.paymentProvider.name }

    /**
     * Reads stored payments from the given response rather than the constructor list, with no
     * schema filter or reordering. Only a payment that is both preferred and Active qualifies.
     */
    internal fun getSelectedPaymentMethod(result: Success<GetPaymentMethodsResponse, WalletErrorResponse>): StoredPaymentMethod? =
        result.data.response.storedPayments.firstOrNull { it.isPreferred && it.status == StoredPaymentStatus.Active }
            ?.let { toStoredPaymentMethod(it, null) }

    /**
     * Each check rebuilds the full token list from every provider.
     */
    fun isApplePayAvailable(): Boolean =
        findTokenPaymentMethods().any { it.type == PaymentMethodType.ApplePay }

    fun isGooglePayAvailable(): Boolean =
        findTokenPaymentMethods().any { it.type == PaymentMethodType.GooglePay }

    fun onSitePaymentList(
        selectedPayment: OnSitePayment? = null
    ): List<OnSitePayment> {
        // Outside delivery, no on-site option is offered, whatever the config says.
        if (!isDelivery()) return emptyList()
        val list = mutableListOf<OnSitePayment>()
        // The cash entry's tax-message flag needs both the config switch and the
        // paymentTaxDiscountEnabled constructor flag.
        if (walletRemoteConfig.isCashPaymentEnabled()) {
            list.add(
                OnSitePayment(
                    PaymentMethodType.Cash,
                    remoteStringRepository.translate(PhraseKeys.PAYMENT_METHODS_CASH_PAYMENT_TITLE),
                    "cash_icon",
                    selectedPayment?.type == PaymentMethodType.Cash,
                    walletRemoteConfig.canHaveCashTaxMessageEnabled() && paymentTaxDiscountEnabled,
                    OnSitePayment.OnSitePaymentType.ON_SITE
                )
            )
        }
        // When both are enabled, the card entry comes after cash, and its tax-message flag is
        // always false.
        if (walletRemoteConfig.isOnSiteCardPaymentEnabled()) {
            list.add(
                OnSitePayment(
                    PaymentMethodType.Card,
                    remoteStringRepository.translate(PhraseKeys.PAYMENT_METHODS_CARD_PAYMENT_TITLE),
                    "card_icon",
                    selectedPayment?.type == PaymentMethodType.Card,
                    false,
                    OnSitePayment.OnSitePaymentType.ON_SITE_CASHLESS
                )
            )
        }
        return list
    }
}

internal const val ADYEN_DEFAULT_LOGO = ""
