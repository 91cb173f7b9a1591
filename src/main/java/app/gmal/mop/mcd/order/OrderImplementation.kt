package app.gmal.mop.mcd.order

import app.gmal.mop.Persistable
import app.gmal.mop.Stateful
import app.gmal.mop.analytics.order.v2.OrderEventBuilder
import app.gmal.mop.analytics.order.v2.order.OrderEventBuilderImp
import app.gmal.mop.mcd.delivery.clientmodels.MCMAddress
import app.gmal.mop.mcd.delivery.internalmodels.InternalDeliveryOption
import app.gmal.mop.mcd.delivery.repository.ScheduledOrderRepository
import app.gmal.mop.mcd.order.api.LiveActivityNotificationRecipientApi
import app.gmal.mop.mcd.order.api.OrderApi
import app.gmal.mop.mcd.order.api.OrderReadyNotificationRecipientApi
import app.gmal.mop.mcd.order.configuration.OrderConfiguration
import app.gmal.mop.mcd.order.internalmodels.AdditionalFeeIds
import app.gmal.mop.mcd.order.internalmodels.BagValidationResult
import app.gmal.mop.mcd.order.internalmodels.ConfirmAndPayNoteConfig
import app.gmal.mop.mcd.order.internalmodels.RecentOrder
import app.gmal.mop.mcd.order.internalmodels.RecentOrderStatusType
import app.gmal.mop.mcd.order.internalmodels.TinValidator
import app.gmal.mop.mcd.order.repository.CreatedOrderDataRepository
import app.gmal.mop.mcd.order.repository.CreatedOrderDataRepositoryImpl
import app.gmal.mop.mcd.order.repository.ValidateCartRepository
import app.gmal.mop.mcd.order.repository.ValidateCartRepositoryImpl
import app.gmal.mop.mcd.order.states.OrderAttributes
import app.gmal.mop.mcd.restaurantcatalog.BagPromotion
import app.gmal.mop.mcd.restaurantcatalog.CurrencyMajorUnitFormatter
import app.gmal.mop.mcd.restaurantcatalog.CurrencyMinorUnitFormatter
import app.gmal.mop.mcd.restaurantcatalog.CurrencyMinorUnitMapper
import app.gmal.mop.mcd.restaurantcatalog.repository.RestaurantCatalogRepository
import app.gmal.mop.mcd.restaurantcatalog.states.RestaurantCatalogStateHolder
import app.gmal.mop.mcd.wallet.clientmodels.DetailTokenPaymentMethod
import app.gmal.mop.mcd.wallet.clientmodels.MastercardSession
import app.gmal.mop.mcd.wallet.clientmodels.OnSitePayment
import app.gmal.mop.mcd.wallet.clientmodels.PaymentProviderType
import app.gmal.mop.mcd.wallet.clientmodels.StoredPaymentMethod
import app.gmal.mop.mcd.wallet.internalmodels.MastercardWalletApplePayConfigurations
import app.gmal.mop.mcd.wallet.internalmodels.MastercardWalletGooglePayConfigurations
import app.gmal.mop.plexure.promotion.PromotionXmlParser
import app.gmal.mop.state.DeliveryDataProvider
import app.gmal.mop.state.DeliveryDataStateProvider
import app.gmal.mop.state.ScheduledOrderProvider
import app.gmal.mop.state.ScheduledOrderStateProvider
import app.gmal.mop.state.State
import app.gmal.mop.state.StateStore
import app.gmal.mop.state.nullableProp
import app.gmal.mop.text.CurrencyFormatter
import app.gmal.mop.util.AtomicBoolean
import app.gmal.mop.util.ChannelNames
import com.ralnotra.core.PlatformConfiguration
import com.ralnotra.lib.analytics.Crashlytics
import com.ralnotra.lib.gmalmopcore.utils.AttributeKey
import com.ralnotra.lib.gmalmopcore.utils.Disposable
import com.ralnotra.lib.stringutils.phonenumber.PhoneNumberFormatter
import com.ralnotra.repository.account.AccountRepository
import com.ralnotra.repository.fraudcheckrepository.FraudCheckRepository
import app.gmal.mop.adyen.ParsedAdyenResultJsonData
import app.gmal.mop.adyen.order.v5.createPayload
import app.gmal.mop.mcd.delivery.states.DeliveryAttribute
import app.gmal.mop.mcd.order.builder.RecentOrderProductsBuilderV2
import app.gmal.mop.mcd.order.internalmodels.DeliveryStatusConditions
import app.gmal.mop.mcd.order.internalmodels.OrderStatusConditions
import app.gmal.mop.mcd.order.internalmodels.OrderConstants.Timing.INCREASED_DELAY
import app.gmal.mop.mcd.order.internalmodels.OrderConstants.Timing.ORDERS_DELAY
import app.gmal.mop.mcd.order.internalmodels.OrderConstants.Timing.RETRY_AMOUNT
import app.gmal.mop.mcd.order.internalmodels.OrderV2CrashlyticsKeys
import app.gmal.mop.mcd.order.internalmodels.ResponseState
import app.gmal.mop.mcd.order.internalmodels.api.Accepted
import app.gmal.mop.mcd.order.internalmodels.api.BadRequest
import app.gmal.mop.mcd.order.internalmodels.api.Conflict
import app.gmal.mop.mcd.order.internalmodels.api.Error as ApiError
import app.gmal.mop.mcd.order.internalmodels.api.FailedDependency
import app.gmal.mop.mcd.order.internalmodels.api.Forbidden
import app.gmal.mop.mcd.order.internalmodels.api.GatewayTimeout
import app.gmal.mop.mcd.order.internalmodels.api.NotFound
import app.gmal.mop.mcd.order.internalmodels.api.NotModified
import app.gmal.mop.mcd.order.internalmodels.api.Order as ApiOrder
import app.gmal.mop.mcd.order.internalmodels.api.OrderStatus
import app.gmal.mop.mcd.order.internalmodels.api.OrderStatusResponse
import app.gmal.mop.mcd.order.internalmodels.api.PartialContent
import app.gmal.mop.mcd.order.internalmodels.api.Result
import app.gmal.mop.mcd.order.internalmodels.api.StoreArea
import app.gmal.mop.mcd.order.internalmodels.api.Success
import app.gmal.mop.mcd.order.internalmodels.api.Unknown
import app.gmal.mop.mcd.order.internalmodels.api.handleNonSuccessfulResponseResult
import app.gmal.mop.mcd.order.internalmodels.toList
import app.gmal.mop.mcd.restaurantcatalog.PodType
import app.gmal.mop.mcd.restaurantcatalog.Product
import app.gmal.mop.mcd.restaurantcatalog.builder.toPodType
import app.gmal.mop.mcd.restaurantcatalog.unAttendedType
import app.gmal.mop.mcd.wallet.clientmodels.PaymentAction
import app.gmal.mop.time.LocalDateTimeFormatter
import app.gmal.mop.time.McdTimeZoneRules
import app.gmal.mop.time.format
import com.ralnotra.core.errors.GmalMopException
import io.github.aakira.napier.Napier
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.delay
import app.gmal.mop.adyen.toAdyenAction
import app.gmal.mop.cybersource.toCyberSourceAction
import app.gmal.mop.http.defaultJson
import app.gmal.mop.mastercard.toMastercardAction
import app.gmal.mop.mcd.order.internalmodels.CreateOrderPayloadVariants
import app.gmal.mop.mcd.order.internalmodels.CreatedOrderDataV2
import app.gmal.mop.mcd.order.internalmodels.api.Order.PspAction
import app.gmal.mop.mcd.order.internalmodels.api.Order.ThreeDs2
import app.gmal.mop.mcd.order.internalmodels.api.displayNumber
import app.gmal.mop.mcd.restaurantcatalog.EatingLocation
import app.gmal.mop.mcd.wallet.clientmodels.PaymentMethodType
import app.gmal.mop.mcd.wallet.internalmodels.StorePaymentMethodResponse
import com.ralnotra.core.errors.RecipientApiException
import kotlin.coroutines.cancellation.CancellationException
import kotlin.io.encoding.Base64
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import app.gmal.mop.mcd.delivery.clientmodels.ScheduledTimeState
import app.gmal.mop.mcd.order.builder.toValidateCartRequest
import app.gmal.mop.mcd.order.internalmodels.InvalidOffersResult
import app.gmal.mop.mcd.order.internalmodels.api.CartValidationResult
import app.gmal.mop.mcd.order.internalmodels.api.OrderApiErrorCode
import app.gmal.mop.mcd.order.internalmodels.api.errorCode
import app.gmal.mop.state.largeOrderAttribute
import app.gmal.mop.time.toLocalDateTime
import com.ralnotra.core.errors.CartValidationFailedException
import kotlinx.serialization.json.decodeFromJsonElement
import app.gmal.mop.mcd.order.builder.createOrder.CreateOrderBuilder
import app.gmal.mop.mcd.order.internalmodels.OrderData
import app.gmal.mop.mcd.restaurantcatalog.PointOfDistribution
import app.gmal.mop.mcd.wallet.clientmodels.Card
import app.gmal.mop.util.Quad
import app.gmal.mop.mcd.delivery.clientmodels.TippingAmountType
import app.gmal.mop.mcd.order.clientmodels.BagValues
import app.gmal.mop.mcd.order.internalmodels.OrderCreationStatusType
import app.gmal.mop.mcd.order.internalmodels.OrderValues
import app.gmal.mop.mcd.order.internalmodels.SelectedTipping
import app.gmal.mop.mcd.order.internalmodels.TippingOption
import app.gmal.mop.mcd.order.internalmodels.api.CreateOrderResponse
import app.gmal.mop.mcd.order.internalmodels.api.ValidateCartResponse
import app.gmal.mop.mcd.restaurantcatalog.BagProduct
import app.gmal.mop.util.asPFlow
import com.BagValidationValuesLambda
import com.ralnotra.core.utils.PFlow
import com.ralnotra.core.utils.PNullableResult
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import app.gmal.mop.mcd.order.builder.CancelOrderRequestBuilder
import app.gmal.mop.mcd.order.clientmodels.CancelDetails
import app.gmal.mop.mcd.order.internalmodels.OrderState
import app.gmal.mop.mcd.order.internalmodels.PaymentActionState
import app.gmal.mop.mcd.order.utilities.ConsumerAddressConverter
import app.gmal.mop.mcd.wallet.clientmodels.PreReqAction
import app.gmal.mop.mcd.wallet.utils.PaymentMethodTypes
import com.ralnotra.core.errors.ContentConfigurationException
import com.ralnotra.core.errors.PlexureUnexpectedHttpStatusException
import com.ralnotra.core.utils.PResult
import org.json.JSONException
import app.gmal.mop.adyen.clientmodels.PaymentActionResult
import app.gmal.mop.mcd.order.builder.toCart
import app.gmal.mop.mcd.order.internalmodels.BagFeeChoices
import app.gmal.mop.mcd.order.internalmodels.PaperBagAvailability
import app.gmal.mop.mcd.order.internalmodels.TippingRange
import app.gmal.mop.mcd.order.internalmodels.api.checkInCode
import app.gmal.mop.mcd.restaurantcatalog.Offer
import app.gmal.mop.mcd.order.clientmodels.PreRequisiteActionResult
import app.gmal.mop.mcd.order.clientmodels.returnDetailTokenPaymentMethod
import app.gmal.mop.mcd.order.clientmodels.returnStoredPaymentMethod
import app.gmal.mop.mcd.order.internalmodels.DonationChoices
import app.gmal.mop.ralvolix.RalvoLixRequestResult
import app.gmal.mop.mcd.order.builder.submitPaymentActionResult.SubmitPaymentActionResultBuilder
import app.gmal.mop.mcd.order.utilities.isPMMSCapable
import app.gmal.mop.mcd.wallet.errorhandlers.WalletError
import app.gmal.mop.analytics.order.OrderAnalyticsValues
import app.gmal.mop.analytics.order.v2.toOrderAnalyticsValues
import app.gmal.mop.cybersource.order.toCyberSourceApiRequestPayload
import app.gmal.mop.mastercard.order.toMasterCardOrderPayload
import app.gmal.mop.mcd.order.clientmodels.ClientEvent
import app.gmal.mop.mcd.order.internalmodels.PendingOrder
import app.gmal.mop.mcd.order.internalmodels.api.ErrorResponse
import app.gmal.mop.mcd.order.internalmodels.api.checkInCode
import app.gmal.mop.midtrans.wallet.MidtransRequestResult
import kotlinx.coroutines.flow.onCompletion
import app.gmal.mop.analytics.clientmodel.PaymentEvent
import app.gmal.mop.mcd.order.builder.CreatedOrderDataBuilder
import app.gmal.mop.mcd.order.internalmodels.api.SubmitPaymentActionResultResponse
import app.gmal.mop.state.deliveryDataAttribute
import app.gmal.mop.state.scheduledTimeAttribute
import app.gmal.mop.mcd.order.internalmodels.IdempotencyKey
import app.gmal.mop.mcd.order.internalmodels.TinData
import app.gmal.mop.mcd.order.internalmodels.api.Error
import app.gmal.mop.mcd.restaurantcatalog.update
import app.gmal.mop.mcd.order.internalmodels.idempotencyKey
import kotlin.properties.ReadWriteProperty
import app.gmal.mop.analytics.order.v2.PaymentEventState
import com.ralnotra.core.errors.RestaurantIdChangedException
import kotlinx.coroutines.flow.first
import app.gmal.mop.GmalMopApplication
import app.gmal.mop.mcd.delivery.repository.ScheduledOrderRepositoryImpl
import app.gmal.mop.mcd.order.api.OrderApiImpl
import app.gmal.mop.mcd.order.configuration.createCurrencyFormatter
import app.gmal.mop.mcd.order.configuration.createDefaultState
import app.gmal.mop.mcd.order.configuration.createLiveActivityNotificationRecipientApi
import app.gmal.mop.mcd.order.configuration.createOrderReadyNotificationRecipientApi
import app.gmal.mop.mcd.order.configuration.createStateStore
import app.gmal.mop.mcd.order.configuration.createTinValidator
import app.gmal.mop.mcd.order.configuration.requireClientId
import app.gmal.mop.mcd.order.configuration.requireCurrencyCode
import app.gmal.mop.mcd.order.configuration.requireMarketId
import app.gmal.mop.mcd.order.configuration.requireSesLanguageCountryCode
import app.gmal.mop.mcd.order.states.OrderAttributeKeySerializers
import app.gmal.mop.mcd.restaurantcatalog.service.getCurrencyMajorUnitFormatter
import app.gmal.mop.mcd.delivery.DeliveryImplementation
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogImplementation
import app.gmal.mop.mcd.order.configuration.requireFraudCheckRepository
import app.gmal.mop.mcd.restaurantcatalog.service.getCurrencyMinorUnitFormatter
import app.gmal.mop.mcd.restaurantcatalog.service.getCurrencyMinorUnitMapper
import io.ktor.http.Url

/**
 * The constructor is internal, so instances come from `Module.create`. Function-typed parameters
 * such as `detailTokenPaymentMethod`, `storedPaymentMethod`, `selectedPaymentProvider` and
 * `deliveryOptionResult` are invoked at each use, so every call reads the selection as it is at
 * that moment rather than at construction. The delegates listed after `Order` get `state` and
 * `sharedState` directly, and they share attributes such as `scheduledTime`, `deliveryInformation`
 * and the order settings with the code below.
 */
