package com.ralnotra.repository.analytics.generated

public interface MparticleAnalytics {
  /**
   * setLocationOpt
   * @param locationOpt Whether you have opted into location services.
   */
  public fun setLocationOpt(locationOpt: Boolean)

  /**
   * setFavoriteRestaurants
   * @param favoriteRestaurants The restaurant IDs for the restaurants you have favorited.
   */
  public fun setFavoriteRestaurants(favoriteRestaurants: String)

  /**
   * setEmailOpt
   * @param emailOpt Whether you have opted into email services.
   */
  public fun setEmailOpt(emailOpt: Boolean)

  /**
   * setPointsBalance
   * @param pointsBalance The value of current points in your rewards bank.
   */
  public fun setPointsBalance(pointsBalance: Int)

  /**
   * setOfferOpt
   * @param offerOpt Whether you have opted into mobile offer notification services.
   */
  public fun setOfferOpt(offerOpt: Boolean)

  /**
   * setLoyaltyOpt
   * @param loyaltyOpt Whether you have opted into loyalty services.
   */
  public fun setLoyaltyOpt(loyaltyOpt: Boolean)

  /**
   * setIsSignedIn
   * @param isSignedIn Whether you are signed in or signed out.
   */
  public fun setIsSignedIn(isSignedIn: Boolean)

  /**
   * add_to_cart
   * @param products A list of products you have added to cart and its specifics. Fields in the object: price (double) quantity (int)
   * @param currencyCode The three-letter code for the currency the product detail view is being made from.
   * @param location The location where the detail screen is being accessed from.
   * @param componentType The component type the user has interacted with.
   * @param componentVariation The variation of the component.
   * @param forPickupLater Shows that the order is for a later point.
   * @param dayPart The part of the day.
   * @param orderStatus The status of the order.
   * @param screen The specific view that the user is in for an app screen view or web page view. This will be different than the tab or the app name so that the specific view can be discerned via analytics.
   * @param screenType The screen type will be a page or overlay.
   * @param visibleComponentText A text list of the components above the call to action.
   * @param linkName The button label text for the component the user interacted with.
   * @param onScreenUpsell Whether you were upsold product for a product
   * @param upsellOptionCount If you were upsold, the amount of options you were presented with.
   * @param alcTilePresent Whether you saw the custom 'tap to proceed' button.
   * @param crossSellPresent Whether a cross-sell component was shown to you.
   * @param crossSellItemCount The number of products shown in a cross-sell component.
   */
  public fun logAddToCart(
    products: List<Products>,
    currencyCode: String,
    location: String? = null,
    componentType: ComponentType,
    componentVariation: ComponentVariation,
    forPickupLater: Boolean,
    dayPart: DayPart,
    orderStatus: OrderStatus,
    screen: String,
    screenType: String,
    visibleComponentText: String,
    linkName: String,
    onScreenUpsell: Boolean? = null,
    upsellOptionCount: Int? = null,
    alcTilePresent: Boolean? = null,
    crossSellPresent: Boolean,
    crossSellItemCount: Int? = null,
  )

  /**
   * bonus_click
   * @param forPickupLater For a pickup order, whether the user is using the "pickup later" option (as opposed to absolute real-time order)
   * @param componentType The component type the user has interacted with.
   * @param componentVariation The variation of the component.
   * @param dayPart The part of the day.
   * @param visibleComponentText A text list of the components above the call to action.
   * @param orderStatus The status of the order.
   * @param screenType The screen type will be a page or overlay.
   * @param screen The specific view that the user is in for an app screen view or web page view. This will be different than the tab or the app name so that the specific view can be discerned via analytics.
   * @param id The ID on the promotion that the user clicked.
   * @param name The name or description of the promotion.
   * @param position The position of the promotion. This should be a string.
   * @param loyaltyBonusType The type of bonus.
   * @param bonusTotalSteps If a nth-type bonus, the total required steps to cash in the bonus.
   * @param bonusStepsCompleted If a nth-type bonus, the completed steps towards cashing in the bonus.
   * @param bonusUseStatus A string describing the status of the bonus.
   * @param loyaltyBonusTotalPoints If the bonus is type 'iterative', then the number of points for each iteration.
   */
  public fun logBonusClick(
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
    bonusTotalSteps: Int? = null,
    bonusStepsCompleted: Int? = null,
    bonusUseStatus: String? = null,
    loyaltyBonusTotalPoints: Int? = null,
  )

  /**
   * bonus_unlock
   * @param componentType The component type the user has interacted with.
   * @param componentVariation The variation of the component.
   * @param loyaltyBonusId The ID of the bonus.
   * @param loyaltyBonusName The name of the bonus.
   * @param loyaltyBonusTotalPoints For an iterative bonus type, the number of points for each iteration.
   * @param loyaltyBonusType The type of bonus.
   * @param orderStatus The status of the order.
   * @param screen The specific view that the user is in for an app screen view or web page view. This will be different than the tab or the app name so that the specific view can be discerned via analytics.
   * @param screenType The screen type will be a page or overlay.
   * @param visibleComponentText A text list of the components above the call to action.
   */
  public fun logBonusUnlock(
    componentType: ComponentType,
    componentVariation: ComponentVariation,
    loyaltyBonusId: Int,
    loyaltyBonusName: String,
    loyaltyBonusTotalPoints: Int? = null,
    loyaltyBonusType: String,
    orderStatus: OrderStatus,
    screen: String,
    screenType: String,
    visibleComponentText: String,
  )

