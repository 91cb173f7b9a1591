/*
 * Turns typed analytics calls into an event name plus a flat String-keyed property map, then hands
 * both to an AnalyticsAdapter. The user-property setters at the end skip the map and forward one
 * key and value to the same adapter. Each event method follows one path: build the map with
 * buildMap, add every non-null argument under a snake_case key, add fixed tags such as event_type,
 * then call adapter.logEvent once. Enum-like arguments are sent as their key property, and product
 * or promotion lists as a list of each element's toMap() result. The class keeps no state besides
 * the adapter, so calls need no particular order and do not depend on each other.
 */
package com.ralnotra.repository.analytics.generated

import com.ralnotra.repository.analytics.adapters.AnalyticsAdapter

/**
 * The caller supplies the adapter, and it is the only collaborator. Nothing here validates,
 * batches or retries, so whatever happens after logEvent or setUserProperty is up to the adapter
 * implementation.
 */
public class MparticleAnalyticsImpl(
  private val adapter: AnalyticsAdapter
) : MparticleAnalytics {
  /**
   * Sends "Add To Cart" as a commerce event with action add_to_cart. Of the 19 possible keys, five
   * come from nullable arguments. A call with location, onScreenUpsell, upsellOptionCount,
   * alcTilePresent and crossSellItemCount all null still yields 14 keys.
   */
  public override fun logAddToCart(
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
    // buildMap<String, Any> only accepts non-null values, which is why each nullable argument is
    // guarded by an if instead of being put directly. A null argument means the key is absent, not
    // present with a null value. Entries iterate in the order they were added.
    val props = buildMap<String, Any> {
      // The list is always added, even when empty, so an empty cart still produces "products"
      // mapped to an empty list. Each element contributes whatever its toMap() returns, in list
      // order.
      put("products", products.map {
          it.toMap() })
      put("currency_code", currencyCode)
      // Only null is dropped; an empty string would still be sent under "location".
      if (location != null) put("location", location)
      put("component_type", componentType.key)
      put("component_variation", componentVariation.key)
      put("for_pickup_later", forPickupLater)
      put("day_part", dayPart.key)
      put("order_status", orderStatus.key)
      put("screen", screen)
      put("screen_type", screenType)
      put("visible_component_text", visibleComponentText)
      put("link_name", linkName)
      if (onScreenUpsell != null) put("on_screen_upsell", onScreenUpsell)
      if (upsellOptionCount != null) put("upsell_option_count", upsellOptionCount)
      if (alcTilePresent != null) put("alc_tile_present", alcTilePresent)
      // cross_sell_present is always sent while cross_sell_item_count is optional, so a caller can
      // report true with no count. Nothing here checks that the two agree.
      put("cross_sell_present", crossSellPresent)
      if (crossSellItemCount != null) put("cross_sell_item_count", crossSellItemCount)
      // The fixed tags are added last. A repeated put replaces the earlier value, so these
      // constants would win over any argument mapped to the same key.
      put("action", "add_to_cart")
      put("event_type", "commerce_event")
    }

    // The event name and the map's "action" tag are separate literal strings, so renaming one does
    // not change the other.
    this@MparticleAnalyticsImpl.adapter.logEvent("Add To Cart", props)
  }

  /**
   * Sends "Bonus Click" as a custom event of type other, with creative fixed to "bonus". The same
   * creative key is set to "reward" by logRewardClick and taken from the caller in logDealClick.
   * The four bonus progress and points values are optional, so a bonus without steps only omits
   * those keys.
   */
  public override fun logBonusClick(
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
    val props = buildMap<String, Any> {
      put("for_pickup_later", forPickupLater)
      put("component_type", componentType.key)
      put("component_variation", componentVariation.key)
      put("day_part", dayPart.key)
      put("visible_component_text", visibleComponentText)
      put("order_status", orderStatus.key)
      put("screen_type", screenType)
      put("screen", screen)
      // id is a non-null Int here, so 0 is still sent. Unlike logComponentClick, this method has
      // no way to leave id out.
      put("id", id)
      put("name", name)
      put("position", position)
      put("loyalty_bonus_type", loyaltyBonusType)
      if (bonusTotalSteps != null) put("bonus_total_steps", bonusTotalSteps)
      // The step values are independent. Total 5 with completed 3 sends both keys, while completed
      // alone sends one key. No ratio or progress is computed here.
      if (bonusStepsCompleted != null) put("bonus_steps_completed", bonusStepsCompleted)
      if (bonusUseStatus != null) put("bonus_use_status", bonusUseStatus)
      if (loyaltyBonusTotalPoints != null) put("loyalty_bonus_total_points", loyaltyBonusTotalPoints)
      put("custom_event_type", "other")
      put("event_type", "custom_event")
      put("creative", "bonus")
    }

    this@MparticleAnalyticsImpl.adapter.logEvent("Bonus Click", props)
  }

  /**
   * Sends "Bonus Unlock" with custom_event_type transaction, which no other method in this class
   * uses. The bonus identity goes under loyalty_bonus_id and loyalty_bonus_name, not the id and
   * name keys that logBonusClick uses.
   */
  public override fun logBonusUnlock(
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
    val props = buildMap<String, Any> {
      put("component_type", componentType.key)
      put("component_variation", componentVariation.key)
      put("loyalty_bonus_id", loyaltyBonusId)
      put("loyalty_bonus_name", loyaltyBonusName)
      if (loyaltyBonusTotalPoints != null) put("loyalty_bonus_total_points", loyaltyBonusTotalPoints)
      put("loyalty_bonus_type", loyaltyBonusType)
      put("order_status", orderStatus.key)
      put("screen", screen)
      put("screen_type", screenType)
      put("visible_component_text", visibleComponentText)
      put("custom_event_type", "transaction")
      put("event_type", "custom_event")
    }

    this@MparticleAnalyticsImpl.adapter.logEvent("Bonus Unlock", props)
  }

  /**
   * Sends "Checkout" as a commerce event. Money values are Doubles passed through unchanged.
   * Nothing here sums subTotal, taxAmount, deliveryCharge or totalDiscount, so total_amount is
   * whatever the caller computed. For example, bagCharge null with charityCharge 0.0 omits
   * bag_charge but still sends charity_charge as 0.0.
   */
  public override fun logCheckout(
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
    val props = buildMap<String, Any> {
      put("products", products.map {
          it.toMap() })
      put("currency_code", currencyCode)
      if (location != null) put("location", location)
      put("total_amount", totalAmount)
      put("tax_amount", taxAmount)
      if (bagCharge != null) put("bag_charge", bagCharge)
      if (charityCharge != null) put("charity_charge", charityCharge)
      put("checkout_step", checkoutStep.key)
      put("component_type", componentType.key)
      put("component_variation", componentVariation.key)
      put("day_part", dayPart.key)
      put("delivery_charge", deliveryCharge)
      if (deliveryPartner != null) put("delivery_partner", deliveryPartner)
      put("for_pickup_later", forPickupLater)
      put("fulfillment_method", fulfillmentMethod.key)
      put("offer_applied_count", offerAppliedCount)
      put("reward_applied_count", rewardAppliedCount)
      if (diningOptionsSelected != null) put("dining_options_selected", diningOptionsSelected.key)
      put("on_premises", onPremises)
      put("bonus_applied_count", bonusAppliedCount)
      put("order_is_gaming", orderIsGaming)
      if (pickupMethod != null) put("pickup_method", pickupMethod.key)
      if (paymentMethod != null) put("payment_method", paymentMethod.key)
      // payment_card_type can be sent without payment_method, or the reverse. Each of the three
      // enum-like values here is null-checked on its own before its key property is read.
      if (paymentCardType != null) put("payment_card_type", paymentCardType.key)
      put("order_status", orderStatus.key)
      put("cross_sell_present", crossSellPresent)
      if (crossSellItemCount != null) put("cross_sell_item_count", crossSellItemCount)
      if (restaurantId != null) put("restaurant_id", restaurantId)
      put("restaurant_online_ordering", restaurantOnlineOrdering)
      put("screen", screen)
      put("sub_total", subTotal)
      put("total_discount", totalDiscount)
      if (legacyBeaconId != null) put("legacy_beacon_id", legacyBeaconId)
      // The three delivery estimate values are independent. A caller may send only the single
      // minutes value, only a range, or both, and nothing checks the range ends against each
      // other.
      if (deliveryEstimatedTimeMinutes != null) put("delivery_estimated_time_minutes", deliveryEstimatedTimeMinutes)
      if (deliveryEstimatedTimeRangeMinutesTo != null) put("delivery_estimated_time_range_minutes_to", deliveryEstimatedTimeRangeMinutesTo)
      if (deliveryEstimatedTimeRangeMinutesFrom != null) put("delivery_estimated_time_range_minutes_from", deliveryEstimatedTimeRangeMinutesFrom)
      // rmhc_present is always sent, but the four rmhc detail keys appear only when non-null. A
      // false flag alongside detail values is passed through as given.
      put("rmhc_present", rmhcPresent)
      if (rmhcOptions != null) put("rmhc_options", rmhcOptions)
      if (rmhcMessage != null) put("rmhc_message", rmhcMessage)
      if (rmhcSelection != null) put("rmhc_selection", rmhcSelection)
      if (rmhcDonationAmount != null) put("rmhc_donation_amount", rmhcDonationAmount)
      if (utensilsRequested != null) put("utensils_requested", utensilsRequested)
      if (appAction != null) put("app_action", appAction)
      // visibleComponentText is nullable here, unlike most event methods that require it, so a
      // checkout can omit this key.
      if (visibleComponentText != null) put("visible_component_text", visibleComponentText)
      put("link_name", linkName)
      put("action", "checkout")
      // screen_type is fixed to "checkout" rather than taken from an argument, so every Checkout
      // event carries that value whatever screen is passed.
      put("screen_type", "checkout")
      put("event_type", "commerce_event")
    }

    this@MparticleAnalyticsImpl.adapter.logEvent("Checkout", props)
  }

  /**
   * Sends "Checkout Option" with action checkout_option and the same fixed screen_type "checkout"
   * as logCheckout. It takes screenPrevious, which logCheckout does not. It has no component,
   * pickup method, dining option, checkout step or link name fields. Utensils appear as a required
   * toggle-present flag instead of the optional utensils_requested value.
   */
  public override fun logCheckoutOption(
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
    val props = buildMap<String, Any> {
      put("products", products.map {
          it.toMap() })
      put("currency_code", currencyCode)
      if (location != null) put("location", location)
      put("total_amount", totalAmount)
      put("tax_amount", taxAmount)
      put("day_part", dayPart.key)
      put("delivery_charge", deliveryCharge)
      if (deliveryPartner != null) put("delivery_partner", deliveryPartner)
      if (charityCharge != null) put("charity_charge", charityCharge)
      if (bagCharge != null) put("bag_charge", bagCharge)
      put("for_pickup_later", forPickupLater)
      put("fulfillment_method", fulfillmentMethod.key)
      if (legacyBeaconId != null) put("legacy_beacon_id", legacyBeaconId)
      put("offer_applied_count", offerAppliedCount)
      put("reward_applied_count", rewardAppliedCount)
      if (paymentMethod != null) put("payment_method", paymentMethod.key)
      if (paymentCardType != null) put("payment_card_type", paymentCardType.key)
      put("on_premises", onPremises)
      put("bonus_applied_count", bonusAppliedCount)
      put("order_is_gaming", orderIsGaming)
      put("order_status", orderStatus.key)
      if (restaurantId != null) put("restaurant_id", restaurantId)
      put("restaurant_online_ordering", restaurantOnlineOrdering)
      put("screen", screen)
      put("screen_previous", screenPrevious)
      put("sub_total", subTotal)
      put("total_discount", totalDiscount)
      if (deliveryEstimatedTimeMinutes != null) put("delivery_estimated_time_minutes", deliveryEstimatedTimeMinutes)
      if (deliveryEstimatedTimeRangeMinutesTo != null) put("delivery_estimated_time_range_minutes_to", deliveryEstimatedTimeRangeMinutesTo)
      if (deliveryEstimatedTimeRangeMinutesFrom != null) put("delivery_estimated_time_range_minutes_from", deliveryEstimatedTimeRangeMinutesFrom)
      put("rmhc_present", rmhcPresent)
      if (rmhcOptions != null) put("rmhc_options", rmhcOptions)
      if (rmhcMessage != null) put("rmhc_message", rmhcMessage)
      if (rmhcSelection != null) put("rmhc_selection", rmhcSelection)
      if (rmhcDonationAmount != null) put("rmhc_donation_amount", rmhcDonationAmount)
      // Always sent, so false is reported explicitly rather than by omission.
      put("utensils_toggle_present", utensilsTogglePresent)
      put("cross_sell_present", crossSellPresent)
      if (crossSellItemCount != null) put("cross_sell_item_count", crossSellItemCount)
      put("action", "checkout_option")
      put("screen_type", "checkout")
      put("event_type", "commerce_event")
    }

    this@MparticleAnalyticsImpl.adapter.logEvent("Checkout Option", props)
  }

  /**
   * Sends a commerce "Click" with action click. The products list is always included, empty or
   * not. eventPosition and legacyBeaconId are optional and each is dropped on its own when null.
   */
  public override fun logClick(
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
    val props = buildMap<String, Any> {
      put("products", products.map {
          it.toMap() })
      put("currency_code", currencyCode)
      if (location != null) put("location", location)
      put("component_type", componentType.key)
      put("component_variation", componentVariation.key)
      put("day_part", dayPart.key)
      if (eventPosition != null) put("event_position", eventPosition)
      put("for_pickup_later", forPickupLater)
      put("order_status", orderStatus.key)
      put("screen", screen)
      put("screen_type", screenType)
      put("visible_component_text", visibleComponentText)
      put("link_name", linkName)
      if (legacyBeaconId != null) put("legacy_beacon_id", legacyBeaconId)
      put("action", "click")
      put("event_type", "commerce_event")
    }

    this@MparticleAnalyticsImpl.adapter.logEvent("Click", props)
  }

  /**
   * Sends "Component Click" as a navigation custom event with no product list. Seven arguments are
   * required and the other twelve are optional. The smallest payload therefore has nine keys,
   * counting the two fixed tags.
   */
  public override fun logComponentClick(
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
    val props = buildMap<String, Any> {
      if (location != null) put("location", location)
      put("component_type", componentType.key)
      put("component_variation", componentVariation.key)
      if (componentState != null) put("component_state", componentState)
      put("order_status", orderStatus.key)
      put("screen", screen)
      put("screen_type", screenType)
      put("visible_component_text", visibleComponentText)
      put("link_name", linkName)
      if (pageDetails != null) put("page_details", pageDetails)
      if (restaurantId != null) put("restaurant_id", restaurantId)
      if (pointsExpiring != null) put("points_expiring", pointsExpiring)
      if (filtersAvailable != null) put("filters_available", filtersAvailable)
      if (filtersSelected != null) put("filters_selected", filtersSelected)
      if (pickupMethod != null) put("pickup_method", pickupMethod.key)
      if (diningOptionsSelected != null) put("dining_options_selected", diningOptionsSelected.key)
      // id is nullable here, so id and name are dropped independently. One can be sent without the
      // other.
      if (id != null) put("id", id)
      if (name != null) put("name", name)
      if (productSelections != null) put("product_selections", productSelections)
      put("custom_event_type", "navigation")
      put("event_type", "custom_event")
    }

    this@MparticleAnalyticsImpl.adapter.logEvent("Component Click", props)
  }

  /**
   * Sends "Customization Loop Complete" as custom type other. revenueAdded is a required Double
   * sent as passed, so 0.0 is still sent. customizedIngredients is required here but optional in
   * logScreenView.
   */
  public override fun logCustomizationLoopComplete(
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
    val props = buildMap<String, Any> {
      if (location != null) put("location", location)
      put("component_type", componentType.key)
      put("component_variation", componentVariation.key)
      put("customized_ingredients", customizedIngredients)
      if (parentProduct != null) put("parent_product", parentProduct)
      put("revenue_added", revenueAdded)
      put("id", id)
      put("name", name)
      put("order_status", orderStatus.key)
      put("screen", screen)
      put("screen_type", screenType)
      put("visible_component_text", visibleComponentText)
      put("link_name", linkName)
      put("custom_event_type", "other")
      put("event_type", "custom_event")
    }

    this@MparticleAnalyticsImpl.adapter.logEvent("Customization Loop Complete", props)
  }

  /**
   * Sends "Customization Loop Start". Its keys match logCustomizationLoopComplete, except that it
   * adds is_favorite and has no customized_ingredients or revenue_added.
   */
  public override fun logCustomizationLoopStart(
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
    val props = buildMap<String, Any> {
      if (location != null) put("location", location)
      put("component_type", componentType.key)
      put("component_variation", componentVariation.key)
      put("id", id)
      put("name", name)
      if (parentProduct != null) put("parent_product", parentProduct)
      put("order_status", orderStatus.key)
      put("is_favorite", isFavorite)
      put("screen", screen)
      put("screen_type", screenType)
      put("visible_component_text", visibleComponentText)
      put("link_name", linkName)
      put("custom_event_type", "other")
      put("event_type", "custom_event")
    }

    this@MparticleAnalyticsImpl.adapter.logEvent("Customization Loop Start", props)
  }

  /**
   * Sends "Deal Click" with the offer details as required values. offer_type, offer_bucket and
   * order_discount_type are Strings here. logRewardClick takes offerType as a required Int and the
   * other two as optional Ints under the same keys. Only legacyBeaconId is optional.
   */
  public override fun logDealClick(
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
    val props = buildMap<String, Any> {
      put("component_type", componentType.key)
      put("component_variation", componentVariation.key)
      put("day_part", dayPart.key)
      put("for_pickup_later", forPickupLater)
      put("order_status", orderStatus.key)
      put("screen", screen)
      put("screen_type", screenType)
      put("visible_component_text", visibleComponentText)
      put("link_name", linkName)
      if (legacyBeaconId != null) put("legacy_beacon_id", legacyBeaconId)
      put("id", id)
      put("name", name)
      put("creative", creative)
      put("position", position)
      put("is_loyalty_reward", isLoyaltyReward)
      put("offer_bucket", offerBucket)
      put("order_discount_type", orderDiscountType)
      put("offer_fulfillment_available", offerFulfillmentAvailable)
      put("offer_is_valid_total_order", offerIsValidTotalOrder)
      put("offer_type", offerType)
      // The two fixed tags come in the reverse order from the other custom events. The keys
      // differ, so only the map's iteration order changes.
      put("event_type", "custom_event")
      put("custom_event_type", "other")
    }

    this@MparticleAnalyticsImpl.adapter.logEvent("Deal Click", props)
  }

  /**
   * Sends "Error" as custom type other. Here location is a required String, unlike every other
   * event method that takes a location. error_state is required, while error_code and error_type
   * may be omitted. For example, errorCode null with errorType set sends error_type but no
   * error_code.
   */
  public override fun logError(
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
    val props = buildMap<String, Any> {
      put("component_type", componentType.key)
      put("component_variation", componentVariation.key)
      if (componentState != null) put("component_state", componentState)
      if (errorCode != null) put("error_code", errorCode)
      put("error_message", errorMessage)
      if (errorType != null) put("error_type", errorType.key)
      put("order_status", orderStatus.key)
      put("screen", screen)
      put("screen_type", screenType)
      put("visible_component_text", visibleComponentText)
      put("location", location)
      put("error_state", errorState.key)
      put("custom_event_type", "other")
      put("event_type", "custom_event")
    }

    this@MparticleAnalyticsImpl.adapter.logEvent("Error", props)
  }

  /**
   * Sends "External Link Click" as a navigation custom event. externalLinkUrl is passed through as
   * given; nothing here parses or checks the URL string.
   */
  public override fun logExternalLinkClick(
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
    val props = buildMap<String, Any> {
      if (location != null) put("location", location)
      put("component_type", componentType.key)
      put("component_variation", componentVariation.key)
      put("external_link_url", externalLinkUrl)
      put("order_status", orderStatus.key)
      put("screen", screen)
      put("screen_type", screenType)
      put("visible_component_text", visibleComponentText)
      put("link_name", linkName)
      put("custom_event_type", "navigation")
      put("event_type", "custom_event")
    }

    this@MparticleAnalyticsImpl.adapter.logEvent("External Link Click", props)
  }

  /**
   * Sends "Fulfillment Method Select" with custom_event_type location. It is the only event method
   * that takes event_type from the caller; every other method fixes it. eventPosition is required
   * here but optional in logClick.
   */
  public override fun logFulfillmentMethodSelect(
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
    val props = buildMap<String, Any> {
      if (location != null) put("location", location)
      put("currency_code", currencyCode)
      put("component_type", componentType.key)
      put("component_variation", componentVariation.key)
      put("day_part", dayPart.key)
      put("event_position", eventPosition)
      put("for_pickup_later", forPickupLater)
      put("fulfillment_method", fulfillmentMethod.key)
      if (diningOptionsSelected != null) put("dining_options_selected", diningOptionsSelected.key)
      put("on_premises", onPremises)
      put("order_status", orderStatus.key)
      put("screen", screen)
      put("screen_type", screenType)
      put("visible_component_text", visibleComponentText)
      put("link_name", linkName)
      // eventType is a non-null String, so event_type is always present, but its value is sent
      // unchecked exactly as the caller passed it.
      put("event_type", eventType)
      put("custom_event_type", "location")
    }

    this@MparticleAnalyticsImpl.adapter.logEvent("Fulfillment Method Select", props)
  }

  /**
   * Sends "Meal Loop Start" as custom type other. onScreenUpsell, alcTilePresent and
   * upsellOptionCount are required here, while logAddToCart takes the same three as optional.
   * is_favorite and customized_ingredients are also required. There are no screen or screen_type
   * keys.
   */
  public override fun logMealLoopStart(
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
    val props = buildMap<String, Any> {
      if (location != null) put("location", location)
      put("component_type", componentType.key)
      put("component_variation", componentVariation.key)
      if (parentProduct != null) put("parent_product", parentProduct)
      put("id", id)
      put("name", name)
      put("order_status", orderStatus.key)
      put("is_favorite", isFavorite)
      put("on_screen_upsell", onScreenUpsell)
      put("alc_tile_present", alcTilePresent)
      put("visible_component_text", visibleComponentText)
      put("customized_ingredients", customizedIngredients)
      put("link_name", linkName)
      put("upsell_option_count", upsellOptionCount)
      put("custom_event_type", "other")
      put("event_type", "custom_event")
    }

    this@MparticleAnalyticsImpl.adapter.logEvent("Meal Loop Start", props)
  }

  /**
   * Sends "Menu Change" as custom type other. restaurant_online_ordering is always sent, while
   * restaurant_id and pickup_method appear only when given, so the flag can be reported without a
   * restaurant.
   */
  public override fun logMenuChange(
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
    val props = buildMap<String, Any> {
      put("component_type", componentType.key)
      put("component_variation", componentVariation.key)
      put("order_status", orderStatus.key)
      if (pickupMethod != null) put("pickup_method", pickupMethod.key)
      if (restaurantId != null) put("restaurant_id", restaurantId)
      put("restaurant_online_ordering", restaurantOnlineOrdering)
      put("screen", screen)
      put("screen_type", screenType)
      put("visible_component_text", visibleComponentText)
      put("link_name", linkName)
      put("custom_event_type", "other")
      put("event_type", "custom_event")
    }

    this@MparticleAnalyticsImpl.adapter.logEvent("Menu Change", props)
  }

  /**
   * Sends a commerce "Product View Detail" with action view_detail and screen_type fixed to
   * "product". It has no component fields, visible text or link name. The three upsell values are
   * required, so they are sent even when false or zero.
   */
  public override fun logProductViewDetail(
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
    val props = buildMap<String, Any> {
      put("products", products.map {
          it.toMap() })
      put("currency_code", currencyCode)
      if (location != null) put("location", location)
      put("day_part", dayPart.key)
      put("for_pickup_later", forPickupLater)
      put("order_status", orderStatus.key)
      put("on_screen_upsell", onScreenUpsell)
      put("upsell_option_count", upsellOptionCount)
      put("alc_tile_present", alcTilePresent)
      put("screen", screen)
      put("screen_previous", screenPrevious)
      put("action", "view_detail")
      put("screen_type", "product")
      put("event_type", "commerce_event")
    }

    this@MparticleAnalyticsImpl.adapter.logEvent("Product View Detail", props)
  }

  /**
   * Sends a commerce "Promotion View" with action view. A promotions list takes the place of the
   * products list used by the other commerce events. The bonus progress values are optional and
   * independent of each other.
   */
  public override fun logPromotionView(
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
    val props = buildMap<String, Any> {
      // Each Promotion contributes its toMap() result. An empty list is still added as an empty
      // list under "promotions".
      put("promotions", promotions.map {
          it.toMap() })
      put("day_part", dayPart.key)
      put("for_pickup_later", forPickupLater)
      put("order_status", orderStatus.key)
      put("screen", screen)
      put("screen_type", screenType)
      if (legacyBeaconId != null) put("legacy_beacon_id", legacyBeaconId)
      if (bonusUseStatus != null) put("bonus_use_status", bonusUseStatus)
      if (bonusTotalSteps != null) put("bonus_total_steps", bonusTotalSteps)
      if (bonusStepsCompleted != null) put("bonus_steps_completed", bonusStepsCompleted)
      put("action", "view")
      put("event_type", "commerce_event")
    }

    this@MparticleAnalyticsImpl.adapter.logEvent("Promotion View", props)
  }

  /**
   * Sends "Registration Attempt" as custom type other. signInMethod is required here but optional
   * in logSignInAttempt, so a registration always carries sign_in_method.
   */
  public override fun logRegistrationAttempt(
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
    val props = buildMap<String, Any> {
      if (location != null) put("location", location)
      put("component_type", componentType.key)
      put("component_variation", componentVariation.key)
      put("order_status", orderStatus.key)
      put("screen", screen)
      put("screen_type", screenType)
      put("sign_in_method", signInMethod)
      put("visible_component_text", visibleComponentText)
      put("link_name", linkName)
      put("custom_event_type", "other")
      put("event_type", "custom_event")
    }

    this@MparticleAnalyticsImpl.adapter.logEvent("Registration Attempt", props)
  }

  /**
   * Sends a commerce "Remove From Cart" with action remove_from_cart. Unlike the other event
   * methods, it also takes message, session and timestamp values from the caller and sends them as
   * given. Nothing here reads a clock or a session, so the caller must supply correct values.
   */
  public override fun logRemoveFromCart(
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
    val props = buildMap<String, Any> {
      put("products", products.map {
          it.toMap() })
      put("currency_code", currencyCode)
      put("source_message_id", sourceMessageId)
      // sessionId is an Int and sessionUuid a separate String. Both are sent, and nothing checks
      // that they refer to the same session.
      put("session_id", sessionId)
      put("session_uuid", sessionUuid)
      put("timestamp_unixtime_ms", timestampUnixtimeMs)
      if (location != null) put("location", location)
      put("component_type", componentType.key)
      put("component_variation", componentVariation.key)
      put("event_position", eventPosition)
      put("day_part", dayPart.key)
      put("for_pickup_later", forPickupLater)
      put("order_status", orderStatus.key)
      put("screen", screen)
      put("screen_type", screenType)
      put("visible_component_text", visibleComponentText)
      put("link_name", linkName)
      put("action", "remove_from_cart")
      put("event_type", "commerce_event")
    }

    this@MparticleAnalyticsImpl.adapter.logEvent("Remove From Cart", props)
  }

  /**
   * Sends "Reward Click" as custom type other, with creative fixed to "reward". offer_bucket,
   * order_discount_type, offer_fulfillment_available, offer_is_valid_total_order and points_burned
   * are optional and each is dropped when null.
   */
  public override fun logRewardClick(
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
    val props = buildMap<String, Any> {
      put("for_pickup_later", forPickupLater)
      put("component_type", componentType.key)
      put("component_variation", componentVariation.key)
      put("day_part", dayPart.key)
      put("visible_component_text", visibleComponentText)
      put("order_status", orderStatus.key)
      put("screen_type", screenType)
      put("screen", screen)
      put("id", id)
      put("name", name)
      put("position", position)
      put("is_loyalty_reward", isLoyaltyReward)
      // offerType is an Int, so offer_type carries a number here but a String from logDealClick.
      put("offer_type", offerType)
      put("link_name", linkName)
      if (offerBucket != null) put("offer_bucket", offerBucket)
      if (orderDiscountType != null) put("order_discount_type", orderDiscountType)
      if (offerFulfillmentAvailable != null) put("offer_fulfillment_available", offerFulfillmentAvailable)
      if (offerIsValidTotalOrder != null) put("offer_is_valid_total_order", offerIsValidTotalOrder)
      if (pointsBurned != null) put("points_burned", pointsBurned)
      put("custom_event_type", "other")
      put("event_type", "custom_event")
      put("creative", "reward")
    }

    this@MparticleAnalyticsImpl.adapter.logEvent("Reward Click", props)
  }

  /**
   * Sends "Screen View" with event_type screen_view and no custom_event_type. Only screen_name,
   * order_status, screen, screen_type and screen_previous are required. The other 33 values are
   * each dropped when null, so a payload has between 6 and 39 keys. screen_name and screen are
   * separate keys filled from separate arguments.
   */
  public override fun logScreenView(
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
    val props = buildMap<String, Any> {
      put("screen_name", screenName)
      if (location != null) put("location", location)
      put("order_status", orderStatus.key)
      put("screen", screen)
      put("screen_type", screenType)
      put("screen_previous", screenPrevious)
      if (digitalRewardReadyToRedeem != null) put("digital_reward_ready_to_redeem", digitalRewardReadyToRedeem)
      if (digitalRewardUnavailable != null) put("digital_reward_unavailable", digitalRewardUnavailable)
      if (digitalRewardAvailable != null) put("digital_reward_available", digitalRewardAvailable)
      if (foodRewardReadyToRedeem != null) put("food_reward_ready_to_redeem", foodRewardReadyToRedeem)
      if (loyaltyCuratedRewards != null) put("loyalty_curated_rewards", loyaltyCuratedRewards)
      if (filtersAvailable != null) put("filters_available", filtersAvailable)
      if (filtersSelected != null) put("filters_selected", filtersSelected)
      if (restaurantRewardsEnabled != null) put("restaurant_rewards_enabled", restaurantRewardsEnabled)
      if (pageDetails != null) put("page_details", pageDetails)
      if (bonusesPresent != null) put("bonuses_present", bonusesPresent)
      if (stickyButtonPresent != null) put("sticky_button_present", stickyButtonPresent)
      if (recentOrderCount != null) put("recent_order_count", recentOrderCount)
      if (onPremises != null) put("on_premises", onPremises)
      if (pickupMethod != null) put("pickup_method", pickupMethod.key)
      if (restaurantNumResults != null) put("restaurant_num_results", restaurantNumResults)
      if (recentItemCount != null) put("recent_item_count", recentItemCount)
      if (recentRestaurantsCount != null) put("recent_restaurants_count", recentRestaurantsCount)
      if (favoriteRestaurantsCount != null) put("favorite_restaurants_count", favoriteRestaurantsCount)
      if (restaurantId != null) put("restaurant_id", restaurantId)
      if (restaurantOnlineOrdering != null) put("restaurant_online_ordering", restaurantOnlineOrdering)
      // searchType is sent by its key like the other enum-like arguments. searchTerm,
      // searchNumResults and searchFilter are independent, so any subset of the four can appear.
      if (searchType != null) put("search_type", searchType.key)
      if (searchTerm != null) put("search_term", searchTerm)
      if (searchNumResults != null) put("search_num_results", searchNumResults)
      if (searchFilter != null) put("search_filter", searchFilter)
      if (name != null) put("name", name)
      if (id != null) put("id", id)
      if (isLoyaltyReward != null) put("is_loyalty_reward", isLoyaltyReward)
      if (customizedIngredients != null) put("customized_ingredients", customizedIngredients)
      if (productSelections != null) put("product_selections", productSelections)
      if (upsellCheckboxPresent != null) put("upsell_checkbox_present", upsellCheckboxPresent)
      if (isFavorite != null) put("is_favorite", isFavorite)
      if (isRecent != null) put("is_recent", isRecent)
      put("event_type", "screen_view")
    }

    this@MparticleAnalyticsImpl.adapter.logEvent("Screen View", props)
  }

  /**
   * Sends "Sign In Attempt" as custom type other. Its keys match logRegistrationAttempt, except
   * that sign_in_method is optional here.
   */
  public override fun logSignInAttempt(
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
    val props = buildMap<String, Any> {
      if (location != null) put("location", location)
      put("component_type", componentType.key)
      put("component_variation", componentVariation.key)
      put("order_status", orderStatus.key)
      put("screen", screen)
      put("screen_type", screenType)
      if (signInMethod != null) put("sign_in_method", signInMethod)
      put("visible_component_text", visibleComponentText)
      put("link_name", linkName)
      put("custom_event_type", "other")
      put("event_type", "custom_event")
    }

    this@MparticleAnalyticsImpl.adapter.logEvent("Sign In Attempt", props)
  }

  /**
   * Sends "Sign-in Successful" with at most eight keys, the fewest of the event methods, and no
   * component fields. The event name's hyphen and lowercase "in" differ from "Sign In Attempt", so
   * the two names share no spelling pattern to match on.
   */
  public override fun logSignInSuccessful(
    location: String?,
    orderStatus: OrderStatus,
    screen: String,
    screenType: String,
    signInMethod: String,
    linkName: String
  ) {
    val props = buildMap<String, Any> {
      if (location != null) put("location", location)
      put("order_status", orderStatus.key)
      put("screen", screen)
      put("screen_type", screenType)
      put("sign_in_method", signInMethod)
      put("link_name", linkName)
      put("custom_event_type", "other")
      put("event_type", "custom_event")
    }

    this@MparticleAnalyticsImpl.adapter.logEvent("Sign-in Successful", props)
  }

  /**
   * Sends "User Consent Update". It takes no link name, and componentState is optional and dropped
   * when null.
   */
  public override fun logUserConsentUpdate(
    location: String?,
    componentType: ComponentType,
    componentVariation: ComponentVariation,
    componentState: String?,
    orderStatus: OrderStatus,
    screen: String,
    screenType: String,
    visibleComponentText: String
  ) {
    val props = buildMap<String, Any> {
      if (location != null) put("location", location)
      put("component_type", componentType.key)
      put("component_variation", componentVariation.key)
      if (componentState != null) put("component_state", componentState)
      put("order_status", orderStatus.key)
      put("screen", screen)
      put("screen_type", screenType)
      put("visible_component_text", visibleComponentText)
      // This is the only event tagged with the "userPreference" custom event type.
      put("custom_event_type", "userPreference")
      put("event_type", "custom_event")
    }

    this@MparticleAnalyticsImpl.adapter.logEvent("User Consent Update", props)
  }

  /**
   * Unlike the event methods, the setters build no map. Each forwards one fixed snake_case key and
   * its argument to adapter.setUserProperty, so a user property changes only when its setter is
   * called.
   */
  public override fun setEmailOpt(emailOpt: Boolean) {
    this@MparticleAnalyticsImpl.adapter.setUserProperty("email_opt", emailOpt)
  }

  /**
   * favoriteRestaurants is a single String. Any list encoding inside it is the caller's choice and
   * is sent unchanged.
   */
  public override fun setFavoriteRestaurants(favoriteRestaurants: String) {
    this@MparticleAnalyticsImpl.adapter.setUserProperty("favorite_restaurants",
        favoriteRestaurants)
  }

  /**
   * The Boolean is forwarded as is, so false is passed as a value just like true.
   */
  public override fun setIsSignedIn(isSignedIn: Boolean) {
    this@MparticleAnalyticsImpl.adapter.setUserProperty("is_signed_in", isSignedIn)
  }

  public override fun setLocationOpt(locationOpt: Boolean) {
    this@MparticleAnalyticsImpl.adapter.setUserProperty("location_opt", locationOpt)
  }

  public override fun setLoyaltyOpt(loyaltyOpt: Boolean) {
    this@MparticleAnalyticsImpl.adapter.setUserProperty("loyalty_opt", loyaltyOpt)
  }

  public override fun setOfferOpt(offerOpt: Boolean) {
    this@MparticleAnalyticsImpl.adapter.setUserProperty("offer_opt", offerOpt)
  }

  /**
   * The balance is an Int sent as given; nothing here rejects negative values.
   */
  public override fun setPointsBalance(pointsBalance: Int) {
    this@MparticleAnalyticsImpl.adapter.setUserProperty("points_balance", pointsBalance)
  }
}