class OrderImplementation internal constructor(
   internal val state: State,
   internal val sharedState: State,
   internal val orderApi: OrderApi,
   internal val currencyFormatter: CurrencyFormatter,
   internal val currencyCode: String,
   internal val orderValidator: OrderValidator,
   internal val restaurantCatalogRepositoryFactory: suspend () -> RestaurantCatalogRepository,
   internal val tinValidator: TinValidator,
   private val stateStore: StateStore,
   private val orderErrorMappingOverrides: List<ErrorMappingOverride>,
   private val unReservePromotions: (List<BagPromotion>, Boolean) -> Unit,
   disableKeepBagOnRestaurantChange: Boolean,
   internal val dateTimeFormat: String?,
   internal val showBagOptionInFCTakeOut: Boolean,
   internal val showBagOptionInFCEatIn: Boolean,
   internal val showBagOptionInDelivery: Boolean,
   internal val showBagOptionInDriveThru: Boolean,
   internal val showBagOptionInCurbSide: Boolean,
   private val enableConsumerAddressForwardingToPlexure: Boolean,
   internal val showBagOptionInTableService: Boolean,
   internal val channelNames: ChannelNames,
   private val deliveryOptionResult: () -> InternalDeliveryOption,
   private val selectedAddress: () -> MCMAddress?,
   internal val additionalFeeIds: AdditionalFeeIds,
   internal val detailTokenPaymentMethod: () -> DetailTokenPaymentMethod,
   internal val storedPaymentMethod: () -> StoredPaymentMethod,
   private val onSitePaymentMethod: () -> OnSitePayment,
   showSubTotalPriceInCart: Boolean,
   showSummaryInGrossPrice: Boolean,
   hideSummaryTaxes: Boolean,
   internal val tippingValues: List<Int>,
   tippingValuesAsPercentages: Boolean,
   enableRestaurantSpecificValidation: Boolean = false,
   private val selectedPaymentProvider: () -> PaymentProviderType,
   private val cvvEncryptionKey: suspend () -> String,
   internal val currencyMajorUnitFormatter: CurrencyMajorUnitFormatter,
   private val currencyMinorUnitFormatter: CurrencyMinorUnitFormatter,
   internal val currencyMinorUnitMapper: CurrencyMinorUnitMapper,
   private val walletSession: suspend (Int) -> MastercardSession,
   enableScheduleOrderOffers: Boolean,
   private val minimumDeliveryFee: Int,
   private val streetNameFormattedElements: List<String>,
   internal val orderReadyNotificationRecipientApi: OrderReadyNotificationRecipientApi?,
   internal val liveActivityNotificationRecipientApi: LiveActivityNotificationRecipientApi?,
   private val scheduledOrderRepository: ScheduledOrderRepository,
   private val masterCardGooglePayCardSetup: () -> MastercardWalletGooglePayConfigurations,
   private val masterCardApplePayCardSetup: () -> MastercardWalletApplePayConfigurations,
   internal val orderConfigurations: OrderConfiguration,
   private val phoneNumberFormatter: PhoneNumberFormatter,
   private val accountRepository: AccountRepository,
   private val clearBag: () -> Unit,
   private val fraudCheckRepository: FraudCheckRepository,
   private val bag: Bag,
   internal val crashlytics: Crashlytics,
   internal val enablePaymentRecovery: Boolean,
   internal val restaurantCatalogStateHolder: RestaurantCatalogStateHolder,
   private val confirmAndPayNotes: List<ConfirmAndPayNoteConfig>,
   private val platformConfiguration: PlatformConfiguration
) : Order,
   DeliveryDataProvider by DeliveryDataStateProvider(sharedState, phoneNumberFormatter, accountRepository),
   OrderEventBuilder by OrderEventBuilderImp(
      state,
      channelNames,
      detailTokenPaymentMethod,
      storedPaymentMethod,
      onSitePaymentMethod,
      selectedPaymentProvider,
   ),
   ScheduledOrderProvider by ScheduledOrderStateProvider(sharedState),
   ValidateCartRepository by ValidateCartRepositoryImpl(
      showSummaryInGrossPrice,
      hideSummaryTaxes,
      tippingValues,
      tippingValuesAsPercentages,
      state,
      sharedState,
      showSubTotalPriceInCart,
      currencyMajorUnitFormatter,
      additionalFeeIds,
      channelNames,
      enableRestaurantSpecificValidation,
      enableScheduleOrderOffers
   ),
   CreatedOrderDataRepository by CreatedOrderDataRepositoryImpl(
      showSummaryInGrossPrice,
      hideSummaryTaxes,
      additionalFeeIds,
      sharedState,
      state,
      currencyMajorUnitFormatter,
      currencyFormatter,
      channelNames.delivery,
      currencyCode
   ),
   OrderSettings by OrderSettingsImplementation(
      state,
      crashlytics,
      disableKeepBagOnRestaurantChange,
      bag,
      unReservePromotions,
      clearBag,
      tinValidator
   ), Persistable, Stateful, Disposable {

   // `create` applies the caller's block to a fresh `OrderConfiguration` and then checks the
   // required values one after another. The first one that is missing stops the build with an
   // `IllegalArgumentException`, so the error always names the earliest missing value in this
   // order.
   companion object Module : app.gmal.mop.Module<OrderImplementation, OrderConfiguration> {
      val attributeKey = AttributeKey<OrderImplementation>("OrderV2")
   
        /**
         * Returns `orderAttributeKey`, declared at the end of this companion with the name
         * "OrderV2".
         */
        public override val key: AttributeKey<OrderImplementation>
            get() = orderAttributeKey

        public override fun create(application: GmalMopApplication, configure: OrderConfiguration.() -> Unit): OrderImplementation {
            /**
             * if api base url is not set, throw error
             */
            val configuration = OrderConfiguration().apply(configure)
            // The null check runs inside the `Url` argument, so a missing base URL throws before
            // any parsing takes place.
            val orderApiBaseUrl = Url(
                configuration.orderApiBaseUrl ?: throw IllegalArgumentException("Missing required orderApiBaseUrl")
            )
            val httpclient = configuration.client ?: throw IllegalArgumentException("missing required httpclient")
            val clientId = configuration.requireClientId()
            val marketId = configuration.requireMarketId()
            val sesLanguageCountryCode = configuration.requireSesLanguageCountryCode()
            val recentOrdersLimit = configuration.recentOrdersLimit
            val kmmEnvironment = configuration.kmmEnvironment
                ?: throw IllegalArgumentException("Missing environment")
            val kmmDeviceIdRepository = configuration.kmmDeviceIdRepository
                ?: throw IllegalArgumentException("Missing device id repository")
            val kmmCrashlytics = configuration.kmmCrashlytics
                ?: throw IllegalArgumentException("Missing firebase crashlytics")
            // This one API object serves every request in the class: cart validation, order
            // creation, status polling, recent orders and cancellation, and also the `v2` and `v3`
            // submit calls reached through it.
            val orderApi = OrderApiImpl(
                httpclient,
                orderApiBaseUrl,
                clientId,
                marketId,
                sesLanguageCountryCode,
                recentOrdersLimit,
                kmmCrashlytics,
                kmmDeviceIdRepository,
                kmmEnvironment
            )
            val currencyFormatter = configuration.createCurrencyFormatter()
            val tinValidator = configuration.createTinValidator()
            // The validator gets the valid-time windows for attended and unattended orders and two
            // disable switches. Later it decides which stored orders `clearExpiredOngoingOrders`
            // drops and which `orderValues` can return.
            val orderValidator = OrderValidator(
                attendedOrderValidTimeMinutes = configuration.attendedOrderValidTimeMinutes,
                unAttendedOrderValidTimeMinutes = configuration.unAttendedOrderValidTimeMinutes,
                disableRecentOrders = configuration.disableRecentOrders,
                disablePendingPayment = configuration.disablePendingPayment,
            )
            // The application state becomes `sharedState`. Delivery attributes, the scheduled time
            // and the large-order flag are read from it and written to it, so they are visible
            // outside this module.
            val state = application.state
            // Attributes of this module are serialised under the "OrderV2" name. `save`,
            // `clearSavedState`, `clearAllState` and both expiry checks act on this store.
            val stateStore = configuration.createStateStore("OrderV2", OrderAttributeKeySerializers.all)
            val holder = configuration.restaurantCatalogStateHolder
                ?: throw IllegalArgumentException("Missing restaurantCatalogStateHolder")
            // `defaultState` comes from the store and becomes this module's own `state`. The `Bag`
            // below is built on the same object, so bag contents live as attributes next to the
            // order attributes.
            val defaultState = configuration.createDefaultState(stateStore)

            // Expired ongoing orders are cleared when the implementation is built (clearAllStateIfExpired).
            val bag = Bag(defaultState)
            // The lambda looks up the delivery module again on each call. `deliveryOptionResult`
            // and `selectedAddress` therefore see that module's current values when they are
            // invoked, not the values present at construction.
            val delivery = { application.module(DeliveryImplementation.Module) }
            // The currency code is checked only after the stored default state has been loaded.
            val currencyCode = configuration.requireCurrencyCode()

            // A few of these arguments are lambdas with their own rules.
            // `restaurantCatalogRepositoryFactory` waits for the first repository emitted by the
            // catalog module on every call. `cvvEncryptionKey` turns a successful null key into an
            // empty string and rethrows a failed lookup. `clearBag` closes over the same `Bag`
            // instance that is passed as `bag`.
            return OrderImplementation(
                state = defaultState,
                sharedState = state,
                orderApi = orderApi,
                currencyFormatter = currencyFormatter,
                currencyCode = currencyCode,
                orderValidator = orderValidator,
                restaurantCatalogRepositoryFactory = {
                    application.module(RestaurantCatalogImplementation.Module).getRestaurantCatalogRepository().first()
                },
                tinValidator = tinValidator,
                stateStore = stateStore,
                orderErrorMappingOverrides = configuration.orderErrorMappingOverrides,
                unReservePromotions = configuration.unReservePromotions,
                disableKeepBagOnRestaurantChange = configuration.disableKeepBagOnRestaurantChange,
                dateTimeFormat = configuration.dateTimeFormat,
                showBagOptionInFCTakeOut = configuration.showBagOptionInFCTakeOut,
                showBagOptionInFCEatIn = configuration.showBagOptionInFCEatIn,
                showBagOptionInDelivery = configuration.showBagOptionInDelivery,
                showBagOptionInDriveThru = configuration.showBagOptionInDriveThru,
                showBagOptionInCurbSide = configuration.showBagOptionInCurbSide,
                enableConsumerAddressForwardingToPlexure = configuration.enableConsumerAddressForwardingToPlexure,
                showBagOptionInTableService = configuration.showBagOptionInTableService,
                channelNames = ChannelNames(
                    eatInChannelName = configuration.eatInChannelName,
                    takeOutChannelName = configuration.takeOutChannelName,
                    deliveryChannelName = configuration.deliveryChannelName,
                    defaultChannelName = configuration.defaultChannelName
                ),
                deliveryOptionResult = { requireNotNull(delivery().deliveryOptionResult) { "No delivery option" } },
                selectedAddress = { delivery().selectedDeliveryAddress() },
                additionalFeeIds = AdditionalFeeIds(
                    bagFeeCartId = configuration.bagFeeCartId,
                    bottleDepositCartId = configuration.bottleDepositCartId,
                    takeoutFeeId = configuration.takeoutFeeId,
                    smallOrderFee = configuration.smallOrderFee,
                    serviceFee = configuration.serviceFeeId
                ),
                detailTokenPaymentMethod = configuration.detailTokenPaymentMethod,
                storedPaymentMethod = configuration.storedPaymentMethod,
                onSitePaymentMethod = configuration.onSitePaymentMethod,
                showSubTotalPriceInCart = configuration.showSubTotalPriceInCart,
                showSummaryInGrossPrice = configuration.showSummaryInGrossPrice,
                hideSummaryTaxes = configuration.hideSummaryTaxes,
                tippingValues = configuration.tippingValues,
                tippingValuesAsPercentages = configuration.tippingValuesAsPercentages,
                enableRestaurantSpecificValidation = configuration.enableRestaurantSpecificValidation,
                selectedPaymentProvider = configuration.selectedPaymentProvider,
                cvvEncryptionKey = {
                    when (val key = configuration.publicKey()) {
                        is PNullableResult.Success -> key.data.orEmpty()
                        is PNullableResult.Failure -> throw key.thrownError
                    }
                },
                currencyMajorUnitFormatter = getCurrencyMajorUnitFormatter(configuration.numberOfDecimalsInPrice),
                currencyMinorUnitFormatter = getCurrencyMinorUnitFormatter(configuration.numberOfDecimalsInPrice),
                currencyMinorUnitMapper = getCurrencyMinorUnitMapper(configuration.numberOfCurrencyMinorMultiplier),
                walletSession = configuration.masterCardSessionId,
                enableScheduleOrderOffers = configuration.enableScheduleOrderOffers,
                minimumDeliveryFee = configuration.minimumDeliveryFee,
                streetNameFormattedElements = configuration.streetNameFormattedElements,
                orderReadyNotificationRecipientApi = configuration.createOrderReadyNotificationRecipientApi(),
                liveActivityNotificationRecipientApi = configuration.createLiveActivityNotificationRecipientApi(),
                scheduledOrderRepository = ScheduledOrderRepositoryImpl(
                    minTimeInMinutes = configuration.minTimeInMinutes,
                ),
                masterCardGooglePayCardSetup = configuration.masterCardGooglePayCardSetup,
                masterCardApplePayCardSetup = configuration.masterCardApplePayCardSetup,
                orderConfigurations = configuration,
                phoneNumberFormatter = configuration.phoneNumberFormatter
                    ?: throw IllegalArgumentException("missing phoneformatter"),
                accountRepository = configuration.kmmAccountRepository
                    ?: throw IllegalArgumentException("missing accountRepository"),
                clearBag = { bag.clearBag() },
                fraudCheckRepository = configuration.requireFraudCheckRepository(),
                bag = bag,
                crashlytics = kmmCrashlytics,
                enablePaymentRecovery = configuration.enablePaymentRecovery,
                restaurantCatalogStateHolder = holder,
                confirmAndPayNotes = configuration.confirmAndPayNotes,
                platformConfiguration = configuration.platformConfiguration
                    ?: throw IllegalArgumentException("missing platform configuration"),
            )
        }
        /**
         * Defines the attribute key for this feature.
         */
        public val orderAttributeKey: AttributeKey<OrderImplementation> = AttributeKey("OrderV2")
    
}

   // Set to true when a MastercardGateway action is created, from either the PspAction path or the
   // ThreeDs2 path. `processMasterCardAction` consumes it with `compareAndSet(true, false)`, so
   // only the first submission after an action runs.
   private val isPlacingOrder = AtomicBoolean(false)
   // Starts as true. `buildOrder` flips it to false on entry and sets it back in its `finally`,
   // and `clearPaymentActionOnError` also sets it back. A second `buildOrder` while one is in
   // flight therefore returns at once.
   private val isReadyForNewOrder = AtomicBoolean(true)
   // False until `retryOrFail` resends an order after a first `GatewayTimeout`. While it is true,
   // a further timeout fails the order instead of resending. `storeCreatedOrder`,
   // `clearOrderState` and `clearPaymentActionOnError` reset it to false.
   private val cleanupFlag = AtomicBoolean(false)
   // Raised by the Adyen branches of `toPaymentAction` and `toThreeDsAction`, and consumed once by
   // `processAdyenAction`.
   private val adyenActionFlag = AtomicBoolean(false)
   // Raised only by the cyberSource branch of `toThreeDsAction` and consumed once by
   // `processCyberSourceAction`.
   private val cyberSourceActionFlag = AtomicBoolean(false)
   // Raised by the Midtrans branch of `toPaymentAction` and consumed once by
   // `processMidtransAction`.
   private val isRefreshing = AtomicBoolean(false)
   // Raised by the RalvoLix branch of `toPaymentAction` and consumed once by
   // `processRalvoLixAction`.
   private val ralvoLixActionFlag = AtomicBoolean(false)
   // Raised by the Kcp branch of `toPaymentAction` and consumed once by `processKcpAction`.
   private val isRecovering = AtomicBoolean(false)

   // A single parser instance serves both `createOfferValidator` and `getOrderPromotion`.
   private val promotionXmlParser: PromotionXmlParser = PromotionXmlParser()

   // Backed by the `selectedRestaurantId` attribute with null as the default. Reads and writes go
   // through `state`, so the value is part of what `save()` hands to the state store.
   internal var selectedRestaurant: Int? by state.nullableProp(OrderAttributes.selectedRestaurantId, null)

   // Exposes the configured note list as it was passed in, with no filtering.
   override val confirmAndPayNoteConfigs: List<ConfirmAndPayNoteConfig>
      get() = confirmAndPayNotes

   // A product counts as available unless one of its items is unavailable
   // and the product itself carries both unavailability statuses.
   private fun isRecentProductAvailable(product: RecentOrder.Product): Boolean {
      // Checks whether any item carries either of the two statuses. Without such an item the
      // product is available at once.
      val hasUnavailableItem = product.items.any {
         it.itemStatus.contains(RecentOrderStatusType.NotInCurrentDayPart) ||
            it.itemStatus.contains(RecentOrderStatusType.NotSupportedOrderMode)
      }
      if (!hasUnavailableItem) return true
      // Worked example: an item flagged NotInCurrentDayPart with a product status of only
      // NotInCurrentDayPart leaves the second negation true, so the product stays. Only a product
      // whose own status holds both flags is filtered out of a recent order.
      return !product.productStatus.contains(RecentOrderStatusType.NotInCurrentDayPart) ||
         !product.productStatus.contains(RecentOrderStatusType.NotSupportedOrderMode)
   }

   // Every failure path of `validateBag` ends here. Observers of `bagValidationValues` then see an
   // UnknownError result in place of the one removed at the start of validation.
   private fun setUnknownBagValidationError() {
      state.put(OrderAttributes.bagValidationResult, BagValidationResult(BagValidationApiError.UnknownError))
   }


    // Builds one `RecentOrder` from an API order. A failure inside the builder and a list that is
    // empty after filtering both end in the same
    // `CouldNotBuildListOfProductsFromRecentOrderResponse` exception, so callers never receive a
    // recent order without products.
    internal fun buildOrders(
        builder: RecentOrderProductsBuilderV2,
        order: ApiOrder,
        dateTimePattern: String?,
        timeZoneRules: McdTimeZoneRules,
        products: List<Long>,
        additionalProducts: List<Long>
    ): RecentOrder {
        val formatter = dateTimePattern?.let { LocalDateTimeFormatter(it) }
        // The configured fee ids are extended with the delivery fee id currently held in the
        // shared delivery state, then flattened into the list the builder receives.
        val feeIds = additionalFeeIds
            .copy(deliveryFeeId = sharedState.getOrNull(DeliveryAttribute.deliveryFeeId))
            .toList()
        // A builder exception is logged and turned into null. Through the elvis below it then
        // takes the same route as an empty filtered list.
        val recentOrderProducts = try {
            builder.build(order, products, additionalProducts, feeIds)
                .filter { isRecentProductAvailable(it) }
                .takeIf { it.isNotEmpty() }
        } catch (e: Exception) {
            Napier.d(e) { "Could not build recent order products" }
            null
        } ?: throw GmalMopException(
            OrderError.CouldNotBuildListOfProductsFromRecentOrderResponse, null, null, emptyMap()
        )
        // With a pattern, the creation time is formatted in the given time zone rules. Without
        // one, its `toString()` form is used unchanged.
        val creationTime = formatter?.format(order.creationTime, timeZoneRules)
            ?: order.creationTime.toString()
        return RecentOrder(order.id, creationTime, recentOrderProducts)
    }

    // Builds the payload from the parsed result once and hands it to `block`, returning whatever
    // the block returns.
    private suspend fun <T> createPayloadAndRun(
        data: ParsedAdyenResultJsonData,
        block: suspend (Any?) -> T
    ): T = block(data.createPayload())

    // `threeDs2` is tried before `pspAction`. A call with both null throws at once, and that
    // exception is caught below like any other. The method never throws: every failure, including
    // those raised by the flag-setting extensions, comes back as `PaymentAction.Error`.
    internal fun createPaymentAction(threeDs2: ApiOrder.ThreeDs2?, pspAction: ApiOrder.PspAction?): PaymentAction =
        try {
            val action = when {
                threeDs2 != null -> threeDs2.toThreeDsAction()
                pspAction != null -> pspAction.toPaymentAction()
                else -> throw GmalMopException(OrderError.UnknownError, "Could not create Action", null, emptyMap())
            }
            // The creation event is published only after the action was built. A failed conversion
            // publishes nothing and jumps straight to the catch block.
            state.put(OrderAttributes.orderEvent, action.toCreatePaymentActionEvent())
            crashlytics.log("create_payment_action_emitted")
            action
        } catch (e: Throwable) {
            // Any failure drops the stored payment action state, so the state no longer holds the
            // action whose conversion failed.
            state.remove(OrderAttributes.paymentActionState)
            // A `GmalMopException` keeps its message, metadata and error code. Any other throwable
            // is reported as UnknownError with empty metadata.
            if (e is GmalMopException) {
                PaymentAction.Error(e.message, e.metadata, e.error)
            } else {
                PaymentAction.Error(e.message, emptyMap(), OrderError.UnknownError)
            }
        }

    // Reads the current payment selections, gets the CVV key and, only for a MastercardGateway
    // provider, opens a wallet session, then hands all of these to the private overload. It
    // returns null when no prerequisite is needed and `PaymentAction.Error` on any failure.
    internal suspend fun createPrerequisiteAction(): PaymentAction? =
        try {
            val detailTokenPaymentMethod = detailTokenPaymentMethod()
            val storedPaymentMethod = storedPaymentMethod()
            // `cvvEncryptionKey()` throws when the key lookup failed and yields "" when the lookup
            // succeeded with no key. The private overload then skips the Adyen scheme branch.
            val storeChoice = cvvEncryptionKey()
            val session = createSessionIfGateway()
            val action = createPrerequisiteAction(detailTokenPaymentMethod, storedPaymentMethod, storeChoice, session)
            if (action != null) {
                state.put(OrderAttributes.orderEvent, action.action.toCreatePrerequisiteEvent())
                // The crashlytics line includes the prerequisite action type, so each type leaves
                // a distinct log entry.
                crashlytics.log(OrderV2CrashlyticsKeys.preRequisiteActionEmitted(action.action.type))
            }
            action
        } catch (e: Throwable) {
            // Both prerequisite markers are removed on failure, matching the state that
            // `createOrder` set before asking for a prerequisite.
            state.remove(OrderAttributes.isPrerequisite)
            state.remove(OrderAttributes.paymentActionState)
            if (e is GmalMopException) {
                PaymentAction.Error(e.message, e.metadata, e.error)
            } else {
                PaymentAction.Error(e.message, emptyMap(), OrderError.UnknownError)
            }
        }

    // Typed `Nothing`: it always throws. The order state is cleared first, but
    // `latestOrderCheckInCode` is not among the cleared attributes, so the metadata built next
    // still carries the check-in code.
    private fun handleFailedOrder(success: Success<OrderStatusResponse, ErrorResponse>): Nothing {
        clearOrderState()
        // This local `state` holds the order status and shadows the property, which is why the
        // check-in code below is read through `this.state`.
        val state = success.data.order.state
        val metadata = createExceptionMetadataV2(
            this.state.latestOrderCheckInCode, success.correlationId, success.date, null
        )
        // Each payment-reversal and fulfilment status maps to its own `OrderError`. A status
        // without a case here becomes UnknownError with the message "Failed to create order".
        val exception = when (state) {
            OrderStatus.FAILED_TO_FULFILL ->
                GmalMopException(OrderError.FailedToFulfillOrder, "Failed to fulfill order", null, metadata)
            OrderStatus.CANCELLED ->
                GmalMopException(OrderError.OrderCancelled, "Order cancelled", null, metadata)
            OrderStatus.CANCELLED_PENDING_PAYMENT_REVERSAL ->
                GmalMopException(
                    OrderError.CancelledPendingPaymentReversal, "Cancelled pending payment reversal", null, metadata
                )
            OrderStatus.FULFILLED_PENDING_PAYMENT_REVERSAL ->
                GmalMopException(
                    OrderError.FulfilledPendingPaymentReversal, "Fulfilled pending payment reversal", null, metadata
                )
            OrderStatus.FAILED_TO_FULFILL_PENDING_PAYMENT_REVERSAL ->
                GmalMopException(
                    OrderError.FailedToFulfillPendingPaymentReversal,
                    "Failed to fulfill pending payment reversal",
                    null,
                    metadata
                )
            else ->
                GmalMopException(OrderError.UnknownError, "Failed to create order", null, metadata)
        }
        // The mapped error is not thrown bare; it travels wrapped in `RetryCancellationException`.
        throw RetryCancellationException(exception)
    }

    // Runs once per polling attempt. The result is first classified into a `ResponseState`, then
    // completed. Only a completed order returns (true); the polling, failure and error states all
    // throw.
    internal fun handleOrderStatusResponse(result: Result<OrderStatusResponse, ErrorResponse>, order: ApiOrder): Boolean {
        val responseState: ResponseState = when (result) {
            is Success -> {
                val state = result.data.order.state
                val data = result.data
                val storeArea = data.order.fulfillmentArea.storeArea
                // Completion is tested first. A response whose store area has no pod type is
                // treated as COUNTER, so a SUBMITTABLE order only completes early when its area
                // maps to an unattended pod type.
                val conditions = OrderStatusConditions
                // The order counts as done when its state, pod type or delivery status says so
                val isCompleted = conditions.success.contains(data.order.state) ||
                    (unAttendedType.contains(storeArea.toPodType() ?: PodType.COUNTER) &&
                        data.order.state == OrderStatus.SUBMITTABLE) ||
                    (conditions.successAttended.contains(data.order.state) &&
                        (storeArea == StoreArea.DRIVETHRU || storeArea == StoreArea.DELIVERY)) ||
                    DeliveryStatusConditions.ongoingOrder.contains(data.order.delivery?.deliveryStatus)
                // The checks run in a fixed order: completion, then polling (including the special
                // prerequisite states of the currently selected detail-token method), then the
                // failure set, and anything left over counts as an unexpected state.
                when {
                    isCompleted -> object : ResponseState.Success {
                        override fun completeSuccessfulState(): Boolean = true
                    }
                    with(conditions) { detailTokenPaymentMethod().prerequisiteSpecialConditions(data.order.state) } ||
                        conditions.polling.contains(data.order.state) -> object : ResponseState.Polling {
                        // The polling case throws a plain `GmalMopException`, while the failure
                        // and unexpected-state cases below wrap theirs in
                        // `RetryCancellationException`.
                        override fun completePollingState(): Nothing =
                            throw GmalMopException(
                                OrderError.UnknownError, "Order is still being processed", null, emptyMap()
                            )
                    }
                    // The failure set goes through `handleFailedOrder`, which clears order state
                    // before throwing the mapped error.
                    conditions.fail.contains(state) -> object : ResponseState.Fail {
                        override fun completeFailState(): Nothing = handleFailedOrder(result)
                    }
                    else -> object : ResponseState.Error {
                        // An order state outside all condition sets leaves the state untouched and
                        // throws a wrapped UnknownError.
                        override fun completeErrorState(): Nothing =
                            throw RetryCancellationException(
                                GmalMopException(OrderError.UnknownError, "Unexpected order state", null, emptyMap())
                            )
                    }
                }
            }
            is ApiError -> object : ResponseState.Error {
                // A transport-level `ApiError` throws without clearing order state and without
                // response metadata.
                override fun completeErrorState(): Nothing =
                    throw GmalMopException(OrderError.UnknownError, "Could not get order status", null, emptyMap())
            }
            else -> object : ResponseState.Error {
                // Any other non-success response reaches the callback with its error body,
                // correlation id and date. Order state is cleared and the exception carries that
                // metadata.
                override fun completeErrorState(): Nothing =
                    result.handleNonSuccessfulResponseResult { _, error, correlationId, date ->
                        clearOrderState()
                        throw GmalMopException(
                            OrderError.UnknownError,
                            "Could not get order status",
                            null,
                            createExceptionMetadataV2(state.latestOrderCheckInCode, correlationId, date, error)
                        )
                    }
            }
        }
        // The `when` is exhaustive over the four state kinds, and only the success branch produces
        // a value.
        return when (responseState) {
            is ResponseState.Success -> responseState.completeSuccessfulState()
            is ResponseState.Polling -> responseState.completePollingState()
            is ResponseState.Fail -> responseState.completeFailState()
            is ResponseState.Error -> responseState.completeErrorState()
        }
    }
    // Maps each of the three eating locations to the configured channel name. `buildOrder` and the
    // validation helpers use it to pick the channel.
    internal fun channelNameFor(eatingLocation: EatingLocation): String =
        when(eatingLocation){
            EatingLocation.EatIn -> channelNames.eatIn
            EatingLocation.TakeOut -> channelNames.takeOut
            EatingLocation.Delivery -> channelNames.delivery
        }

    // Registers the device for order ready notifications (counter pickup) or live activities (delivery);
    // failures are only logged and reported
    internal suspend fun registerOrderRecipient(
        createdOrderData: CreatedOrderDataV2,
        isDelivery: Boolean,
        isCounterPod: Boolean,
    ) {
        Napier.d("registerOrderRecipient called")
        // Each kind of registration needs both the matching order type and its configuration
        // switch. A delivery order in a market with live activities turned off registers nothing.
        val isDeliveryAndEnabled = isDelivery && orderConfigurations.liveActivityEnabled
        val isCounterPodAndEnabled = isCounterPod && orderConfigurations.orderReadyNotificationEnabled
        val marketId = orderConfigurations.marketId.toString()
        var recipientType = ""
        Napier.d("registerOrderRecipient: isDeliveryAndEnabled $isDeliveryAndEnabled")
        Napier.d("registerOrderRecipient: isCounterPodAndEnabled $isCounterPodAndEnabled")
        Napier.d("registerOrderRecipient: marketId $marketId")

        // The channel name only feeds the crashlytics keys. When both flags are true, delivery
        // wins here.
        val channelName = when {
            isDeliveryAndEnabled -> channelNames.delivery
            isCounterPodAndEnabled -> channelNames.takeOut
            else -> null
        }
        // Extra keys are added only when one of the registrations is enabled.
        if (channelName != null) {
            crashlytics.addExtraKeys(
                mapOf(
                    "marketId" to orderConfigurations.marketId.toString(),
                    "channelNames" to channelName,
                    "OrderID" to createdOrderData.order.id,
                    "CreationTime" to createdOrderData.order.creationTime.toString()
                )
            )
        }

        runCatching {
            // A missing token provider, or one that returns null, yields an empty token, and
            // registration still goes ahead with it.
            val fcmToken = orderConfigurations.fcmToken?.invoke() ?: ""
            // The `if`/`else if` makes sure at most one registration call happens per invocation.
            if (isCounterPodAndEnabled) {
                Napier.d("registerOrderRecipient: orn block")
                recipientType = "ORN"
                // The recipient API is nullable, so with no API configured the safe call skips
                // registration silently and no failure is recorded.
                orderReadyNotificationRecipientApi?.registerNotificationRecipient(createdOrderData.order, fcmToken)
            } else if (isDeliveryAndEnabled) {
                Napier.d("registerOrderRecipient: live activities block")
                // Live activity registration also sends the push-to-start token, which is empty
                // when not provided, and the platform OS name in lower case.
                val pushToStartToken = orderConfigurations.pushToStartLiveActivityToken?.invoke() ?: ""
                recipientType = "LiveActivities"
                liveActivityNotificationRecipientApi?.registerNotificationRecipient(
                    createdOrderData.order,
                    marketId,
                    platformConfiguration.deviceInfo.os.lowercase(),
                    fcmToken,
                    pushToStartToken
                )
            }
        }.onFailure { throwable ->
            if (throwable is CancellationException) throw throwable
            // Other failures are only logged. `recipientType` is still "" when the failure
            // happened before a branch set it, for example while the token was being read, and
            // that empty type goes into the recorded exception.
            crashlytics.log(
                "RegisterOrderRecipient - " + createdOrderData.order.displayNumber + " : " + throwable.message
            )
            crashlytics.logException(RecipientApiException(recipientType, throwable.message ?: ""))
            Napier.w(throwable) { "registerOrderRecipient failed" }
        }
    }

    // extensions for payment actions
    internal fun PspAction.toPaymentAction(): PaymentAction {
        // Built once and thrown for CyberSource, Unknown and a null provider.
        val default = GmalMopException(
            error = OrderError.UnknownPaymentProvider,
            message = "Could not find the correct payment provider",
            metadata = emptyMap()
        )

        // A one-time payment always goes through Adyen, whatever provider is selected.
        // `buildOrder` applies the same rule when it builds the payload.
        val pspType = if (state.getOrNull(OrderAttributes.isOneTimePayment) == true) PaymentProviderType.Adyen else selectedPaymentProvider()

        return when (pspType) {
            PaymentProviderType.RalvoLix -> {
                if (base64Data != null) {
                    // Each provider branch sets its own flag before returning: RalvoLix sets
                    // ralvoLixActionFlag, Adyen sets adyenActionFlag, MastercardGateway sets
                    // isPlacingOrder, Kcp sets isRecovering and Midtrans sets isRefreshing.
                    ralvoLixActionFlag.value = true
                    return PaymentAction.RalvoLixAction(
                        paymentToken = base64Data
                    )
                } else {
                    throw GmalMopException(
                        error = OrderError.MissingBase64DataInOrderResponse,
                        metadata = emptyMap()
                    )
                }
            }
            PaymentProviderType.Adyen -> {
                // The raised flag lets `processAdyenAction` run once for this action.
                if (base64Data != null) {
                    adyenActionFlag.value = true
                    // The base64 payload is decoded to text and parsed as an Adyen action.
                    // Malformed base64 or JSON throws, and `createPaymentAction` turns that into
                    // `PaymentAction.Error`.
                    Base64.decode(base64Data)
                        .decodeToString()
                        .let {
                            toAdyenAction(defaultJson.decodeFromString(StorePaymentMethodResponse.Response.Adyen.Action.serializer(), it))
                        }
                } else throw GmalMopException(
                    error = OrderError.MissingBase64DataInOrderResponse,
                    metadata = emptyMap()
                )
            }
            PaymentProviderType.MastercardGateway -> {
                if (url != null) {
                    isPlacingOrder.value = true
                    // This branch needs the V3 payload that `buildOrder` stored. Any other
                    // variant, or none, throws with the error named OrderV3PayloadUsedForOrderV2.
                    val pspDataV3 = (state.getOrNull(OrderAttributes.createOrderPayload) as? CreateOrderPayloadVariants.V3)?.payload
                        ?: throw GmalMopException(
                            error = OrderError.OrderV3PayloadUsedForOrderV2,
                            metadata = emptyMap()
                        )

                    // The session id is read from the "sessionId" key of the payment details. A
                    // missing key or a JSON null gives null, while a non-primitive value makes
                    // `jsonPrimitive` throw.
                    val sessionId = pspDataV3.paymentMethodInfo.details?.jsonObject?.get("sessionId")?.jsonPrimitive?.contentOrNull
                    // Ottu payments may go on without a session ID
                    if (sessionId == null && detailTokenPaymentMethod()?.type != PaymentMethodType.Ottu) {
                        throw GmalMopException(
                            error = OrderError.UnknownError,
                            message = "Missing session ID",
                            metadata = emptyMap()
                        )
                    }

                    // Transaction ids are left null here. The callback URL depends on the payment
                    // method type in the stored payload.
                    PaymentAction.MastercardAction(
                        redirectUrl = url,
                        transactionId = null,
                        sessionId = sessionId,
                        clientTransactionId = null,
                        browserCallbackUrl = PaymentProviderType.getBrowserCallbackInfo(
                            psp = PaymentProviderType.MastercardGateway,
                            type = pspDataV3.paymentMethodInfo.type
                        ),
                        // 0 when no detail token payment method is available
                        pendingTimeoutInSeconds = detailTokenPaymentMethod()?.pendingTimeoutInSeconds ?: 0
                    )
                } else {
                    throw GmalMopException(
                        error = OrderError.MissingURLInOrderResponsePSPAction,
                        metadata = emptyMap()
                    )
                }
            }
            PaymentProviderType.Kcp -> {
                if (url != null) {
                    isRecovering.value = true
                    PaymentAction.KCPAction(
                        redirectUrl = url,
                        browserCallbackUrl = PaymentProviderType.getBrowserCallbackInfo(psp = PaymentProviderType.Kcp)
                    )
                } else {
                    throw GmalMopException(
                        error = OrderError.MissingURLInOrderResponsePSPAction,
                        metadata = emptyMap()
                    )
                }
            }
            PaymentProviderType.Midtrans -> {
                if (url != null) {
                    isRefreshing.value = true
                    PaymentAction.MidtransAction(
                        redirectUrl = url,
                        browserCallbackUrl = PaymentProviderType.getBrowserCallbackInfo(PaymentProviderType.Midtrans)
                    )
                } else {
                    throw GmalMopException(
                        error = OrderError.MissingURLInOrderResponsePSPAction,
                        metadata = emptyMap()
                    )
                }
            }
            // CyberSource never produces an action from a PspAction; its actions come only from
            // `toThreeDsAction`.
            PaymentProviderType.CyberSource,
            PaymentProviderType.Unknown -> throw default
            null -> throw default
        }
    }

    @Throws(GmalMopException::class)
    internal fun ThreeDs2.toThreeDsAction(): PaymentAction {
        return when {
            adyen != null -> {
                adyenActionFlag.value = true
                adyen.toAdyenAction()
                    ?: throw GmalMopException(
                        error = OrderError.UnknownError,
                        message = "Could not create Adyen Action from response",
                        metadata = emptyMap()
                    )
            }

            mastercard != null -> {
                // Unlike the PspAction path, the 3DS2 Mastercard path needs the V2 payload, and it
                // throws the same named error when a V3 payload or none is stored.
                val payloadV2 = (state.getOrNull(OrderAttributes.createOrderPayload) as? CreateOrderPayloadVariants.V2)?.payload
                    ?: throw GmalMopException(
                        error = OrderError.OrderV3PayloadUsedForOrderV2,
                        metadata = emptyMap()
                    )
                // The session id comes from the stored V2 payment info. Without one the action is
                // refused before `isPlacingOrder` is raised.
                val sessionId = payloadV2.paymentInfo.sessionId
                    ?: throw GmalMopException(
                        error = OrderError.UnknownError,
                        message = "Missing session ID",
                        metadata = emptyMap()
                    )
                isPlacingOrder.value = true
                mastercard.toMastercardAction(sessionId = sessionId)
            }

            cyberSource != null -> {
                cyberSourceActionFlag.value = true
                // The redirect part of the CyberSource response becomes the client action.
                cyberSource.redirect.toCyberSourceAction()
            }

            else -> throw GmalMopException(
                error = OrderError.UnknownPaymentProvider,
                message = "Could not find the correct payment provider",
                metadata = emptyMap()
            )
        }
    }

    // Validates the bag against the API for one channel and turns the response into the
    // `validateCartResponse`, `bagValidationResult` and `isRestaurantOpen` attributes that the bag
    // flows observe. Results may also replace bag contents through the two replace callbacks.
    suspend fun validateBag(channelName: String) {
        // Validation can't run before a restaurant is chosen; this throws `IllegalStateException`,
        // not a `GmalMopException`.
        val restaurantId = state.restaurantId ?: throw IllegalStateException("restaurantId is null")
        // Channel exclusivity of the bag promotions is checked before any earlier result is
        // removed.
        val validatedOffers = createOfferValidatorChecker(restaurantId, scheduledTime)
            .channelExclusivityChecker(bag.promotions(), channelName)
        // The previous response, result and large-order flag are removed before the network call,
        // so observers don't keep showing values from an earlier cart while this one is checked.
        state.remove(OrderAttributes.validateCartResponse)
        state.remove(OrderAttributes.bagValidationResult)
        sharedState.remove(largeOrderAttribute)

        // One repository instance is fetched here and reused for the threshold, donations, bag
        // fees and the request.
        val restaurantCatalogRepository = restaurantCatalogRepositoryFactory()
        val minimumDeliveryThreshold = restaurantCatalogRepository.getMinimumDeliveryThreshold(
            scheduledTime,
            restaurantCatalogStateHolder.channelName.value
        )
        // Falls back to the configured threshold when the restaurant defines none
        val (deliveryThreshold, usesDefaultThreshold) = if (minimumDeliveryThreshold != 0) {
            // Worked example: a restaurant threshold of 1500 gives (1500, false). A threshold of 0
            // gives (`minimumDeliveryFee`, true), and only that default case asks the response
            // whether the limit is exceeded.
            minimumDeliveryThreshold to false
        } else {
            minimumDeliveryFee to true
        }
        val donationChoices = buildDonationChoices(restaurantCatalogRepository)
        val bagFeeChoices = createBagFeeChoices(restaurantCatalogRepository)
        val onSitePayment = onSitePaymentMethod()
        // Cash on site gives true. Every other case gives null, not false, which the request
        // builder receives as it is.
        val payWithCash = if (onSitePayment != null && onSitePayment.type == PaymentMethodType.Cash) true else null
        val request = bag.toValidateCartRequest(
            channelName,
            restaurantId,
            restaurantCatalogRepository,
            bagFeeChoices,
            donationChoices,
            scheduledTime,
            unReservePromotions,
            payWithCash
        )
        // The request is built before this check, so the early return below still happens after
        // the builder ran.
        val products = bag.products()
        // With no products and no validated offers the method returns without calling the API, and
        // the three attributes cleared above stay removed.
        if (products.isEmpty() && validatedOffers.isEmpty()) {
            return
        }
        // Scheduled times are only validated for delivery orders
        val scheduledTimeState = scheduledTime
            ?.takeIf { channelName == channelNames.delivery }
            ?.let {
                // Only a delivery channel with a scheduled time reaches the repository, and a null
                // answer from it also becomes NotApplicable.
                scheduledOrderRepository.validateScheduledTime(it.toLocalDateTime())
                    ?: ScheduledTimeState.NotApplicable
            }
            ?: ScheduledTimeState.NotApplicable

        // Three outcomes: Success builds a full result, BadRequest maps error codes to partial
        // results, and any other response type records an unknown error.
        when (val result = orderApi.validateCart(request)) {
            is Success -> {
                Napier.d { "Validate cart succeeded: ${result.data}" }
                // The whole Success result is stored, because `bagValues` and `tippingValues` map
                // it later.
                state.put(OrderAttributes.validateCartResponse, result)
                state.put(OrderAttributes.isRestaurantOpen, true)
                if (channelName == channelNames.delivery) {
                    // The large-order flag is written to shared state only for delivery, and a
                    // missing value counts as false.
                    sharedState.put(largeOrderAttribute, result.data.isLargeOrder ?: false)
                }
                val deliveryLimitExceeded = if (usesDefaultThreshold) {
                    result.data.isDeliveryLimitExceeded(
                        restaurantCatalogStateHolder.channelName.value,
                        deliveryThreshold
                    )
                } else {
                    true
                }
                // Only an `IllegalStateException` from the builder is turned into an unknown
                // error. Other exceptions leave `validateBag` and reach the caller.
                val validateCartResult = try {
                    ValidatedCartResultBuilder(
                        result.data,
                        products,
                        validatedOffers,
                        currencyFormatter,
                        deliveryLimitExceeded,
                        deliveryThreshold,
                        currencyMajorUnitFormatter,
                        scheduledTimeState
                    ).build()
                } catch (e: IllegalStateException) {
                    Napier.d(e) { "Failed to build validate cart result" }
                    setUnknownBagValidationError()
                    return
                }
                // Passing the replace functions lets the result rewrite bag products and
                // promotions; a success carries no API error.
                validateCartResult.updateStateWithValidateBagResult(
                    null,
                    unReservePromotions,
                    ::replaceProductsInBag,
                    ::replacePromotionsInBag
                )
                Napier.d { "Validate cart result: $validateCartResult" }
            }
            is BadRequest -> {
                Napier.d { "Validate cart bad request: ${result.data}" }
                // Every bad request is reported to crashlytics with its error code name, or null
                // when the code is absent.
                crashlytics.logException(CartValidationFailedException(result.data.errorCode?.name))
                val (validateCartResult, apiError) = try {
                    when (result.data.errorCode) {
                        // Invalid offers are decoded from the extensions and carry no API error.
                        // Missing extensions make `requireNotNull` throw, which the catch below
                        // handles.
                        OrderApiErrorCode.ORDR11017 -> createValidateCartResult(
                            defaultJson.decodeFromJsonElement<InvalidOffersResult>(
                                requireNotNull(result.data.extensions)
                            ),
                            products,
                            validatedOffers
                        ) to null
                        // Here the extensions may decode to JSON null, in which case a result from
                        // products and offers alone is used. All three codes report
                        // UnfulfilledConditionInOffer.
                        OrderApiErrorCode.ORDR10082,
                        OrderApiErrorCode.ORDR11002,
                        OrderApiErrorCode.ORDR11012 -> (defaultJson.decodeFromJsonElement<CartValidationResult?>(
                                requireNotNull(result.data.extensions)
                            )?.let { createValidateCartResult(restaurantCatalogRepository, it, products, validatedOffers) }
                            ?: createValidateCartResult(products, validatedOffers)
                        ) to BagValidationApiError.UnfulfilledConditionInOffer
                        // Unlike the codes above, a decode failure here is swallowed by
                        // `runCatching` and falls back to the product-only result.
                        OrderApiErrorCode.ORDR11018 -> (runCatching {
                                defaultJson.decodeFromJsonElement<CartValidationResult>(
                                    requireNotNull(result.data.extensions)
                                )
                            }.getOrNull()
                            ?.let { createValidateCartResult(restaurantCatalogRepository, it, products, validatedOffers) }
                            ?: createValidateCartResult(products, validatedOffers)
                        ) to BagValidationApiError.UnfulfilledConditionInOffer
                        // The store-closed codes also set `isRestaurantOpen` to false before the
                        // result is built.
                        OrderApiErrorCode.ORDR10003,
                        OrderApiErrorCode.ORDR10004,
                        OrderApiErrorCode.ORDR10005,
                        OrderApiErrorCode.ORDR10012 -> {
                            state.put(OrderAttributes.isRestaurantOpen, false)
                            createValidateCartResult(
                                restaurantCatalogRepository,
                                defaultJson.decodeFromJsonElement<CartValidationResult>(
                                    requireNotNull(result.data.extensions)
                                ),
                                products,
                                validatedOffers
                            ) to BagValidationApiError.StoreClosed
                        }
                        OrderApiErrorCode.ORDR10013 -> createValidateCartResult(
                            products,
                            validatedOffers
                        ) to BagValidationApiError.EmptyBag
                        // Built with `false` and the threshold converted from minor units to major
                        // units and formatted, so the client can show the amount still missing.
                        OrderApiErrorCode.ORDR60003 -> createValidateCartResult(
                            products,
                            validatedOffers,
                            false,
                            currencyFormatter.format(currencyMajorUnitFormatter.toCurrencyMajorUnit(deliveryThreshold))
                        ) to BagValidationApiError.MinimumDeliveryThresholdNotReached
                        else -> createValidateCartResult(
                            restaurantCatalogRepository,
                            defaultJson.decodeFromJsonElement<CartValidationResult>(
                                requireNotNull(result.data.extensions)
                            ),
                            products,
                            validatedOffers,
                            bagValueDeliveryFeeExceeded(
                                restaurantCatalogStateHolder.channelName.value,
                                bag,
                                deliveryThreshold
                            ),
                            currencyFormatter.format(currencyMajorUnitFormatter.toCurrencyMajorUnit(deliveryThreshold))
                        ) to null
                    }
                } catch (e: Throwable) {
                    // Any throwable while mapping the error, such as missing extensions or a bad
                    // decode, gives the unknown result, and the bag is left as it was.
                    Napier.d(e) { "Failed to handle validate cart bad request: ${result.data}" }
                    setUnknownBagValidationError()
                    return
                }
                validateCartResult.updateStateWithValidateBagResult(
                    apiError,
                    unReservePromotions,
                    ::replaceProductsInBag,
                    ::replacePromotionsInBag
                )
                Napier.d { "Validate cart result: $validateCartResult" }
            }
            else -> setUnknownBagValidationError()
        }
    }

    // Builds the create-order payload from the bag, the payment selections and the order context,
    // stores it, and sends it as V2 or V3 for the current channel. The response handler then
    // stores, polls or raises a payment action.
    suspend fun buildOrder(
        orderData: OrderData,
        detailTokenPaymentMethod: DetailTokenPaymentMethod?,
        storedPaymentMethod: StoredPaymentMethod?,
        card: Card?,
    ) {
        // The address update runs before the re-entry guard. If it throws, the exception leaves
        // the method without touching `isReadyForNewOrder`.
        if (enableConsumerAddressForwardingToPlexure && isDelivery) { updateConsumerAddress() }

        // Re-entry guard: only proceed if orderCreationAllowed is true, then set to false.
        if (!isReadyForNewOrder.compareAndSet(true, false)) {
            Napier.w { "Order creation already in progress; ignoring buildOrder request" }
            return
        }

        // The `finally` resets the guard whether the result handler returned, threw or finished
        // polling. A new build can't start until all of that has ended.
        try {
            // A key already in state is reused, so a repeat of the same order sends the same key.
            // Only `clearIdempotencyKey` callers remove it: `clearOrderState`, `storeCreatedOrder`
            // and `clearPaymentActionOnError`.
            val idempotencyKey = getOrCreateIdempotencyKey()

            // This flag is read back when the payment provider is chosen. Passing a card makes the
            // provider Adyen, whatever selectedPaymentProvider returns.
            state.put(OrderAttributes.isOneTimePayment, card != null)

            crashlytics.addExtraKeys(buildMap { put("idempotency_key", idempotencyKey.key) })
            crashlytics.log("build_order_request")

            val isLargeOrder = sharedState.getOrNull(largeOrderAttribute)
            val isDeliveryChannel = restaurantCatalogStateHolder.channelName.value == channelNames.delivery
            // Outside delivery, an eating location and a point of distribution are required and
            // the delivery fields are null. For delivery, the channel is fixed, the delivery
            // option comes from the delivery module (whose `requireNotNull` throws when there is
            // none) and there is no point of distribution.
            val (channel, deliveryOption, storeArea, pointOfDistribution) =
                if (!isDeliveryChannel) {
                    // A pod with several eating-location options and no user choice stops the
                    // build with `IllegalArgumentException`.
                    val eatingLocation = eatingLocationForCurrentPod
                        ?: throw IllegalArgumentException("Missing eating location for POD that requires a choice")
                    val eatingLocationChannel = channelNameFor(eatingLocation)
                    val currentPointOfDistribution = state.pointOfDistribution
                        ?: throw GmalMopException(OrderError.MissingPointOfDistribution, null, null, emptyMap())
                    Quad<String, InternalDeliveryOption?, StoreArea?, PointOfDistribution?>(
                        eatingLocationChannel, null, null, currentPointOfDistribution
                    )
                } else {
                    Quad<String, InternalDeliveryOption?, StoreArea?, PointOfDistribution?>(
                        channelNames.delivery, deliveryOptionResult(), StoreArea.DELIVERY, null
                    )
                }

            // The restaurant catalog repository is requested again for each use.
            val bagFeeChoices = createBagFeeChoices(restaurantCatalogRepositoryFactory())
            val donationChoices = buildDonationChoices(restaurantCatalogRepositoryFactory())
            // Delivery information comes from the delegated `DeliveryDataProvider` and is sent
            // only for the delivery channel.
            val deliveryInformation = if (channel == channelNames.delivery) deliveryInformation else null

            // Any failure while fetching the token becomes MissingAldabexToken. Only the original
            // message is kept, not the exception.
            val aldabexToken = runCatching { fraudCheckRepository.getSDKToken() }
                .getOrElse { throw GmalMopException(OrderError.MissingAldabexToken, it.message, null, emptyMap()) }
            // The restaurant id is checked only after the bag-fee and donation lookups and the
            // fraud token request have run.
            val restaurantId = state.restaurantId ?: throw IllegalArgumentException("Missing restaurant id")

            val repository = restaurantCatalogRepositoryFactory()
            val products = bag.products()
            val promotions = bag.promotions()

            val locationId = state.locationId
            val tinData = state.tinData
            val address = selectedAddress()
            val onSitePayment = onSitePaymentMethod()
            val scheduledTime = scheduledTime

            // Read back from the flag written a few lines up, so a one-time card always builds an
            // Adyen payload.
            val paymentProviderType: PaymentProviderType =
                if (state.getOrNull(OrderAttributes.isOneTimePayment) == true) PaymentProviderType.Adyen
                else selectedPaymentProvider()

            val isDeliveryOrder = channel == channelNames.delivery
            val payloadVariants = CreateOrderBuilder(
                orderData,
                products,
                promotions,
                detailTokenPaymentMethod,
                storedPaymentMethod,
                onSitePayment,
                restaurantId,
                pointOfDistribution,
                channel,
                locationId,
                repository,
                tinData,
                platformConfiguration.deviceInfo,
                address,
                deliveryOption,
                deliveryInformation,
                storeArea,
                bagFeeChoices,
                donationChoices,
                scheduledTime,
                isLargeOrder,
                isDeliveryOrder,
                paymentProviderType,
                streetNameFormattedElements,
                card,
                scheduledOrderRepository,
                aldabexToken,
                orderConfigurations
            ).build()

            // The stored payload is what `retryOrFail` resends and what `toPaymentAction` and
            // `toThreeDsAction` read session ids from. The saved order data, present after a
            // prerequisite step, is no longer needed.
            state.put(OrderAttributes.createOrderPayload, payloadVariants)
            state.remove(OrderAttributes.orderData)

            // Send the payload through the API version it was built for.
            when (payloadVariants) {
                is CreateOrderPayloadVariants.V3 -> {
                    val result = if (restaurantCatalogStateHolder.channelName.value == channelNames.delivery) {
                        // The restaurant id in the payload is compared with the one kept from the
                        // initial delivery option before the order is sent.
                        handleRestaurantIdChange(payloadVariants.payload.restaurantId, "buildOrder V3")
                        orderApi.v3.createDeliveryOrder(payloadVariants.payload, idempotencyKey)
                    } else {
                        orderApi.v3.createOrder(payloadVariants.payload, idempotencyKey)
                    }

                    // Delivery orders have no point of distribution, so the handler gets a null
                    // pod type.
                    handleCreateOrderResult(result, pointOfDistribution?.type)
                }
                is CreateOrderPayloadVariants.V2 -> {
                    val result = if (restaurantCatalogStateHolder.channelName.value == channelNames.delivery) {
                        handleRestaurantIdChange(payloadVariants.payload.restaurantId, "buildOrder V2")
                        orderApi.v2.createDeliveryOrder(payloadVariants.payload, idempotencyKey)
                    } else {
                        orderApi.v2.createOrder(payloadVariants.payload, idempotencyKey)
                    }

                    handleCreateOrderResult(result, pointOfDistribution?.type)
                }
            }
        } finally {
            isReadyForNewOrder.value = true
        }
    }

    // Looks the order up in the first list emitted by `createdOrdersFlow`. An unknown id returns
    // `Success(null)`; true means products were added, false means the quantity limit refused
    // them.
    override suspend fun addRecentOrderToBag(recentOrderId: String): PNullableResult<Boolean> =
        try {
            var isSuccess: Boolean? = null
            state
                .createdOrdersFlow
                .map { createdOrders -> createdOrders.firstOrNull { it.order.id == recentOrderId } }
                .firstOrNull()
                ?.let {
                    // Only delivery validates the recent order against the scheduled time; other
                    // channels pass null.
                    val scheduledOrderTime =
                        if (restaurantCatalogStateHolder.channelName.value == channelNames.delivery) scheduledTime else null
                    val oldProductQuantity = bag.products().sumOf { it.quantity }
                    val oldPromotionProductQuantity =
                        bag.promotions().flatMap { it.products }.sumOf { it.quantity }
                    val newProducts =
                        validatedCartWithRecentOrder(
                            it.order,
                            restaurantCatalogRepositoryFactory(),
                            scheduledOrderTime
                        )
                    val newProductQuantity = newProducts.sumOf { it.quantity }
                    // Worked example: 3 bag products, 2 promotion products and 4 new products make
                    // 9. With `itemMaxQuantity` 8 the result is false and the bag is left
                    // untouched.
                    val exceededMaxItemQuantity =
                        oldProductQuantity + oldPromotionProductQuantity + newProductQuantity > orderConfigurations.itemMaxQuantity
                    if (exceededMaxItemQuantity) {
                        isSuccess = false
                    } else {
                        bag.putAllProducts(newProducts)
                        isSuccess = true
                    }
                }
            PNullableResult.Success(isSuccess)
        } catch (e: Throwable) {
            PNullableResult.Failure(e)
        }

    /**
     * Returns all offer in ongoing orders.
     */
    override suspend fun allOfferInOngoingOrders(): List<String> =
        allOngoingOrderValues().firstOrNull()
            ?.flatMap {
                // Only the first emission is read, so the result is a snapshot of the ongoing
                // orders at call time.
                it.offers
            }
            ?.map {
                // Each offer contributes its reserved offer id, and an empty or never-emitting
                // flow gives an empty list.
                it.reservedOfferId
            }
            ?: emptyList()

    /**
     * Returns all the offers in bag.
     */
    override suspend fun allOffersInBag(): List<String> =
        bagPromotions().firstOrNull()
            ?.map {
                // Offer ids in the bag are turned into strings, matching the string form of the
                // ongoing-order ids above.
                it.offerId.toString()
            }
            ?: emptyList()

    /**
     * Returns values related to all ongoing orders.
     */
    override fun allOngoingOrderValues(): PFlow<List<OrderValues>> =
        OngoingOrderValuesFlow(OngoingOrderFilterFlow(state.createdOrdersFlow, this), this)
            .asPFlow()

    /**
     * Returns a flow of the products in the bag.
     */
    override fun bagProducts(): PFlow<List<BagProduct>> =
        bag.productsFlow()

    /**
     * Returns a flow of the promotions in the bag.
     */
    override fun bagPromotions(): PFlow<List<BagPromotion>> =
        bag.promotionsFlow()

    /**
     * Returns a flow that emits whether the bag requires age verification.
     */
    override fun bagRequiresAgeVerification(): PFlow<Boolean> =
        bag.bagVerificationFlow()

    /**
     * Returns a flow of bag validation values that can be observed to know what is the represented state
     * of the order.
     */
    override fun bagValidationValues(): PFlow<BagValidationValues> =
        combine(
            state.flow(OrderAttributes.isRestaurantOpen),
            BagValidationStatsFlow(bag.productsFlow(), this),
            BagValidationValuesFlow(bag.promotionsFlow(), this),
            state.flow(OrderAttributes.bagValidationResult),
            sharedState.flow(largeOrderAttribute)
        ) { isRestaurantOpen, bagProductStats, bagPromotionStats, validationResult, largeOrder ->
            BagValidationValuesLambda(this@OrderImplementation)(isRestaurantOpen, bagProductStats, bagPromotionStats, validationResult, largeOrder)
        }.asPFlow()


    /**
     * Returns a flow of [BagValues].
     */
    override fun bagValues(): PFlow<BagValues> =
        BagValuesFlow(state.flow(OrderAttributes.validateCartResponse).filterNotNull(), this)
            .asPFlow()

    /**
     * Helper function for error status codes 409 to find where to dispatch the error.
     */
    suspend fun resolveConflict(conflict: Conflict<CreateOrderResponse, ErrorResponse>, podType: PodType?): Boolean {
        // The 409 body's extensions are decoded as a create-order response. A terminal success
        // state is stored at once, any other state starts polling marked Polling409, and an
        // undecodable body becomes a GenericPaymentError.
        return try {
            val orderCreationResponse = runCatching {
                // Missing extensions make `checkNotNull` throw inside `runCatching`, so they also
                // end up as null.
                defaultJson.decodeFromJsonElement<CreateOrderResponse?>(checkNotNull(conflict.data.extensions))
            }.getOrNull()

            orderCreationResponse?.let {
                // The decoded order state is logged before it decides the branch.
                crashlytics.log(OrderV2CrashlyticsKeys.logOrderState(it.order.state))
            }

            orderCreationResponse?.let {
                when (it.order.state) {
                    in OrderStatusConditions.success -> {
                        storeCreatedOrder(it.order, null, it.webViewUrl)
                        true
                    }
                    else -> {
                        handlePollingOrderStatus(
                            it.order,
                            OrderCreationStatusType.Polling409,
                            podType
                        )
                    }
                }
            } ?: run {
                Napier.d {
                    "Validate flow failed"
                }

                throw GmalMopException(
                    OrderApiError.GenericPaymentError,
                    "Unknown error when placing order",
                    null,
                    createExceptionMetadataV2(correlationId = conflict.correlationId, date = conflict.date)
                )
            }
        } catch (e: RetryLimitReachedException) {
            // Only running out of polling attempts is remapped, to OrderPollingTimeExceeded. Every
            // other exception from polling or storing passes through unchanged.
            throw GmalMopException(
                OrderApiError.OrderPollingTimeExceeded,
                "Order polling time exceeded time limit.",
                null,
                emptyMap()
            )
        }
    }







    override fun clearAllState() {
        // The market id is kept across a full state reset
        state.getAllKeys().forEach {
            if (it.name != "MarketIdAttribute") {
                @Suppress("UNCHECKED_CAST")
                state.remove(it as AttributeKey<Any>)
            }
        }
        // The stored copy is cleared after the in-memory attributes are removed, so a later `save`
        // writes only what is left.
        stateStore.clear()
    }

    @Throws(GmalMopException::class)
    override fun clearAllStateIfExpired() {
        // Expiry is decided by the state store. An expired store wipes every attribute except the
        // kept market id.
        if (stateStore.hasExpired()) {
            clearAllState()
        }
    }

    @Throws(GmalMopException::class)
    override fun clearBagIfExpired() {
        // Unlike `clearAllStateIfExpired`, only the bag lists and the age-verification flag are
        // reset, so orders and order settings survive.
        if (stateStore.hasExpired()) {
            state.put(OrderAttributes.productsList, emptyList())
            state.put(OrderAttributes.promotionsList, emptyList())
            state.put(OrderAttributes.ageVerificationRequired, false)
        }
    }

    override fun convertStringToMinorUnitFormat(amount: Double): Int {
        // The conversion uses the formatter built from the configured number of decimals.
        return currencyMinorUnitFormatter.toCurrencyMinorUnit(amount)
    }

    override fun clearExpiredOngoingOrders() {
        // Expiry rules come from `orderValidator`, with the attended and unattended valid times
        // set at construction.
        state.clearExpiredOngoingOrders(orderValidator)
    }


    override fun clearLatestOrder() {
        state.remove(OrderAttributes.latestOrderCheckInCode)
    }

    // `remove` hands back the removed value, so callers get the last id once, and null afterwards.
    override fun clearLatestOrderId(): String? {
        return state.remove(OrderAttributes.latestOrderId)
    }

    // Drops everything tied to the failed payment attempt, reopens `buildOrder` and the
    // gateway-timeout retry, and persists the result with `save`.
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
            // The payload is removed only when present.
            state.getOrNull(createOrderPayload)?.let { state.remove(createOrderPayload) }
            isReadyForNewOrder.value = true
            cleanupFlag.value = false
            save()
        }
    }

    override fun clearSavedState() {
        // Only the persisted copy is cleared; the in-memory attributes stay as they are.
        stateStore.clear()
    }

    override fun dispose() {
        // Disposes the module's own state; `sharedState` is left alone.
        state.dispose()
    }

    // A non-success response clears the payment action state through the handler's callback. The
    // method returns `Success(true)` whenever no exception escapes, and a failure is returned as
    // `PResult.Failure`.
    override suspend fun cancelDeliveryOrder(cancelDetails: CancelDetails): PResult<Boolean> {
        return try {
            val cancelOrderRequest = CancelOrderRequestBuilder(cancelDetails).build()
            val response = orderApi.cancelDeliveryOrder(cancelOrderRequest)
            if (response !is Success) {
                response.handleNonSuccessfulResponseResult { _, _, _, _ -> clearPaymentActionOnError() }
            }
            Napier.d { "Cancel request API response = $response" }
            PResult.Success(true)
        } catch (exception: Throwable) {
            return PResult.Failure(exception)
        }
    }

    override suspend fun createOrder(
        orderData: OrderData,
        oneTimePaymentData: Card?
    ): PResult<Unit> {
        return try {
            // The previous order id is removed before every attempt, so an error screen can't show
            // an old id.
            state.remove(OrderAttributes.latestOrderId)
            crashlytics.log("create_order")
            val detailTokenPaymentMethod = detailTokenPaymentMethod.invoke()
            val preRequisitePaymentMethod =
                detailTokenPaymentMethod?.type in PaymentMethodTypes.prerequisitePaymentMethods
            // Prerequisite payment methods park the order data and mark the action state as a
            // prerequisite, then return without building. `handlePrerequisiteAction` later reads
            // the parked data and calls `buildOrder`.
            if (preRequisitePaymentMethod) {
                state.put(OrderAttributes.orderData, orderData)
                state.put(OrderAttributes.paymentActionState, PaymentActionState.IsPreRequisite)
                crashlytics.log("pre_requisite_action_needed")
                return PResult.Success(Unit)
            }
            val storedPaymentSession = storedPaymentMethod.invoke()
            // Gateway cards and cards asking for a CVV need a prerequisite step before the order is placed
            when {
                storedPaymentSession?.psp == PaymentProviderType.MastercardGateway ||
                    storedPaymentSession?.requireCvv == true -> {
                    state.put(OrderAttributes.orderData, orderData)
                    state.put(OrderAttributes.paymentActionState, PaymentActionState.IsPreRequisite)
                    crashlytics.log("pre_requisite_action_needed")
                    return PResult.Success(Unit)
                }
            }
            // Reached only without a prerequisite. A non-null `oneTimePaymentData` is the card
            // that makes `buildOrder` treat the payment as one-time.
            buildOrder(
                orderData = orderData,
                detailTokenPaymentMethod = detailTokenPaymentMethod,
                storedPaymentMethod = storedPaymentSession,
                card = oneTimePaymentData
            )
            PResult.Success(Unit)
        } catch (exception: Throwable) {
            PResult.Failure(exception)
        }
    }

    @Throws(ContentConfigurationException::class, PlexureUnexpectedHttpStatusException::class)
    private suspend fun updateConsumerAddress() {
        val consumerAddress = selectedAddress.invoke()
            ?: throw ContentConfigurationException("Function cannot convert MCM address")
        val consumerAddressRequest = ConsumerAddressConverter(consumerAddress, streetNameFormattedElements).build()
            ?: throw ContentConfigurationException("Function cannot convert MCM address")
        accountRepository.updateConsumerAddress(consumerAddressRequest)
    }

    @Throws(GmalMopException::class, JSONException::class)
    private fun createPrerequisiteAction(
        detailTokenPaymentMethod: DetailTokenPaymentMethod?,
        storedPaymentMethod: StoredPaymentMethod?,
        cvvEncryptionKey: String?,
        mastercardSession: MastercardSession?
    ): PaymentAction.PrerequisiteAction? {
        // A detail-token method takes precedence over a stored method. Apple Pay and Google Pay
        // get a device-specific action built with both wallet setups, MbWay and Blik get their own
        // action from the token JSON, and other types need no prerequisite.
        if (detailTokenPaymentMethod != null) {
            return when (detailTokenPaymentMethod.type) {
                PaymentMethodType.ApplePay, PaymentMethodType.GooglePay -> {
                    createDeviceSpecificPaymentMethodAction(
                        detailTokenPaymentMethod,
                        mastercardSession,
                        masterCardGooglePayCardSetup.invoke(),
                        masterCardApplePayCardSetup.invoke()
                    )
                }

                PaymentMethodType.MbWay -> PaymentAction.PrerequisiteAction(
                    action = PreReqAction.MBWay(
                        detailTokenPaymentMethod.type,
                        detailTokenPaymentMethod.json
                    )
                )

                PaymentMethodType.Blik -> PaymentAction.PrerequisiteAction(
                    action = PreReqAction.Blik(
                        detailTokenPaymentMethod.type,
                        detailTokenPaymentMethod.json
                    )
                )

                else -> null
            }
        } else if (storedPaymentMethod != null) {
            // A stored MastercardGateway card needs a session. Without one it falls through to the
            // CVV branch below.
            if (storedPaymentMethod.psp == PaymentProviderType.MastercardGateway && mastercardSession != null) {
                return PaymentAction.PrerequisiteAction(
                    action = PreReqAction.MasterCardScheme(
                        type = PaymentMethodType.Card,
                        session = mastercardSession,
                        brand = storedPaymentMethod.brand,
                        lastFour = storedPaymentMethod.card?.lastFour,
                        requireCvvCollection = storedPaymentMethod.requireCvv ?: false
                    )
                )
            }
            // Worked example: a stored card with key "k" gets an AdyenScheme action. A null or
            // empty key gives null, so no CVV step is shown.
            if (!cvvEncryptionKey.isNullOrEmpty()) {
                return PaymentAction.PrerequisiteAction(
                    action = PreReqAction.AdyenScheme(
                        type = PaymentMethodType.Card,
                        cvvEncryptionKey = cvvEncryptionKey,
                        brand = storedPaymentMethod.brand,
                        lastFour = storedPaymentMethod.card?.lastFour
                    )
                )
            }
            return null
        } else {
            return null
        }
    }



    // The validator receives the catalog's offer limit, the current number of bag promotions, an
    // item lookup against the catalog and whether a schedule is set. A null or empty scheduled
    // time counts as no schedule.
    internal suspend fun createOfferValidator(scheduledTime: String?): OfferValidator {
        val restaurantCatalogRepository = restaurantCatalogRepositoryFactory.invoke()
        val maxNumberOfRegularOffers = restaurantCatalogRepository.getMaxNumberOfRegularOffers()
        val promotionCount = bag.promotions().size
        val scheduleInfoAvailable = scheduledTime.isNullOrEmpty().not()

        return OfferValidator(
            promotionXmlParser,
            maxNumberOfRegularOffers,
            promotionCount,
            { id -> restaurantCatalogRepository.findItemById(id) != null },
            scheduleInfoAvailable
        )
    }

    override fun formatMinorUnitAmount(amount: Int): String {
        // The amount is first converted from minor units to major units, then formatted with the
        // currency symbol.
        val majorUnitAmount = currencyMajorUnitFormatter.toCurrencyMajorUnit(amount)
        return currencyFormatter.format(majorUnitAmount)
    }

    @Throws(GmalMopException::class)
    internal suspend fun createMastercardSession(): MastercardSession =
        walletSession.invoke(requireNotNull(state.restaurantId))
            ?: throw GmalMopException(OrderError.MPGSWalletSessionCallUnsuccessful, null, null, emptyMap())

    @Throws(GmalMopException::class)
    private suspend fun createSessionIfGateway(): MastercardSession? =
        if (selectedPaymentProvider() == PaymentProviderType.MastercardGateway) {
            createMastercardSession()
        } else {
            null
        }





    override val currencySymbol
        get() = currencyFormatter.currencySymbol

    // A point of distribution with a single eating location option always uses that option.
    override val eatingLocationForCurrentPod: EatingLocation?
        get() {
            val pointOfDistribution = state.pointOfDistribution ?: return null
            if (pointOfDistribution.eatingLocationOptions.size == 1) {
                return pointOfDistribution.eatingLocationOptions[0]
            }
            // With zero or several options, the user's stored choice is used, which may be null.
            return state.eatingLocation
        }

    // Builds an order promotion from a catalog offer with the shared XML parser; any failure is
    // returned as `PResult.Failure`.
    override suspend fun getOrderPromotion(offer: Offer): PResult<OrderPromotion> = try {
        val restaurantCatalogRepository = restaurantCatalogRepositoryFactory()
        PResult.Success(
            createOrderPromotion(
                offer = offer,
                promotionXmlParser = promotionXmlParser,
                restaurantCatalogRepository = restaurantCatalogRepository,
            ),
        )
    } catch (e: Throwable) {
        PResult.Failure(e)
    }

    // When bags are off for the current pod, the catalog is not asked. Otherwise the bag is
    // converted to a cart without fees or donations and checked by the catalog.
    override suspend fun getPaperBagAvailability(): PResult<PaperBagAvailability> = try {
        PResult.Success(
            if (!isPaperBagEnabledForPOD()) {
                PaperBagAvailability(false)
            } else {
                restaurantCatalogRepositoryFactory().getPaperBagAvailability(
                    bag.toCart(
                        repository = restaurantCatalogRepositoryFactory(),
                        bagFeeChoices = emptyList(),
                        donationChoices = emptyList(),
                        unReservePromotions = unReservePromotions,
                    ),
                )
            },
        )
    } catch (e: Throwable) {
        PResult.Failure(e)
    }

    override suspend fun getRecentOrderCount(): Int {
        // Only fulfilled orders are counted, and any non-success response counts as 0.
        return when (val result = orderApi.getRecentOrders()) {
            is Success -> result.data.recentOrders.count { it.state == OrderStatus.FULFILLED }
            else -> 0
        }
    }

    override fun getLatestOrderId(): String? = state.getOrNull(OrderAttributes.latestOrderId)

    // A catalog without a tipping range throws `IllegalArgumentException` directly to the caller.
    override suspend fun getTippingRange(): TippingRange =
        requireNotNull(restaurantCatalogRepositoryFactory().getTippingRange()) { "Missing tipping range" }

    // At most one bag-fee choice is built. A disabled catalog bag gives an empty list; otherwise
    // option 1 means a paper bag was added and 0 means it was not.
    fun createBagFeeChoices(
        repository: RestaurantCatalogRepository,
    ): List<BagFeeChoices> {
        val bagInformation = repository.getRestaurantCatalogBagInformation()
        if (!bagInformation.enabled) {
            return listOf()
        }
        val deliveryBagChoice =
            if (state.getOrNull(OrderAttributes.isPaperBagAdded) == true) 1 else 0
        return listOf(
            BagFeeChoices(
                feeId = bagInformation.bagProductCode.toString(),
                option = deliveryBagChoice,
            ),
        )
    }

    override suspend fun handlePaymentActionResult(
        paymentActionResult: PaymentActionResult,
        returnUrl: String?,
    ): PResult<Unit> = try {
        // Removing `pollingState` makes any polling loop still running for this order stop making
        // status requests, because its identity check no longer matches.
        crashlytics.log("handle_payment_action")
        state.remove(OrderAttributes.pollingState)
        val orderState = state.getOrNull(OrderAttributes.orderState)
        val checkInCode = state.latestOrderCheckInCode
        // Worked example: a stored order state whose check-in code equals the latest one means the
        // order already completed, so the result is ignored and success is still returned.
        val shouldHandlePaymentActionResult =
            orderState == null || checkInCode == null || orderState.order.checkInCode != checkInCode
        if (shouldHandlePaymentActionResult) {
            // Publish the completed payment action as the current order event.
            state.put(
                OrderAttributes.orderEvent,
                paymentActionResult.toCompletedPaymentActionEvent(),
            )
            // This covers every PaymentActionResult subtype. The RalvoLix, KCP and Midtrans
            // branches pass no data from the result into their processing.
            when (paymentActionResult) {
                is PaymentActionResult.AdyenActionResult -> {
                    processAdyenAction(paymentActionResult)
                }
                is PaymentActionResult.RalvoLixActionResult -> {
                    processRalvoLixAction()
                }
                is PaymentActionResult.CyberSourceActionResult -> {
                    processCyberSourceAction(paymentActionResult)
                }
                is PaymentActionResult.KCPActionResult -> {
                    processKcpAction()
                }
                is PaymentActionResult.MasterCardActionResult -> {
                    processMasterCardAction(paymentActionResult)
                }
                is PaymentActionResult.MidtransActionResult -> {
                    processMidtransAction()
                }
            }
        }
        PResult.Success(Unit)
    } catch (e: Throwable) {
        PResult.Failure(e)
    }
        // Needs the order data parked by `createOrder`; without it the call fails with
        // FailedToFulfillOrder. The payment methods are rebuilt from the prerequisite result, and
        // the build gets no one-time card.
        public override suspend fun handlePrerequisiteAction(
            preRequisiteActionResult: PreRequisiteActionResult): PResult<Unit> {
        return try {
            crashlytics.log(OrderV2CrashlyticsKeys.handlePreRequisiteAction(preRequisiteActionResult.type))
            state.put(OrderAttributes.orderEvent, preRequisiteActionResult.toCompletedPrerequisiteActionEvent())
            val orderData =
                state.getOrNull(OrderAttributes.orderData)
                    ?: throw GmalMopException(OrderError.FailedToFulfillOrder, "Missing order data", null, emptyMap())
            val detailTokenPaymentMethod = preRequisiteActionResult.returnDetailTokenPaymentMethod(
                selectedPaymentProvider()
            )
            val secureConfiguration = preRequisiteActionResult.returnStoredPaymentMethod(
                storedPaymentMethod()
            )
            buildOrder(orderData, detailTokenPaymentMethod, secureConfiguration, null)
            PResult.Success(Unit)
        } catch (e: Throwable) {
            PResult.Failure(e)
        }
    }

    // True only when the catalog has no table-service pod and a QR code was scanned; a missing
    // flag counts as not scanned.
    public override suspend fun hasDisableTableServiceOverrideAndScannedQRCode(): PResult<Boolean> {
        return try {
            val restaurantCatalog = restaurantCatalogRepositoryFactory()
            val isQRCodeScanned = state.getOrNull(OrderAttributes.isQRCodeScanned) ?: false
            val shouldEnable = restaurantCatalog
                .findPointsOfDistribution().none { it.type == PodType.TABLE_SERVICE } &&
                    isQRCodeScanned
            PResult.Success(shouldEnable)
        } catch (e: Throwable) {
            PResult.Failure(e)
        }
    }

    // Emits whether any stored order still counts as ongoing, by mapping `createdOrdersFlow`.
    public override fun hasOngoingOrders(): PFlow<Boolean> =
        HasOngoingOrdersFlow(state.createdOrdersFlow, this).asPFlow()

    public override fun hasRecentOrders(): PFlow<Boolean> =
        HasRecentOrdersFlow(state.createdOrdersFlow, this).asPFlow()

    // The tip selected for delivery becomes a donation choice. Its validation amount and the
    // catalog donation id go into the order payload; without a tip the list is empty.
    public fun buildDonationChoices(restaurantCatalog : RestaurantCatalogRepository):List<DonationChoices>{
        val restaurantCatalogDonationId = restaurantCatalog.getRestaurantCatalogDonationId()
        Napier.d { "Donation retaurant : $restaurantCatalogDonationId" }
        val orderDonation = state.getOrNull(OrderAttributes.selectedTippingAmount)
        return orderDonation?.let { donation ->
            Napier.d { "Donation amount made : $donation" }
            listOf(
                DonationChoices(
                    amount = donation.validationAmount,
                    id = restaurantCatalogDonationId.donationId.toString()
                )
            ).also {
                Napier.d {
                    "Donation section build with donationId:${restaurantCatalogDonationId} " +
                            "on with donation :$donation"
                }
            }
        } ?: run {
            Napier.d { "Donation section missing in order payload" }
            emptyList()
        }
    }

    public override val isCurrencySymbolLeading: Boolean
        get() = currencyFormatter.currencySymbolLeading

    // Compares against the channel name held now, so the answer can change between reads.
    public override val isDelivery: Boolean
        get() = restaurantCatalogStateHolder.channelName.value == channelNames.delivery



    public override suspend fun isPackagingModificationAvailable(): Boolean {
       return restaurantCatalogRepositoryFactory().isPackagingModificationAvailable()
    }

    public override fun isPaperBagEnabledForPOD(): Boolean {
        // Delivery has its own switch. Other channels depend on the pod type, and counter pods
        // depend on the eating location too.
        return if(restaurantCatalogStateHolder.channelName.value == channelNames.delivery) {
            showBagOptionInDelivery
        } else {
            when (state.pointOfDistribution?.type) {
                    // With no point of distribution chosen, paper bags are never offered.
                    null -> false
                PodType.DRIVE_THRU -> showBagOptionInDriveThru
                PodType.CURBSIDE -> showBagOptionInCurbSide
                PodType.TABLE_SERVICE,
                PodType.TABLE_SERVICE_FAMILY,
                PodType.TABLE_SERVICE_SINGLE -> showBagOptionInTableService
                PodType.COUNTER,
                PodType.COUNTER_FAMILY,
                PodType.COUNTER_SINGLE -> {
                    // Counter pods split by eating location: eat-in uses the eat-in switch and any
                    // other or missing choice uses the take-out switch.
                    if((state.eatingLocation) == EatingLocation.EatIn){
                        showBagOptionInFCEatIn
                    } else{
                        showBagOptionInFCTakeOut
                    }
                }
                else -> false
            }
        }
    }

    // Submits an Adyen 3DS or redirect result for the order held in the partial content.
    // PMMS-capable setups send a V3 payload from the submit builder; others send the V2 payload
    // built by `createPayload`.
    internal suspend fun processAdyenAction(paymentActionResult: PaymentActionResult) {
        // Check action cannot be consumed again (this flag will be set to false after consumption)
        val isAdyenActionAllowed = adyenActionFlag.compareAndSet(true, false)

        if (!isAdyenActionAllowed) {
            // Returning the Unit from `Napier.w` ends the method after the warning.
            return Napier.w { "ProcessAdyenAction has just been consumed. Will not execute again." }
        }

        val createOrderContent = state.getOrNull(OrderAttributes.createOrderPartialContentResult)
        val correlationId = createOrderContent?.correlationId
        val date = createOrderContent?.date
        // The order id comes from the stored 206 response; without one nothing is sent.
        val orderId = createOrderContent?.data?.order?.id
            ?: throw GmalMopException(
                OrderError.MissingOrderId,
                "Could not submit 3ds data. order.id is missing internally",
                null,
                emptyMap(),
            )
        // A result without JSON is refused with a wallet error code, not an order error.
        val json = paymentActionResult.json ?: throw GmalMopException(WalletError.UnknownError, null, null, emptyMap())
        val result = defaultJson.decodeFromString(ParsedAdyenResultJsonData.serializer(), json)
        val checkInCode = state.latestOrderCheckInCode ?: throw GmalMopException(
            OrderError.MissingCheckInCodeForPspAction,
            "Could not submit 3ds data. Order checkInCode is missing internally",
            null,
            createExceptionMetadata(correlationId = correlationId, date = date),
        )

        if (isPMMSCapable(
                paymentProvider = PaymentProviderType.Adyen,
                detailTokenPaymentMethod = detailTokenPaymentMethod(),
                storedPaymentMethod = storedPaymentMethod(),
                isOneTimePaymentMethod = state.getOrNull(OrderAttributes.isOneTimePayment) ?: false,
                orderConfiguration = orderConfigurations,
                onSitePaymentMethod = null,
            )
        ) {
            val response = orderApi.v3.submitPaymentActionResult(
                orderId = orderId,
                checkInCode = checkInCode,
                payload = SubmitPaymentActionResultBuilder(PaymentProviderType.Adyen, result).build(),
            )
            handlePaymentActionResult(response)
        } else {
            val paymentActionResultRequest = result.createPayload {
                // The delivery address is taken only from a stored V2 payload; with a V3 payload
                // or none it stays null.
                orderDeliveryAddress = (state.getOrNull(OrderAttributes.createOrderPayload) as? CreateOrderPayloadVariants.V2)
                    ?.payload?.delivery?.address
            }
            val response = orderApi.v2.submitPaymentActionResult(
                orderId = orderId,
                checkInCode = checkInCode,
                payload = paymentActionResultRequest,
            )
            handlePaymentActionResult(response)
        }
    }

    // Submits the RalvoLix result for the order in the stored partial content. The flag makes sure
    // this submission happens once per action.
    private suspend fun processRalvoLixAction() {
        // Check action cannot be consumed again (this flag will be set to false after consumption)
        val isRalvoLixActionAllowed = ralvoLixActionFlag.compareAndSet(true, false)
        if (isRalvoLixActionAllowed) {
            val partialContent = state.getOrNull(OrderAttributes.createOrderPartialContentResult)
                ?: throw GmalMopException(OrderError.MissingPartialOrderContent, null, null, emptyMap())

            val checkInCode = state.latestOrderCheckInCode ?: throw GmalMopException(
                OrderError.MissingCheckInCodeForPspAction,
                "Could not submit 3ds data. Order checkInCode is missing internally",
                null,
                createExceptionMetadata(correlationId = partialContent.correlationId, date = partialContent.date),
            )

            // RalvoLix never passes a stored method and always treats the payment as not one-time.
            val pmmsCapable = isPMMSCapable(
                paymentProvider = PaymentProviderType.RalvoLix,
                detailTokenPaymentMethod = detailTokenPaymentMethod(),
                storedPaymentMethod = null,
                isOneTimePaymentMethod = false,
                orderConfiguration = orderConfigurations,
                onSitePaymentMethod = null,
            )

            // PMMS-capable setups use V3 with an empty builder payload; the others send an empty
            // `RalvoLixRequestResult` through V2.
            if (pmmsCapable) {
                // No result data is sent for RalvoLix, so the builder receives null.
                val result = orderApi.v3.submitPaymentActionResult(
                    orderId = partialContent.data.order.id,
                    checkInCode = checkInCode,
                    payload = SubmitPaymentActionResultBuilder(PaymentProviderType.RalvoLix, null).build(),
                )
                handlePaymentActionResult(result)
            } else {
                val response = orderApi.v2.submitPaymentActionResult(
                    orderId = partialContent.data.order.id,
                    checkInCode = checkInCode,
                    payload = RalvoLixRequestResult()
                )
                handlePaymentActionResult(response)
            }
        }

        // Logged on every call, whether or not the action was submitted
        Napier.w { "processRalvoLixAction was invoked but no action data was provided." }
    }

    // Submits the CyberSource redirect URL for the stored order. If the submission call throws,
    // the method switches to recovery polling instead of failing.
    @Suppress("ThrowsCount")
    @Throws(GmalMopException::class)
    suspend fun processCyberSourceAction(paymentActionResult: PaymentActionResult) {
        if (!cyberSourceActionFlag.compareAndSet(true, false)) {
            Napier.w { "Error: Payment submission is not finalized yet" }
            return
        }
        val createOrderPartialContentResult =
            state.getOrNull(OrderAttributes.createOrderPartialContentResult)
                ?: throw GmalMopException(
                    error = OrderError.MissingCyberSourceOrderInformation,
                    message = "Can not find order data for CyberSource 3ds flow",
                    metadata = emptyMap()
                )

        // A missing redirect URL is sent as an empty string.
        val payload = toCyberSourceApiRequestPayload(paymentActionResult.redirectResponseUrl.orEmpty())
        val checkInCode = state.latestOrderCheckInCode
            ?: throw GmalMopException(
                error = OrderError.MissingCheckInCodeForPspAction,
                message = "Could not submit 3ds data. Order checkInCode is missing internally",
                metadata = createExceptionMetadata(
                    correlationId = createOrderPartialContentResult.correlationId,
                    date = createOrderPartialContentResult.date
                )
            )

        // Any `Exception` from the submission call becomes null; the order is then checked through
        // polling.
        val result = try {
            orderApi
                .v2
                .submitPaymentActionResult(createOrderPartialContentResult.data.order.id, checkInCode, payload)
        } catch (error: Exception) {
            null
        }

        if (result != null) {
            handlePaymentActionResult(result)
        } else {
            // Submission failed: recover by polling the order status
            val order = createOrderPartialContentResult.data.order

            val storeAreaV2 = state.getOrNull(OrderAttributes.createOrderPartialContentResult)
                ?.data?.order?.fulfillmentArea?.storeArea
            // The pod type comes from the stored partial content's store area, so the polling
            // event names the same pod as the created order.
            val podType = if (storeAreaV2 != null) {
                storeAreaV2.toPodType()
            } else {
                null
            }

            handlePollingOrderStatus(order, OrderCreationStatusType.PollingRecovery, podType)
            return
        }

        // Reached only after the submission was handled without throwing.
        Napier.w { "Error: Payment submission is not finalized yet" }
    }

    /*----------------- Analytics ------------------*/

    @Suppress("TooGenericExceptionCaught")
    @Deprecated("Not in use in either client, to be removed later")
    override suspend fun latestOrderAnalyticsValues(): PNullableResult<OrderAnalyticsValues> {
        // Returns `Success(null)` when no latest order is stored. Catalog or conversion failures
        // come back as `PResult.Failure`.
        return try {
            val order = state.latestOrderV2
            val result = order?.let {
                val qrCodeScanned = state.getOrNull(OrderAttributes.isQRCodeScanned) ?: false
                it.toOrderAnalyticsValues(
                    restaurantCatalogRepositoryFactory(),
                    currencyCode,
                    currencyMajorUnitFormatter,
                    qrCodeScanned
                )
            }

            PNullableResult.Success(result)
        } catch (error: Throwable) {
            PNullableResult.Failure(error)
        }
    }

    /**
     * Submits the payment action result for the configured payment provider.
     *
     * @throws GmalMopException if the order or check-in code is missing.
     */
    @Suppress("ThrowsCount")
    @Throws(GmalMopException::class)
    private suspend fun processKcpAction() {
        // The flag is raised only by the Kcp branch of `toPaymentAction`, so this runs once per
        // KCP action.
        if (!isRecovering.compareAndSet(true, false)) {
            Napier.w { "Error: Payment submission is not finalized yet" }
            return
        }

        val orderPartialContentResult = state.getOrNull(
            OrderAttributes.createOrderPartialContentResult
        ) ?: throw GmalMopException(
            error = OrderError.MissingPartialOrderContent,
            metadata = emptyMap()
        )

        val checkInCode = state.latestOrderCheckInCode
            ?: throw GmalMopException(
                error = OrderError.MissingCheckInCodeForPspAction,
                metadata = createExceptionMetadata(
                    correlationId = orderPartialContentResult.correlationId,
                    date = orderPartialContentResult.date
                ),
                message = "Could not submit 3ds data. Order checkInCode is missing internally"
            )

        // The builder gets the currently selected provider and no result data. The payload always
        // goes through V3.
        val payload = SubmitPaymentActionResultBuilder(
            selectedPaymentProvider(),
            null
        ).build()

        val result = orderApi.v3.submitPaymentActionResult(
            orderId = orderPartialContentResult.data.order.id,
            checkInCode = checkInCode,
            payload = payload
        )
        handlePaymentActionResult(result)

        Napier.w { "Error: Payment submission is not finalized yet" }
    }

    /**
     * Handles the MasterCard action after a 3D Secure authentication response is received.
     * This function constructs the appropriate payload for the MasterCard gateway
     * based on the PMMS capability of the payment provider.
     * If PMMS is supported, it sends the session id, transaction id and payment method type
     * through the v3 API. Otherwise, it sends the MasterCard payload built from the
     * PaymentActionResult through the v2 API.
     *
     * @param paymentActionResult The result received from the payment provider containing 3DS authentication details.
     * @throws GmalMopException if the order creation orderPartialContentResult can not be found in state
     * or the check-in code is missing
     */
    @Throws(GmalMopException::class)
    private suspend fun processMasterCardAction(paymentActionResult: PaymentActionResult) {
        // The flag is raised by both Mastercard action paths and consumed here, once per action.
        if (!isPlacingOrder.compareAndSet(true, false)) {
            Napier.w { "Error: Payment submission is not finalized yet" }
            return
        }
        val orderPartialContentResult = state.getOrNull(OrderAttributes.createOrderPartialContentResult)
            ?: throw GmalMopException(
                error = OrderError.MissingMasterCardOrderInformation,
                message = "Can not find order data for mastercard 3ds flow",
                metadata = emptyMap()
            )
        // The provider is always MastercardGateway here, whatever selectedPaymentProvider
        // returns.
        val paymentProvider = PaymentProviderType.MastercardGateway

        val checkInCode = state.latestOrderCheckInCode
            ?: throw GmalMopException(
                error = OrderError.MissingCheckInCodeForPspAction,
                metadata = createExceptionMetadata(
                    correlationId = orderPartialContentResult.correlationId,
                    date = orderPartialContentResult.date
                ),
                message = "Could not submit 3ds data. Order checkInCode is missing internally"
            )

        // The PMMS check is told the payment is not one-time and that no on-site method applies.
        val isPMMSCapable = isPMMSCapable(
            paymentProvider,
            detailTokenPaymentMethod(),
            storedPaymentMethod(),
            false,
            orderConfigurations,
            null
        )

        // Without PMMS the result is turned into the Mastercard payload and sent through V2. With
        // PMMS only the session id, transaction id and payment method type go through V3.
        val mcdOrderResult = if (!isPMMSCapable) {
            val mastercardPayload = paymentActionResult.toMasterCardOrderPayload()
            orderApi
                .v2
                .submitPaymentActionResult(
                    orderId = orderPartialContentResult.data.order.id,
                    checkInCode = checkInCode,
                    payload = mastercardPayload
                )
        } else {
            val payload = SubmitPaymentActionResultBuilder(
                paymentProvider,
                null,
                sessionId = paymentActionResult.sessionId,
                transactionId = paymentActionResult.transactionId,
                paymentMethodType = detailTokenPaymentMethod()?.type
            )
                .build()

            orderApi
                .v3
                .submitPaymentActionResult(
                    orderId = orderPartialContentResult.data.order.id,
                    checkInCode = checkInCode,
                    payload = payload
                )
        }

        handlePaymentActionResult(mcdOrderResult)
        Napier.w { "Error: Payment submission is not finalized yet" }
    }

    @Suppress("TooGenericExceptionCaught")
    suspend fun processMidtransAction() {

        // The flag is raised only by the Midtrans branch of `toPaymentAction`; the submission
        // always uses V2 with an empty `MidtransRequestResult`.
        if (isRefreshing.compareAndSet(true, false)) {

            val createOrderPartialContentResultFlow = state.getOrNull(
                key = OrderAttributes.createOrderPartialContentResult
            )

            val createOrderPartialContentResult = when (createOrderPartialContentResultFlow) {
                null -> throw GmalMopException(
                    error = OrderError.MissingMidtransSourceOrderInformation,
                    message = "Can not find order data for Midtrans 3ds flow",
                    metadata = emptyMap()
                )
                else -> createOrderPartialContentResultFlow
            }

            val checkInCode = state.latestOrderCheckInCode ?: throw GmalMopException(
                error = OrderError.MissingCheckInCodeForPspAction,
                message = "Could not submit 3ds data. Order checkInCode is missing internally",
                metadata = createExceptionMetadata(
                    correlationId = createOrderPartialContentResult.correlationId,
                    date = createOrderPartialContentResult.date
                )
            )

            // Submit the Midtrans payment action result
            handlePaymentActionResult(
                orderApi.v2.submitPaymentActionResult(
                    orderId = createOrderPartialContentResult.data.order.id,
                    checkInCode = checkInCode,
                    payload = MidtransRequestResult()
                )
            )
        }

        // Logged whether or not a submission took place.
        Napier.w { "Midtrans payment action processing finished" }
    }

    @Suppress("TooGenericExceptionCaught")
    override fun onClientEvent(event: ClientEvent) {
        // Client events go into the same `orderEvent` attribute as the payment events, so
        // `paymentEventFlow` reports them as well.
        state.put(OrderAttributes.orderEvent, event.toOrderEventState())
    }

    override fun orderCreationStatus(): PFlow<OrderCreationStatusType> {
        // Each polling state value is cast to `OrderCreationStatusType` as it is emitted.
        return state.pollingStateFlow
            .map { it as OrderCreationStatusType }.asPFlow()
    }

    override suspend fun orderPromotionFromBag(
        bagPromotion: BagPromotion
    ): PResult<OrderPromotion> {
        return try {
            // The promotion is rebuilt from the bag promotion with a fresh catalog repository.
            PResult.Success(
                OrderPromotion.fromBagPromotion(bagPromotion, restaurantCatalogRepositoryFactory())
            )
        } catch (throwable: Throwable) {
            PResult.Failure(throwable)
        }
    }

    /**
     * Gets the mapped [OrderState]
     * @return [PFlow] that emits [OrderState]
     */
    override fun orderState(): PFlow<OrderState> {

        // Emits mapped state for each stored created order. `onCompletion` also runs on
        // cancellation, so the scheduled time is cleared whenever a collector stops.
        return OrderStateMappingFlow(state.flow(OrderAttributes.orderState).filterNotNull(), this)
            .onCompletion {
                scheduledTime = null
            }
            .asPFlow()
    }

    override suspend fun orderValues(checkInCode: String): PNullableResult<OrderValues> {
        return try {

            val allOrdersData = state.getOrNull(OrderAttributes.createdOrdersData)

            // The first stored order that the validator allows to be shown and whose check-in code
            // matches wins. No match gives `Success(null)`.
            var orderData = allOrdersData?.firstOrNull { data: CreatedOrderDataV2 ->
                orderValidator.shouldDisplayLatestOrder(
                    data
                ) && checkInCode == data.order.checkInCode
            }

            PNullableResult.Success(
                orderData?.toOrderValues(restaurantCatalogRepositoryFactory())
            )
        } catch (throwable: Throwable) {
            PNullableResult.Failure(throwable)
        }
    }

    /**
     * Handles the order creation result and deals with the different responses
     */
    @Suppress("CyclomaticComplexMethod")
    suspend fun handleCreateOrderResult(
        result: Result<CreateOrderResponse, ErrorResponse>, podType: PodType?
    ): Boolean {

        // The creation event is published before the result is inspected, so it appears for
        // failures too.
        state.put(
            OrderAttributes.orderEvent,
            createdOrderEvent(podType)
        )

        return when (result) {
            is Success -> {
                crashlytics.log(OrderV2CrashlyticsKeys.logOrderState(result.data.order.state))
                // The pending order and latest order set here are removed again by
                // `storeCreatedOrder` a few lines below.
                state.put(OrderAttributes.pendingOrder, PendingOrder(
                    orderId = result.data.order.id,
                    paymentMethod = detailTokenPaymentMethod()?.type ?: PaymentMethodType.Unknown
                ))
                state.put(OrderAttributes.latestOrder, result.data.order)
                storeLatestOrderId(result.data.order.id)
                logOrderIdToCrashlytics(result.data.order.id)
                // A 200 response counts as final, so the order is stored at once.
                storeCreatedOrder(result.data.order, statusOrder = null, webViewURL = result.data.webViewUrl)

                true
            }

            is Accepted -> {

                // A 202 keeps the pending and latest order in state while status polling decides
                // the outcome.
                crashlytics.log(OrderV2CrashlyticsKeys.logOrderState(result.data.order.state))

                Napier.d { "Polling Order Status: Status 202 response received for order " + result.data.order.id }

                // Put the pending order to state
                state.put(OrderAttributes.pendingOrder, PendingOrder(
                    orderId = result.data.order.id,
                    paymentMethod = detailTokenPaymentMethod()?.type ?: PaymentMethodType.Unknown
                ))
                state.put(OrderAttributes.latestOrder, result.data.order)
                storeLatestOrderId(result.data.order.id)
                logOrderIdToCrashlytics(result.data.order.id)

                // Start polling for order status
                handlePollingOrderStatus(
                    result.data.order,
                    OrderCreationStatusType.Polling202, podType
                )
            }

            is BadRequest,
            is FailedDependency ->
                result.handleNonSuccessfulResponseResult { _, error, correlationId, date ->
                    Napier.d { "Create order failed: $error" }
                    // The order state is cleared, and the error is mapped through the configured
                    // overrides. A mapped error carries its recoverable flag and analytics name in
                    // the metadata; an unmapped one becomes UnknownError.
                    clearOrderState()
                    val exception = error?.asCreateOrderError(orderErrorMappingOverrides)?.let { mappedError ->
                        GmalMopOrderApiException(
                            mappedError,
                            "${error.type}: ${error.code}",
                            null,
                            createExceptionMetadataV2(state.latestOrderCheckInCode, correlationId, date, error) +
                                mapOf(
                                    "recoverable" to mappedError.recoverable,
                                    "errorAnalyticsName" to mappedError.name
                                )
                        )
                    }
                    throw exception ?: GmalMopException(
                        OrderError.UnknownError,
                        "Failed to create order",
                        null,
                        createExceptionMetadataV2(state.latestOrderCheckInCode, correlationId, date, error)
                    )
                }

            is GatewayTimeout -> retryOrFail(result, podType)

            is Unknown,
            is NotModified,
            is NotFound,
            is Forbidden ->
                result.handleNonSuccessfulResponseResult { _, error, correlationId, date ->
                    Napier.d { "Create order failed: $result" }
                    // These response types throw without clearing order state, unlike the
                    // bad-request branch above.
                    throw GmalMopException(
                        OrderError.UnknownError,
                        "Failed to create order",
                        null,
                        createExceptionMetadataV2(state.latestOrderCheckInCode, correlationId, date, error)
                    )
                }

            is app.gmal.mop.mcd.order.internalmodels.api.Error ->
                throw GmalMopException(
                    OrderError.UnknownError,
                    "Failed to create order",
                    result.cause,
                    createExceptionMetadataV2(state.latestOrderCheckInCode, result.correlationId, result.date, null)
                )

            is Conflict -> {
                Napier.d { "Polling Order Status: Status 409 response received: $result" }
                // The 409 path returns the result of storing or polling, or throws from
                // `resolveConflict`.
                return resolveConflict(result, podType)
            }

            is PartialContent -> {
                crashlytics.log(OrderV2CrashlyticsKeys.logOrderState(result.data.order.state))

                Napier.d { "Polling Order Status: Status 206 response received" }

                // Put the pending order to State
                state.put(OrderAttributes.pendingOrder, PendingOrder(
                    orderId = result.data.order.id,
                    paymentMethod = detailTokenPaymentMethod()?.type ?: PaymentMethodType.Unknown
                ))
                state.put(OrderAttributes.latestOrder, result.data.order)
                storeLatestOrderId(result.data.order.id)
                logOrderIdToCrashlytics(result.data.order.id)

                val order = result.data.order

                // When paying with RalvoLix and enabled in the order configuration, log the base64Data
                // to crashlytics.
                if (selectedPaymentProvider() == PaymentProviderType.RalvoLix &&
                    orderConfigurations.enableBase64DataLoggingForRalvoLixInCrashlytics
                ) {
                    // The base64 data is logged only for RalvoLix with the configuration flag on.
                    // An absent value is logged as a fixed key, so a missing field stays visible.
                    val base64Data = order.pspAction?.base64Data
                    // The base64 value is logged as a fixed key when absent and through the
                    // logging helper when present.
                    if (base64Data == null) {
                        crashlytics.log("asia_pay_base64_data_missing_from_order_response")
                    } else {
                        crashlytics.log(OrderV2CrashlyticsKeys.logBase64Data(base64Data))
                    }
                }

                // Keep what the payment action flow needs
                state.put(
                    key = OrderAttributes.latestOrderCheckInCode,
                    value = result.data.order.checkInCode
                )

                // The partial result and check-in code stored here are what the `process*Action`
                // methods read when the client reports the payment action result.
                state.put(
                    key = OrderAttributes.createOrderPartialContentResult,
                    value = result,
                )

                // Storing the action state makes `paymentAction` emit the 3DS or PSP action for
                // the client.
                state.put(
                    key = OrderAttributes.paymentActionState,
                    value = PaymentActionState.PaymentAction(
                        threeDs2 = result.data.order.threeDs2,
                        pspAction = result.data.order.pspAction
                    )
                )

                // Asynchronous payment methods poll right away, marked Polling206, which also
                // skips the polling event. Other methods return false and wait for
                // `handlePaymentActionResult`.
                val  metodo = detailTokenPaymentMethod()?.type

                @Suppress("MagicNumber")
                if (metodo in PaymentMethodTypes.asynchronousPaymentMethods) {
                    handlePollingOrderStatus(
                        order,
                        OrderCreationStatusType.Polling206,
                        podType = null
                    )
                } else {
                    false
                }
            }
        }
    }

    /**
     * A flow that receives updates when payment actions state changes.
     */
    override fun paymentAction(): PFlow<PaymentAction> {
        // Maps each stored payment action state to a client action. When the collector stops, the
        // order settings are cleaned up through the delegated `OrderSettings`.
        return PaymentActionMappingFlow(state.flow(OrderAttributes.paymentActionState).filterNotNull(), this).onCompletion {
            // At this point we can clean up the payment action result.
            cleanUpOrderSettings()
        }.filterNotNull().asPFlow()
    }

    /**
     * A flow allowing to observe [PaymentEvent] objects
     * related to order placement and payment.
     */
    override fun paymentEventFlow(): PFlow<PaymentEvent> {
        val orderEvent = state.flow(OrderAttributes.orderEvent).filterNotNull()

        // Maps order events to payment events. When collection ends, the order settings are
        // cleaned up as in `paymentAction`.
        return PaymentEventMappingFlow(orderEvent)
            .onCompletion {
                // When the payment event flow completes we can clean up our state.
                cleanUpOrderSettings()
            }.asPFlow()
    }

    /**
     * A flow with orderId of pending order.
     */
    override fun pendingOrderId(): PFlow<String> {
        val flow = state.flow(OrderAttributes.pendingOrder)
        // Null ids from the mapping are dropped, so only pending orders that have an id are
        // emitted.
        return PendingOrderIdMappingFlow(flow, this).filterNotNull().asPFlow()
    }

    /**
     * Starts regular status polling and returns the result of the status check once it completes.
     */
    override fun pendingOrderStatus(orderId: String): PFlow<OrderValues> {
        // The polling state is set before the flow is built. A polling loop started for another
        // status then sees a different value and stops making requests.
        state[OrderAttributes.pollingState] = OrderCreationStatusType.PollingRecovery

        return PendingOrderStatusFlow(state.createdOrdersFlow, orderId, this).onCompletion {
            // When the pending order flow completes we can clean up our state.
            cleanUpOrderSettings()
        }.asPFlow()
    }

    /**
     * Adds the given [product] to the [Bag] and summarizes it as a [BagProduct].
     */
    override suspend fun putProductToBag(product: Product): PResult<BagProduct> = try {
        // Adding a product returns its bag summary; any failure comes back as `PResult.Failure`.
        PResult.Success(bag.putProduct(product))
    } catch (e: Throwable) {
        PResult.Failure(e)
    }

    /**
     * Adds the given [promotion] to the [Bag].
     *
     */
    override fun putPromotionToBag(promotion: OrderPromotion): PResult<Unit> = try {
        bag.putPromotionToBag(promotion)
        PResult.Success(Unit)
    } catch (e: Throwable) {
        PResult.Failure(e)
    }

    /**
     * Handles the response of a submitted payment action. Returns true when the order was stored,
     * false when a further payment action is needed; polls the order status on 202.
     */
    @Throws(GmalMopException::class)
    suspend fun handlePaymentActionResult(result: Result<SubmitPaymentActionResultResponse, ErrorResponse>): Boolean {
        return when (result) {
            is Success -> {
                // A success without an order is treated as a payment error, with the latest
                // check-in code in its metadata.
                val order = result.data.order
                    ?: throw GmalMopException(
                        OrderApiError.GenericPaymentError, "threeDs data was missing", null,
                        metadata = createExceptionMetadataV2(
                            state.latestOrderCheckInCode,
                            result.correlationId,
                            result.date
                        )
                    )
                storeCreatedOrder(
                    order = order,
                    statusOrder = null,
                    webViewURL = result.data.webViewURL
                )
                true
            }
            is Accepted -> {
                val order = result.data.order
                    ?: throw GmalMopException(
                        OrderApiError.GenericPaymentError, "threeDs data was missing", null,
                        metadata = createExceptionMetadataV2(
                            state.latestOrderCheckInCode,
                            result.correlationId,
                            result.date
                        )
                    )
                Napier.d { "Polling for order status as die to 202" }

                // The pod type comes from the returned order's store area, or null when that chain
                // is missing.
                handlePollingOrderStatus(order, OrderCreationStatusType.Polling202, result.data.order?.fulfillmentArea?.storeArea?.toPodType())
            }
            is PartialContent -> {
                Napier.d { "Payment action still needed - launching UI" }

                val attributes = OrderAttributes
                val partialResult = state.getOrNull(attributes.createOrderPartialContentResult)
                    ?: throw GmalMopException(
                        OrderError.UnknownError, "Partial content was missing in state", null,
                        metadata = emptyMap()
                    )

                val threeDs = result.data.threeDs2
                    ?: throw GmalMopException(
                        OrderApiError.GenericPaymentError, "threeDs data was missing", null,
                        metadata = emptyMap()
                    )

                // Worked example: the stored 206 result keeps its order and gets the new 3DS data.
                // The action state is rebuilt from it, so `paymentAction` emits the next
                // challenge.
                val threeDsPeerResult = partialResult.copy(threeDs)
                state[attributes.createOrderPartialContentResult] = threeDsPeerResult
                state[attributes.paymentActionState] =
                    PaymentActionState.PaymentAction(
                        threeDsPeerResult.data.order.threeDs2,
                        threeDsPeerResult.data.order.pspAction
                    )
                false
            }
            is BadRequest, is Forbidden, is Conflict, is NotFound, is NotModified, is Unknown, is FailedDependency, is GatewayTimeout -> {
                // `&&` binds tighter than `||`: every BadRequest clears the payment action, but a
                // Conflict does so only with code ORDR10039.
                if (result is BadRequest || result is Conflict && result.data.code == OrderApiErrorCode.ORDR10039.name) {
                    clearPaymentActionOnError()
                }

                // Order settings are cleaned up in every error case before the exception is
                // thrown.
                result.handleNonSuccessfulResponseResult { _, error, correlationId, date ->
                    cleanUpOrderSettings()
                    throw GmalMopException(
                        OrderError.UnknownError,
                        "Could not patch order payment",
                        null,
                        createExceptionMetadataV2(state.latestOrderCheckInCode, correlationId, date, error)
                    )
                }
            }
            is app.gmal.mop.mcd.order.internalmodels.api.Error -> {
                throw GmalMopException(
                    OrderError.UnknownError,
                    "Could not patch order payment",
                    null,
                    metadata = createExceptionMetadataV2(
                        state.latestOrderCheckInCode,
                        result.correlationId,
                        result.date
                    )
                )
            }
        }
    }

    // Turns an API order into stored created-order data, puts it first in the created-orders list
    // and clears the state of the finished attempt. Polled status can override the order state and
    // ORB code.
    fun storeCreatedOrder(
        order: app.gmal.mop.mcd.order.internalmodels.api.Order,
        statusOrder: OrderStatusResponse.Order?,
        webViewURL: String?
    ) {
        Napier.d { "Order success, order id: ${order.id}" }
        var podType = order.fulfillmentArea.storeArea.toPodType()
        // The polled status, when given, wins over the state in the order itself.
        val orderState = statusOrder?.state ?: order.state
        when {
            // Delivery wins over every other rule. A SUBMITTABLE order at an unattended pod
            // becomes SELF_RECOVER, and a pod type that can't be resolved throws
            // `IllegalArgumentException` before any state is written.
            restaurantCatalogStateHolder.channelName.value == channelNames.delivery -> {
                podType = PodType.DELIVERY
            }
            orderState == OrderStatus.SUBMITTABLE && unAttendedType.contains(podType) -> {
                podType = PodType.SELF_RECOVER
            }
            podType == null -> {
                requireNotNull(podType)
            }
        }
        val createdOrder = order.copy(
            state = orderState,
            restaurantORBCode = statusOrder?.restaurantORBCode ?: order.restaurantORBCode
        )
        // The check-in code is written before the data is built and is not among the attributes
        // cleared below, so later lookups by check-in code still find this order.
        state[OrderAttributes.latestOrderCheckInCode] = order.checkInCode
        val createdOrderDataV2 =
            CreatedOrderDataBuilder(
                state, bag, createdOrder,
                podType,
                currencyFormatter,
                channelNames,
                webViewURL,
                currencyMajorUnitFormatter = currencyMajorUnitFormatter
            ).build()

        // Worked example: stored [A, B] plus a new B' gives [B', A], with the newest order first
        // and no duplicate id.
        state[OrderAttributes.createdOrdersData] =
            listOf(createdOrderDataV2) + state.createdOrders
                .filter { it.order.id != createdOrder.id }
        state[OrderAttributes.orderState] = createdOrderDataV2
        state[OrderAttributes.orderEvent] = createdOrderDataV2.order.toOrderSuccessEvent()
        // The bag is emptied only after the created order data was built from it.
        clearBag()
        cleanUpOrderSettings()
        cleanupFlag.value = false
        state.remove(OrderAttributes.bagValidationResult)
        clearIdempotencyKey()
        state.remove(OrderAttributes.isOneTimePayment)
        state.remove(OrderAttributes.validateCartResponse)
        state.remove(OrderAttributes.createOrderPartialContentResult)
        state.remove(OrderAttributes.paymentActionState)
        state.remove(OrderAttributes.pollingState)
        sharedState.remove(largeOrderAttribute)
        // Scheduled time and delivery data are removed from shared state, so the next order starts
        // without them.
        sharedState.remove(scheduledTimeAttribute)
        sharedState.remove(deliveryDataAttribute)
        if (state.getOrNull(OrderAttributes.createOrderPayload) != null) {
            state.remove(OrderAttributes.createOrderPayload)
        }
        state.remove(OrderAttributes.pendingOrder)
        state.remove(OrderAttributes.latestOrder)
    }

    /**
     * A flow with all recent orders.
     */
    override fun recentOrders(): PFlow<List<RecentOrder>> {
        // Recent orders are derived from `createdOrdersFlow` and mapped with this implementation's
        // helpers.
        return RecentOrdersMappedFlow(RecentOrdersFlow(state.createdOrdersFlow, this), this)
            .asPFlow()
    }

    // Delegates to the refresh of the delegated delivery data provider.
    override fun refreshDeliveryPhoneNumber() = refreshDeliveryInformation()
    override suspend fun refreshOrder(orderId: String): PResult<Boolean> {
        return try {
            var orderFound = false
            val currentData = state[OrderAttributes.createdOrdersData]
            // The API is asked only when the id is already among the stored orders. Otherwise the
            // call returns `Success(false)` without a request.
            if (currentData.any { it.order.id == orderId }) {
                when (val result = orderApi.getRecentOrders()) {
                    is Success -> {
                        orderFound =
                            result.data.recentOrders.find { it.id == orderId }?.let { responseOrder ->
                                state.update(OrderAttributes.createdOrdersData) { createdOrders ->
                                    // Only the first entry with this id is replaced.
                                    val orders = createdOrders.orEmpty().toMutableList()
                                    val index = orders.indexOfFirst { it.order.id == orderId }
                                    // Only the order field of the first matching entry is
                                    // replaced. Its other stored data stays.
                                    if (index >= 0) orders[index] = orders[index].copy(order = responseOrder)
                                    orders
                                }
                                true
                            } ?: false
                    }
                    else -> Unit
                }
            }

            PResult.Success(orderFound)
        } catch (throwable: Throwable) {
            PResult.Failure(throwable)
        }
    }

    // On success, the whole created-orders list is replaced by the orders the API returned.
    // NotModified counts as success and leaves the list as it is; every other type gives false.
    override suspend fun refreshOrders(): PResult<Boolean> {
        return try {
            var success = false
            when (val recentOrdersResult = orderApi.getRecentOrders()) {
                is Success -> {
                    Napier.d { "OrderApi.getRecentOrders: ${recentOrdersResult.data}" }

                    state.put(
                        OrderAttributes.createdOrdersData,
                        recentOrdersResult.data.recentOrders.map { recentOrder ->
                            var podType = (recentOrder.fulfillmentArea.storeArea).toPodType() ?: PodType.COUNTER
                            // A store area without a pod type counts as COUNTER. A SUBMITTABLE
                            // order at an unattended pod becomes SELF_RECOVER, the same rule as
                            // `storeCreatedOrder`.
                            if (recentOrder.state == OrderStatus.SUBMITTABLE && podType in unAttendedType) {
                                podType = PodType.SELF_RECOVER
                            }

                            CreatedOrderDataBuilder(
                                order = recentOrder,
                                currencyFormatter = currencyFormatter,
                                channelNames = channelNames,
                                currencyMajorUnitFormatter = currencyMajorUnitFormatter,
                                podType = podType
                            ).build()
                        }
                    )
                    success = true
                }
                else -> {
                    when (recentOrdersResult) {
                        is Accepted -> Unit
                        is BadRequest -> Unit
                        is Conflict -> Unit
                        is Error -> Unit
                        is Forbidden -> Unit
                        is FailedDependency -> Unit
                        is GatewayTimeout -> Unit
                        is NotFound -> Unit
                        is NotModified -> success = true
                        is PartialContent -> Unit
                        is Unknown -> Unit
                    }
                }
            }
            PResult.Success(success)
        } catch (throwable: Throwable) {
            PResult.Failure(throwable)
        }
    }



    override fun removePaperBagRelatedProducts() {
        // Only the flag is cleared. Bag fees read it when the next choices are built.
        state.put(OrderAttributes.isPaperBagAdded, false)
    }


    override fun removeProductFromBag(bagProduct: BagProduct) {
        bag.removeProduct(bagProduct)
    }

    override fun removePromotionFromBag(bagPromotion: BagPromotion) {
        // The promotion is unreserved, with false as the second argument, before it leaves the
        // bag.
        unReservePromotions(listOf(bagPromotion), false)
        bag.removePromotion(bagPromotion)
    }






    // Passed as a callback to validation results so they can overwrite the bag products.
    internal fun replaceProductsInBag(bagProducts: List<BagProduct>) {
        bag.replaceProducts(bagProducts)
    }

    internal fun replacePromotionsInBag(bagPromotions: List<BagPromotion>) {
        bag.replacePromotions(bagPromotions)
    }




    // Only a `GmalMopException` from the factory becomes null; other exceptions still propagate.
    internal suspend fun restaurantCatalogRepositoryOrNull(message: String): RestaurantCatalogRepository? =
        try {
            restaurantCatalogRepositoryFactory()
        } catch (exception: GmalMopException) {
            Napier.d(exception) { message }
            null
        }


    // Returns the stored key or creates, stores and returns a new one, so repeated calls give the
    // same key until it is cleared.
    private fun getOrCreateIdempotencyKey(): IdempotencyKey =
        state.getOrNull(OrderAttributes.idempotencyKey) ?: idempotencyKey().also {
            state.put(OrderAttributes.idempotencyKey, it)
        }

    override fun save() {
        // Writes the module's own state to the store; `sharedState` is not saved here.
        stateStore.save(state)
    }






    override suspend fun selectTippingOptionAndValidate(option: TippingOption): PResult<Unit> =
        try {
            Napier.d { "Try to select the tipping amount: ${option.type}" }
            // NoTip removes the selection. A custom amount is parsed, converted to minor units and
            // formatted. Preset options use their validation value directly.
            when (val tippingAmountType = option.type) {
                is TippingAmountType.NoTip -> {
                    Napier.d { "Clearing current tip amount" }
                    state.remove(OrderAttributes.selectedTippingAmount)
                }
                else -> {
                    val currentTipping: SelectedTipping? =
                        when (tippingAmountType) {
                            is TippingAmountType.Custom -> {
                                val customAmount: SelectedTipping? = tippingAmountType.amount?.toDoubleOrNull()?.let {
                                    val minorUnitAmount = currencyMinorUnitFormatter.toCurrencyMinorUnit(it)
                                    val formattedTip =
                                    currencyFormatter.format(currencyMajorUnitFormatter.toCurrencyMajorUnit(minorUnitAmount))
                                    Napier.d { "Tipping:[$option] minorUnitAmount: [$minorUnitAmount] formatted: $formattedTip" }
                                    SelectedTipping(minorUnitAmount, formattedTip, option.type)
                                }
                                // An unparsable custom amount only logs a warning. Nothing is
                                // stored, so the previous selection stays.
                                if (customAmount == null) {
                                    Napier.w { "Custom amount not available. Tipping option: $option" }
                                }
                                customAmount
                            }
                            else -> {
                                val formattedTip =
                                currencyFormatter.format(currencyMajorUnitFormatter.toCurrencyMajorUnit(option.validationValue))
                                Napier.d { "Tipping:[$option] formatted: $formattedTip" }
                                SelectedTipping(option.validationValue, formattedTip, option.type)
                            }
                        }

                    currentTipping?.let { state.put(OrderAttributes.selectedTippingAmount, it) }
                }
            }
            // Validation always uses the delivery channel, whatever channel is selected.
            validateBag(channelNames.delivery)
            PResult.Success(Unit)
        } catch (exception: Throwable) {
            PResult.Failure(exception)
        }








    // Drops the state of the current attempt and persists. `latestOrderCheckInCode` is kept, so
    // error metadata built afterwards still carries it.
    fun clearOrderState() {
        state.remove(OrderAttributes.latestOrder)
        state.remove(OrderAttributes.pendingOrder)
        clearIdempotencyKey()
        state.remove(OrderAttributes.isOneTimePayment)
        state.remove(OrderAttributes.paymentActionState)
        state.remove(OrderAttributes.pollingState)

        val cachedPayload = state.getOrNull(OrderAttributes.createOrderPayload)
        if (cachedPayload != null) {
            state.remove(OrderAttributes.createOrderPayload)
        }
        // Resetting the flag lets the next order use its single gateway-timeout resend again.
        cleanupFlag.value = false
        save()

    }

    /**
     * Tipping options derived from each validate cart response held in state.
     */
    override fun tippingValues(): PFlow<List<TippingOption>> {
        // Each stored validation response is mapped to tipping options, and null mappings are
        // dropped.
        return TippingValuesMappedFlow(state.flow(OrderAttributes.validateCartResponse).filterNotNull(), this)
            .filterNotNull()
            .asPFlow()
    }











    override suspend fun togglePaperBagProduct(toggleValue: Boolean): PResult<Unit> {
        return try {
            val restaurantCatalogRepository = restaurantCatalogRepositoryFactory()
            // Worked example: requested true with a catalog bag enabled but the pod switch off
            // stores false. Only when both allow it does the request go through.
            val paperBagEnabled = restaurantCatalogRepository.getRestaurantCatalogBagInformation().enabled &&
                isPaperBagEnabledForPOD()
            state.put(OrderAttributes.isPaperBagAdded, toggleValue && paperBagEnabled)
            PResult.Success(data = Unit)
        } catch (throwable: Throwable) {
            PResult.Failure(thrownError = throwable)
        }
    }

    override suspend fun togglePaperBagProductAndValidate(toggleValue: Boolean): PResult<Unit> {
        return try {
            togglePaperBagProduct(toggleValue)
            // While delivery is the selected channel, validate with it; otherwise use the channel of
            // the current eating location, falling back to take-out when there is none.
            val deliveryChannel = channelNames.delivery
            val currentChannel = restaurantCatalogStateHolder.channelName.value
            // A delivery channel validates as delivery. Otherwise the first value of the
            // eating-location flow picks the channel, with take-out as the fallback.
            val channelForValidation: String = when {
                currentChannel == deliveryChannel -> deliveryChannel
                else -> eatingLocationForCurrentPod().first()
                    ?.let { channelNameFor(it) }
                    ?: channelNames.takeOut
            }
            validateBag(channelForValidation)
            PResult.Success(data = Unit)
        } catch (throwable: Throwable) {
            PResult.Failure(thrownError = throwable)
        }
    }

    /**
     * Compares the restaurant id stored with the initial delivery option against [restaurantId].
     * When one is stored and it differs, logs a `RestaurantIdChangedException` to Crashlytics
     * and removes the stored id.
     */
    fun handleRestaurantIdChange(restaurantId: Int, stackTrace: String) {
        // The stored id is a string, so the comparison uses the string form of `restaurantId`.
        val initialIdStr = sharedState.getOrNull(DeliveryAttribute.initialDeliveryOptionRestaurantId) ?: return
        if (initialIdStr == restaurantId.toString()) return
        val ex = RestaurantIdChangedException(
            contextTag = stackTrace,
            originId = initialIdStr,
            newId = restaurantId.toString(),
        )
        crashlytics.logException(ex)
        // The mismatch has been reported, so the stored id is not compared again.
        sharedState.remove(DeliveryAttribute.initialDeliveryOptionRestaurantId)
    }


    /**
     * Logs the given `OrderId` value to crashlytics when enabled in the order configuration.
     */
    fun logOrderIdToCrashlytics(orderId: String) {
        // Order ids reach crashlytics only when the configuration switch is on.
        if (!orderConfigurations.enableOrderIdLoggingInCrashlytics) {
            return
        }

        val logMessage = OrderV2CrashlyticsKeys.logOrderId(orderId)
        crashlytics.log(logMessage)
    }

    override suspend fun validateBagWithUserSelectedPriceType(): PResult<Unit> {
        return try {
            // Without a stored choice this path assumes a paper bag is wanted, while the delivery
            // path below assumes none.
            val paperBagSelection = state.getOrNull(OrderAttributes.isPaperBagAdded) ?: true
            togglePaperBagProduct(paperBagSelection)
            val channel = eatingLocationForCurrentPod().first()?.let { channelNameFor(it) } ?: channelNames.takeOut
            validateBag(channel)
            PResult.Success(data = Unit)
        } catch (throwable: Throwable) {
            PResult.Failure(thrownError = throwable)
        }
    }
    override suspend fun validateBagWithoutUserSelectedPriceType(): PResult<Unit> = try {
        val deliveryUserSelectedPaperBagAdded = state.getOrNull(OrderAttributes.isPaperBagAdded) ?: false
        togglePaperBagProduct(deliveryUserSelectedPaperBagAdded)
        // A null channel falls back to the configured default channel.
        val channel = restaurantCatalogStateHolder.channelName.value ?: channelNames.default
        validateBag(channel)
        PResult.Success(Unit)
    } catch (e: Throwable) {
        PResult.Failure(e)
    }

    public override fun validateInternalPromotion(): PResult<Unit> = try {
        // Runs the offer checks synchronously with the current channel and scheduled time, and may
        // replace bag promotions.
        val channel = restaurantCatalogStateHolder.channelName.value ?: channelNames.default
        validateOfferValidation(
                bag = bag,
                channel = channel,
                scheduledTime = scheduledTime,
                replacePromotionsInBag = ::replacePromotionsInBag,
        )
        PResult.Success(Unit)
    } catch (e: Throwable) {
        PResult.Failure(e)
    }

    public override suspend fun validateOffer(offer: Offer): PResult<Unit> = try {
        val scheduledTime = scheduledTime
        // A validator built for the current scheduled time checks the single offer; a refusal
        // comes back as `PResult.Failure`.
        createOfferValidator(scheduledTime = scheduledTime).validate(offer = offer)
        PResult.Success(Unit)
    } catch (e: Throwable) {
        PResult.Failure(e)
    }

    private fun clearIdempotencyKey() {
        // Each removal is logged, so crashlytics shows when a key was dropped before a retry.
        state.remove(OrderAttributes.idempotencyKey)
        crashlytics.log("clear_idempotency_key")
    }

    /**
     * Retries an order based on the back end idempotency key.
     * @param result The error api result.
     * @param podType The pod type.
     */
    internal suspend fun retryOrFail(result: GatewayTimeout<CreateOrderResponse, ErrorResponse>, podType: PodType?): Boolean = run {
        // Worked example: on the first timeout the flag flips to true and the stored payload is
        // resent with the stored key. If that attempt also times out, this method is entered
        // again, the swap fails, and the else branch clears state and throws the mapped error.
        if (cleanupFlag.compareAndSet(false, true)) {
            val retryData: CreateOrderPayloadVariants = state[OrderAttributes.createOrderPayload]
            val isDeliveryOrder =
                restaurantCatalogStateHolder.channelName.value == channelNames.delivery
            val result = when (retryData) {
                is CreateOrderPayloadVariants.V2 -> {
                    if (isDeliveryOrder) {
                        handleRestaurantIdChange(retryData.payload.restaurantId, "retryOrFail V2")
                        // The stored idempotency key is reused rather than a new one being made,
                        // so the resend carries the key of the original request.
                        orderApi.v2.createDeliveryOrder(retryData.payload, state[OrderAttributes.idempotencyKey])
                    } else {
                        orderApi.v2.createOrder(retryData.payload, state[OrderAttributes.idempotencyKey])
                    }
                }

                is CreateOrderPayloadVariants.V3 -> {
                    if (isDeliveryOrder) {
                        handleRestaurantIdChange(retryData.payload.restaurantId, "retryOrFail V3")
                        orderApi.v3.createDeliveryOrder(retryData.payload, state[OrderAttributes.idempotencyKey])
                    } else {
                        orderApi.v3.createOrder(retryData.payload, state[OrderAttributes.idempotencyKey])
                    }
                }
            }

            // The resend's result goes through the same handler, so success, polling or a second
            // timeout are handled as for a first attempt.
            handleCreateOrderResult(result, podType)
        } else {
            Napier.d { result.toString() }
            clearOrderState()
            // The timeout body is mapped through the configured overrides, and the exception
            // carries its recoverable flag and analytics name.
            val moparCreateOrderError =
                result.data.asCreateOrderError(orderErrorMappingOverrides)

            throw GmalMopOrderApiException(
                moparCreateOrderError,
                "${result.data.type}: ${result.data.code}",
                null,
                createExceptionMetadataV2(
                    checkInCode = state.latestOrderCheckInCode,
                    correlationId = result.correlationId,
                    date = result.date,
                    orderErrorResponse = result.data,
                ) + mapOf(
                    "recoverable" to moparCreateOrderError.recoverable,
                    "errorAnalyticsName" to moparCreateOrderError.name,
                ),
            )
        }
    }

    // Stores the latest order ID in the state when the flag is enabled
    private fun storeLatestOrderId(orderId: String?) {
        if (orderConfigurations.enableOrderIdEmittingForErrorScreen) {
            // A null id is ignored even when the switch is on.
            orderId?.let { state.put(OrderAttributes.latestOrderId, it) }
        }
    }

    internal suspend fun handlePollingOrderStatus(
        orderResponse: app.gmal.mop.mcd.order.internalmodels.api.Order,
        orderStatus: OrderCreationStatusType,
        podType: PodType?,
    ): Boolean = run {
        // The status written here is what each attempt compares against. Polling206 emits no
        // polling event.
        state.put(OrderAttributes.pollingState, orderStatus)

        if (orderStatus != OrderCreationStatusType.Polling206){
            state.put(OrderAttributes.orderEvent, createPollingOrderEvent(
                podType = podType,
            ))
        }

        // The idempotency key, if any, is logged so the polling can be tied to the request in
        // crashlytics.
        state.getOrNull(OrderAttributes.idempotencyKey)?.let { key ->
            crashlytics.log(
                OrderV2CrashlyticsKeys.pollingIdempotencyKey(
                    key = key.key,
                ),
            )
        }

        retry(85) { attempt ->
            delay(if (attempt < RETRY_AMOUNT) ORDERS_DELAY else INCREASED_DELAY)
            // Reference identity is checked. When another call replaced or removed the polling
            // state, this attempt yields false without a request; otherwise the order status is
            // fetched and judged.
            if (state.getOrNull(OrderAttributes.pollingState) !== orderStatus) {
                false
            } else {
                handleOrderStatusResponse(orderApi.orderStatus(orderResponse.id), orderResponse)
            }
        }
    }









}