  /**
   * checkout
   * @param products A list of products you have added to cart and its specifics. Fields in the object: price (double) quantity (int)
   * @param currencyCode The three-letter code for the currency the product detail view is being made from.
   * @param location The location where the detail screen is being accessed from.
   * @param totalAmount The total amount for the order, including tax, discounts, and possibly charity and delivery charges.
   * @param taxAmount The total tax amount, as far as can be calculated.
   * @param bagCharge The amount of money spent on a 'bag charge', if applicable.
   * @param charityCharge The amount of money spent on charity, if applicable.
   * @param checkoutStep 1 for starting the checkout step or 2 for confirming or placing the order.
   * @param componentType The component type the user has interacted with.
   * @param componentVariation The variation of the component.
   * @param dayPart The part of the day.
   * @param deliveryCharge The cost of delivery for an order, if applicable.
   * @param deliveryPartner The delivery partner name, if applicable.
   * @param forPickupLater For a pickup order, whether the user is using the "pickup later" option (as opposed to absolute real-time order)
   * @param fulfillmentMethod The fulfilment method for the order.
   * @param offerAppliedCount The number of products offers that were used in the order.
   * @param rewardAppliedCount The number of loyalty rewards that were used in the order.
   * @param diningOptionsSelected If a dine-in order, 'Counter Service'(3) or 'Table Service' (4).
   * @param onPremises Whether the restaurant ordered from has an 'in-store' menu.
   * @param bonusAppliedCount The number of bonuses that were applied to the order.
   * @param orderIsGaming The bets or witnessing the opponent bets in a game mode in the mobile app.
   * @param pickupMethod If saying whether your order is dinein/drivethrue etc.
   * @param paymentMethod The payment method used.
   * @param paymentCardType If using a card, whether the card is 'Visa', 'Amex', 'Discover', or 'Mastercard'
   * @param orderStatus The status of the order.
   * @param crossSellPresent Whether a cross-sell component was shown to you.
   * @param crossSellItemCount The number of products shown in a cross-sell component.
   * @param restaurantId The ID of the restaurant that you ordered from.
   * @param restaurantOnlineOrdering Whether you were able to order from the restaurant.
   * @param screen The specific view that the user is in for an app screen view or web page view. This will be different than the tab or the app name so that the specific view can be discerned via analytics.
   * @param subTotal The total amount before tax, as far as can be calculated.
   * @param totalDiscount The amount discounted by offers or promos at checkout.
   * @param legacyBeaconId The name of the component on the older, web-based versions of the pages.
   * @param deliveryEstimatedTimeMinutes The time that the user is expecting to get their delivery.
   * @param deliveryEstimatedTimeRangeMinutesTo The upper range time that the user is expecting to get their delivery (ie, they are expecting it between 10-20 minutes).
   * @param deliveryEstimatedTimeRangeMinutesFrom The lower range time that the user is expecting to get their delivery (ie, they are expecting it between 10-20 minutes).
   * @param rmhcPresent Whether the room to roundup function was shown.
   * @param rmhcOptions The options in roundup (ie, +$1, +$5, +$10, Custom $2).
   * @param rmhcMessage The roundup text shown above the roundup graphic.
   * @param rmhcSelection The amount of money selected.
   * @param rmhcDonationAmount The total amount of money donated in roundup, if applicable.
   * @param utensilsRequested Whether, for a dine-in or delivery order, you selected to receive utensils as well.
   * @param appAction Whether you've updated the ordering method or the dining type from the base app level.
   * @param visibleComponentText A text list of the components above the call to action.
   * @param linkName The button label text for the component the user interacted with.
   */
  public fun logCheckout(
    products: List<Products>,
    currencyCode: String,
    location: String? = null,
    totalAmount: Double,
    taxAmount: Double,
    bagCharge: Double? = null,
    charityCharge: Double? = null,
    checkoutStep: CheckoutStep,
    componentType: ComponentType,
    componentVariation: ComponentVariation,
    dayPart: DayPart,
    deliveryCharge: Double,
    deliveryPartner: String? = null,
    forPickupLater: Boolean,
    fulfillmentMethod: FulfillmentMethod,
    offerAppliedCount: Int,
    rewardAppliedCount: Int,
    diningOptionsSelected: DiningOptionSelected? = null,
    onPremises: Boolean,
    bonusAppliedCount: Int,
    orderIsGaming: Boolean,
    pickupMethod: PickupMethod? = null,
    paymentMethod: PaymentMethod? = null,
    paymentCardType: PaymentCardType? = null,
    orderStatus: OrderStatus,
    crossSellPresent: Boolean,
    crossSellItemCount: Int? = null,
    restaurantId: String? = null,
    restaurantOnlineOrdering: Boolean,
    screen: String,
    subTotal: Double,
    totalDiscount: Double,
    legacyBeaconId: String? = null,
    deliveryEstimatedTimeMinutes: Int? = null,
    deliveryEstimatedTimeRangeMinutesTo: Int? = null,
    deliveryEstimatedTimeRangeMinutesFrom: Int? = null,
    rmhcPresent: Boolean,
    rmhcOptions: String? = null,
    rmhcMessage: String? = null,
    rmhcSelection: String? = null,
    rmhcDonationAmount: Double? = null,
    utensilsRequested: Boolean? = null,
    appAction: String? = null,
    visibleComponentText: String? = null,
    linkName: String,
  )

