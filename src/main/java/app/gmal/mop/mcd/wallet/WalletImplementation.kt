/*
 * Implements Wallet on top of a MutableWalletStateHolder, which holds the loaded payment-methods
 * response, the three current selections (stored, detail-token, on-site), the pending payment
 * action and wallet events. Read members rebuild a WalletRepository from the latest
 * payment-methods result each time a flow is collected, and expose its data as PFlow streams or
 * one-shot PResult values. Write members call WalletApi to add, update, remove or refresh, pass
 * add and payment-action responses through executeAndHandle to get a ResponseState, and record
 * analytics events in the holder. Members wrapped in runCatching return failures as PResult or
 * PNullableResult values, while getMastercardSessionId throws GmalMopException directly.
 */
package app.gmal.mop.mcd.wallet

import app.gmal.mop.mcd.wallet.providers.WalletProvider
import app.gmal.mop.mcd.wallet.providers.AdyenProvider
import app.gmal.mop.mcd.wallet.internalmodels.GetPaymentMethodsResponse
import app.gmal.mop.mcd.wallet.repository.WalletRepositoryInterface
import app.gmal.mop.mcd.wallet.utils.supportsPaymentProvider
import app.gmal.mop.mcd.order.PaymentEventMappingFlow
import app.gmal.mop.mcd.wallet.errorhandlers.asAddPaymentMethodError
import app.gmal.mop.mcd.wallet.errorhandlers.createExceptionMetadata
import app.gmal.mop.mcd.wallet.internalmodels.toStorePaymentMethodRequest
import app.gmal.mop.adyen.clientmodels.PaymentActionResult
import app.gmal.mop.analytics.clientmodel.PaymentEvent
import app.gmal.mop.analytics.order.v2.WalletEventBuilder
import app.gmal.mop.datasources.WalletRemoteConfigDataSource
import app.gmal.mop.mcd.order.clientmodels.ClientEvent
import app.gmal.mop.mcd.restaurantcatalog.states.RestaurantCatalogStateHolder
import app.gmal.mop.mcd.wallet.api.WalletApi
import app.gmal.mop.mcd.wallet.api.util.BadRequest
import app.gmal.mop.mcd.wallet.api.util.Created
import app.gmal.mop.mcd.wallet.api.util.NoContent
import app.gmal.mop.mcd.wallet.api.util.NotModified
import app.gmal.mop.mcd.wallet.api.util.PartialContent
import app.gmal.mop.mcd.wallet.api.util.Result
import app.gmal.mop.mcd.wallet.api.util.Success
import app.gmal.mop.mcd.wallet.api.util.UnprocessableEntity
import app.gmal.mop.mcd.wallet.api.util.handleSuccessfulCodes
import app.gmal.mop.mcd.wallet.api.util.handleValidationErrors
import app.gmal.mop.mcd.wallet.clientmodels.Card
import app.gmal.mop.mcd.wallet.clientmodels.DetailTokenPaymentMethod
import app.gmal.mop.mcd.wallet.clientmodels.OnSitePayment
import app.gmal.mop.mcd.wallet.clientmodels.PaymentAction
import app.gmal.mop.mcd.wallet.clientmodels.PaymentMethodType
import app.gmal.mop.mcd.wallet.clientmodels.PaymentProviderType
import app.gmal.mop.mcd.wallet.clientmodels.RecurringPaymentMethod
import app.gmal.mop.mcd.wallet.clientmodels.Requester
import app.gmal.mop.mcd.wallet.clientmodels.SelectedPaymentMethod
import app.gmal.mop.mcd.wallet.clientmodels.StorablePaymentMethod
import app.gmal.mop.mcd.wallet.clientmodels.StoredPaymentMethod
import app.gmal.mop.mcd.wallet.clientmodels.TokenPaymentMethod
import app.gmal.mop.mcd.wallet.clientmodels.UpdatablePaymentMethod
import app.gmal.mop.mcd.wallet.errorhandlers.ResponseState
import app.gmal.mop.mcd.wallet.errorhandlers.WalletError
import app.gmal.mop.mcd.wallet.errorhandlers.asGenericException
import app.gmal.mop.mcd.wallet.errorhandlers.toClientResponse
import app.gmal.mop.mcd.wallet.internalmodels.CardDetails
import app.gmal.mop.mcd.wallet.internalmodels.MastercardWalletApplePayConfigurations
import app.gmal.mop.mcd.wallet.internalmodels.MastercardWalletGooglePayConfigurations
import app.gmal.mop.mcd.wallet.internalmodels.StorePaymentMethodRequest
import app.gmal.mop.mcd.wallet.internalmodels.StorePaymentMethodResponse
import app.gmal.mop.mcd.wallet.internalmodels.WalletErrorResponse
import app.gmal.mop.mcd.wallet.providers.MastercardProvider
import app.gmal.mop.mcd.wallet.repository.WalletRepository
import app.gmal.mop.mcd.wallet.states.MutableWalletStateHolder
import app.gmal.mop.mcd.wallet.utils.PaymentCardValidator
import app.gmal.mop.mcd.wallet.utils.calculateSelectedPaymentProvider
import app.gmal.mop.mcd.wallet.utils.googlePayIsReady
import app.gmal.mop.util.asPFlow

