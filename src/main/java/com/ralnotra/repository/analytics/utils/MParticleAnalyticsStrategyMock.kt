/*
 * Stands in for MParticleAnalyticsStrategy in tests using the Mokkery mocking library, so no
 * analytics are sent. Each interface method instead packs its name, its Unit return class and
 * every argument into a call scope, and hands that scope to the ContextCallInterceptor held in the
 * mock's context. Construction builds that context from the parent scope, the mode and a defaults
 * factory. It then notifies the instantiation listener and runs the optional setup block, in that
 * order. mokkeryContext is the only state, and each call reads it afresh. Mokkery decides what a
 * call returns or throws, based on the mode and any configured answers.
 */
package com.ralnotra.repository.analytics.utils

import com.ralnotra.repository.analytics.generated.CheckoutStep
import com.ralnotra.repository.analytics.generated.ComponentType
import com.ralnotra.repository.analytics.generated.ComponentVariation
import com.ralnotra.repository.analytics.generated.DayPart
import com.ralnotra.repository.analytics.generated.DiningOptionSelected
import com.ralnotra.repository.analytics.generated.ErrorState
import com.ralnotra.repository.analytics.generated.ErrorType
import com.ralnotra.repository.analytics.generated.FulfillmentMethod
import com.ralnotra.repository.analytics.generated.OrderStatus
import com.ralnotra.repository.analytics.generated.PaymentCardType
import com.ralnotra.repository.analytics.generated.PaymentMethod
import com.ralnotra.repository.analytics.generated.PickupMethod
import com.ralnotra.repository.analytics.generated.Products
import com.ralnotra.repository.analytics.generated.Promotion
import com.ralnotra.repository.analytics.generated.SearchType
import com.ralnotra.repository.analytics.strategies.MParticleAnalyticsStrategy

import dev.mokkery.MockMode
import dev.mokkery.MokkeryInstanceScope
import dev.mokkery.MokkeryScope
import dev.mokkery.context.CallArgument
import dev.mokkery.context.MokkeryContext
import dev.mokkery.context.require
import dev.mokkery.internal.createBlockingCallScope
import dev.mokkery.internal.createSuspendCallScope
import dev.mokkery.internal.createInstanceContext
import dev.mokkery.internal.getInstanceIdString
import dev.mokkery.internal.context.ContextCallInterceptor
import dev.mokkery.internal.context.invokeInstantiationListener

import kotlin.reflect.KClass

/**
 * Implements both the strategy interface and MokkeryInstanceScope. Production code can therefore
 * receive the object as an ordinary strategy, while Mokkery works through the context the object
 * exposes. parent is the scope the new context is created under. mode may be null and is forwarded
 * as is. function is an optional block that receives the finished instance.
 */