  /**
   * checkout_option
   * @param products A list of products you have added to cart and its specifics. Fields in the object: price (double) quantity (int)
   * @param currencyCode The three-letter code for the currency the product detail view is being made from.
   * @param location The location where the detail screen is being accessed from.
   * @param totalAmount The total amount for the order, including tax, discounts, and possibly charity and delivery charges.
   * @param taxAmount The total tax amount, as far as can be calculated.
   * @param dayPart The part of the day.
   * @param deliveryCharge The cost of delivery for an order, if applicable.
   * @param deliveryPartner The delivery partner name, if applicable.
   * @param charityCharge The amount of money spent on charity, if applicable.
   * @param bagCharge The amount of money spent on a 'bag charge', if applicable.
   * @param forPickupLater For a pickup order, whether the user is using the "pickup later" option (as opposed to absolute real-time order)
   * @param fulfillmentMethod The fulfilment method for the order.
   * @param legacyBeaconId The name of the component on the older, web-based versions of the pages.
   * @param offerAppliedCount The number of products offers that were used in the order.
   * @param rewardAppliedCount The number of loyalty rewards that were used in the order.
   * @param paymentMethod The payment method used.
   * @param paymentCardType If using a card, whether the card is 'Visa', 'Amex', 'Discover', or 'Mastercard'
   * @param onPremises Whether the restaurant ordered from has an 'in-store' menu.
   * @param bonusAppliedCount The number of bonuses that were applied to the order.
   * @param orderIsGaming The bets or witnessing the opponent bets in a game mode in the mobile app.
   * @param orderStatus The status of the order.
   * @param restaurantId The ID of the restaurant that you ordered from.
   * @param restaurantOnlineOrdering Whether you were able to order from the restaurant.
   * @param screen The specific view that the user is in for an app screen view or web page view. This will be different than the tab or the app name so that the specific view can be discerned via analytics.
   * @param screenPrevious  The last page in the funnel or flow to determine the last page flow of a journey, specifically in the biometric sign in when the user signed out, so we can determine the sign on flow.
   * @param subTotal The total amount before tax, as far as can be calculated.
   * @param totalDiscount The amount discounted by offers or promos at checkout.
   * @param deliveryEstimatedTimeMinutes The time that the user is expecting to get their delivery.
   * @param deliveryEstimatedTimeRangeMinutesTo The upper range time that the user is expecting to get their delivery (ie, they are expecting it between 10-20 minutes).
   * @param deliveryEstimatedTimeRangeMinutesFrom The lower range time that the user is expecting to get their delivery (ie, they are expecting it between 10-20 minutes).
   * @param rmhcPresent Whether the room to roundup function was shown.
   * @param rmhcOptions The options in roundup (ie, +$1, +$5, +$10, Custom $2).
   * @param rmhcMessage The roundup text shown above the roundup graphic.
   * @param rmhcSelection The amount of money selected.
   * @param rmhcDonationAmount The total amount of money donated in roundup, if applicable.
   * @param utensilsTogglePresent Whether the utensils opt in component was displayed.
   * @param crossSellPresent Whether a cross-sell component was shown to you.
   * @param crossSellItemCount The number of products shown in a cross-sell component.
   */
  public fun logCheckoutOption(
    products: List<Products>,
    currencyCode: String,
    location: String? = null,
    totalAmount: Double,
    taxAmount: Double,
    dayPart: DayPart,
    deliveryCharge: Double,
    deliveryPartner: String? = null,
    charityCharge: Double? = null,
    bagCharge: Double? = null,
    forPickupLater: Boolean,
    fulfillmentMethod: FulfillmentMethod,
    legacyBeaconId: String? = null,
    offerAppliedCount: Int,
    rewardAppliedCount: Int,
    paymentMethod: PaymentMethod? = null,
    paymentCardType: PaymentCardType? = null,
    onPremises: Boolean,
    bonusAppliedCount: Int,
    orderIsGaming: Boolean,
    orderStatus: OrderStatus,
    restaurantId: String? = null,
    restaurantOnlineOrdering: Boolean,
    screen: String,
    screenPrevious: String,
    subTotal: Double,
    totalDiscount: Double,
    deliveryEstimatedTimeMinutes: Int? = null,
    deliveryEstimatedTimeRangeMinutesTo: Int? = null,
    deliveryEstimatedTimeRangeMinutesFrom: Int? = null,
    rmhcPresent: Boolean,
    rmhcOptions: String? = null,
    rmhcMessage: String? = null,
    rmhcSelection: String? = null,
    rmhcDonationAmount: Double? = null,
    utensilsTogglePresent: Boolean,
    crossSellPresent: Boolean,
    crossSellItemCount: Int? = null,
  )

