package app.gmal.mop.mcd.order

import app.gmal.mop.Persistable
import app.gmal.mop.Stateful
import app.gmal.mop.analytics.order.v2.OrderEventBuilder
import app.gmal.mop.analytics.order.v2.order.OrderEventBuilderImp
import app.gmal.mop.mcd.delivery.clientmodels.MCMAddress
import app.gmal.mop.mcd.order.api.OrderApi
import app.gmal.mop.mcd.order.builder.CancelOrderRequestBuilder
import app.gmal.mop.mcd.order.clientmodels.CancelDetails
import app.gmal.mop.mcd.order.internalmodels.CreatedOrderDataV2
import app.gmal.mop.mcd.order.internalmodels.OrderData
import app.gmal.mop.mcd.order.internalmodels.OrderState
import app.gmal.mop.mcd.order.internalmodels.PaymentActionState
import app.gmal.mop.mcd.order.internalmodels.TinValidator
import app.gmal.mop.mcd.order.internalmodels.api.Result
import app.gmal.mop.mcd.order.internalmodels.api.Success
import app.gmal.mop.mcd.order.internalmodels.api.handleNonSuccessfulResponseResult
import app.gmal.mop.mcd.order.repository.CreatedOrderDataRepository
import app.gmal.mop.mcd.order.repository.CreatedOrderDataRepositoryImpl
import app.gmal.mop.mcd.order.repository.ValidateCartRepository
import app.gmal.mop.mcd.order.repository.ValidateCartRepositoryImpl
import app.gmal.mop.mcd.order.states.OrderAttributes
import app.gmal.mop.mcd.order.utilities.ConsumerAddressConverter
import app.gmal.mop.mcd.restaurantcatalog.CurrencyMajorUnitFormatter
import app.gmal.mop.mcd.restaurantcatalog.CurrencyMinorUnitFormatter
import app.gmal.mop.mcd.restaurantcatalog.repository.RestaurantCatalogRepository
import app.gmal.mop.mcd.wallet.clientmodels.Card
import app.gmal.mop.mcd.wallet.clientmodels.DetailTokenPaymentMethod
import app.gmal.mop.mcd.wallet.clientmodels.MastercardSession
import app.gmal.mop.mcd.wallet.clientmodels.PaymentAction
import app.gmal.mop.mcd.wallet.clientmodels.PaymentMethodType
import app.gmal.mop.mcd.wallet.clientmodels.PaymentProviderType
import app.gmal.mop.mcd.wallet.clientmodels.PreReqAction
import app.gmal.mop.mcd.wallet.clientmodels.StoredPaymentMethod
import app.gmal.mop.mcd.wallet.internalmodels.MastercardWalletApplePayConfigurations
import app.gmal.mop.mcd.wallet.internalmodels.MastercardWalletGooglePayConfigurations
import app.gmal.mop.mcd.wallet.utils.PaymentMethodTypes
import app.gmal.mop.plexure.promotion.PromotionXmlParser
import app.gmal.mop.state.DeliveryDataProvider
import app.gmal.mop.state.DeliveryDataStateProvider
import app.gmal.mop.state.ScheduledOrderProvider
import app.gmal.mop.state.State
import app.gmal.mop.state.StateStore
import app.gmal.mop.text.CurrencyFormatter
import app.gmal.mop.util.AtomicBoolean
import com.ralnotra.core.errors.ContentConfigurationException
import com.ralnotra.core.errors.GmalMopException
import com.ralnotra.core.errors.PlexureUnexpectedHttpStatusException
import com.ralnotra.core.utils.PResult
import com.ralnotra.lib.analytics.Crashlytics
import com.ralnotra.lib.gmalmopcore.utils.Disposable
import com.ralnotra.repository.account.AccountRepository

import io.github.aakira.napier.Napier
import org.json.JSONException

/**
 * Implements Order mostly by delegation. orderSettings backs both ScheduledOrderProvider and
 * OrderSettings, and state backs both Persistable and Stateful, so each pair shares one instance.
 */