class MParticleAnalyticsStrategyMock(
  parent: MokkeryScope,
  mode: MockMode?,
  function: ((Any?) -> Any?)?
) : MParticleAnalyticsStrategy, MokkeryInstanceScope {
  /**
   * Built once during construction and never reassigned. The string literal names the interface by
   * its fully qualified name and does not follow a rename or package move, so it has to be edited
   * together with the class list. That class list holds only MParticleAnalyticsStrategy. The
   * nested list holds one empty inner list beside it, matching a supertype clause that gives the
   * interface no type arguments. Passing this ties the context to this instance before the init
   * block has run. The null slot and the defaults factory are passed through unchanged.
   */
  override val mokkeryContext: MokkeryContext = createInstanceContext(
    parent,
    "com.ralnotra.repository.analytics.strategies.MParticleAnalyticsStrategy",
    listOf<KClass<*>>(
      MParticleAnalyticsStrategy::class,
    ),
    listOf(
      listOf<KClass<*>>(
      ),
    ),
    this,
    mode,
    null,
    MParticleAnalyticsStrategyDefaultsFactory()
  )

  /**
   * Runs only after mokkeryContext has been assigned, because Kotlin executes property
   * initializers and init blocks in declaration order. Anything the listener or the setup block
   * does with the mock can therefore reach the context. Moving this block above the property would
   * hand both a mock whose context is still null.
   */
  init {
    // The listener is told about the instance before the caller's setup block runs. It therefore
    // sees the mock before any configuration from that block has been applied.
    invokeInstantiationListener(this, this)
    // The block receives the mock itself as its Any? argument, and its return value is discarded.
    // A null block means no setup runs at construction, and the mock can still be configured
    // afterwards.
    function?.invoke(this)
  }

  /**
   * Both strings go to the interceptor exactly as given. Nothing is stored or validated here, so a
   * test that needs to see the key and secret must look at the recorded call through Mokkery.
   */
  override fun initialize(key: String, secret: String) {
    // The interceptor is looked up in the context on every call rather than cached in a field.
    // createBlockingCallScope bundles the method name, the Unit return class and the argument
    // list. The value intercept hands back is dropped because the method returns Unit, but an
    // answer configured to throw still surfaces from this call.
    mokkeryContext.require(ContextCallInterceptor.Key).intercept(
      createBlockingCallScope(
      "initialize",
      Unit::class,
      listOf(
        CallArgument(key, "key", String::class, false),
        CallArgument(secret, "secret", String::class, false),
      ),
    ))
  }

  /**
   * Every parameter is forwarded. The nullable ones are location, onScreenUpsell,
   * upsellOptionCount, alcTilePresent and crossSellItemCount. When the caller passes null for any
   * of them, the interceptor receives null rather than a default.
   */
  override fun logAddToCart(
    products: List<Products>,
    currencyCode: String,
    location: String?,
    componentType: ComponentType,
    componentVariation: ComponentVariation,
    forPickupLater: Boolean,
    dayPart: DayPart,
    orderStatus: OrderStatus,
    screen: String,
    screenType: String,
    visibleComponentText: String,
    linkName: String,
    onScreenUpsell: Boolean?,
    upsellOptionCount: Int?,
    alcTilePresent: Boolean?,
    crossSellPresent: Boolean,
    crossSellItemCount: Int?
  ) {
    // products is recorded with the raw List::class, so its element type is not part of the
    // recorded class. The nullable parameters are likewise recorded with their non-null classes,
    // for example String::class for location and Int::class for upsellOptionCount. The trailing
    // false is the same for every entry, since none of these parameters is a vararg.
    mokkeryContext.require(ContextCallInterceptor.Key).intercept(
      createBlockingCallScope(
      "logAddToCart",
      Unit::class,
      listOf(
        CallArgument(products, "products", List::class, false),
        CallArgument(currencyCode, "currencyCode", String::class, false),
        CallArgument(location, "location", String::class, false),
        CallArgument(componentType, "componentType", ComponentType::class, false),
        CallArgument(componentVariation, "componentVariation", ComponentVariation::class,
            false),
        CallArgument(forPickupLater, "forPickupLater", Boolean::class, false),
        CallArgument(dayPart, "dayPart", DayPart::class, false),
        CallArgument(orderStatus, "orderStatus", OrderStatus::class, false),
        CallArgument(screen, "screen", String::class, false),
        CallArgument(screenType, "screenType", String::class, false),
        CallArgument(visibleComponentText, "visibleComponentText", String::class, false),
        CallArgument(linkName, "linkName", String::class, false),
        CallArgument(onScreenUpsell, "onScreenUpsell", Boolean::class, false),
        CallArgument(upsellOptionCount, "upsellOptionCount", Int::class, false),
        CallArgument(alcTilePresent, "alcTilePresent", Boolean::class, false),
        CallArgument(crossSellPresent, "crossSellPresent", Boolean::class, false),
        CallArgument(crossSellItemCount, "crossSellItemCount", Int::class, false),
      ),
    ))
  }

  /**
   * Four values are optional: bonusTotalSteps, bonusStepsCompleted, bonusUseStatus and
   * loyaltyBonusTotalPoints may be null and are passed on unchanged. id is a non-null Int, which
   * is boxed when it is placed in its CallArgument.
   */
  override fun logBonusClick(
    forPickupLater: Boolean,
    componentType: ComponentType,
    componentVariation: ComponentVariation,
    dayPart: DayPart,
    visibleComponentText: String,
    orderStatus: OrderStatus,
    screenType: String,
    screen: String,
    id: Int,
    name: String,
    position: String,
    loyaltyBonusType: String,
    bonusTotalSteps: Int?,
    bonusStepsCompleted: Int?,
    bonusUseStatus: String?,
    loyaltyBonusTotalPoints: Int?
  ) {
    // The list repeats the declaration order, which puts forPickupLater first and screenType
    // before screen. Keeping the two aligned means the name recorded at each position belongs to
    // the parameter actually declared there. The list therefore has to change whenever the
    // signature does.
    mokkeryContext.require(ContextCallInterceptor.Key).intercept(
      createBlockingCallScope(
      "logBonusClick",
      Unit::class,
      listOf(
        CallArgument(forPickupLater, "forPickupLater", Boolean::class, false),
        CallArgument(componentType, "componentType", ComponentType::class, false),
        CallArgument(componentVariation, "componentVariation", ComponentVariation::class,
            false),
        CallArgument(dayPart, "dayPart", DayPart::class, false),
        CallArgument(visibleComponentText, "visibleComponentText", String::class, false),
        CallArgument(orderStatus, "orderStatus", OrderStatus::class, false),
        CallArgument(screenType, "screenType", String::class, false),
        CallArgument(screen, "screen", String::class, false),
        CallArgument(id, "id", Int::class, false),
        CallArgument(name, "name", String::class, false),
        CallArgument(position, "position", String::class, false),
        CallArgument(loyaltyBonusType, "loyaltyBonusType", String::class, false),
        CallArgument(bonusTotalSteps, "bonusTotalSteps", Int::class, false),
        CallArgument(bonusStepsCompleted, "bonusStepsCompleted", Int::class, false),
        CallArgument(bonusUseStatus, "bonusUseStatus", String::class, false),
        CallArgument(loyaltyBonusTotalPoints, "loyaltyBonusTotalPoints", Int::class, false),
      ),
    ))
  }

  /**
   * Only loyaltyBonusTotalPoints is nullable here. The identifying values arrive as loyaltyBonusId
   * and loyaltyBonusName, so the recorded names differ from the id and name parameters of
   * logBonusClick.
   */
  override fun logBonusUnlock(
    componentType: ComponentType,
    componentVariation: ComponentVariation,
    loyaltyBonusId: Int,
    loyaltyBonusName: String,
    loyaltyBonusTotalPoints: Int?,
    loyaltyBonusType: String,
    orderStatus: OrderStatus,
    screen: String,
    screenType: String,
    visibleComponentText: String
  ) {
    // Each recorded name is the string literal in its CallArgument, not something derived from the
    // parameter. Renaming a parameter in the signature therefore leaves the old name here until
    // this entry is edited too.
    mokkeryContext.require(ContextCallInterceptor.Key).intercept(
      createBlockingCallScope(
      "logBonusUnlock",
      Unit::class,
      listOf(
        CallArgument(componentType, "componentType", ComponentType::class, false),
        CallArgument(componentVariation, "componentVariation", ComponentVariation::class,
            false),
        CallArgument(loyaltyBonusId, "loyaltyBonusId", Int::class, false),
        CallArgument(loyaltyBonusName, "loyaltyBonusName", String::class, false),
        CallArgument(loyaltyBonusTotalPoints, "loyaltyBonusTotalPoints", Int::class, false),
        CallArgument(loyaltyBonusType, "loyaltyBonusType", String::class, false),
        CallArgument(orderStatus, "orderStatus", OrderStatus::class, false),
        CallArgument(screen, "screen", String::class, false),
        CallArgument(screenType, "screenType", String::class, false),
        CallArgument(visibleComponentText, "visibleComponentText", String::class, false),
      ),
    ))
  }

  /**
   * Takes more parameters than any other method in the class. Some amounts are nullable
   * (bagCharge, charityCharge, rmhcDonationAmount) and others are not (totalAmount, taxAmount,
   * deliveryCharge, subTotal, totalDiscount). visibleComponentText is nullable here, although
   * every other method that has that parameter declares it non-null.
   */
  override fun logCheckout(
    products: List<Products>,
    currencyCode: String,
    location: String?,
    totalAmount: Double,
    taxAmount: Double,
    bagCharge: Double?,
    charityCharge: Double?,
    checkoutStep: CheckoutStep,
    componentType: ComponentType,
    componentVariation: ComponentVariation,
    dayPart: DayPart,
    deliveryCharge: Double,
    deliveryPartner: String?,
    forPickupLater: Boolean,
    fulfillmentMethod: FulfillmentMethod,
    offerAppliedCount: Int,
    rewardAppliedCount: Int,
    diningOptionsSelected: DiningOptionSelected?,
    onPremises: Boolean,
    bonusAppliedCount: Int,
    orderIsGaming: Boolean,
    pickupMethod: PickupMethod?,
    paymentMethod: PaymentMethod?,
    paymentCardType: PaymentCardType?,
    orderStatus: OrderStatus,
    crossSellPresent: Boolean,
    crossSellItemCount: Int?,
    restaurantId: String?,
    restaurantOnlineOrdering: Boolean,
    screen: String,
    subTotal: Double,
    totalDiscount: Double,
    legacyBeaconId: String?,
    deliveryEstimatedTimeMinutes: Int?,
    deliveryEstimatedTimeRangeMinutesTo: Int?,
    deliveryEstimatedTimeRangeMinutesFrom: Int?,
    rmhcPresent: Boolean,
    rmhcOptions: String?,
    rmhcMessage: String?,
    rmhcSelection: String?,
    rmhcDonationAmount: Double?,
    utensilsRequested: Boolean?,
    appAction: String?,
    visibleComponentText: String?,
    linkName: String
  ) {
    // Double values are boxed into their CallArguments with Double::class, and Int values with
    // Int::class. The three delivery time values (deliveryEstimatedTimeMinutes and the To and From
    // ends of the range) are each nullable and recorded separately. Nothing here relates them to
    // one another, so a From above To is recorded as given.
    mokkeryContext.require(ContextCallInterceptor.Key).intercept(
      createBlockingCallScope(
      "logCheckout",
      Unit::class,
      listOf(
        CallArgument(products, "products", List::class, false),
        CallArgument(currencyCode, "currencyCode", String::class, false),
        CallArgument(location, "location", String::class, false),
        CallArgument(totalAmount, "totalAmount", Double::class, false),
        CallArgument(taxAmount, "taxAmount", Double::class, false),
        CallArgument(bagCharge, "bagCharge", Double::class, false),
        CallArgument(charityCharge, "charityCharge", Double::class, false),
        CallArgument(checkoutStep, "checkoutStep", CheckoutStep::class, false),
        CallArgument(componentType, "componentType", ComponentType::class, false),
        CallArgument(componentVariation, "componentVariation", ComponentVariation::class,
            false),
        CallArgument(dayPart, "dayPart", DayPart::class, false),
        CallArgument(deliveryCharge, "deliveryCharge", Double::class, false),
        CallArgument(deliveryPartner, "deliveryPartner", String::class, false),
        CallArgument(forPickupLater, "forPickupLater", Boolean::class, false),
        CallArgument(fulfillmentMethod, "fulfillmentMethod", FulfillmentMethod::class, false),
        CallArgument(offerAppliedCount, "offerAppliedCount", Int::class, false),
        CallArgument(rewardAppliedCount, "rewardAppliedCount", Int::class, false),
        CallArgument(diningOptionsSelected, "diningOptionsSelected", DiningOptionSelected::class,
            false),
        CallArgument(onPremises, "onPremises", Boolean::class, false),
        CallArgument(bonusAppliedCount, "bonusAppliedCount", Int::class, false),
        CallArgument(orderIsGaming, "orderIsGaming", Boolean::class, false),
        CallArgument(pickupMethod, "pickupMethod", PickupMethod::class, false),
    CallArgument(paymentMethod, "paymentMethod", PaymentMethod::class, false),
    CallArgument(paymentCardType, "paymentCardType", PaymentCardType::class, false),
    CallArgument(orderStatus, "orderStatus", OrderStatus::class, false),
    CallArgument(crossSellPresent, "crossSellPresent", Boolean::class, false),
    CallArgument(crossSellItemCount, "crossSellItemCount", Int::class, false),
    CallArgument(restaurantId, "restaurantId", String::class, false),
    CallArgument(restaurantOnlineOrdering, "restaurantOnlineOrdering", Boolean::class,
        false),
    CallArgument(screen, "screen", String::class, false),
    CallArgument(subTotal, "subTotal", Double::class, false),
    CallArgument(totalDiscount, "totalDiscount", Double::class, false),
    CallArgument(legacyBeaconId, "legacyBeaconId", String::class, false),
    CallArgument(deliveryEstimatedTimeMinutes, "deliveryEstimatedTimeMinutes", Int::class, false),
    CallArgument(deliveryEstimatedTimeRangeMinutesTo, "deliveryEstimatedTimeRangeMinutesTo",
        Int::class, false),
    CallArgument(deliveryEstimatedTimeRangeMinutesFrom, "deliveryEstimatedTimeRangeMinutesFrom",
        Int::class, false),
    CallArgument(rmhcPresent, "rmhcPresent", Boolean::class, false),
    CallArgument(rmhcOptions, "rmhcOptions", String::class, false),
    CallArgument(rmhcMessage, "rmhcMessage", String::class, false),
    CallArgument(rmhcSelection, "rmhcSelection", String::class, false),
    CallArgument(rmhcDonationAmount, "rmhcDonationAmount", Double::class, false),
    CallArgument(utensilsRequested, "utensilsRequested", Boolean::class, false),
    CallArgument(appAction, "appAction", String::class, false),
    CallArgument(visibleComponentText, "visibleComponentText", String::class, false),
    CallArgument(linkName, "linkName", String::class, false),
      ),
    ))
  }

  /**
   * Shares much of logCheckout's data but not its parameter order. Here charityCharge comes before
   * bagCharge and legacyBeaconId follows fulfillmentMethod. This method also adds screenPrevious,
   * and it takes a non-null utensilsTogglePresent where logCheckout takes a nullable
   * utensilsRequested.
   */
  override fun logCheckoutOption(
    products: List<Products>,
    currencyCode: String,
    location: String?,
    totalAmount: Double,
    taxAmount: Double,
    dayPart: DayPart,
    deliveryCharge: Double,
    deliveryPartner: String?,
    charityCharge: Double?,
    bagCharge: Double?,
    forPickupLater: Boolean,
    fulfillmentMethod: FulfillmentMethod,
    legacyBeaconId: String?,
    offerAppliedCount: Int,
    rewardAppliedCount: Int,
    paymentMethod: PaymentMethod?,
    paymentCardType: PaymentCardType?,
    onPremises: Boolean,
    bonusAppliedCount: Int,
    orderIsGaming: Boolean,
    orderStatus: OrderStatus,
    restaurantId: String?,
    restaurantOnlineOrdering: Boolean,
    screen: String,
    screenPrevious: String,
    subTotal: Double,
    totalDiscount: Double,
    deliveryEstimatedTimeMinutes: Int?,
    deliveryEstimatedTimeRangeMinutesTo: Int?,
    deliveryEstimatedTimeRangeMinutesFrom: Int?,
    rmhcPresent: Boolean,
    rmhcOptions: String?,
    rmhcMessage: String?,
    rmhcSelection: String?,
    rmhcDonationAmount: Double?,
    utensilsTogglePresent: Boolean,
    crossSellPresent: Boolean,
    crossSellItemCount: Int?
  ) {
    // The list follows this method's own declaration order, not logCheckout's. Reusing the
    // checkout list here would record the arguments out of the order this signature declares.
    // Nullable values such as paymentMethod, paymentCardType and restaurantId go through as null
    // when absent.
    mokkeryContext.require(ContextCallInterceptor.Key).intercept(
      createBlockingCallScope(
      "logCheckoutOption",
      Unit::class,
      listOf(
        CallArgument(products, "products", List::class, false),
        CallArgument(currencyCode, "currencyCode", String::class, false),
        CallArgument(location, "location", String::class, false),
        CallArgument(totalAmount, "totalAmount", Double::class, false),
        CallArgument(taxAmount, "taxAmount", Double::class, false),
        CallArgument(dayPart, "dayPart", DayPart::class, false),
        CallArgument(deliveryCharge, "deliveryCharge", Double::class, false),
        CallArgument(deliveryPartner, "deliveryPartner", String::class, false),
        CallArgument(charityCharge, "charityCharge", Double::class, false),
        CallArgument(bagCharge, "bagCharge", Double::class, false),
        CallArgument(forPickupLater, "forPickupLater", Boolean::class, false),
        CallArgument(fulfillmentMethod, "fulfillmentMethod", FulfillmentMethod::class, false),
        CallArgument(legacyBeaconId, "legacyBeaconId", String::class, false),
        CallArgument(offerAppliedCount, "offerAppliedCount", Int::class, false),
        CallArgument(rewardAppliedCount, "rewardAppliedCount", Int::class, false),
        CallArgument(paymentMethod, "paymentMethod", PaymentMethod::class, false),
        CallArgument(paymentCardType, "paymentCardType", PaymentCardType::class, false),
        CallArgument(onPremises, "onPremises", Boolean::class, false),
        CallArgument(bonusAppliedCount, "bonusAppliedCount", Int::class, false),
        CallArgument(orderIsGaming, "orderIsGaming", Boolean::class, false),
        CallArgument(orderStatus, "orderStatus", OrderStatus::class, false),
        CallArgument(restaurantId, "restaurantId", String::class, false),
    CallArgument(restaurantOnlineOrdering, "restaurantOnlineOrdering", Boolean::class,
        false),
    CallArgument(screen, "screen", String::class, false),
    CallArgument(screenPrevious, "screenPrevious", String::class, false),
    CallArgument(subTotal, "subTotal", Double::class, false),
    CallArgument(totalDiscount, "totalDiscount", Double::class, false),
    CallArgument(deliveryEstimatedTimeMinutes, "deliveryEstimatedTimeMinutes", Int::class, false),
    CallArgument(deliveryEstimatedTimeRangeMinutesTo, "deliveryEstimatedTimeRangeMinutesTo",
        Int::class, false),
    CallArgument(deliveryEstimatedTimeRangeMinutesFrom, "deliveryEstimatedTimeRangeMinutesFrom",
        Int::class, false),
    CallArgument(rmhcPresent, "rmhcPresent", Boolean::class, false),
    CallArgument(rmhcOptions, "rmhcOptions", String::class, false),
    CallArgument(rmhcMessage, "rmhcMessage", String::class, false),
    CallArgument(rmhcSelection, "rmhcSelection", String::class, false),
    CallArgument(rmhcDonationAmount, "rmhcDonationAmount", Double::class, false),
    CallArgument(utensilsTogglePresent, "utensilsTogglePresent", Boolean::class, false),
    CallArgument(crossSellPresent, "crossSellPresent", Boolean::class, false),
    CallArgument(crossSellItemCount, "crossSellItemCount", Int::class, false),
      ),
    ))
  }

  /**
   * eventPosition and legacyBeaconId are the optional values here; every other parameter is
   * required. products is a List of Products, recorded under the raw List class.
   */
  override fun logClick(
    products: List<Products>,
    currencyCode: String,
    location: String?,
    componentType: ComponentType,
    componentVariation: ComponentVariation,
    dayPart: DayPart,
    eventPosition: String?,
    forPickupLater: Boolean,
    orderStatus: OrderStatus,
    screen: String,
    screenType: String,
    visibleComponentText: String,
    linkName: String,
    legacyBeaconId: String?
  ) {
    // The method name string duplicates the function name and is not checked against it. A rename
    // of logClick therefore needs this literal changed as well, or recorded calls will carry the
    // old name.
    mokkeryContext.require(ContextCallInterceptor.Key).intercept(
      createBlockingCallScope(
      "logClick",
      Unit::class,
      listOf(
        CallArgument(products, "products", List::class, false),
        CallArgument(currencyCode, "currencyCode", String::class, false),
        CallArgument(location, "location", String::class, false),
        CallArgument(componentType, "componentType", ComponentType::class, false),
        CallArgument(componentVariation, "componentVariation", ComponentVariation::class,
            false),
        CallArgument(dayPart, "dayPart", DayPart::class, false),
        CallArgument(eventPosition, "eventPosition", String::class, false),
        CallArgument(forPickupLater, "forPickupLater", Boolean::class, false),
        CallArgument(orderStatus, "orderStatus", OrderStatus::class, false),
        CallArgument(screen, "screen", String::class, false),
        CallArgument(screenType, "screenType", String::class, false),
        CallArgument(visibleComponentText, "visibleComponentText", String::class, false),
        CallArgument(linkName, "linkName", String::class, false),
        CallArgument(legacyBeaconId, "legacyBeaconId", String::class, false),
      ),
    ))
  }

  /**
   * Most inputs here are optional. location, componentState, pageDetails, restaurantId,
   * pointsExpiring, both filter strings, pickupMethod, diningOptionsSelected, id, name and
   * productSelections may all be null. Only the component, order, screen and link fields are
   * required.
   */
  override fun logComponentClick(
    location: String?,
    componentType: ComponentType,
    componentVariation: ComponentVariation,
    componentState: String?,
    orderStatus: OrderStatus,
    screen: String,
    screenType: String,
    visibleComponentText: String,
    linkName: String,
    pageDetails: String?,
    restaurantId: String?,
    pointsExpiring: String?,
    filtersAvailable: String?,
    filtersSelected: String?,
    pickupMethod: PickupMethod?,
    diningOptionsSelected: DiningOptionSelected?,
    id: Int?,
    name: String?,
    productSelections: String?
  ) {
    // A null id is recorded with Int::class, exactly as a real number would be. The class in each
    // CallArgument therefore shows the declared type, not whether a value was present.
    mokkeryContext.require(ContextCallInterceptor.Key).intercept(
      createBlockingCallScope(
      "logComponentClick",
      Unit::class,
      listOf(
        CallArgument(location, "location", String::class, false),
        CallArgument(componentType, "componentType", ComponentType::class, false),
        CallArgument(componentVariation, "componentVariation", ComponentVariation::class,
            false),
        CallArgument(componentState, "componentState", String::class, false),
        CallArgument(orderStatus, "orderStatus", OrderStatus::class, false),
        CallArgument(screen, "screen", String::class, false),
        CallArgument(screenType, "screenType", String::class, false),
        CallArgument(visibleComponentText, "visibleComponentText", String::class, false),
        CallArgument(linkName, "linkName", String::class, false),
        CallArgument(pageDetails, "pageDetails", String::class, false),
        CallArgument(restaurantId, "restaurantId", String::class, false),
        CallArgument(pointsExpiring, "pointsExpiring", String::class, false),
        CallArgument(filtersAvailable, "filtersAvailable", String::class, false),
        CallArgument(filtersSelected, "filtersSelected", String::class, false),
        CallArgument(pickupMethod, "pickupMethod", PickupMethod::class, false),
        CallArgument(diningOptionsSelected, "diningOptionsSelected", DiningOptionSelected::class,
            false),
        CallArgument(id, "id", Int::class, false),
        CallArgument(name, "name", String::class, false),
        CallArgument(productSelections, "productSelections", String::class, false),
      ),
    ))
  }

  /**
   * revenueAdded is a required Double and customizedIngredients a required String. location and
   * parentProduct are the only values that may be null.
   */
  override fun logCustomizationLoopComplete(
    location: String?,
    componentType: ComponentType,
    componentVariation: ComponentVariation,
    customizedIngredients: String,
    parentProduct: String?,
    revenueAdded: Double,
    id: Int,
    name: String,
    orderStatus: OrderStatus,
    screen: String,
    screenType: String,
    visibleComponentText: String,
    linkName: String
  ) {
    // revenueAdded is boxed when it is stored. A value such as 1.5 therefore reaches the
    // interceptor as a Double object with Double::class beside it.
    mokkeryContext.require(ContextCallInterceptor.Key).intercept(
      createBlockingCallScope(
      "logCustomizationLoopComplete",
      Unit::class,
      listOf(
        CallArgument(location, "location", String::class, false),
        CallArgument(componentType, "componentType", ComponentType::class, false),
        CallArgument(componentVariation, "componentVariation", ComponentVariation::class,
            false),
        CallArgument(customizedIngredients, "customizedIngredients", String::class, false),
        CallArgument(parentProduct, "parentProduct", String::class, false),
        CallArgument(revenueAdded, "revenueAdded", Double::class, false),
        CallArgument(id, "id", Int::class, false),
        CallArgument(name, "name", String::class, false),
        CallArgument(orderStatus, "orderStatus", OrderStatus::class, false),
        CallArgument(screen, "screen", String::class, false),
        CallArgument(screenType, "screenType", String::class, false),
        CallArgument(visibleComponentText, "visibleComponentText", String::class, false),
        CallArgument(linkName, "linkName", String::class, false),
      ),
    ))
  }

  /**
   * Covers the same component and screen fields as logCustomizationLoopComplete, but has no
   * revenueAdded or customizedIngredients. It adds a required isFavorite flag, and parentProduct
   * stays nullable.
   */
  override fun logCustomizationLoopStart(
    location: String?,
    componentType: ComponentType,
    componentVariation: ComponentVariation,
    id: Int,
    name: String,
    parentProduct: String?,
    orderStatus: OrderStatus,
    isFavorite: Boolean,
    screen: String,
    screenType: String,
    visibleComponentText: String,
    linkName: String
  ) {
    // Here id comes before name and parentProduct, whereas the completion event lists
    // parentProduct before id. The two recorded lists therefore do not line up position by
    // position.
    mokkeryContext.require(ContextCallInterceptor.Key).intercept(
      createBlockingCallScope(
      "logCustomizationLoopStart",
      Unit::class,
      listOf(
        CallArgument(location, "location", String::class, false),
        CallArgument(componentType, "componentType", ComponentType::class, false),
        CallArgument(componentVariation, "componentVariation", ComponentVariation::class,
            false),
        CallArgument(id, "id", Int::class, false),
        CallArgument(name, "name", String::class, false),
        CallArgument(parentProduct, "parentProduct", String::class, false),
        CallArgument(orderStatus, "orderStatus", OrderStatus::class, false),
        CallArgument(isFavorite, "isFavorite", Boolean::class, false),
        CallArgument(screen, "screen", String::class, false),
        CallArgument(screenType, "screenType", String::class, false),
        CallArgument(visibleComponentText, "visibleComponentText", String::class, false),
        CallArgument(linkName, "linkName", String::class, false),
      ),
    ))
  }

  /**
   * Every offer detail is required here. offerBucket, orderDiscountType, offerFulfillmentAvailable
   * and offerType are plain Strings, and offerIsValidTotalOrder and isLoyaltyReward are non-null
   * Booleans.
   */
  override fun logDealClick(
    componentType: ComponentType,
    componentVariation: ComponentVariation,
    dayPart: DayPart,
    forPickupLater: Boolean,
    orderStatus: OrderStatus,
    screen: String,
    screenType: String,
    visibleComponentText: String,
    linkName: String,
    legacyBeaconId: String?,
    id: Int,
    name: String,
    creative: String,
    position: String,
    isLoyaltyReward: Boolean,
    offerBucket: String,
    orderDiscountType: String,
    offerFulfillmentAvailable: String,
    offerIsValidTotalOrder: Boolean,
    offerType: String
  ) {
    // legacyBeaconId is the only nullable argument. Every other entry, including creative,
    // position and isLoyaltyReward, is always non-null when recorded.
    mokkeryContext.require(ContextCallInterceptor.Key).intercept(
      createBlockingCallScope(
      "logDealClick",
      Unit::class,
      listOf(
        CallArgument(componentType, "componentType", ComponentType::class, false),
        CallArgument(componentVariation, "componentVariation", ComponentVariation::class,
            false),
        CallArgument(dayPart, "dayPart", DayPart::class, false),
        CallArgument(forPickupLater, "forPickupLater", Boolean::class, false),
        CallArgument(orderStatus, "orderStatus", OrderStatus::class, false),
        CallArgument(screen, "screen", String::class, false),
        CallArgument(screenType, "screenType", String::class, false),
        CallArgument(visibleComponentText, "visibleComponentText", String::class, false),
        CallArgument(linkName, "linkName", String::class, false),
        CallArgument(legacyBeaconId, "legacyBeaconId", String::class, false),
        CallArgument(id, "id", Int::class, false),
        CallArgument(name, "name", String::class, false),
        CallArgument(creative, "creative", String::class, false),
        CallArgument(position, "position", String::class, false),
        CallArgument(isLoyaltyReward, "isLoyaltyReward", Boolean::class, false),
        CallArgument(offerBucket, "offerBucket", String::class, false),
        CallArgument(orderDiscountType, "orderDiscountType", String::class, false),
    CallArgument(offerFulfillmentAvailable, "offerFulfillmentAvailable", String::class,
        false),
    CallArgument(offerIsValidTotalOrder, "offerIsValidTotalOrder", Boolean::class, false),
    CallArgument(offerType, "offerType", String::class, false),
      ),
    ))
  }

  /**
   * errorCode and errorType may be null. errorMessage and errorState are required, and so is
   * location, unlike every other method here that takes a location.
   */
  override fun logError(
    componentType: ComponentType,
    componentVariation: ComponentVariation,
    componentState: String?,
    errorCode: Int?,
    errorMessage: String,
    errorType: ErrorType?,
    orderStatus: OrderStatus,
    screen: String,
    screenType: String,
    visibleComponentText: String,
    location: String,
    errorState: ErrorState
  ) {
    // errorCode is recorded with Int::class whether it holds a number such as 404 or is null.
    // componentState is also optional and goes through unchanged.
    mokkeryContext.require(ContextCallInterceptor.Key).intercept(
      createBlockingCallScope(
      "logError",
      Unit::class,
      listOf(
        CallArgument(componentType, "componentType", ComponentType::class, false),
        CallArgument(componentVariation, "componentVariation", ComponentVariation::class,
            false),
        CallArgument(componentState, "componentState", String::class, false),
        CallArgument(errorCode, "errorCode", Int::class, false),
        CallArgument(errorMessage, "errorMessage", String::class, false),
        CallArgument(errorType, "errorType", ErrorType::class, false),
        CallArgument(orderStatus, "orderStatus", OrderStatus::class, false),
        CallArgument(screen, "screen", String::class, false),
        CallArgument(screenType, "screenType", String::class, false),
        CallArgument(visibleComponentText, "visibleComponentText", String::class, false),
        CallArgument(location, "location", String::class, false),
        CallArgument(errorState, "errorState", ErrorState::class, false),
      ),
    ))
  }

  /**
   * externalLinkUrl is a required String, recorded verbatim; the mock neither parses it nor opens
   * it.
   */
  override fun logExternalLinkClick(
    location: String?,
    componentType: ComponentType,
    componentVariation: ComponentVariation,
    externalLinkUrl: String,
    orderStatus: OrderStatus,
    screen: String,
    screenType: String,
    visibleComponentText: String,
    linkName: String
  ) {
    // location is the only nullable argument, so a call recorded here always carries non-null
    // values in the other eight entries.
    mokkeryContext.require(ContextCallInterceptor.Key).intercept(
      createBlockingCallScope(
      "logExternalLinkClick",
      Unit::class,
      listOf(
        CallArgument(location, "location", String::class, false),
        CallArgument(componentType, "componentType", ComponentType::class, false),
        CallArgument(componentVariation, "componentVariation", ComponentVariation::class,
            false),
        CallArgument(externalLinkUrl, "externalLinkUrl", String::class, false),
        CallArgument(orderStatus, "orderStatus", OrderStatus::class, false),
        CallArgument(screen, "screen", String::class, false),
        CallArgument(screenType, "screenType", String::class, false),
        CallArgument(visibleComponentText, "visibleComponentText", String::class, false),
        CallArgument(linkName, "linkName", String::class, false),
      ),
    ))
  }

  /**
   * eventPosition is required here, although logClick accepts it as null. diningOptionsSelected
   * may be null, while fulfillmentMethod and onPremises are required.
   */
  override fun logFulfillmentMethodSelect(
    location: String?,
    currencyCode: String,
    componentType: ComponentType,
    componentVariation: ComponentVariation,
    dayPart: DayPart,
    eventPosition: String,
    forPickupLater: Boolean,
    fulfillmentMethod: FulfillmentMethod,
    diningOptionsSelected: DiningOptionSelected?,
    onPremises: Boolean,
    orderStatus: OrderStatus,
    screen: String,
    screenType: String,
    visibleComponentText: String,
    linkName: String,
    eventType: String
  ) {
    // eventType is recorded last, after linkName, following the declaration order. currencyCode is
    // recorded here as well, even though this method takes no product list.
    mokkeryContext.require(ContextCallInterceptor.Key).intercept(
      createBlockingCallScope(
      "logFulfillmentMethodSelect",
      Unit::class,
      listOf(
        CallArgument(location, "location", String::class, false),
        CallArgument(currencyCode, "currencyCode", String::class, false),
        CallArgument(componentType, "componentType", ComponentType::class, false),
        CallArgument(componentVariation, "componentVariation", ComponentVariation::class,
            false),
        CallArgument(dayPart, "dayPart", DayPart::class, false),
        CallArgument(eventPosition, "eventPosition", String::class, false),
        CallArgument(forPickupLater, "forPickupLater", Boolean::class, false),
        CallArgument(fulfillmentMethod, "fulfillmentMethod", FulfillmentMethod::class, false),
        CallArgument(diningOptionsSelected, "diningOptionsSelected", DiningOptionSelected::class,
            false),
        CallArgument(onPremises, "onPremises", Boolean::class, false),
        CallArgument(orderStatus, "orderStatus", OrderStatus::class, false),
        CallArgument(screen, "screen", String::class, false),
        CallArgument(screenType, "screenType", String::class, false),
        CallArgument(visibleComponentText, "visibleComponentText", String::class, false),
        CallArgument(linkName, "linkName", String::class, false),
        CallArgument(eventType, "eventType", String::class, false),
      ),
    ))
  }

  /**
   * The upsell data is required here: onScreenUpsell, alcTilePresent and upsellOptionCount are
   * non-null, whereas logAddToCart accepts all three as nullable. This event has no screen or
   * screenType parameter.
   */
  override fun logMealLoopStart(
    location: String?,
    componentType: ComponentType,
    componentVariation: ComponentVariation,
    parentProduct: String?,
    id: Int,
    name: String,
    orderStatus: OrderStatus,
    isFavorite: Boolean,
    onScreenUpsell: Boolean,
    alcTilePresent: Boolean,
    visibleComponentText: String,
    customizedIngredients: String,
    linkName: String,
    upsellOptionCount: Int
  ) {
    // upsellOptionCount is recorded last. A count of 0 is an ordinary boxed Int and is not treated
    // as absent.
    mokkeryContext.require(ContextCallInterceptor.Key).intercept(
      createBlockingCallScope(
      "logMealLoopStart",
      Unit::class,
      listOf(
        CallArgument(location, "location", String::class, false),
        CallArgument(componentType, "componentType", ComponentType::class, false),
        CallArgument(componentVariation, "componentVariation", ComponentVariation::class,
            false),
        CallArgument(parentProduct, "parentProduct", String::class, false),
        CallArgument(id, "id", Int::class, false),
        CallArgument(name, "name", String::class, false),
        CallArgument(orderStatus, "orderStatus", OrderStatus::class, false),
        CallArgument(isFavorite, "isFavorite", Boolean::class, false),
        CallArgument(onScreenUpsell, "onScreenUpsell", Boolean::class, false),
        CallArgument(alcTilePresent, "alcTilePresent", Boolean::class, false),
        CallArgument(visibleComponentText, "visibleComponentText", String::class, false),
        CallArgument(customizedIngredients, "customizedIngredients", String::class, false),
        CallArgument(linkName, "linkName", String::class, false),
        CallArgument(upsellOptionCount, "upsellOptionCount", Int::class, false),
      ),
    ))
  }

  /**
   * restaurantOnlineOrdering is a required Boolean here, while pickupMethod and restaurantId are
   * optional.
   */
  override fun logMenuChange(
    componentType: ComponentType,
    componentVariation: ComponentVariation,
    orderStatus: OrderStatus,
    pickupMethod: PickupMethod?,
    restaurantId: String?,
    restaurantOnlineOrdering: Boolean,
    screen: String,
    screenType: String,
    visibleComponentText: String,
    linkName: String
  ) {
    // The recorded list holds no products and no dayPart. It carries only component, order, pickup
    // and restaurant context plus the screen and link details.
    mokkeryContext.require(ContextCallInterceptor.Key).intercept(
      createBlockingCallScope(
      "logMenuChange",
      Unit::class,
      listOf(
        CallArgument(componentType, "componentType", ComponentType::class, false),
        CallArgument(componentVariation, "componentVariation", ComponentVariation::class,
            false),
        CallArgument(orderStatus, "orderStatus", OrderStatus::class, false),
        CallArgument(pickupMethod, "pickupMethod", PickupMethod::class, false),
        CallArgument(restaurantId, "restaurantId", String::class, false),
        CallArgument(restaurantOnlineOrdering, "restaurantOnlineOrdering", Boolean::class, false),
        CallArgument(screen, "screen", String::class, false),
        CallArgument(screenType, "screenType", String::class, false),
        CallArgument(visibleComponentText, "visibleComponentText", String::class, false),
        CallArgument(linkName, "linkName", String::class, false),
      ),
    ))
  }

  /**
   * Takes the product list and its currency but no component fields. onScreenUpsell,
   * upsellOptionCount and alcTilePresent are required here, just as in logMealLoopStart.
   */
  override fun logProductViewDetail(
    products: List<Products>,
    currencyCode: String,
    location: String?,
    dayPart: DayPart,
    forPickupLater: Boolean,
    orderStatus: OrderStatus,
    onScreenUpsell: Boolean,
    upsellOptionCount: Int,
    alcTilePresent: Boolean,
    screen: String,
    screenPrevious: String
  ) {
    // screenPrevious is recorded right after screen. An empty products list is recorded as it is,
    // under the same List::class as a populated one.
    mokkeryContext.require(ContextCallInterceptor.Key).intercept(
      createBlockingCallScope(
      "logProductViewDetail",
      Unit::class,
      listOf(
        CallArgument(products, "products", List::class, false),
        CallArgument(currencyCode, "currencyCode", String::class, false),
        CallArgument(location, "location", String::class, false),
        CallArgument(dayPart, "dayPart", DayPart::class, false),
        CallArgument(forPickupLater, "forPickupLater", Boolean::class, false),
        CallArgument(orderStatus, "orderStatus", OrderStatus::class, false),
        CallArgument(onScreenUpsell, "onScreenUpsell", Boolean::class, false),
        CallArgument(upsellOptionCount, "upsellOptionCount", Int::class, false),
        CallArgument(alcTilePresent, "alcTilePresent", Boolean::class, false),
        CallArgument(screen, "screen", String::class, false),
        CallArgument(screenPrevious, "screenPrevious", String::class, false),
      ),
    ))
  }

  /**
   * This list holds Promotion values rather than Products, but both kinds are recorded under the
   * same raw List::class. Any check on the element type has to look at the values themselves.
   */
  override fun logPromotionView(
    promotions: List<Promotion>,
    dayPart: DayPart,
    forPickupLater: Boolean,
    orderStatus: OrderStatus,
    screen: String,
    screenType: String,
    legacyBeaconId: String?,
    bonusUseStatus: String?,
    bonusTotalSteps: Int?,
    bonusStepsCompleted: Int?
  ) {
    // The three bonus fields and legacyBeaconId are optional. bonusUseStatus is a String and the
    // two step counts are Ints, so two of five steps arrive as bonusStepsCompleted 2 and
    // bonusTotalSteps 5.
    mokkeryContext.require(ContextCallInterceptor.Key).intercept(
      createBlockingCallScope(
      "logPromotionView",
      Unit::class,
      listOf(
        CallArgument(promotions, "promotions", List::class, false),
        CallArgument(dayPart, "dayPart", DayPart::class, false),
        CallArgument(forPickupLater, "forPickupLater", Boolean::class, false),
        CallArgument(orderStatus, "orderStatus", OrderStatus::class, false),
        CallArgument(screen, "screen", String::class, false),
        CallArgument(screenType, "screenType", String::class, false),
        CallArgument(legacyBeaconId, "legacyBeaconId", String::class, false),
        CallArgument(bonusUseStatus, "bonusUseStatus", String::class, false),
        CallArgument(bonusTotalSteps, "bonusTotalSteps", Int::class, false),
        CallArgument(bonusStepsCompleted, "bonusStepsCompleted", Int::class, false),
      ),
    ))
  }

  /**
   * signInMethod is required here, while logSignInAttempt declares it nullable. Otherwise the two
   * methods have the same argument names in the same order.
   */
  override fun logRegistrationAttempt(
    location: String?,
    componentType: ComponentType,
    componentVariation: ComponentVariation,
    orderStatus: OrderStatus,
    screen: String,
    screenType: String,
    signInMethod: String,
    visibleComponentText: String,
    linkName: String
  ) {
    // Each call builds a fresh argument list and a fresh scope for the interceptor; nothing from
    // an earlier call is reused.
    mokkeryContext.require(ContextCallInterceptor.Key).intercept(
      createBlockingCallScope(
      "logRegistrationAttempt",
      Unit::class,
      listOf(
        CallArgument(location, "location", String::class, false),
        CallArgument(componentType, "componentType", ComponentType::class, false),
        CallArgument(componentVariation, "componentVariation", ComponentVariation::class,
            false),
        CallArgument(orderStatus, "orderStatus", OrderStatus::class, false),
        CallArgument(screen, "screen", String::class, false),
        CallArgument(screenType, "screenType", String::class, false),
        CallArgument(signInMethod, "signInMethod", String::class, false),
        CallArgument(visibleComponentText, "visibleComponentText", String::class, false),
        CallArgument(linkName, "linkName", String::class, false),
      ),
    ))
  }

  /**
   * sessionId is recorded as Int::class and timestampUnixtimeMs as Long::class. sourceMessageId and
   * sessionUuid are plain Strings and always present.
   */
  override fun logRemoveFromCart(
    products: List<Products>,
    currencyCode: String,
    sourceMessageId: String,
    sessionId: Int,
    sessionUuid: String,
    timestampUnixtimeMs: Long,
    location: String?,
    componentType: ComponentType,
    componentVariation: ComponentVariation,
    eventPosition: String,
    dayPart: DayPart,
    forPickupLater: Boolean,
    orderStatus: OrderStatus,
    screen: String,
    screenType: String,
    visibleComponentText: String,
    linkName: String
  ) {
    // The four session fields sit between currencyCode and location, matching the signature, so
    // they take positions three to six in the list. A millisecond count above 2,147,483,647 can
    // pass only because timestampUnixtimeMs is a Long. eventPosition is required here, as it is in
    // logFulfillmentMethodSelect.
    mokkeryContext.require(ContextCallInterceptor.Key).intercept(
      createBlockingCallScope(
      "logRemoveFromCart",
      Unit::class,
      listOf(
        CallArgument(products, "products", List::class, false),
        CallArgument(currencyCode, "currencyCode", String::class, false),
        CallArgument(sourceMessageId, "sourceMessageId", String::class, false),
        CallArgument(sessionId, "sessionId", Int::class, false),
        CallArgument(sessionUuid, "sessionUuid", String::class, false),
        CallArgument(timestampUnixtimeMs, "timestampUnixtimeMs", Long::class, false),
        CallArgument(location, "location", String::class, false),
        CallArgument(componentType, "componentType", ComponentType::class, false),
        CallArgument(componentVariation, "componentVariation", ComponentVariation::class,
            false),
        CallArgument(eventPosition, "eventPosition", String::class, false),
        CallArgument(dayPart, "dayPart", DayPart::class, false),
        CallArgument(forPickupLater, "forPickupLater", Boolean::class, false),
        CallArgument(orderStatus, "orderStatus", OrderStatus::class, false),
        CallArgument(screen, "screen", String::class, false),
        CallArgument(screenType, "screenType", String::class, false),
        CallArgument(visibleComponentText, "visibleComponentText", String::class, false),
        CallArgument(linkName, "linkName", String::class, false),
      ),
    ))
  }

  /**
   * offerType here is a required Int, and offerBucket and orderDiscountType are nullable Ints.
   * offerFulfillmentAvailable, offerIsValidTotalOrder and pointsBurned may also be null, so only
   * the identity, position and component fields are always present.
   */
  override fun logRewardClick(
    forPickupLater: Boolean,
    componentType: ComponentType,
    componentVariation: ComponentVariation,
    dayPart: DayPart,
    visibleComponentText: String,
    orderStatus: OrderStatus,
    screenType: String,
    screen: String,
    id: Int,
    name: String,
    position: String,
    isLoyaltyReward: Boolean,
    offerType: Int,
    linkName: String,
    offerBucket: Int?,
    orderDiscountType: Int?,
    offerFulfillmentAvailable: String?,
    offerIsValidTotalOrder: Boolean?,
    pointsBurned: Int?
  ) {
    // The recorded classes follow this signature. offerType is therefore logged with Int::class
    // here, while logDealClick records a parameter of the same name with String::class. linkName
    // sits between offerType and offerBucket, both in the signature and in this list.
    mokkeryContext.require(ContextCallInterceptor.Key).intercept(
      createBlockingCallScope(
      "logRewardClick",
      Unit::class,
      listOf(
        CallArgument(forPickupLater, "forPickupLater", Boolean::class, false),
        CallArgument(componentType, "componentType", ComponentType::class, false),
        CallArgument(componentVariation, "componentVariation", ComponentVariation::class,
            false),
        CallArgument(dayPart, "dayPart", DayPart::class, false),
        CallArgument(visibleComponentText, "visibleComponentText", String::class, false),
        CallArgument(orderStatus, "orderStatus", OrderStatus::class, false),
        CallArgument(screenType, "screenType", String::class, false),
        CallArgument(screen, "screen", String::class, false),
        CallArgument(id, "id", Int::class, false),
        CallArgument(name, "name", String::class, false),
        CallArgument(position, "position", String::class, false),
        CallArgument(isLoyaltyReward, "isLoyaltyReward", Boolean::class, false),
        CallArgument(offerType, "offerType", Int::class, false),
        CallArgument(linkName, "linkName", String::class, false),
        CallArgument(offerBucket, "offerBucket", Int::class, false),
        CallArgument(orderDiscountType, "orderDiscountType", Int::class, false),
        CallArgument(offerFulfillmentAvailable, "offerFulfillmentAvailable", String::class,
            false),
        CallArgument(offerIsValidTotalOrder, "offerIsValidTotalOrder", Boolean::class, false),
        CallArgument(pointsBurned, "pointsBurned", Int::class, false),
      ),
    ))
  }

  /**
   * Only screenName, orderStatus, screen, screenType and screenPrevious are required. Every other
   * argument is nullable, from the reward counts to the search and product fields, so a bare
   * screen view records null in most positions.
   */
  override fun logScreenView(
    screenName: String,
    location: String?,
    orderStatus: OrderStatus,
    screen: String,
    screenType: String,
    screenPrevious: String,
    digitalRewardReadyToRedeem: Int?,
    digitalRewardUnavailable: Int?,
    digitalRewardAvailable: Int?,
    foodRewardReadyToRedeem: Int?,
    loyaltyCuratedRewards: Boolean?,
    filtersAvailable: String?,
    filtersSelected: String?,
    restaurantRewardsEnabled: Boolean?,
    pageDetails: String?,
    bonusesPresent: Boolean?,
    stickyButtonPresent: Boolean?,
    recentOrderCount: Int?,
    onPremises: Boolean?,
    pickupMethod: PickupMethod?,
    restaurantNumResults: Int?,
    recentItemCount: Int?,
    recentRestaurantsCount: Int?,
    favoriteRestaurantsCount: Int?,
    restaurantId: String?,
    restaurantOnlineOrdering: Boolean?,
    searchType: SearchType?,
    searchTerm: String?,
    searchNumResults: Int?,
    searchFilter: String?,
    name: String?,
    id: Int?,
    isLoyaltyReward: Boolean?,
    customizedIngredients: String?,
    productSelections: String?,
    upsellCheckboxPresent: Boolean?,
    isFavorite: Boolean?,
    isRecent: Boolean?
  ) {
    // searchType is recorded with its own SearchType class, while searchTerm, searchNumResults and
    // searchFilter go in as String, Int and String. A result count of 0 is recorded as 0, which
    // stays distinct from a null count.
    mokkeryContext.require(ContextCallInterceptor.Key).intercept(
      createBlockingCallScope(
      "logScreenView",
      Unit::class,
      listOf(
        CallArgument(screenName, "screenName", String::class, false),
        CallArgument(location, "location", String::class, false),
        CallArgument(orderStatus, "orderStatus", OrderStatus::class, false),
        CallArgument(screen, "screen", String::class, false),
        CallArgument(screenType, "screenType", String::class, false),
        CallArgument(screenPrevious, "screenPrevious", String::class, false),
        CallArgument(digitalRewardReadyToRedeem, "digitalRewardReadyToRedeem", Int::class,
            false),
    CallArgument(digitalRewardUnavailable, "digitalRewardUnavailable", Int::class, false),
    CallArgument(digitalRewardAvailable, "digitalRewardAvailable", Int::class, false),
    CallArgument(foodRewardReadyToRedeem, "foodRewardReadyToRedeem", Int::class, false),
    CallArgument(loyaltyCuratedRewards, "loyaltyCuratedRewards", Boolean::class, false),
    CallArgument(filtersAvailable, "filtersAvailable", String::class, false),
    CallArgument(filtersSelected, "filtersSelected", String::class, false),
    CallArgument(restaurantRewardsEnabled, "restaurantRewardsEnabled", Boolean::class,
        false),
    CallArgument(pageDetails, "pageDetails", String::class, false),
    CallArgument(bonusesPresent, "bonusesPresent", Boolean::class, false),
    CallArgument(stickyButtonPresent, "stickyButtonPresent", Boolean::class, false),
    CallArgument(recentOrderCount, "recentOrderCount", Int::class, false),
    CallArgument(onPremises, "onPremises", Boolean::class, false),
    CallArgument(pickupMethod, "pickupMethod", PickupMethod::class, false),
    CallArgument(restaurantNumResults, "restaurantNumResults", Int::class, false),
    CallArgument(recentItemCount, "recentItemCount", Int::class, false),
    CallArgument(recentRestaurantsCount, "recentRestaurantsCount", Int::class, false),
    CallArgument(favoriteRestaurantsCount, "favoriteRestaurantsCount", Int::class, false),
    CallArgument(restaurantId, "restaurantId", String::class, false),
    CallArgument(restaurantOnlineOrdering, "restaurantOnlineOrdering", Boolean::class,
        false),
    CallArgument(searchType, "searchType", SearchType::class, false),
    CallArgument(searchTerm, "searchTerm", String::class, false),
    CallArgument(searchNumResults, "searchNumResults", Int::class, false),
    CallArgument(searchFilter, "searchFilter", String::class, false),
    CallArgument(name, "name", String::class, false),
    CallArgument(id, "id", Int::class, false),
    CallArgument(isLoyaltyReward, "isLoyaltyReward", Boolean::class, false),
    CallArgument(customizedIngredients, "customizedIngredients", String::class, false),
    CallArgument(productSelections, "productSelections", String::class, false),
    CallArgument(upsellCheckboxPresent, "upsellCheckboxPresent", Boolean::class, false),
    CallArgument(isFavorite, "isFavorite", Boolean::class, false),
    CallArgument(isRecent, "isRecent", Boolean::class, false),
      ),
    ))
  }

  /**
   * signInMethod may be null here, and a null value is still recorded under String::class, the
   * class a real value would carry.
   */
  override fun logSignInAttempt(
    location: String?,
    componentType: ComponentType,
    componentVariation: ComponentVariation,
    orderStatus: OrderStatus,
    screen: String,
    screenType: String,
    signInMethod: String?,
    visibleComponentText: String,
    linkName: String
  ) {
    // The list keeps the declaration order, with signInMethod placed between screenType and
    // visibleComponentText.
    mokkeryContext.require(ContextCallInterceptor.Key).intercept(
      createBlockingCallScope(
      "logSignInAttempt",
      Unit::class,
      listOf(
        CallArgument(location, "location", String::class, false),
        CallArgument(componentType, "componentType", ComponentType::class, false),
        CallArgument(componentVariation, "componentVariation", ComponentVariation::class,
            false),
        CallArgument(orderStatus, "orderStatus", OrderStatus::class, false),
        CallArgument(screen, "screen", String::class, false),
        CallArgument(screenType, "screenType", String::class, false),
        CallArgument(signInMethod, "signInMethod", String::class, false),
        CallArgument(visibleComponentText, "visibleComponentText", String::class, false),
        CallArgument(linkName, "linkName", String::class, false),
      ),
    ))
  }

  /**
   * Takes no component fields. signInMethod is required and location is optional, which makes a
   * six-entry list.
   */
  override fun logSignInSuccessful(
    location: String?,
    orderStatus: OrderStatus,
    screen: String,
    screenType: String,
    signInMethod: String,
    linkName: String
  ) {
    // This is a blocking call scope, so the call finishes as soon as intercept returns. Nothing is
    // queued or deferred.
    mokkeryContext.require(ContextCallInterceptor.Key).intercept(
      createBlockingCallScope(
      "logSignInSuccessful",
      Unit::class,
      listOf(
        CallArgument(location, "location", String::class, false),
        CallArgument(orderStatus, "orderStatus", OrderStatus::class, false),
        CallArgument(screen, "screen", String::class, false),
        CallArgument(screenType, "screenType", String::class, false),
        CallArgument(signInMethod, "signInMethod", String::class, false),
        CallArgument(linkName, "linkName", String::class, false),
      ),
    ))
  }

  /**
   * Takes no linkName. location and componentState are the optional values, and the component,
   * order and screen fields are required.
   */
  override fun logUserConsentUpdate(
    location: String?,
    componentType: ComponentType,
    componentVariation: ComponentVariation,
    componentState: String?,
    orderStatus: OrderStatus,
    screen: String,
    screenType: String,
    visibleComponentText: String
  ) {
    // Eight entries in declaration order. A null location or componentState is recorded as null.
    mokkeryContext.require(ContextCallInterceptor.Key).intercept(
      createBlockingCallScope(
      "logUserConsentUpdate",
      Unit::class,
      listOf(
        CallArgument(location, "location", String::class, false),
        CallArgument(componentType, "componentType", ComponentType::class, false),
        CallArgument(componentVariation, "componentVariation", ComponentVariation::class,
            false),
        CallArgument(componentState, "componentState", String::class, false),
        CallArgument(orderStatus, "orderStatus", OrderStatus::class, false),
        CallArgument(screen, "screen", String::class, false),
        CallArgument(screenType, "screenType", String::class, false),
        CallArgument(visibleComponentText, "visibleComponentText", String::class, false),
      ),
    ))
  }

  /**
   * Only the userId string is forwarded. The mock keeps no signed-in state, so calls to
   * setIsSignedIn and logoutUser are recorded independently of this one.
   */
  override fun loginUser(userId: String) {
    mokkeryContext.require(ContextCallInterceptor.Key).intercept(
      createBlockingCallScope(
      "loginUser",
      Unit::class,
      listOf(
        CallArgument(userId, "userId", String::class, false),
      ),
    ))
  }

  /**
   * Takes no arguments, so the recorded call carries nothing but its name and the Unit return
   * class.
   */
  override fun logoutUser() {
    // The argument list is empty rather than absent; the scope still receives a list.
    mokkeryContext.require(ContextCallInterceptor.Key).intercept(
      createBlockingCallScope(
      "logoutUser",
      Unit::class,
      listOf(
      ),
    ))
  }

  /**
   * Forwards a single Boolean. Calling it twice records two calls, and the mock does not remember
   * the latest value.
   */
  override fun setEmailOpt(emailOpt: Boolean) {
    mokkeryContext.require(ContextCallInterceptor.Key).intercept(
      createBlockingCallScope(
      "setEmailOpt",
      Unit::class,
      listOf(
        CallArgument(emailOpt, "emailOpt", Boolean::class, false),
      ),
    ))
  }

  /**
   * favoriteRestaurants arrives as a single String and is recorded without being split or checked.
   */
  override fun setFavoriteRestaurants(favoriteRestaurants: String) {
    mokkeryContext.require(ContextCallInterceptor.Key).intercept(
      createBlockingCallScope(
      "setFavoriteRestaurants",
      Unit::class,
      listOf(
        CallArgument(favoriteRestaurants, "favoriteRestaurants", String::class, false),
      ),
    ))
  }

  /**
   * Only records the flag. Unlike loginUser and logoutUser, the flag's value changes nothing else
   * on the mock.
   */
  override fun setIsSignedIn(isSignedIn: Boolean) {
    mokkeryContext.require(ContextCallInterceptor.Key).intercept(
      createBlockingCallScope(
      "setIsSignedIn",
      Unit::class,
      listOf(
        CallArgument(isSignedIn, "isSignedIn", Boolean::class, false),
      ),
    ))
  }

  /**
   * Same shape as setEmailOpt: one Boolean recorded with Boolean::class and no state kept.
   */
  override fun setLocationOpt(locationOpt: Boolean) {
    mokkeryContext.require(ContextCallInterceptor.Key).intercept(
      createBlockingCallScope(
      "setLocationOpt",
      Unit::class,
      listOf(
        CallArgument(locationOpt, "locationOpt", Boolean::class, false),
      ),
    ))
  }

  /**
   * Forwards loyaltyOpt unchanged. A false value is recorded as a call like any other, not
   * skipped.
   */
  override fun setLoyaltyOpt(loyaltyOpt: Boolean) {
    mokkeryContext.require(ContextCallInterceptor.Key).intercept(
      createBlockingCallScope(
      "setLoyaltyOpt",
      Unit::class,
      listOf(
        CallArgument(loyaltyOpt, "loyaltyOpt", Boolean::class, false),
      ),
    ))
  }

  /**
   * Records offerOpt as given; repeated identical values each produce their own recorded call.
   */
  override fun setOfferOpt(offerOpt: Boolean) {
    mokkeryContext.require(ContextCallInterceptor.Key).intercept(
      createBlockingCallScope(
      "setOfferOpt",
      Unit::class,
      listOf(
        CallArgument(offerOpt, "offerOpt", Boolean::class, false),
      ),
    ))
  }

  /**
   * A zero or negative balance is forwarded unchanged with Int::class; the mock applies no range
   * check.
   */
  override fun setPointsBalance(pointsBalance: Int) {
    mokkeryContext.require(ContextCallInterceptor.Key).intercept(
      createBlockingCallScope(
      "setPointsBalance",
      Unit::class,
      listOf(
        CallArgument(pointsBalance, "pointsBalance", Int::class, false),
      ),
    ))
  }

  /**
   * The only suspending member of the class. It has to be called from a coroutine, and its
   * interception suspends along with the caller.
   */
  override suspend fun stop() {
    // createSuspendCallScope is the suspending counterpart of the blocking scope the other methods
    // use. Stubs and verifications for stop therefore go through Mokkery's everySuspend and
    // verifySuspend.
    mokkeryContext.require(ContextCallInterceptor.Key).intercept(
      createSuspendCallScope(
      "stop",
      Unit::class,
      listOf(
      ),
    ))
  }

  /**
   * Returns the identifier string that Mokkery keeps for this instance, so messages that print the
   * mock name this particular instance. Unlike the interface methods, it does not pass through the
   * interceptor.
   */
  override fun toString(): String = getInstanceIdString()
}