  /**
   * click
   * @param products A list of products you have added to cart and its specifics. Fields in the object: price (double) quantity (int)
   * @param currencyCode The three-letter code for the currency the product detail view is being made from.
   * @param location The location where the detail screen is being accessed from.
   * @param componentType The component type the user has interacted with.
   * @param componentVariation The variation of the component.
   * @param dayPart The part of the day.
   * @param eventPosition The slot position of the component the user interacted with.
   * @param forPickupLater Shows that the order is for a later point.
   * @param orderStatus The status of the order.
   * @param screen The specific view that the user is in for an app screen view or web page view. This will be different than the tab or the app name so that the specific view can be discerned via analytics.
   * @param screenType The screen type will be a page or overlay.
   * @param visibleComponentText A text list of the components above the call to action.
   * @param linkName The button label text for the component the user interacted with.
   * @param legacyBeaconId The name of the component on the older, web-based versions of the pages.
   */
  public fun logClick(
    products: List<Products>,
    currencyCode: String,
    location: String? = null,
    componentType: ComponentType,
    componentVariation: ComponentVariation,
    dayPart: DayPart,
    eventPosition: String? = null,
    forPickupLater: Boolean,
    orderStatus: OrderStatus,
    screen: String,
    screenType: String,
    visibleComponentText: String,
    linkName: String,
    legacyBeaconId: String? = null,
  )

  /**
   * component_click
   * @param location The location where the detail screen is being accessed from.
   * @param componentType The component type the user has interacted with.
   * @param componentVariation The variation of the component.
   * @param componentState The state of the component when the user interacted with it.
   * @param orderStatus The status of the order.
   * @param screen The specific view that the user is in for an app screen view or web page view. This will be different than the tab or the app name so that the specific view can be discerned via analytics.
   * @param screenType The screen type will be a page or overlay.
   * @param visibleComponentText A text list of the components above the call to action.
   * @param linkName The button label text for the component the user interacted with.
   * @param pageDetails Any details the user might have put into a component.
   * @param restaurantId The ID of the restaurant that you ordered from.
   * @param pointsExpiring If the component is the points reminder, the points you have that are expiring.
   * @param filtersAvailable The filters available the user has interacted with
   * @param filtersSelected The filters the user has tagged and/or untagged
   * @param pickupMethod If saying whether your order is dinein/drivethrue etc.
   * @param diningOptionsSelected If a dine-in order, 'Counter Service'(3) or 'Table Service' (4).
   * @param id The ID on the promotion that the user clicked.
   * @param name The name or description of the promotion.
   * @param productSelections The selections the user made in the component
   */
  public fun logComponentClick(
    location: String? = null,
    componentType: ComponentType,
    componentVariation: ComponentVariation,
    componentState: String? = null,
    orderStatus: OrderStatus,
    screen: String,
    screenType: String,
    visibleComponentText: String,
    linkName: String,
    pageDetails: String? = null,
    restaurantId: String? = null,
    pointsExpiring: String? = null,
    filtersAvailable: String? = null,
    filtersSelected: String? = null,
    pickupMethod: PickupMethod? = null,
    diningOptionsSelected: DiningOptionSelected? = null,
    id: Int? = null,
    name: String? = null,
    productSelections: String? = null,
  )

  /**
   * customization_loop_complete
   * @param location The location where the detail screen is being accessed from.
   * @param componentType The component type the user has interacted with.
   * @param componentVariation The variation of the component.
   * @param customizedIngredients What selectable ingredients you have modified for product selections.
   * @param parentProduct If in a detail view and having started in a particular group of products, like 'Shareables', then retaining that information, like 'Shareables' until you exit out to the 'Menu' level.
   * @param revenueAdded The total revenue the user has already added for products.
   * @param id The ID of the product
   * @param name The product name or description.
   * @param orderStatus The status of the order.
   * @param screen The specific view that the user is in for an app screen view or web page view. This will be different than the tab or the app name so that the specific view can be discerned via analytics.
   * @param screenType The screen type will be a page or overlay.
   * @param visibleComponentText A text list of the components above the call to action.
   * @param linkName The button label text for the component the user interacted with.
   */
  public fun logCustomizationLoopComplete(
    location: String? = null,
    componentType: ComponentType,
    componentVariation: ComponentVariation,
    customizedIngredients: String,
    parentProduct: String? = null,
    revenueAdded: Double,
    id: Int,
    name: String,
    orderStatus: OrderStatus,
    screen: String,
    screenType: String,
    visibleComponentText: String,
    linkName: String,
  )

  /**
   * customization_loop_start
   * @param location The location where the detail screen is being accessed from.
   * @param componentType The component type the user has interacted with.
   * @param componentVariation The variation of the component.
   * @param id The ID of the product
   * @param name The product name or description.
   * @param parentProduct If in a detail view and having started in a particular group of products, like 'Shareables', then retaining that information, like 'Shareables' until you exit out to the 'Menu' level.
   * @param orderStatus The status of the order.
   * @param isFavorite Whether a product is a 'most loved' item or 'Your favorites'.
   * @param screen The specific view that the user is in for an app screen view or web page view. This will be different than the tab or the app name so that the specific view can be discerned via analytics.
   * @param screenType The screen type will be a page or overlay.
   * @param visibleComponentText A text list of the components above the call to action.
   * @param linkName The button label text for the component the user interacted with.
   */
  public fun logCustomizationLoopStart(
    location: String? = null,
    componentType: ComponentType,
    componentVariation: ComponentVariation,
    id: Int,
    name: String,
    parentProduct: String? = null,
    orderStatus: OrderStatus,
    isFavorite: Boolean,
    screen: String,
    screenType: String,
    visibleComponentText: String,
    linkName: String,
  )

