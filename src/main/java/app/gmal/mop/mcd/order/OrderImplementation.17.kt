package app.gmal.mop.mcd.order

import app.gmal.mop.GmalMopApplication
import app.gmal.mop.Persistable
import app.gmal.mop.Stateful
import app.gmal.mop.analytics.order.v2.OrderEventBuilder
import app.gmal.mop.analytics.order.v2.order.OrderEventBuilderImp
import app.gmal.mop.mcd.delivery.repository.ScheduledOrderRepositoryImpl
import app.gmal.mop.mcd.order.api.OrderApiImpl
import app.gmal.mop.mcd.order.configuration.OrderConfiguration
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
import app.gmal.mop.mcd.order.internalmodels.AdditionalFeeIds
import app.gmal.mop.mcd.order.repository.CreatedOrderDataRepository
import app.gmal.mop.mcd.order.repository.ValidateCartRepository
import app.gmal.mop.mcd.order.states.OrderAttributeKeySerializers
import app.gmal.mop.mcd.restaurantcatalog.getCurrencyMajorUnitFormatter
import app.gmal.mop.mcd.restaurantcatalog.getCurrencyMinorUnitFormatter
import app.gmal.mop.mcd.restaurantcatalog.getCurrencyMinorUnitMapper
import app.gmal.mop.state.DeliveryDataProvider
import app.gmal.mop.state.ScheduledOrderProvider
import app.gmal.mop.state.ScheduledOrderStateProvider
import app.gmal.mop.util.ChannelNames
import com.ralnotra.lib.gmalmopcore.utils.AttributeKey
import com.ralnotra.lib.gmalmopcore.utils.Disposable
import io.ktor.http.Url

/**
 * One instance fills every role listed here, so callers that reach it through any of these
 * interfaces share the same order state, bag and API client.
 */
