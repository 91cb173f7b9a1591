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

/**
 * The delegate objects after the colon are built once, at construction. Plain constructor
 * parameters such as showSubTotalPriceInCart or disableKeepBagOnRestaurantChange reach only those
 * delegates, so changing them needs a new instance. The function-typed parameters are passed as
 * lambdas, so delegates can call them for current values. ValidateCartRepositoryImpl takes state
 * before sharedState, while CreatedOrderDataRepositoryImpl takes sharedState before state. Check
 * the order when editing either call. DeliveryDataStateProvider and ScheduledOrderStateProvider
 * see only sharedState. Persistable calls go straight to stateStore.
 */
class OrderImplementation(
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
   private val dateTimeFormat: String?,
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
   private val currencyMajorUnitFormatter: CurrencyMajorUnitFormatter,
   private val currencyMinorUnitFormatter: CurrencyMinorUnitFormatter,
   private val currencyMinorUnitMapper: CurrencyMinorUnitMapper,
   private val walletSession: suspend (Int) -> MastercardSession,
   enableScheduleOrderOffers: Boolean,
   private val minimumDeliveryFee: Int,
   private val streetNameFormattedElements: List<String>,
   internal val orderReadyNotificationRecipientApi: OrderReadyNotificationRecipientApi?,
   internal val liveActivityNotificationRecipientApi: LiveActivityNotificationRecipientApi?,
   private val scheduledOrderRepository: ScheduledOrderRepository,
   private val masterCardGooglePayCardSetup: () -> MastercardWalletGooglePayConfigurations,
   private val masterCardApplePayCardSetup: () -> MastercardWalletApplePayConfigurations,
   private val orderConfigurations: OrderConfiguration,
   private val phoneNumberFormatter: PhoneNumberFormatter,
   private val accountRepository: AccountRepository,
   private val clearBag: () -> Unit,
   private val fraudCheckRepository: FraudCheckRepository,
   private val bag: Bag,
   internal val crashlytics: Crashlytics,
   private val enablePaymentRecovery: Boolean,
   private val restaurantCatalogStateHolder: RestaurantCatalogStateHolder,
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
   ), Persistable by stateStore, Stateful, Disposable {

   // attributeKey sits on the companion, so every instance shares the same key.
   companion object Module : app.gmal.mop.Module<OrderImplementation, OrderConfiguration> {
      val attributeKey = AttributeKey<OrderImplementation>("OrderV2")
   }

   // Every flag starts false except isReadyForNewOrder, which starts true.
   private val isPlacingOrder = AtomicBoolean(false)
   private val isReadyForNewOrder = AtomicBoolean(true)
   private val cleanupFlag = AtomicBoolean(false)
   private val adyenActionFlag = AtomicBoolean(false)
   private val cyberSourceActionFlag = AtomicBoolean(false)
   private val isRefreshing = AtomicBoolean(false)
   private val ralvoLixActionFlag = AtomicBoolean(false)
   private val isRecovering = AtomicBoolean(false)

   private val promotionXmlParser: PromotionXmlParser = PromotionXmlParser()

   // Reads and writes go through state under selectedRestaurantId, not a backing field. An unset
   // key reads as null.
   internal var selectedRestaurant: Int? by state.nullableProp(OrderAttributes.selectedRestaurantId, null)

   // A product counts as available unless one of its items is unavailable
   // and the product itself carries both unavailability statuses.
   private fun isRecentProductAvailable(product: RecentOrder.Product): Boolean {
      // any() is false on an empty list, so a product with no items always counts as available,
      // whatever its own statuses.
      val hasUnavailableItem = product.items.any {
         it.itemStatus.contains(RecentOrderStatusType.NotInCurrentDayPart) ||
            it.itemStatus.contains(RecentOrderStatusType.NotSupportedOrderMode)
      }
      if (!hasUnavailableItem) return true
      // For example, an item marked NotSupportedOrderMode under a product marked only
      // NotInCurrentDayPart still yields true. Both product statuses are needed to hide it.
      return !product.productStatus.contains(RecentOrderStatusType.NotInCurrentDayPart) ||
         !product.productStatus.contains(RecentOrderStatusType.NotSupportedOrderMode)
   }

   // This replaces any earlier bag validation result in state, so the specific error it held is
   // lost.
   private fun setUnknownBagValidationError() {
      state.put(OrderAttributes.bagValidationResult, BagValidationResult(BagValidationApiError.UnknownError))
   }

}