  /**
   * deal_click
   * @param componentType The component type the user has interacted with.
   * @param componentVariation The variation of the component.
   * @param dayPart The part of the day.
   * @param forPickupLater Shows that the order is for a later point.
   * @param orderStatus The status of the order.
   * @param screen The specific view that the user is in for an app screen view or web page view. This will be different than the tab or the app name so that the specific view can be discerned via analytics.
   * @param screenType The screen type will be a page or overlay.
   * @param visibleComponentText A text list of the components above the call to action.
   * @param linkName The button label text for the component the user interacted with.
   * @param legacyBeaconId The name of the component on the older, web-based versions of the pages.
   * @param id The ID of the product
   * @param name The product name or description.
   * @param creative The creative image for a deal.
   * @param position The position of the deal. This must be a string.
   * @param isLoyaltyReward Whether the deal is a loyalty reward that you can redeem.
   * @param offerBucket The type of offer the user can redeem.
   * @param orderDiscountType Whether the deal applies to a certain product group or can apply to / discount the entire order.
   * @param offerFulfillmentAvailable The available ordering/dining methods that allow the offer.
   * @param offerIsValidTotalOrder Whether you can edit the order after purchased or not.
   * @param offerType Whether the offer requires a code, available to first timers, or available to everyone.
   */
  public fun logDealClick(
    componentType: ComponentType,
    componentVariation: ComponentVariation,
    dayPart: DayPart,
    forPickupLater: Boolean,
    orderStatus: OrderStatus,
    screen: String,
    screenType: String,
    visibleComponentText: String,
    linkName: String,
    legacyBeaconId: String? = null,
    id: Int,
    name: String,
    creative: String,
    position: String,
    isLoyaltyReward: Boolean,
    offerBucket: String,
    orderDiscountType: String,
    offerFulfillmentAvailable: String,
    offerIsValidTotalOrder: Boolean,
    offerType: String,
  )

  /**
   * error
   * @param componentType The component type the user has interacted with.
   * @param componentVariation The variation of the component.
   * @param componentState The state of the component when the user interacted with it.
   * @param errorCode The server error code.
   * @param errorMessage The error message returned when an event occurs (server or app)
   * @param errorType 'UX' if the error occurred in the app. 'Server' if the error occurred in on the server side.
   * @param orderStatus The status of the order.
   * @param screen The specific view that the user is in for an app screen view or web page view. This will be different than the tab or the app name so that the specific view can be discerned via analytics.
   * @param screenType The screen type will be a page or overlay.
   * @param visibleComponentText A text list of the components above the call to action.
   * @param location The location where the detail screen is being accessed from.
   * @param errorState The state of the error.
   */
  public fun logError(
    componentType: ComponentType,
    componentVariation: ComponentVariation,
    componentState: String? = null,
    errorCode: Int? = null,
    errorMessage: String,
    errorType: ErrorType? = null,
    orderStatus: OrderStatus,
    screen: String,
    screenType: String,
    visibleComponentText: String,
    location: String,
    errorState: ErrorState,
  )

  /**
   * external_link_click
   * @param location The location where the detail screen is being accessed from.
   * @param componentType The component type the user has interacted with.
   * @param componentVariation The variation of the component.
   * @param externalLinkUrl The external website url the user clicked on
   * @param orderStatus The status of the order.
   * @param screen The specific view that the user is in for an app screen view or web page view. This will be different than the tab or the app name so that the specific view can be discerned via analytics.
   * @param screenType The screen type will be a page or overlay.
   * @param visibleComponentText A text list of the components above the call to action.
   * @param linkName Gives the ability to designate the component the user interacted with.
   */
  public fun logExternalLinkClick(
    location: String? = null,
    componentType: ComponentType,
    componentVariation: ComponentVariation,
    externalLinkUrl: String,
    orderStatus: OrderStatus,
    screen: String,
    screenType: String,
    visibleComponentText: String,
    linkName: String,
  )

  /**
   * fulfillment_method_select
   * @param location The location where the detail screen is being accessed from.
   * @param currencyCode The three-letter code for the currency the product detail view is being made from.
   * @param componentType The component type the user has interacted with.
   * @param componentVariation The variation of the component.
   * @param dayPart The part of the day.
   * @param eventPosition The slot position of the component the user interacted with.
   * @param forPickupLater Whether the user is using the "pickup later" or "order Later" option.
   * @param fulfillmentMethod The fulfilment method for the order.
   * @param diningOptionsSelected If a dine-in order, 'Counter Service'(3) or 'Table Service' (4).
   * @param onPremises Whether the restaurant ordered from has an 'in-store' menu.
   * @param orderStatus The status of the order.
   * @param screen The specific view that the user is in for an app screen view or web page view. This will be different than the tab or the app name so that the specific view can be discerned via analytics.
   * @param screenType The screen type will be a page or overlay.
   * @param visibleComponentText A text list of the components above the call to action.
   * @param linkName The button label text for the component the user interacted with.
   * @param eventType Gives the ability to designate the component the user interacted with.
   */
  public fun logFulfillmentMethodSelect(
    location: String? = null,
    currencyCode: String,
    componentType: ComponentType,
    componentVariation: ComponentVariation,
    dayPart: DayPart,
    eventPosition: String,
    forPickupLater: Boolean,
    fulfillmentMethod: FulfillmentMethod,
    diningOptionsSelected: DiningOptionSelected? = null,
    onPremises: Boolean,
    orderStatus: OrderStatus,
    screen: String,
    screenType: String,
    visibleComponentText: String,
    linkName: String,
    eventType: String,
  )