import com.ralnotra.core.PlatformConfiguration
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.errors.GmalMopException
import com.ralnotra.core.utils.PFlow
import com.ralnotra.core.utils.PNullableResult
import com.ralnotra.core.utils.PResult
import com.ralnotra.lib.analytics.Crashlytics
import com.ralnotra.repository.fraudcheckrepository.FraudCheckRepository

import io.github.aakira.napier.Napier

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

/**
 * Delegates the WalletEventBuilder interface to walletEventBuilderImp, so its members can be
 * called directly on this instance.
 */
class WalletImplementation(
    internal val walletStateHolder: MutableWalletStateHolder,
    internal val walletApi: WalletApi,
    internal val remoteConfig: WalletRemoteConfigDataSource,
    internal val paymentCardValidator: PaymentCardValidator,
    internal val stringRepository: RemoteStringRepository,
    internal val crashlytics: Crashlytics,
    private val fraudCheckRepository: FraudCheckRepository,
    private val walletEventBuilderImp: WalletEventBuilder,
    internal val restaurantStateHolder: RestaurantCatalogStateHolder,
    internal val platformConfiguration: PlatformConfiguration,
) : Wallet, WalletEventBuilder by walletEventBuilderImp {

    init {
        // Runs once at construction, before any member can be called, so the holder's flows are
        // loaded before they are first read.
        walletStateHolder.load()
    }

    /**
     * Each access builds a new WalletProvidersFlow. mapNotNull skips null results and responses
     * without a provider list, so nothing is emitted until a response with providers has been
     * loaded.
     */
    internal val walletProviders: Flow<List<WalletProvider>>
        get() = WalletProvidersFlow(
            walletStateHolder.paymentMethodsResult.mapNotNull { it?.data?.response?.paymentProviders },
            this
        )

    /**
     * Each access gives a fresh mapping, so every emission of paymentMethodsResult builds a new
     * WalletRepository. A null result or a missing response emits null; callers either strip it
     * with filterNotNull or treat it as "no data" after first()/firstOrNull().
     */
    private val paymentMethodsFlow: Flow<WalletRepository?>
        get() = walletStateHolder.paymentMethodsResult.map { result ->
            result?.data?.response?.let { buildWalletRepository(it.paymentProviders, it.storedPayments) }
        }

    /**
     * Builds the repository of the loaded wallet: only the payment providers that remote config
     * supports are kept, and when KCP is offered either CyberSource (KCP pilot on) or KCP itself
     * (pilot off) is left out.
     */
    private fun buildWalletRepository(
        providers: List<GetPaymentMethodsResponse.Response.PaymentProvider>,
        storedPayments: List<GetPaymentMethodsResponse.Response.StoredPayment>,
    ): WalletRepository {
        // Example: providers [Kcp, CyberSource, P] become [Kcp, P] when the KCP pilot is on and
        // [CyberSource, P] when it is off. When no Kcp provider is present, the list is kept
        // unchanged.
        var availableProviders = providers
        if (providers.any { it.pspId == PaymentProviderType.Kcp.pspId }) {
            availableProviders = if (remoteConfig.isKcpInPilotEnabled()) {
                providers.filter { it.pspId != PaymentProviderType.CyberSource.pspId }
            } else {
                providers.filter { it.pspId != PaymentProviderType.Kcp.pspId }
            }
        }
        // Providers are matched against remote config by name. mapNotNull then drops providers for
        // which the factory returns no repository, so the result can be shorter than
        // availableProviders, or empty.
        val providerRepositories = availableProviders
            .filter { remoteConfig.supportsPaymentProvider(it.name) }
            .mapNotNull { provider ->
                WalletRepositoryInterface.getPaymentProviderRepository(
                    provider,
                    remoteConfig.isStoreCardConsentEnabled(),
                    stringRepository
                )
            }
        // If the restaurant has not reported the tax-discount flag yet (null), the discount counts
        // as disabled.
        val isTaxDiscountEnabled = restaurantStateHolder.paymentTaxDiscountEnabled.value ?: false
        // The channel check and the selected provider are passed as functions, so they are
        // evaluated whenever the repository calls them, not fixed when it is built.
        return WalletRepository(
            storedPayments,
            remoteConfig,
            ::isChannelDelivery,
            providerRepositories,
            isTaxDiscountEnabled,
            stringRepository,
            { walletStateHolder.calculateSelectedPaymentProvider() }
        )
    }

    /**
     * True only when the restaurant's current channel name equals the delivery channel name from
     * remote config.
     */
    internal fun isChannelDelivery() =
        restaurantStateHolder.channelName.value == remoteConfig.getDeliveryChannelName()

    // True when the only available provider is the given one
    private fun List<PaymentProviderType>.isSingleProvider(type: PaymentProviderType) =
        size == 1 && first() == type

    /**
     * Converts an API result into a ResponseState. Success and Created map to Success.
     * PartialContent maps to Challenge. NoContent maps to NoContent. BadRequest and
     * UnprocessableEntity throw a mapped validation error, and any other result throws a generic
     * exception, so callers must catch.
     */
    internal suspend fun executeAndHandle(
        function: suspend () -> Result<StorePaymentMethodResponse, WalletErrorResponse>
    ): ResponseState =
        when (val result = function()) {
            is Success,
            is Created -> handleSuccessfulCodes(result) { _, _ -> ResponseState.Success }

            is PartialContent -> {
                // Storing the partial result is what makes paymentAction() emit the action the
                // client must complete. clearPaymentActionOnError removes it again.
                walletStateHolder.setAddPaymentPartialContentResult(result)
                crashlytics.log("payment_action_needed")
                ResponseState.Challenge
            }

            // A rejected method throws the mapped wallet API error; toClientResponse turns it into
            // ApiError.
            is BadRequest,
            is UnprocessableEntity -> handleValidationErrors(result) { _, response, correlationId, date ->
                throw GmalMopException(
                    response.asAddPaymentMethodError(),
                    "Could not register card",
                    null,
                    createExceptionMetadata(correlationId, date, response)
                )
            }

            is NoContent -> ResponseState.NoContent

            else -> throw result.asGenericException()
        }

    /**
     * Picks a default selection after a refresh, but only when none of the three selection slots
     * is set, so a choice the user has already made is never overwritten.
     */
    private suspend fun restoreSelectedPaymentMethod() {
        if (walletStateHolder.selectedStoredPaymentMethod.value != null
            || walletStateHolder.selectedDetailTokenPaymentMethod.value != null
            || walletStateHolder.selectedOnSitePaymentMethod.value != null
        ) {
            return
        }

        // With no repository loaded there is nothing to choose from, so the method returns without
        // changing the selection.
        val availablePaymentProviders =
            paymentMethodsFlow.firstOrNull()?.psps ?: return

        // When exactly one provider of these detail-token kinds is available, its detail-token
        // method of the matching type is selected. If the repository has no such method, the
        // selection stays empty. Each firstOrNull call builds the repository again from the
        // current result.
        if (availablePaymentProviders.isSingleProvider(PaymentProviderType.CyberSource)) {
            paymentMethodsFlow.firstOrNull()
                ?.getDetailTokenPaymentWithType(PaymentMethodType.CyberSource)
                ?.apply {
                    walletStateHolder.setSelectedDetailTokenPaymentMethod(this)
                }
        } else if (availablePaymentProviders.isSingleProvider(PaymentProviderType.Midtrans)) {
            paymentMethodsFlow.firstOrNull()
                ?.getDetailTokenPaymentWithType(PaymentMethodType.Midtrans)
                ?.apply { walletStateHolder.setSelectedDetailTokenPaymentMethod(this) }
        } else if (availablePaymentProviders.isSingleProvider(PaymentProviderType.RalvoLix)) {
            paymentMethodsFlow.firstOrNull()
                ?.getDetailTokenPaymentWithType(PaymentMethodType.RalvoLix)
                ?.apply { walletStateHolder.setSelectedDetailTokenPaymentMethod(this) }
        } else if (availablePaymentProviders.isSingleProvider(PaymentProviderType.Kcp)) {
            // A single Kcp provider gets a default selection only while the KCP pilot is enabled.
            if (remoteConfig.isKcpInPilotEnabled()) {
                paymentMethodsFlow.firstOrNull()
                    ?.getDetailTokenPaymentWithType(PaymentMethodType.KCP)
                    ?.apply { walletStateHolder.setSelectedDetailTokenPaymentMethod(this) }
            }
        } else {
            // For every other provider mix, the first value from PreferredPaymentMethodFlow is
            // used. A non-null value becomes the stored selection and clears any detail-token
            // selection. A null value leaves the selection unchanged.
            PreferredPaymentMethodFlow(paymentMethodsFlow.filterNotNull(), this)
                .first()
                ?.let {
                    walletStateHolder.setSelectedStoredPaymentMethod(it)
                    walletStateHolder.clearSelectedDetailTokenPaymentMethod()
                }
        }
    }

    /**
     * Each slot is set when its argument is non-null and cleared otherwise. Because apply returns
     * its non-null receiver, the clear branch runs only for a null argument. For example, passing
     * only a stored method sets that slot and clears the detail-token and on-site slots, so at
     * most one of the three selections is kept.
     */
    private fun updateSelectedPaymentMethods(
        storedPaymentMethod: StoredPaymentMethod? = null,
        detailTokenPaymentMethod: DetailTokenPaymentMethod? = null,
        onSitePaymentMethod: OnSitePayment? = null
    ) {
        storedPaymentMethod?.apply {
            walletStateHolder.setSelectedStoredPaymentMethod(storedPaymentMethod)
        } ?: walletStateHolder.clearSelectedStoredPaymentMethod()

        detailTokenPaymentMethod?.apply {
            walletStateHolder.setSelectedDetailTokenPaymentMethod(
                detailTokenPaymentMethod
            )
        } ?: walletStateHolder.clearSelectedDetailTokenPaymentMethod()

        onSitePaymentMethod?.apply { walletStateHolder.setSelectedOnSitePaymentMethod(onSitePaymentMethod) }
            ?: walletStateHolder.clearSelectedOnSitePaymentMethod()
    }

    /**
     * Every exception, including validation errors thrown by executeAndHandle, is returned as
     * PResult.Failure rather than thrown.
     */
    override suspend fun addRecurringPaymentMethod(paymentMethod: StorablePaymentMethod) =
        runCatching {
            val nickName = paymentMethod.nickName
            val klarna = paymentMethod.klarna
            // The account name is stored only when the method has Klarna data and a nickname. All
            // other methods leave it unchanged.
            if (klarna != null && nickName != null) {
                walletStateHolder.setKlarnaAccountName(nickName)
            }
            val sdkToken = fraudCheckRepository.getSDKToken()
            val cardDetails = paymentMethod.card?.toCardDetails()

            // When the fraud-check repository returns no SDK token, the request is sent with no
            // fraud-provider info at all, including no card details.
            val fraudProviderRequestInfo =
                sdkToken?.let {
                    StorePaymentMethodRequest.FraudProviderInfo(
                        aldabexMobileUID = it,
                        useNewFsp = remoteConfig.enableAldabexBackendProtection(),
                        cardDetails = cardDetails
                    )
                }

            // The add event is recorded before the API call, so it is emitted even when the
            // request then fails.
            walletStateHolder.setWalletEvent(paymentMethod.toAddRecurringPaymentMethodEvent())

            // The ResponseState from executeAndHandle, after toClientResponse, is wrapped as the
            // success value. A Challenge is still PResult.Success, and the pending action then
            // arrives through paymentAction().
            val result = toClientResponse {
                executeAndHandle {
                    walletApi.addPaymentMethod(
                        paymentMethod.toStorePaymentMethodRequest(fraudProviderRequestInfo, platformConfiguration.deviceInfo)
                    )
                }
            }
            PResult.Success(result)
        }.getOrElse { PResult.Failure(it) }

    override fun clearAllState() = walletStateHolder.clearAllStates()

    /**
     * Declares GmalMopException as a possible error of the holder's expiry check for callers of
     * this member.
     */
    @Throws(GmalMopException::class)
    override fun clearAllStateIfExpired() = walletStateHolder.clearAllStateIfExpired()

    override fun clearOnSitePaymentMethod() = walletStateHolder.clearSelectedOnSitePaymentMethod()

    override fun clearPaymentActionOnError() = walletStateHolder.clearAddPaymentPartialContentResult()

    override fun clearPreferredPaymentMethodType() = walletStateHolder.clearPreferredPaymentMethodType()

    override fun clearSavedState() = walletStateHolder.clearSavedState()

    override fun clearStoredPaymentMethod() = walletStateHolder.clearSelectedStoredPaymentMethod()

    override fun clearTokenPaymentMethod() =
        walletStateHolder.clearSelectedDetailTokenPaymentMethod()

    override fun dispose() = walletStateHolder.dispose()

    /**
     * first() takes the first emitted repository, which may be null. A missing repository, Adyen
     * repository or key therefore gives Success(null), not a failure.
     */
    override suspend fun getClientKey(): PNullableResult<String> =
        runCatching {
            PNullableResult.Success(paymentMethodsFlow.first()?.adyenRepository?.clientKey)
        }.getOrElse { exception ->
            PNullableResult.Failure(exception)
        }

    /**
     * Null repositories and null keys are both skipped, so this flow only emits actual client
     * keys.
     */
    override val clientKeyFlow: PFlow<String>
        get() = ClientKeyFlow(paymentMethodsFlow.filterNotNull()).filterNotNull().asPFlow()

    override val detailTokenPaymentMethod: DetailTokenPaymentMethod?
        get() = walletStateHolder.selectedDetailTokenPaymentMethod.value

    /**
     * orEmpty turns a missing repository or environment into Success(""), whereas getClientKey
     * reports the same case as null.
     */
    override suspend fun getEnvironment(): PResult<String> =
        runCatching {
            PResult.Success(paymentMethodsFlow.first()?.adyenRepository?.environment.orEmpty())
        }.getOrElse { exception ->
            PResult.Failure(exception)
        }

    override val environmentFlow: PFlow<String>
        get() = EnvironmentFlow(paymentMethodsFlow.filterNotNull()).filterNotNull().asPFlow()

    /**
     * Uses the first provider list and the first MastercardProvider in it. Because the elvis
     * covers the whole chain, MissingPaymentProvider is thrown when no such provider exists or
     * when its call returns null.
     */
    @Throws(GmalMopException::class)
    override suspend fun getMastercardSessionId(storeId: Int?) =
        walletProviders.first().filterIsInstance<MastercardProvider>().firstOrNull()
            ?.getMastercardSessionId(
                storeId
            )
            ?: throw GmalMopException(WalletError.MissingPaymentProvider, null, null, emptyMap())

    /**
     * When no merchant name is loaded, a fixed placeholder name is returned as a success instead
     * of a failure.
     */
    override suspend fun getMerchantName(): PResult<String> =
        runCatching {
            PResult.Success(
                paymentMethodsFlow.first()?.adyenRepository?.merchantName
                    ?: "Example Merchant"
            )
        }.getOrElse { exception ->
            PResult.Failure(exception)
        }

    /**
     * Unlike clientKeyFlow and environmentFlow, the output is not passed through filterNotNull
     * here.
     */
    override val merchantNameFlow: PFlow<String>
        get() = MerchantNameFlow(paymentMethodsFlow.filterNotNull()).asPFlow()

    override val onSitePaymentMethod: OnSitePayment?
        get() = walletStateHolder.selectedOnSitePaymentMethod.value

    /**
     * Same lookup as getClientKey: a missing repository or key gives Success(null).
     */
    override suspend fun getPublicKey(): PNullableResult<String> =
        runCatching {
            PNullableResult.Success(paymentMethodsFlow.first()?.adyenRepository?.publicKey)
        }.getOrElse { exception ->
            PNullableResult.Failure(exception)
        }

    /**
     * Worked out again from the holder's state on every read; no value is cached.
     */
    override val selectedPaymentProvider: PaymentProviderType?
        get() = walletStateHolder.calculateSelectedPaymentProvider()

    override val storedPaymentMethod: StoredPaymentMethod?
        get() = walletStateHolder.selectedStoredPaymentMethod.value

    /**
     * When the Mastercard Google Pay setup is missing or incomplete, the exception thrown inside
     * runCatching comes back as PResult.Failure carrying
     * MissingDetailTokenPaymentMethodForMPGSGooglePay.
     */
    override fun googlePayGetIsReadyToPayRequest(): PResult<String> {
        return runCatching {
            PResult.Success(
                data =
                masterCardGooglePayCardSetup()?.let { googlePayIsReady(it) }
                    ?: throw GmalMopException(
                        WalletError.MissingDetailTokenPaymentMethodForMPGSGooglePay,
                        null,
                        null,
                        emptyMap()
                    )
            )
        }.getOrElse { exception -> PResult.Failure(exception) }
    }

    /**
     * Records the completion event and a log entry before handling the result, so both happen even
     * if handling fails.
     */
    override suspend fun handlePaymentActionResult(response: PaymentActionResult) =
        runCatching {
            walletStateHolder.setWalletEvent(response.toCompletedPaymentActionEvent())

            crashlytics.log("handle_payment_action")

            // Each result type goes to the first provider of its kind. If no such provider is
            // loaded, first() throws NoSuchElementException, and that ends up as PResult.Failure
            // like any other exception.
            val providers = walletProviders.first()
            val result = executeAndHandle {
                when (response) {
                    is PaymentActionResult.AdyenActionResult ->
                        providers.filterIsInstance<AdyenProvider>().first().handleAdyenActionResult(response)
                    is PaymentActionResult.MasterCardActionResult ->
                        providers.filterIsInstance<MastercardProvider>().first().handleMastercardActionResult(response)
                    else -> throw GmalMopException(WalletError.UnknownError, "No provider handles $response", null, emptyMap())
                }
            }

            // Only ResponseState.Success gives true. A second Challenge or a NoContent response
            // gives Success(false).
            PResult.Success((result is ResponseState.Success))
        }.getOrElse { PResult.Failure(it) }

    /**
     * Emits a new availability value for each non-null repository built from the holder.
     */
    override fun isApplePayAvailable(): PFlow<Boolean> =
        paymentMethodsFlow.filterNotNull().map { it.isApplePayAvailable() }.asPFlow()

    override fun isCardNumberValid(cardNumber: String) =
        paymentCardValidator.isCardNumberValid(cardNumber)

    override fun isExpiryDateValid(expiryDate: String) =
        paymentCardValidator.isExpiryDateValid(expiryDate)

    override fun isGooglePayAvailable(): PFlow<Boolean> =
        paymentMethodsFlow.filterNotNull().map { it.isGooglePayAvailable() }.asPFlow()

    override fun isInputValid(cardInput: String) = paymentCardValidator.isInputValid(cardInput)

    override fun isSecurityNumberValid(securityNumber: String) =
        paymentCardValidator.isSecurityNumberValid(securityNumber)

    /**
     * Reads the current result synchronously and uses the first provider with a masterCard
     * section. It returns a configuration only when Apple Pay is enabled and both brands and
     * merchantCapabilities are present; otherwise it returns null.
     */
    override fun masterCardApplePayCardSetup(): MastercardWalletApplePayConfigurations? =
        walletStateHolder.paymentMethodsResult.value?.data?.response?.paymentProviders?.find {
            it.masterCard != null
        }?.masterCard?.paymentTypes?.applePay?.run {
            if (applePayEnabled && brands != null && merchantCapabilities != null)
                MastercardWalletApplePayConfigurations(brands, merchantCapabilities)
            else
                null
        }

    /**
     * Same lookup as the Apple Pay setup: it needs googlePayEnabled plus non-null brands and
     * allowedMethods, and returns null otherwise.
     */
    override fun masterCardGooglePayCardSetup(): MastercardWalletGooglePayConfigurations? =
        walletStateHolder.paymentMethodsResult.value?.data?.response?.paymentProviders?.find {
            it.masterCard != null
        }?.masterCard?.paymentTypes?.googlePay?.run {
            if (googlePayEnabled && brands != null && allowedMethods != null)
                MastercardWalletGooglePayConfigurations(brands, allowedMethods)
            else
                null
        }

    /**
     * Turns a client event into a wallet event state and stores it in the holder, so it reaches
     * paymentEventFlow().
     */
    override fun onClientEvent(event: ClientEvent) {
        walletStateHolder.setWalletEvent(event.toWalletEventState())
    }

    /**
     * Emits again whenever either the repository or the selection changes. The current on-site
     * selection is passed in when building the list.
     */
    override fun onSitePaymentMethod(): PFlow<List<OnSitePayment>> =
        combine(
            paymentMethodsFlow.filterNotNull(),
            selectedPaymentMethod(),
        ) { paymentMethods, selected ->
            paymentMethods.onSitePaymentList(selected.onSitePaymentMethod)
        }.asPFlow()

    /**
     * Emits the action derived from the partial-content result stored by executeAndHandle. Null
     * mappings are skipped.
     */
    override fun paymentAction(): PFlow<PaymentAction> =
        PaymentActionFlow(walletStateHolder.addPaymentPartialContentResult, this).filterNotNull().asPFlow()

    /**
     * Maps each non-null wallet event recorded in the holder to a PaymentEvent.
     */
    override fun paymentEventFlow(): PFlow<PaymentEvent> =
        PaymentEventMappingFlow(walletStateHolder.walletEvent.filterNotNull()).asPFlow()

    override fun recurringPaymentMethods(): PFlow<List<RecurringPaymentMethod>> =
        paymentMethodsFlow.filterNotNull().map {
            it.findRecurringPaymentMethods()
        }.asPFlow()

    /**
     * Sends the stored etag so the server can answer NotModified. In that case the loaded result
     * is kept, and nothing is stored or restored.
     */
    override suspend fun refreshWallet(requester: Requester) =
        runCatching {
            when (
                val walletResult =
                    walletApi.getPaymentMethods(
                        walletStateHolder.paymentMethodsResult.value?.etag,
                        restaurantId = restaurantStateHolder.selectedRestaurantId.value,
                        requester
                    )
            ) {
                is Success -> {
                    // Storing the new result makes every collected paymentMethodsFlow and
                    // walletProviders build again. A default selection is restored only for
                    // Requester.Order refreshes.
                    walletStateHolder.setPaymentMethodsResult(walletResult)
                    // Restore selected payment method post refresh from API.
                    if (requester == Requester.Order) {
                        restoreSelectedPaymentMethod()
                    }
                }

                is NotModified -> Unit

                else -> throw walletResult.asGenericException()
            }

            PResult.Success(Unit)
        }.getOrElse { PResult.Failure(it) }

    override suspend fun removeStoredPaymentMethod(storedPaymentMethodId: String) =
        runCatching {
            // NoContent is the only response that counts as a successful removal. Any other
            // response throws and is returned as PResult.Failure before the selection is touched.
            when (
                val removeStoredPaymentMethodResult =
                    walletApi.removeStoredPaymentMethod(storedPaymentMethodId)
            ) {
                is NoContent -> Unit

                else -> throw removeStoredPaymentMethodResult.asGenericException()
            }

            // The stored selection is cleared only if it is the method that was just removed.
            // Selections of other kinds are left as they are.
            if (walletStateHolder.selectedStoredPaymentMethod.value?.storedPaymentId ==
                storedPaymentMethodId
            ) {
                walletStateHolder.clearSelectedStoredPaymentMethod()
            }

            // add paymentMethodEvent
            paymentMethodsFlow.firstOrNull()?.findStoredPaymentMethods()
                ?.find { storedPaymentMethod ->
                    storedPaymentMethod.storedPaymentId == storedPaymentMethodId
                }
                ?.apply { walletStateHolder.setWalletEvent(toDeleteRecurringPaymentEvent()) }

            Napier.d { "Stored payment method $storedPaymentMethodId deleted" }
            PResult.Success(Unit)
        }.getOrElse { PResult.Failure(it) }

    /**
     * Asks the holder to save its current state to the state store.
     */
    override fun save() = walletStateHolder.saveToStateStore()

    /**
     * Selecting an on-site method clears the stored and detail-token selections, as described in
     * updateSelectedPaymentMethods.
     */
    override fun selectOnSitePaymentMethod(
        onSitePaymentMethod: OnSitePayment
    ) = updateSelectedPaymentMethods(onSitePaymentMethod = onSitePaymentMethod)

    /**
     * Only records the preferred type in the holder. The current selection is left unchanged.
     */
    override fun selectPreferredPaymentMethodType(type: PaymentMethodType) {
        walletStateHolder.setPreferredPaymentMethodType(type)
    }

    /**
     * Selecting a stored method clears the detail-token and on-site selections.
     */
    override fun selectStoredPaymentMethod(
        storedPaymentMethod: StoredPaymentMethod
    ) = updateSelectedPaymentMethods(storedPaymentMethod = storedPaymentMethod)

    /**
     * Selecting a detail-token method clears the stored and on-site selections.
     */
    override fun selectTokenPaymentMethod(
        tokenPaymentMethod: DetailTokenPaymentMethod
    ) = updateSelectedPaymentMethods(detailTokenPaymentMethod = tokenPaymentMethod)

    /**
     * combine waits until all three holder flows have a value, then emits a new
     * SelectedPaymentMethod whenever any one of them changes.
     */
    override fun selectedPaymentMethod(): PFlow<SelectedPaymentMethod> =
        combine(
            walletStateHolder.selectedStoredPaymentMethod,
            walletStateHolder.selectedDetailTokenPaymentMethod,
            walletStateHolder.selectedOnSitePaymentMethod,
            ::SelectedPaymentMethod
        ).asPFlow()

    override fun shouldShowPaymentButton(): PFlow<Boolean> =
        combine(
            paymentMethodsFlow.filterNotNull(),
            restaurantStateHolder.channelName
        ) { paymentMethods, channelName ->
            val o2oPsps = setOf(
                PaymentProviderType.RalvoLix,
                PaymentProviderType.CyberSource,
                PaymentProviderType.Midtrans,
                PaymentProviderType.Kcp
            )
            // True when none of those PSPs is configured or more than one PSP exists. Otherwise
            // the single PSP is in the set, and the store must be on the delivery channel and
            // offer on-site payment options.
            when {
                // Examples: a single provider outside the four-member set gives true; psps {Kcp,
                // CyberSource} give true through the size check; {Kcp} on a non-delivery channel
                // gives false; {Kcp} on the delivery channel gives true only if the on-site list
                // is not empty.
                paymentMethods.psps.intersect(o2oPsps).isEmpty() -> true
                paymentMethods.psps.size != 1 -> true
                channelName != remoteConfig.getDeliveryChannelName() -> false
                else -> paymentMethods.onSitePaymentList().isNotEmpty()
            }
        }.asPFlow()

    override fun storedPaymentMethods(): PFlow<List<StoredPaymentMethod>> =
        combine(
            paymentMethodsFlow.filterNotNull(),
            selectedPaymentMethod()
        ) { paymentMethods, selected ->
            val storedPaymentMethods = paymentMethods.findStoredPaymentMethods(selected.storedPaymentMethod)
            // Corrupt entries are logged on every emission, so the same entry is logged again each
            // time the repository or the selection changes. They are still included in the emitted
            // list.
            storedPaymentMethods.filter { it.isCorrupt }.forEach { storedPaymentMethod ->
                crashlytics.logException(
                    IllegalStateException("corrupt_stored_payment_method"),
                    storedPaymentMethod.storedPaymentId
                )
            }
            storedPaymentMethods
        }.asPFlow()

    /**
     * Emits again whenever the repository or the selection changes, passing in the current
     * detail-token selection.
     */
    override fun tokenPaymentMethods(): PFlow<List<TokenPaymentMethod>> =
        combine(
            paymentMethodsFlow.filterNotNull(),
            selectedPaymentMethod()
        ) { paymentMethods, selected ->
            paymentMethods
                .findTokenPaymentMethods(selected.tokenPaymentMethod)
        }.asPFlow()

    override suspend fun updateStoredPaymentMethod(
        storedPaymentMethodId: String,
        paymentMethod: UpdatablePaymentMethod
    ) = runCatching {
        // Success, NotModified and NoContent all count as a successful update; only NoContent
        // writes a debug log. Any other response throws and is returned as PResult.Failure.
        when (
            val updateStoredPaymentMethodResult =
                walletApi.updateStoredPaymentMethod(storedPaymentMethodId, paymentMethod)
        ) {
            is Success,
            is NotModified -> Unit

            is NoContent ->
                Napier.d { "Stored payment method $storedPaymentMethodId updated" }

            else -> throw updateStoredPaymentMethodResult.asGenericException()
        }

        PResult.Success(Unit)
    }.getOrElse { PResult.Failure(it) }
}