internal class OrderImplementation(
    private val deliveryDataStateProvider: DeliveryDataStateProvider,
    private val orderEventBuilder: OrderEventBuilderImp,
    private val validateCartRepository: ValidateCartRepositoryImpl,
    private val createdOrderDataRepository: CreatedOrderDataRepositoryImpl,
    private val orderSettings: OrderSettingsImplementation,
    private val state: State,
    private val orderApi: OrderApi,
    private val currencyFormatter: CurrencyFormatter,
    private val currencyCode: String,
    private val orderValidator: OrderValidator,
    private val restaurantCatalogProvider: suspend () -> RestaurantCatalogRepository,
    private val tinValidator: TinValidator,
    private val stateStore: StateStore,
    private val entries: List<Any>,
    private val featureEnabled: Boolean,
    private val addressProvider: () -> MCMAddress?,
    private val detailTokenPaymentMethodProvider: () -> DetailTokenPaymentMethod?,
    private val storedPaymentMethodProvider: () -> StoredPaymentMethod?,
    private val paymentProviderTypeProvider: () -> PaymentProviderType?,
    private val currencyMajorUnitFormatter: CurrencyMajorUnitFormatter,
    private val currencyMinorUnitFormatter: CurrencyMinorUnitFormatter,
    private val sessionCreator: suspend (Int) -> MastercardSession?,
    private val addressFields: List<String>,
    private val googlePayConfigProvider: () -> MastercardWalletGooglePayConfigurations,
    private val applePayConfigProvider: () -> MastercardWalletApplePayConfigurations,
    private val accountRepository: AccountRepository,
    private val bag: Bag,
    private val crashlytics: Crashlytics,
    private val isReadyForNewOrder: AtomicBoolean,
    private val cleanupFlag: AtomicBoolean,
    private val promotionXmlParser: PromotionXmlParser
) : Order,
    DeliveryDataProvider by deliveryDataStateProvider,
    OrderEventBuilder by orderEventBuilder,
    ScheduledOrderProvider by orderSettings,
    ValidateCartRepository by validateCartRepository,
    CreatedOrderDataRepository by createdOrderDataRepository,
    OrderSettings by orderSettings,
    Persistable by state,
    Stateful by state,
    Disposable {

    override fun clearAllState() {
        // The market id is kept across a full state reset
        state.getAllKeys().forEach {
            // Keys are matched by their name string, so renaming the market id attribute would
            // make a full reset wipe it too.
            if (it.name != "MarketIdAttribute") {
                state.remove(it)
            }
        }
        stateStore.clear()
    }

    @Throws(GmalMopException::class)
    override fun clearAllStateIfExpired() {
        if (stateStore.hasExpired()) {
            clearAllState()
        }
    }

    // Only the bag contents and the age flag are reset here. Other order state and the persisted
    // store are left as they are, unlike clearAllState.
    @Throws(GmalMopException::class)
    override fun clearBagIfExpired() {
        if (stateStore.hasExpired()) {
            state.put(OrderAttributes.productsList, emptyList())
            state.put(OrderAttributes.promotionsList, emptyList())
            state.put(OrderAttributes.ageVerificationRequired, false)
        }
    }

    override fun convertStringToMinorUnitFormat(amount: Double): Int {
        return currencyMinorUnitFormatter.toCurrencyMinorUnit(amount)
    }

    // Delegates to the shared helper using this instance's state and validator.
    override fun clearExpiredOngoingOrders() {
        clearExpiredOngoingOrders(state, orderValidator)
    }


    override fun clearLatestOrder() {
        state.remove(OrderAttributes.latestOrderCheckInCode)
    }

    override fun clearLatestOrderId(): String? {
        return state.remove(OrderAttributes.latestOrderId)
    }

    // Drops every piece of in-flight payment and order state, then flips the flags so a new order
    // can start. save() runs last so the persisted copy matches the cleared state.
    override fun clearPaymentActionOnError() {
        with(OrderAttributes) {
            state.remove(createOrderPartialContentResult)
            state.remove(paymentActionState)
            state.remove(pollingState)
            state.remove(latestOrder)
            state.remove(pendingOrder)
            clearIdempotencyKey()
            state.remove(isOneTimePayment)
            state.remove(isPrerequisite)
            // Only this payload is checked before removal; the other keys are removed
            // unconditionally.
            state.getOrNull(createOrderPayload)?.let { state.remove(createOrderPayload) }
            isReadyForNewOrder.value = true
            cleanupFlag.value = false
            save()
        }
    }

    override fun clearSavedState() {
        stateStore.clear()
    }

    // The explicit with-scope makes the inner call resolve to the repository's member extension
    // rather than to this override, which would otherwise call itself forever.
    override fun CreatedOrderDataV2.createOrderState(
        channelName: String?,
        repository: RestaurantCatalogRepository
    ): OrderState {
        return with(createdOrderDataRepository) {
            this@createOrderState.createOrderState(channelName, repository)
        }
    }

    override fun clearPickupMethod() {
        orderSettings.clearPickupMethod()
    }

    override fun dispose() {
        state.dispose()
    }

    // A non-success response is passed to the shared handler with a cleanup callback.
    // Success(true) is returned whenever no exception escapes that handler or the request build.
    override suspend fun cancelDeliveryOrder(cancelDetails: CancelDetails): PResult<Boolean> {
        return try {
            val cancelOrderRequest = CancelOrderRequestBuilder(cancelDetails).build()
            val response: Result = orderApi.cancelDeliveryOrder(cancelOrderRequest)
            if (response !is Success) {
                handleNonSuccessfulResponseResult(response) { clearPaymentActionOnError() }
            }
            Napier.d { "Cancel request API response = $response" }
            PResult.Success(true)
        } catch (exception: Throwable) {
            return PResult.Failure(exception)
        }
    }

    // Returns Success in two different cases: the order was built, or a prerequisite step was
    // recorded for later. Callers must read paymentActionState to tell which.
    override suspend fun createOrder(
        orderData: OrderData,
        oneTimePaymentData: Card?
    ): PResult<Unit> {
        return try {
            // Cleared first so a latestOrderId from an earlier order cannot be read while this one
            // is in progress.
            state.remove(OrderAttributes.latestOrderId)
            crashlytics.log("create_order")
            val detailTokenPaymentMethod = detailTokenPaymentMethodProvider.invoke()
            // A detail-token method is checked before the stored method, so it wins when both are
            // present. A null provider result is looked up as a null type.
            val preRequisitePaymentMethod =
                detailTokenPaymentMethod?.type in PaymentMethodTypes.prerequisitePaymentMethods
            if (preRequisitePaymentMethod) {
                state.put(OrderAttributes.orderData, orderData)
                state.put(OrderAttributes.paymentActionState, PaymentActionState.IsPreRequisite)
                crashlytics.log("pre_requisite_action_needed")
                return PResult.Success(Unit)
            }
            val storedPaymentSession = storedPaymentMethodProvider.invoke()
            // Gateway cards and cards asking for a CVV need a prerequisite step before the order is placed
            when {
                // A null requireCvv counts as not requiring a CVV.
                storedPaymentSession?.psp == PaymentProviderType.MastercardGateway ||
                    storedPaymentSession?.requireCvv == true -> {
                    state.put(OrderAttributes.orderData, orderData)
                    state.put(OrderAttributes.paymentActionState, PaymentActionState.IsPreRequisite)
                    crashlytics.log("pre_requisite_action_needed")
                    return PResult.Success(Unit)
                }
            }
            buildOrder(
                orderData = orderData,
                oneTimePaymentData = oneTimePaymentData
            )
            PResult.Success(Unit)
        } catch (exception: Throwable) {
            PResult.Failure(exception)
        }
    }

    // Fails with the same message whether the address is missing or cannot be converted. Either
    // failure happens before any account call.
    @Throws(ContentConfigurationException::class, PlexureUnexpectedHttpStatusException::class)
    private suspend fun updateConsumerAddress() {
        val consumerAddress = addressProvider.invoke()
            ?: throw ContentConfigurationException("Function cannot convert MCM address")
        val consumerAddressRequest = ConsumerAddressConverter(consumerAddress, addressFields).build()
            ?: throw ContentConfigurationException("Function cannot convert MCM address")
        accountRepository.updateConsumerAddress(consumerAddressRequest)
    }

    // Precedence: detail-token method first, then stored method. Payment types not listed here
    // yield null, meaning no prerequisite action.
    @Throws(GmalMopException::class, JSONException::class)
    private fun createPrerequisiteAction(
        detailTokenPaymentMethod: DetailTokenPaymentMethod?,
        storedPaymentMethod: StoredPaymentMethod?,
        cvvEncryptionKey: String?,
        mastercardSession: MastercardSession?
    ): PaymentAction.PrerequisiteAction? {
        if (detailTokenPaymentMethod != null) {
            return when (detailTokenPaymentMethod.type) {
                PaymentMethodType.ApplePay, PaymentMethodType.GooglePay -> {
                    createDeviceSpecificPaymentMethodAction(
                        this,
                        detailTokenPaymentMethod,
                        mastercardSession,
                        googlePayConfigProvider.invoke(),
                        applePayConfigProvider.invoke()
                    )
                }

                PaymentMethodType.MbWay -> PaymentAction.PrerequisiteAction(
                    preReqAction = PreReqAction.MBWay(
                        detailTokenPaymentMethod.type,
                        detailTokenPaymentMethod.json
                    )
                )

                PaymentMethodType.Blik -> PaymentAction.PrerequisiteAction(
                    preReqAction = PreReqAction.Blik(
                        detailTokenPaymentMethod.type,
                        detailTokenPaymentMethod.json
                    )
                )

                else -> null
            }
        } else if (storedPaymentMethod != null) {
            // A gateway card without a session does not stop here. It falls through to the CVV key
            // check below.
            if (storedPaymentMethod.psp == PaymentProviderType.MastercardGateway && mastercardSession != null) {
                return PaymentAction.PrerequisiteAction(
                    preReqAction = PreReqAction.MasterCardScheme(
                        paymentMethodType = PaymentMethodType.Card,
                        mastercardSession = mastercardSession,
                        cardScheme = storedPaymentMethod.brand,
                        cardLastFourDigits = storedPaymentMethod.card?.lastFour,
                        storedPaymentMethod.requireCvv ?: false
                    )
                )
            }
            // An empty key is treated the same as a missing one, so no Adyen action is created.
            if (!cvvEncryptionKey.isNullOrEmpty()) {
                return PaymentAction.PrerequisiteAction(
                    preReqAction = PreReqAction.AdyenScheme(
                        paymentMethodType = PaymentMethodType.Card,
                        cvvEncryptionKey = cvvEncryptionKey,
                        cardScheme = storedPaymentMethod.brand,
                        cardLastFourDigits = storedPaymentMethod.card?.lastFour
                    )
                )
            }
            return null
        } else {
            return null
        }
    }

    override fun clearLocationId() {
        orderSettings.clearLocationId()
    }

    override fun createOfferValidatorChecker(restaurantId: Int, scheduledTime: String?): OfferValidationChecker {
        return validateCartRepository.createOfferValidatorChecker(restaurantId, scheduledTime)
    }

    // The promotion count is a snapshot taken when the validator is created; later bag changes are
    // not seen. The lambda always hands back the same catalog instance fetched here.
    internal suspend fun createOfferValidator(scheduledTime: String?): OfferValidator {
        val restaurantCatalogRepository = restaurantCatalogProvider.invoke()
        val maxNumberOfRegularOffers = restaurantCatalogRepository.maxNumberOfRegularOffers
        val promotionCount = bag.promotions().size
        // Any non-empty scheduled time counts as schedule info, whatever its format.
        val scheduleInfoAvailable = scheduledTime.isNullOrEmpty().not()

        return OfferValidator(
            promotionXmlParser,
            maxNumberOfRegularOffers,
            promotionCount,
            { restaurantCatalogRepository },
            scheduleInfoAvailable
        )
    }

    // Converts minor units to major units first, because currencyFormatter is given the major-unit
    // value.
    override fun formatMinorUnitAmount(amount: Int): String {
        val majorUnitAmount = currencyMajorUnitFormatter.toCurrencyMajorUnit(amount)
        return currencyFormatter.format(majorUnitAmount)
    }

    // A missing restaurant id fails with IllegalArgumentException from requireNotNull, not
    // GmalMopException. Only a null session maps to the session error.
    @Throws(GmalMopException::class)
    private suspend fun createMastercardSession(): MastercardSession =
        sessionCreator.invoke(requireNotNull(getRestaurantId(state)))
            ?: throw GmalMopException(OrderError.MPGSWalletSessionCallUnsuccessful, null, null, emptyMap())

    // Any provider other than MastercardGateway, including a null provider type, gets no session,
    // and no network call is made.
    @Throws(GmalMopException::class)
    private suspend fun createSessionIfGateway(): MastercardSession? =
        if (paymentProviderTypeProvider() == PaymentProviderType.MastercardGateway) {
            createMastercardSession()
        } else {
            null
        }

    override fun clearEatingLocation() {
        orderSettings.clearEatingLocation()
    }

    override fun clearTinData() {
        orderSettings.clearTinData()
    }

    override fun clearTippingValue() {
        orderSettings.clearTippingValue()
    }
}