  /**
   * meal_loop_start
   * @param location The location where the detail screen is being accessed from.
   * @param componentType The component type the user has interacted with.
   * @param componentVariation The variation of the component.
   * @param parentProduct If in a detail view and having started in a particular group of products, like 'Shareables', then retaining that information, like 'Shareables' until you exit out to the 'Menu' level.
   * @param id The ID of the product
   * @param name The product name or description.
   * @param orderStatus The status of the order.
   * @param isFavorite Whether a product is a 'most loved' item or 'Your favorites'.
   * @param onScreenUpsell Whether you were upsold product for a product
   * @param alcTilePresent Whether you saw the custom 'tap to proceed' button.
   * @param visibleComponentText A text list of the components above the call to action.
   * @param customizedIngredients What selectable ingredients you have modified for product selections.
   * @param linkName The button label text for the component the user interacted with.
   * @param upsellOptionCount If you were upsold, the amount of options you were presented with.
   */
  public fun logMealLoopStart(
    location: String? = null,
    componentType: ComponentType,
    componentVariation: ComponentVariation,
    parentProduct: String? = null,
    id: Int,
    name: String,
    orderStatus: OrderStatus,
    isFavorite: Boolean,
    onScreenUpsell: Boolean,
    alcTilePresent: Boolean,
    visibleComponentText: String,
    customizedIngredients: String,
    linkName: String,
    upsellOptionCount: Int,
  )

  /**
   * menu_change
   * @param componentType The component type the user has interacted with.
   * @param componentVariation The variation of the component.
   * @param orderStatus The status of the order.
   * @param pickupMethod If saying whether your order is dinein/drivethrue etc.
   * @param restaurantId The ID of the restaurant that you ordered from.
   * @param restaurantOnlineOrdering Whether you were able to order from the restaurant.
   * @param screen The specific view that the user is in for an app screen view or web page view. This will be different than the tab or the app name so that the specific view can be discerned via analytics.
   * @param screenType The screen type will be a page or overlay.
   * @param visibleComponentText A text list of the components above the call to action.
   * @param linkName The button label text for the component the user interacted with.
   */
  public fun logMenuChange(
    componentType: ComponentType,
    componentVariation: ComponentVariation,
    orderStatus: OrderStatus,
    pickupMethod: PickupMethod? = null,
    restaurantId: String? = null,
    restaurantOnlineOrdering: Boolean,
    screen: String,
    screenType: String,
    visibleComponentText: String,
    linkName: String,
  )

  /**
   * product_view_detail
   * @param products A list of products you have added to cart and its specifics. Fields in the object: price (double) quantity (int)
   * @param currencyCode The three-letter code for the currency the product detail view is being made from.
   * @param location The location where the detail screen is being accessed from.
   * @param dayPart The part of the day.
   * @param forPickupLater For a pickup order, whether the user is using the "pickup later" option (as opposed to absolute real-time order)
   * @param orderStatus The status of the order.
   * @param onScreenUpsell Whether you were upsold product for a product
   * @param upsellOptionCount If you were upsold, the amount of options you were presented with.
   * @param alcTilePresent Whether you saw the custom 'tap to proceed' button.
   * @param screen The specific view that the user is in for an app screen view or web page view. This will be different than the tab or the app name so that the specific view can be discerned via analytics.
   * @param screenPrevious  The last page in the funnel or flow to determine the last page flow of a journey, specifically in the biometric sign in when the user signed out, so we can determine the sign on flow.
   */
  public fun logProductViewDetail(
    products: List<Products>,
    currencyCode: String,
    location: String? = null,
    dayPart: DayPart,
    forPickupLater: Boolean,
    orderStatus: OrderStatus,
    onScreenUpsell: Boolean,
    upsellOptionCount: Int,
    alcTilePresent: Boolean,
    screen: String,
    screenPrevious: String,
  )

  /**
   * promotion_view
   * @param promotions A list of promotions you have viewed and its specifics.
   * @param dayPart The part of the day.
   * @param forPickupLater For a pickup order, whether the user is using the "pickup later" option (as opposed to absolute real-time order)
   * @param orderStatus The status of the order.
   * @param screen The specific view that the user is in for an app screen view or web page view. This will be different than the tab or the app name so that the specific view can be discerned via analytics.
   * @param screenType The screen type will be a page or overlay.
   * @param legacyBeaconId The name of the component on the older, web-based versions of the pages.
   * @param bonusUseStatus A string describing the status of the bonus.
   * @param bonusTotalSteps If a nth-type bonus, the total required steps to cash in the bonus.
   * @param bonusStepsCompleted If a nth-type bonus, the completed steps towards cashing in the bonus.
   */
  public fun logPromotionView(
    promotions: List<Promotion>,
    dayPart: DayPart,
    forPickupLater: Boolean,
    orderStatus: OrderStatus,
    screen: String,
    screenType: String,
    legacyBeaconId: String? = null,
    bonusUseStatus: String? = null,
    bonusTotalSteps: Int? = null,
    bonusStepsCompleted: Int? = null,
  )