public class OrderImplementation : Order, DeliveryDataProvider, OrderEventBuilder, ScheduledOrderProvider,
    ValidateCartRepository, CreatedOrderDataRepository, OrderSettings, Persistable, Stateful, Disposable {

    val orderEventBuilder: OrderEventBuilderImp

    public override val scheduledOrderStateProvider: ScheduledOrderStateProvider

    /**
     * The module key and the state store name are both "OrderV2", so the attribute and the stored
     * state are looked up under the same name.
     */
    public companion object Module : app.gmal.mop.Module<OrderImplementation, OrderConfiguration> {
        public override val key: AttributeKey<OrderImplementation>
            get() = orderAttributeKey

        /**
         * Each required setting that is absent makes this throw IllegalArgumentException, in the
         * order the checks appear. Settings checked inside the constructor call fail only after
         * the state store and default state have been built and cleaned.
         */
        public override fun create(application: GmalMopApplication, configure: OrderConfiguration.() -> Unit): OrderImplementation {
            /**
             * if api base url is not set, throw error
             */
            val configuration = OrderConfiguration().apply(configure)
            // The base URL is the first value checked, so a configuration missing several settings
            // reports this one first.
            val orderApiBaseUrl = Url(
                configuration.orderApiBaseUrl ?: throw IllegalArgumentException("Missing required orderApiBaseUrl")
            )
            val httpclient = configuration.client ?: throw IllegalArgumentException("missing required httpclient")
            val clientId = requireClientId(configuration)
            val marketId = requireMarketId(configuration)
            val sesLanguageCountryCode = requireSesLanguageCountryCode(configuration)
            // Unlike its neighbours, the recent orders limit is not checked and is passed through
            // as given.
            val recentOrdersLimit = configuration.recentOrdersLimit
            val kmmEnvironment = configuration.kmmEnvironment
                ?: throw IllegalArgumentException("Missing environment")
            val kmmDeviceIdRepository = configuration.kmmDeviceIdRepository
                ?: throw IllegalArgumentException("Missing device id repository")
            val kmmCrashlytics = configuration.kmmCrashlytics
                ?: throw IllegalArgumentException("Missing firebase crashlytics")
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
            val currencyFormatter = createCurrencyFormatter(configuration)
            val tinValidator = createTinValidator(configuration)
            // The validator must exist before the clearing step below, which takes it as an
            // argument.
            val orderValidator = OrderValidator(
                attendedOrderValidTimeMinutes = configuration.attendedOrderValidTimeMinutes,
                unAttendedOrderValidTimeMinutes = configuration.unAttendedOrderValidTimeMinutes,
                disableRecentOrders = configuration.disableRecentOrders,
                disablePendingPayment = configuration.disablePendingPayment,
            )
            // The application state is captured once here. The catalog lambda reads through this
            // same object each time it is called.
            val state = application.state
            // These serializers must cover every attribute key the order state stores, or those
            // entries cannot be saved or restored under this state name.
            val stateStore = createStateStore(
                configuration = configuration,
                stateName = "OrderV2",
                attributeKeySerializers = OrderAttributeKeySerializers.all,
            )
            // The holder is required before the default state is built, because the default
            // state's catalog lambda calls it on each read rather than once here.
            val holder = configuration.restaurantCatalogStateHolder
                ?: throw IllegalArgumentException("Missing restaurantCatalogStateHolder")
            // The default state reads the restaurant catalog through the application state and the holder.
            val defaultState = createDefaultState(
                configuration = configuration,
                stateStore = stateStore,
                restaurantCatalogState = { holder.restaurantCatalogState(state) },
            )

            // Expired ongoing orders are cleared before the bag and the implementation are built,
            // so neither sees them.
            clearExpiredOngoingOrders(defaultState, orderValidator)
            // This also runs before the bag is created, so the bag starts without paper bag
            // products.
            removePaperBagRelatedProducts(defaultState)
            // A null category status id is passed through to the application unchanged.
            val restaurantCatalogRefresh: suspend (Int?) -> Unit = { categoryStatusId ->
                application.restaurantCatalogRefresh(categoryStatusId)
            }
            // The headers are fetched on each call, not once at creation, so header changes made
            // after create are picked up.
            val getOrderApiHeaders = { application.getCommonHeaders() }
            // This is fetched per call for the same reason as the order API headers.
            val restaurantCatalogApiHeaders = { application.getRestaurantCatalogApiHeaders() }
            // Only one bag is created. Both the bag argument and the provider below refer to it,
            // so they cannot diverge.
            val bag = Bag(defaultState)
            // The provider always returns the bag above and never creates a new one.
            val bagProvider = { bag }
            // The currency code is checked only after the clearing steps, so a missing code throws
            // after the stored default state has already been changed.
            val currencyCode = requireCurrencyCode(configuration)

            // The remaining required values are checked inside this argument list. A missing one
            // throws before the instance exists, but after everything above has been built.
            return OrderImplementation(
                defaultState = defaultState,
                state = state,
                orderApi = orderApi,
                currencyFormatter = currencyFormatter,
                currencyCode = currencyCode,
                orderValidator = orderValidator,
                restaurantCatalogRefresh = restaurantCatalogRefresh,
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
                getOrderApiHeaders = getOrderApiHeaders,
                restaurantCatalogApiHeaders = restaurantCatalogApiHeaders,

                additionalFeeIds = AdditionalFeeIds(
                    bagFeeCartId = configuration.bagFeeCartId,
                    bottleDepositCartId = configuration.bottleDepositCartId,
                    takeoutFeeId = configuration.takeoutFeeId,
                    smallOrderCartId = configuration.smallOrderFee,
                    serviceFeeId = configuration.serviceFeeId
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
                publicKeyLambda = PublicKeyLambda(configuration),
                currencyMajorUnitFormatter = getCurrencyMajorUnitFormatter(
                    configuration.numberOfDecimalsInPrice,
                ),
                currencyMinorUnitFormatter = getCurrencyMinorUnitFormatter(
                    configuration.numberOfDecimalsInPrice,
                ),
                currencyMinorUnitMapper = getCurrencyMinorUnitMapper(
                    configuration.numberOfCurrencyMinorMultiplier,
                ),
                masterCardSessionIdLambda = MasterCardSessionIdLambda(configuration),
                enableScheduleOrderOffers = configuration.enableScheduleOrderOffers,
                minimumDeliveryFee = configuration.minimumDeliveryFee,
                streetNameFormattedElements = configuration.streetNameFormattedElements,

                orderReadyNotificationApi = createOrderReadyNotificationRecipientApi(configuration),
                liveActivityNotificationApi = createLiveActivityNotificationRecipientApi(configuration),
                scheduledOrderRepository = ScheduledOrderRepositoryImpl(
                    minTimeInMinutes = configuration.minTimeInMinutes,
                ),
                scheduledOrderCrashlytics = configuration.kmmCrashlytics
                    ?: throw IllegalArgumentException("missing firebase crashlytics"),
                masterCardGooglePayCardSetup = configuration.masterCardGooglePayCardSetup,
                phoneNumberFormatter = configuration.phoneNumberFormatter
                    ?: throw IllegalArgumentException("missing phoneformatter"),
                masterCardApplePayCardSetup = configuration.masterCardApplePayCardSetup,
                configuration = configuration,
                kmmAccountRepository = configuration.kmmAccountRepository
                    ?: throw IllegalArgumentException("missing accountRepository"),
                bagProvider = bagProvider,
                kmmFraudCheckRepository = configuration.kmmFraudCheckRepository ?: throw IllegalArgumentException("missing kmmFraudCheckRepository"),
                bag = bag,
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
}