  /**
   * registration_attempt
   * @param location The location where the detail screen is being accessed from.
   * @param componentType The component type the user has interacted with.
   * @param componentVariation The variation of the component.
   * @param orderStatus The status of the order.
   * @param screen The specific view that the user is in for an app screen view or web page view. This will be different than the tab or the app name so that the specific view can be discerned via analytics.
   * @param screenType The screen type will be a page or overlay.
   * @param signInMethod Whether you registered with 'facebook' or 'google' or a custom account (represented as null).
   * @param visibleComponentText A text list of the components above the call to action.
   * @param linkName The button label text for the component the user interacted with.
   */
  public fun logRegistrationAttempt(
    location: String? = null,
    componentType: ComponentType,
    componentVariation: ComponentVariation,
    orderStatus: OrderStatus,
    screen: String,
    screenType: String,
    signInMethod: String,
    visibleComponentText: String,
    linkName: String,
  )

  /**
   * remove_from_cart
   * @param products A list of products you have removed from cart and its specifics. Fields in the object: price (double) quantity (int)
   * @param currencyCode The three-letter code for the currency the product detail view is being made from.
   * @param sourceMessageId server-side UUID of the order
   * @param sessionId AppTrace SessionID
   * @param sessionUuid AppTrace SessionUUID
   * @param timestampUnixtimeMs timestamp UnixTime
   * @param location The location where the detail screen is being accessed from.
   * @param componentType The component type the user has interacted with.
   * @param componentVariation The variation of the component.
   * @param eventPosition The slot position of the component the user interacted with.
   * @param dayPart The part of the day.
   * @param forPickupLater For a pickup order, whether the user is using the "pickup later" option (as opposed to absolute real-time order)
   * @param orderStatus The status of the order.
   * @param screen The specific view that the user is in for an app screen view or web page view. This will be different than the tab or the app name so that the specific view can be discerned via analytics.
   * @param screenType The screen type will be a page or overlay.
   * @param visibleComponentText A text list of the components above the call to action.
   * @param linkName The button label text for the component the user interacted with.
   */
  public fun logRemoveFromCart(
    products: List<Products>,
    currencyCode: String,
    sourceMessageId: String,
    sessionId: Int,
    sessionUuid: String,
    timestampUnixtimeMs: Long,
    location: String? = null,
    componentType: ComponentType,
    componentVariation: ComponentVariation,
    eventPosition: String,
    dayPart: DayPart,
    forPickupLater: Boolean,
    orderStatus: OrderStatus,
    screen: String,
    screenType: String,
    visibleComponentText: String,
    linkName: String,
  )

  /**
   * reward_click
   * @param forPickupLater For a pickup order, whether the user is using the "pickup later" option (as opposed to absolute real-time order)
   * @param componentType The component type the user has interacted with.
   * @param componentVariation The variation of the component.
   * @param dayPart The part of the day.
   * @param visibleComponentText A text list of the components above the call to action.
   * @param orderStatus The status of the order.
   * @param screenType The screen type will be a page or overlay.
   * @param screen The specific view that the user is in for an app screen view or web page view. This will be different than the tab or the app name so that the specific view can be discerned via analytics.
   * @param id The ID on the promotion that the user clicked.
   * @param name The name or description of the promotion.
   * @param position The position of the promotion. This should be a string.
   * @param isLoyaltyReward Whether the reward is a loyalty reward that you can redeem.
   * @param offerType Whether the offer requires a code, available to first timers, or available to everyone.
   * @param linkName The button label text for the component the user interacted with.
   * @param offerBucket The type of offer the user can redeem.
   * @param orderDiscountType Whether the deal applies to a certain product group or can apply to / discount the entire order.
   * @param offerFulfillmentAvailable The available ordering/dining methods that allow the offer.
   * @param offerIsValidTotalOrder Whether you can edit the order after purchased or not.
   * @param pointsBurned If it is a burn-style loyalty reward (points burned all at once) then the amount of points burned.
   */
  public fun logRewardClick(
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
    offerBucket: Int? = null,
    orderDiscountType: Int? = null,
    offerFulfillmentAvailable: String? = null,
    offerIsValidTotalOrder: Boolean? = null,
    pointsBurned: Int? = null,
  )

  /**
   * screen_view
   * @param screenName The title put on the screen view.
   * @param location The location where the detail screen is being accessed from.
   * @param orderStatus The status of the order.
   * @param screen The specific view that the user is in for an app screen view or web page view. This will be different than the tab or the app name so that the specific view can be discerned via analytics.
   * @param screenType The screen type will be a page or overlay.
   * @param screenPrevious  The last page in the funnel or flow to determine the last page flow of a journey, specifically in the biometric sign in when the user signed out, so we can determine the sign on flow.
   * @param digitalRewardReadyToRedeem The count of digital rewards that you can redeem.
   * @param digitalRewardUnavailable The count of digital rewards that are not available.
   * @param digitalRewardAvailable The count of digital rewards that are available for a first-timer.
   * @param foodRewardReadyToRedeem The number of food rewards that you can redeem.
   * @param loyaltyCuratedRewards Whether your loyalty rewards are curated or not.
   * @param filtersAvailable The filters available the user has interacted with
   * @param filtersSelected The filters the user has tagged and/or untagged
   * @param restaurantRewardsEnabled Whether rewards are direct to restaurant
   * @param pageDetails Any details the user might have put into a component.
   * @param bonusesPresent Whether bonuses were present
   * @param stickyButtonPresent Whether a sticky button was present
   * @param recentOrderCount The order history number.
   * @param onPremises Whether the restaurant ordered from has an 'in-store' menu.
   * @param pickupMethod If saying whether your order is dinein/drivethrue etc.
   * @param restaurantNumResults The number of results from a restaurant search.
   * @param recentItemCount The number of recent items in the order history.
   * @param recentRestaurantsCount The number of recent restaurants in the order history.
   * @param favoriteRestaurantsCount The number of favorite restaurants in the order history.
   * @param restaurantId The ID of the restaurant that you ordered from.
   * @param restaurantOnlineOrdering Whether you were able to order from the restaurant.
   * @param searchType The search category you searched in.
   * @param searchTerm The search term that you searched for.
   * @param searchNumResults The number of results returned from the search.
   * @param searchFilter Whether the search was using any filters.
   * @param name The product name or description.
   * @param id The ID of the product
   * @param isLoyaltyReward Whether the reward is a loyalty reward that you can redeem.
   * @param customizedIngredients What selectable ingredients you have modified for product selections.
   * @param productSelections The selections the user made in the component
   * @param upsellCheckboxPresent Whether the upsell checkbox appeared
   * @param isFavorite Whether a product is a 'most loved' item or 'Your favorites'.
   * @param isRecent Whether the product is a recently ordered item
   */
  public fun logScreenView(
    screenName: String,
    location: String? = null,
    orderStatus: OrderStatus,
    screen: String,
    screenType: String,
    screenPrevious: String,
    digitalRewardReadyToRedeem: Int? = null,
    digitalRewardUnavailable: Int? = null,
    digitalRewardAvailable: Int? = null,
    foodRewardReadyToRedeem: Int? = null,
    loyaltyCuratedRewards: Boolean? = null,
    filtersAvailable: String? = null,
    filtersSelected: String? = null,
    restaurantRewardsEnabled: Boolean? = null,
    pageDetails: String? = null,
    bonusesPresent: Boolean? = null,
    stickyButtonPresent: Boolean? = null,
    recentOrderCount: Int? = null,
    onPremises: Boolean? = null,
    pickupMethod: PickupMethod? = null,
    restaurantNumResults: Int? = null,
    recentItemCount: Int? = null,
    recentRestaurantsCount: Int? = null,
    favoriteRestaurantsCount: Int? = null,
    restaurantId: String? = null,
    restaurantOnlineOrdering: Boolean? = null,
    searchType: SearchType? = null,
    searchTerm: String? = null,
    searchNumResults: Int? = null,
    searchFilter: String? = null,
    name: String? = null,
    id: Int? = null,
    isLoyaltyReward: Boolean? = null,
    customizedIngredients: String? = null,
    productSelections: String? = null,
    upsellCheckboxPresent: Boolean? = null,
    isFavorite: Boolean? = null,
    isRecent: Boolean? = null,
  )

  /**
   * signin_attempt
   * @param location The location where the detail screen is being accessed from.
   * @param componentType The component type the user has interacted with.
   * @param componentVariation The variation of the component.
   * @param orderStatus The status of the order.
   * @param screen The specific view that the user is in for an app screen view or web page view. This will be different than the tab or the app name so that the specific view can be discerned via analytics.
   * @param screenType The screen type will be a page or overlay.
   * @param signInMethod Whether you signed in or registered  with 'facebook' or 'google' or a custom account (represented as null).
   * @param visibleComponentText A text list of the components above the call to action.
   * @param linkName The button label text for the component the user interacted with.
   */
  public fun logSignInAttempt(
    location: String? = null,
    componentType: ComponentType,
    componentVariation: ComponentVariation,
    orderStatus: OrderStatus,
    screen: String,
    screenType: String,
    signInMethod: String? = null,
    visibleComponentText: String,
    linkName: String,
  )

  /**
   * signin_successful
   * @param location The location where the detail screen is being accessed from.
   * @param orderStatus The status of the order.
   * @param screen The specific view that the user is in for an app screen view or web page view. This will be different than the tab or the app name so that the specific view can be discerned via analytics.
   * @param screenType The screen type will be a page or overlay.
   * @param signInMethod Whether you registered with 'facebook' or 'google' or a custom account (represented as null).
   * @param linkName The button label text for the component the user interacted with.
   */
  public fun logSignInSuccessful(
    location: String? = null,
    orderStatus: OrderStatus,
    screen: String,
    screenType: String,
    signInMethod: String,
    linkName: String,
  )

  /**
   * user_consent_update
   * @param location The location where the detail screen is being accessed from.
   * @param componentType The component type the user has interacted with.
   * @param componentVariation The variation of the component.
   * @param componentState The state of the component when the user interacted with it.
   * @param orderStatus The status of the order.
   * @param screen The specific view that the user is in for an app screen view or web page view. This will be different than the tab or the app name so that the specific view can be discerned via analytics.
   * @param screenType The screen type will be a page or overlay.
   * @param visibleComponentText A text list of the components above the call to action.
   */
  public fun logUserConsentUpdate(
    location: String? = null,
    componentType: ComponentType,
    componentVariation: ComponentVariation,
    componentState: String? = null,
    orderStatus: OrderStatus,
    screen: String,
    screenType: String,
    visibleComponentText: String,
  )
}
