/*
 * Implements MParticleAnalyticsStrategy so that no call ever completes normally. Each interface
 * method except stop passes its arguments, unchanged and in the same order, to a public method of
 * the same name with a _2 suffix, and that helper ends the call. The event helpers logAddToCart_2
 * through logUserConsentUpdate_2 throw ArgumentsExtractedException with a list whose element 0 is
 * the mock itself and whose element n is the n-th argument. The helpers for initialize, loginUser,
 * logoutUser and the set methods call mokkeryRuntimeError instead, and stop does so directly. The
 * class holds no state, so calls can come in any order and be repeated.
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
import dev.mokkery.internal.defaults.ArgumentsExtractedException
import dev.mokkery.internal.utils.mokkeryRuntimeError

/**
 * Mock used to extract call arguments: every call ends in an exception carrying
 * the received arguments, or in an error for methods without defaults.
 */
class DEMParticleAnalyticsStrategyMock :
  MParticleAnalyticsStrategy {

  /**
   * Delegates to initialize_2, whose return type is Nothing, so this override never returns.
   * Neither key nor secret reaches any exception payload, because the helper passes only a fixed
   * message to mokkeryRuntimeError.
   */
  override fun initialize(key: String, secret: String) {
    initialize_2(key, secret)
  }

  /**
   * Forwards all 17 arguments by position to logAddToCart_2, whose parameter list matches this one
   * in name and order. If either list is reordered without the other, every later index in the
   * extracted list shifts for whoever reads the exception.
   */
  override fun logAddToCart(
    products: List<Products>,
    currencyCode: String,
    storeId: String?,
    componentType: ComponentType,
    componentVariation: ComponentVariation,
    isLoggedIn: Boolean,
    dayPart: DayPart,
    orderStatus: OrderStatus,
    screen: String,
    screenType: String,
    visibleComponentText: String,
    linkName: String,
    isCustomized: Boolean?,
    quantity: Int?,
    isMeal: Boolean?,
    isReorder: Boolean,
    itemCount: Int?,
  ) {
    logAddToCart_2(products, currencyCode, storeId, componentType, componentVariation, isLoggedIn,
        dayPart, orderStatus, screen, screenType, visibleComponentText, linkName, isCustomized,
        quantity, isMeal, isReorder, itemCount)
  }

  /**
   * Forwards 16 arguments to logBonusClick_2. Here screenType comes before screen, the reverse of
   * logAddToCart, so they land at indexes 7 and 8 of the extracted list rather than 10 and 9.
   */
  override fun logBonusClick(
    isLoggedIn: Boolean,
    componentType: ComponentType,
    componentVariation: ComponentVariation,
    dayPart: DayPart,
    visibleComponentText: String,
    orderStatus: OrderStatus,
    screenType: String,
    screen: String,
    pointsBalance: Int,
    name: String,
    position: String,
    loyaltyBonusType: String,
    bonusProgress: Int?,
    bonusGoal: Int?,
    bonusId: String?,
    bonusCount: Int?,
  ) {
    logBonusClick_2(isLoggedIn, componentType, componentVariation, dayPart, visibleComponentText,
        orderStatus, screenType, screen, pointsBalance, name, position, loyaltyBonusType,
        bonusProgress, bonusGoal, bonusId, bonusCount)
  }

  /**
   * Forwards 10 arguments to logBonusUnlock_2. It takes no isLoggedIn or dayPart, so its extracted
   * list has 11 elements.
   */
  override fun logBonusUnlock(
    componentType: ComponentType,
    componentVariation: ComponentVariation,
    pointsBalance: Int,
    loyaltyBonusName: String,
    bonusGoal: Int?,
    loyaltyBonusType: String,
    orderStatus: OrderStatus,
    screen: String,
    screenType: String,
    visibleComponentText: String,
  ) {
    logBonusUnlock_2(componentType, componentVariation, pointsBalance, loyaltyBonusName, bonusGoal,
        loyaltyBonusType, orderStatus, screen, screenType, visibleComponentText)
  }

  /**
   * Forwards all 45 arguments to logCheckout_2, the longest list in this class. Nullable values
   * such as tax, discount or couponCode pass through as null and still take up their slot, so
   * positions stay fixed whether or not optional data is present.
   */
  override fun logCheckout(
    products: List<Products>,
    currencyCode: String,
    storeId: String?,
    subtotal: Double,
    total: Double,
    tax: Double?,
    discount: Double?,
    checkoutStep: CheckoutStep,
    componentType: ComponentType,
    componentVariation: ComponentVariation,
    dayPart: DayPart,
    deliveryFee: Double,
    couponCode: String?,
    isLoggedIn: Boolean,
    fulfillmentMethod: FulfillmentMethod,
    itemCount: Int,
    productCount: Int,
    diningOptionSelected: DiningOptionSelected?,
    hasOffer: Boolean,
    offerCount: Int,
    hasReward: Boolean,
    pickupMethod: PickupMethod?,
    paymentMethod: PaymentMethod?,
    paymentCardType: PaymentCardType?,
    orderStatus: OrderStatus,
    isFirstOrder: Boolean,
    pointsEarned: Int?,
    orderId: String?,
    isAsap: Boolean,
    screen: String,
    tipAmount: Double,
    serviceFee: Double,
    restaurantName: String?,
    pointsBalance: Int?,
    rewardCount: Int?,
    dealCount: Int?,
    isScheduled: Boolean,
    scheduledTime: String?,
    deliveryPartner: String?,
    promotionId: String?,
    savings: Double?,
    isGuest: Boolean?,
    offerName: String?,
    rewardName: String?,
    linkName: String,
  ) {
    logCheckout_2(products, currencyCode, storeId, subtotal, total, tax, discount, checkoutStep,
        componentType, componentVariation, dayPart, deliveryFee, couponCode, isLoggedIn,
        fulfillmentMethod, itemCount, productCount, diningOptionSelected, hasOffer, offerCount,
        hasReward, pickupMethod, paymentMethod, paymentCardType, orderStatus, isFirstOrder,
        pointsEarned, orderId, isAsap, screen, tipAmount, serviceFee, restaurantName, pointsBalance,
        rewardCount, dealCount, isScheduled, scheduledTime, deliveryPartner, promotionId, savings,
        isGuest, offerName, rewardName, linkName)
  }

  /**
   * Forwards 38 arguments to logCheckoutOption_2. The order differs from logCheckout because
   * dayPart, deliveryFee and couponCode come before tax. As a result tax is at index 9 here but at
   * index 6 in logCheckout. isGuest is also a non-null Boolean here but nullable there.
   */
  override fun logCheckoutOption(
    products: List<Products>,
    currencyCode: String,
    storeId: String?,
    subtotal: Double,
    total: Double,
    dayPart: DayPart,
    deliveryFee: Double,
    couponCode: String?,
    tax: Double?,
    discount: Double?,
    isLoggedIn: Boolean,
    fulfillmentMethod: FulfillmentMethod,
    checkoutOption: String?,
    itemCount: Int,
    productCount: Int,
    paymentMethod: PaymentMethod?,
    paymentCardType: PaymentCardType?,
    hasOffer: Boolean,
    offerCount: Int,
    hasReward: Boolean,
    orderStatus: OrderStatus,
    orderId: String?,
    isFirstOrder: Boolean,
    screen: String,
    screenPrevious: String,
    tipAmount: Double,
    serviceFee: Double,
    pointsEarned: Int?,
    pointsBalance: Int?,
    rewardCount: Int?,
    isScheduled: Boolean,
    scheduledTime: String?,
    deliveryPartner: String?,
    promotionId: String?,
    savings: Double?,
    isAsap: Boolean,
    isGuest: Boolean,
    dealCount: Int?,
  ) {
    logCheckoutOption_2(products, currencyCode, storeId, subtotal, total, dayPart, deliveryFee,
        couponCode, tax, discount, isLoggedIn, fulfillmentMethod, checkoutOption, itemCount,
        productCount, paymentMethod, paymentCardType, hasOffer, offerCount, hasReward, orderStatus,
        orderId, isFirstOrder, screen, screenPrevious, tipAmount, serviceFee, pointsEarned,
        pointsBalance, rewardCount, isScheduled, scheduledTime, deliveryPartner, promotionId, savings,
        isAsap, isGuest, dealCount)
  }

  /**
   * Forwards 14 arguments to logClick_2. itemPosition and searchTerm may be null; they are carried
   * as null entries and do not shorten the list.
   */
  override fun logClick(
    products: List<Products>,
    currencyCode: String,
    storeId: String?,
    componentType: ComponentType,
    componentVariation: ComponentVariation,
    dayPart: DayPart,
    itemPosition: String?,
    isLoggedIn: Boolean,
    orderStatus: OrderStatus,
    screen: String,
    screenType: String,
    visibleComponentText: String,
    linkName: String,
    searchTerm: String?,
  ) {
    logClick_2(products, currencyCode, storeId, componentType, componentVariation, dayPart,
        itemPosition, isLoggedIn, orderStatus, screen, screenType, visibleComponentText, linkName,
        searchTerm)
  }

  /**
   * Forwards 19 arguments to logComponentClick_2. This event has no isLoggedIn or dayPart, but it
   * adds item, address, dining and offer fields, most of them nullable.
   */
  override fun logComponentClick(
    storeId: String?,
    componentType: ComponentType,
    componentVariation: ComponentVariation,
    componentName: String?,
    orderStatus: OrderStatus,
    screen: String,
    screenType: String,
    visibleComponentText: String,
    linkName: String,
    itemName: String?,
    itemId: String?,
    category: String?,
    restaurantAddress: String?,
    deliveryAddress: String?,
    pickupMethod: PickupMethod?,
    diningOptionSelected: DiningOptionSelected?,
    itemCount: Int?,
    offerId: String?,
    offerName: String?,
  ) {
    logComponentClick_2(storeId, componentType, componentVariation, componentName, orderStatus,
        screen, screenType, visibleComponentText, linkName, itemName, itemId, category,
        restaurantAddress, deliveryAddress, pickupMethod, diningOptionSelected, itemCount, offerId,
        offerName)
  }

  /**
   * Forwards 13 arguments to logCustomizationLoopComplete_2. The Double price and the Int quantity
   * are boxed when they enter the extracted list.
   */
  override fun logCustomizationLoopComplete(
    storeId: String?,
    componentType: ComponentType,
    componentVariation: ComponentVariation,
    customizedIngredients: String,
    itemId: String?,
    price: Double,
    quantity: Int,
    name: String,
    orderStatus: OrderStatus,
    screen: String,
    screenType: String,
    visibleComponentText: String,
    linkName: String,
  ) {
    logCustomizationLoopComplete_2(storeId, componentType, componentVariation, customizedIngredients,
        itemId, price, quantity, name, orderStatus, screen, screenType, visibleComponentText, linkName)
  }

  /**
   * Forwards 12 arguments to logCustomizationLoopStart_2. The start and complete events order
   * their item fields differently: here quantity, name and itemId follow componentVariation, while
   * the complete event puts customizedIngredients and itemId first.
   */
  override fun logCustomizationLoopStart(
    storeId: String?,
    componentType: ComponentType,
    componentVariation: ComponentVariation,
    quantity: Int,
    name: String,
    itemId: String?,
    orderStatus: OrderStatus,
    isMeal: Boolean,
    screen: String,
    screenType: String,
    visibleComponentText: String,
    linkName: String,
  ) {
    logCustomizationLoopStart_2(storeId, componentType, componentVariation, quantity, name, itemId,
        orderStatus, isMeal, screen, screenType, visibleComponentText, linkName)
  }

  /**
   * Forwards 20 arguments to logDealClick_2. This event has no storeId, so componentType is the
   * first argument and sits at index 1.
   */
  override fun logDealClick(
    componentType: ComponentType,
    componentVariation: ComponentVariation,
    dayPart: DayPart,
    isLoggedIn: Boolean,
    orderStatus: OrderStatus,
    screen: String,
    screenType: String,
    visibleComponentText: String,
    linkName: String,
    dealId: String?,
    pointsBalance: Int,
    name: String,
    creative: String,
    position: String,
    isRedeemable: Boolean,
    offerBucket: String,
    orderDiscountType: String,
    offerFulfillmentAvailable: String,
    isExpiring: Boolean,
    offerType: String,
  ) {
    logDealClick_2(componentType, componentVariation, dayPart, isLoggedIn, orderStatus, screen,
        screenType, visibleComponentText, linkName, dealId, pointsBalance, name, creative, position,
        isRedeemable, offerBucket, orderDiscountType, offerFulfillmentAvailable, isExpiring, offerType)
  }

  /**
   * Forwards 12 arguments to logError_2. errorCode, httpStatusCode and errorType may be null,
   * while errorMessage and errorState must be given.
   */
  override fun logError(
    componentType: ComponentType,
    componentVariation: ComponentVariation,
    errorCode: String?,
    httpStatusCode: Int?,
    errorMessage: String,
    errorType: ErrorType?,
    orderStatus: OrderStatus,
    screen: String,
    screenType: String,
    visibleComponentText: String,
    location: String,
    errorState: ErrorState,
  ) {
    logError_2(componentType, componentVariation, errorCode, httpStatusCode, errorMessage, errorType,
        orderStatus, screen, screenType, visibleComponentText, location, errorState)
  }

  /**
   * Forwards 9 arguments to logExternalLinkClick_2. The externalLinkUrl string is passed on as
   * given, without being parsed or checked.
   */
  override fun logExternalLinkClick(
    storeId: String?,
    componentType: ComponentType,
    componentVariation: ComponentVariation,
    externalLinkUrl: String,
    orderStatus: OrderStatus,
    screen: String,
    screenType: String,
    visibleComponentText: String,
    linkName: String,
  ) {
    logExternalLinkClick_2(storeId, componentType, componentVariation, externalLinkUrl, orderStatus,
        screen, screenType, visibleComponentText, linkName)
  }

  /**
   * Forwards 16 arguments to logFulfillmentMethodSelect_2. Here storeId comes before currencyCode,
   * the reverse of the cart events, where products and currencyCode come before storeId.
   */
  override fun logFulfillmentMethodSelect(
    storeId: String?,
    currencyCode: String,
    componentType: ComponentType,
    componentVariation: ComponentVariation,
    dayPart: DayPart,
    eventPosition: String,
    isLoggedIn: Boolean,
    fulfillmentMethod: FulfillmentMethod,
    diningOptionSelected: DiningOptionSelected?,
    isDefault: Boolean,
    orderStatus: OrderStatus,
    screen: String,
    screenType: String,
    visibleComponentText: String,
    linkName: String,
    eventType: String,
  ) {
    logFulfillmentMethodSelect_2(storeId, currencyCode, componentType, componentVariation, dayPart,
        eventPosition, isLoggedIn, fulfillmentMethod, diningOptionSelected, isDefault, orderStatus,
        screen, screenType, visibleComponentText, linkName, eventType)
  }

  /**
   * Forwards 14 arguments to logMealLoopStart_2. Unlike the customization events it passes no
   * screen or screenType, and it adds componentCount as the last argument.
   */
  override fun logMealLoopStart(
    storeId: String?,
    componentType: ComponentType,
    componentVariation: ComponentVariation,
    itemId: String?,
    quantity: Int,
    name: String,
    orderStatus: OrderStatus,
    isMeal: Boolean,
    isCustomizable: Boolean,
    isUpsell: Boolean,
    visibleComponentText: String,
    customizedIngredients: String,
    linkName: String,
    componentCount: Int,
  ) {
    logMealLoopStart_2(storeId, componentType, componentVariation, itemId, quantity, name,
        orderStatus, isMeal, isCustomizable, isUpsell, visibleComponentText, customizedIngredients,
        linkName, componentCount)
  }

  /**
   * Forwards 10 arguments to logMenuChange_2. storeId is the fifth argument here rather than the
   * first, so it ends up at index 5.
   */
  override fun logMenuChange(
    componentType: ComponentType,
    componentVariation: ComponentVariation,
    orderStatus: OrderStatus,
    pickupMethod: PickupMethod?,
    storeId: String?,
    isLoggedIn: Boolean,
    screen: String,
    screenType: String,
    visibleComponentText: String,
    linkName: String,
  ) {
    logMenuChange_2(componentType, componentVariation, orderStatus, pickupMethod, storeId, isLoggedIn,
        screen, screenType, visibleComponentText, linkName)
  }

  /**
   * Forwards 11 arguments to logProductViewDetail_2. The products list becomes one element of the
   * extracted list and is not spread into it, so index 1 holds the whole list.
   */
  override fun logProductViewDetail(
    products: List<Products>,
    currencyCode: String,
    storeId: String?,
    dayPart: DayPart,
    isLoggedIn: Boolean,
    orderStatus: OrderStatus,
    isCustomizable: Boolean,
    quantity: Int,
    isFavorite: Boolean,
    screen: String,
    screenPrevious: String,
  ) {
    logProductViewDetail_2(products, currencyCode, storeId, dayPart, isLoggedIn, orderStatus,
        isCustomizable, quantity, isFavorite, screen, screenPrevious)
  }

  /**
   * Forwards 10 arguments to logPromotionView_2. Like products in the cart events, promotions
   * becomes a single list element at index 1.
   */
  override fun logPromotionView(
    promotions: List<Promotion>,
    dayPart: DayPart,
    isLoggedIn: Boolean,
    orderStatus: OrderStatus,
    screen: String,
    screenType: String,
    promotionId: String?,
    promotionName: String?,
    promotionCount: Int?,
    pointsBalance: Int?,
  ) {
    logPromotionView_2(promotions, dayPart, isLoggedIn, orderStatus, screen, screenType, promotionId,
        promotionName, promotionCount, pointsBalance)
  }

  /**
   * Forwards 9 arguments to logRegistrationAttempt_2. signInMethod is non-null here but nullable
   * in logSignInAttempt; both put it at index 7.
   */
  override fun logRegistrationAttempt(
    storeId: String?,
    componentType: ComponentType,
    componentVariation: ComponentVariation,
    orderStatus: OrderStatus,
    screen: String,
    screenType: String,
    signInMethod: String,
    visibleComponentText: String,
    linkName: String,
  ) {
    logRegistrationAttempt_2(storeId, componentType, componentVariation, orderStatus, screen,
        screenType, signInMethod, visibleComponentText, linkName)
  }

  /**
   * Forwards 17 arguments to logRemoveFromCart_2. itemCount is a Long here, while the other events
   * use Int. Code reading it back must compare it as a Long, because a boxed Long is never equal
   * to a boxed Int.
   */
  override fun logRemoveFromCart(
    products: List<Products>,
    currencyCode: String,
    sourceMessageId: String,
    quantity: Int,
    sessionUuid: String,
    itemCount: Long,
    storeId: String?,
    componentType: ComponentType,
    componentVariation: ComponentVariation,
    eventPosition: String,
    dayPart: DayPart,
    isLoggedIn: Boolean,
    orderStatus: OrderStatus,
    screen: String,
    screenType: String,
    visibleComponentText: String,
    linkName: String,
  ) {
    logRemoveFromCart_2(products, currencyCode, sourceMessageId, quantity, sessionUuid, itemCount,
        storeId, componentType, componentVariation, eventPosition, dayPart, isLoggedIn, orderStatus,
        screen, screenType, visibleComponentText, linkName)
  }

  /**
   * Forwards 19 arguments to logRewardClick_2. The first eleven arguments match logBonusClick in
   * name and order, including screenType before screen, so they share the same indexes.
   */
  override fun logRewardClick(
    isLoggedIn: Boolean,
    componentType: ComponentType,
    componentVariation: ComponentVariation,
    dayPart: DayPart,
    visibleComponentText: String,
    orderStatus: OrderStatus,
    screenType: String,
    screen: String,
    pointsBalance: Int,
    name: String,
    position: String,
    isRedeemable: Boolean,
    rewardPoints: Int,
    linkName: String,
    rewardCount: Int?,
    tierLevel: Int?,
    rewardId: String?,
    isExpiring: Boolean?,
    dealCount: Int?,
  ) {
    logRewardClick_2(isLoggedIn, componentType, componentVariation, dayPart, visibleComponentText,
        orderStatus, screenType, screen, pointsBalance, name, position, isRedeemable, rewardPoints,
        linkName, rewardCount, tierLevel, rewardId, isExpiring, dealCount)
  }

  /**
   * Forwards 38 arguments to logScreenView_2. Only screenName, orderStatus, screen, screenType and
   * screenPrevious are non-null, so most slots of the extracted list may be null.
   */
  override fun logScreenView(
    screenName: String,
    storeId: String?,
    orderStatus: OrderStatus,
    screen: String,
    screenType: String,
    screenPrevious: String,
    pointsBalance: Int?,
    rewardCount: Int?,
    dealCount: Int?,
    bonusCount: Int?,
    isLoggedIn: Boolean?,
    restaurantId: String?,
    restaurantName: String?,
    isDeliveryAvailable: Boolean?,
    categoryName: String?,
    isLocationEnabled: Boolean?,
    isNotificationEnabled: Boolean?,
    cartItemCount: Int?,
    isMobileOrderAvailable: Boolean?,
    pickupMethod: PickupMethod?,
    offerCount: Int?,
    productCount: Int?,
    categoryCount: Int?,
    resultCount: Int?,
    searchTerm: String?,
    hasSearchResults: Boolean?,
    searchType: SearchType?,
    orderId: String?,
    orderCount: Int?,
    promotionId: String?,
    promotionName: String?,
    tierLevel: Int?,
    isTierMember: Boolean?,
    errorCode: String?,
    errorMessage: String?,
    isGuest: Boolean?,
    isFirstLaunch: Boolean?,
    isPersonalized: Boolean?,
  ) {
    logScreenView_2(screenName, storeId, orderStatus, screen, screenType, screenPrevious,
        pointsBalance, rewardCount, dealCount, bonusCount, isLoggedIn, restaurantId, restaurantName,
        isDeliveryAvailable, categoryName, isLocationEnabled, isNotificationEnabled, cartItemCount,
        isMobileOrderAvailable, pickupMethod, offerCount, productCount, categoryCount, resultCount,
        searchTerm, hasSearchResults, searchType, orderId, orderCount, promotionId, promotionName,
        tierLevel, isTierMember, errorCode, errorMessage, isGuest, isFirstLaunch, isPersonalized)
  }

  /**
   * Forwards 9 arguments to logSignInAttempt_2, in the same order as logRegistrationAttempt.
   */
  override fun logSignInAttempt(
    storeId: String?,
    componentType: ComponentType,
    componentVariation: ComponentVariation,
    orderStatus: OrderStatus,
    screen: String,
    screenType: String,
    signInMethod: String?,
    visibleComponentText: String,
    linkName: String,
  ) {
    logSignInAttempt_2(storeId, componentType, componentVariation, orderStatus, screen, screenType,
        signInMethod, visibleComponentText, linkName)
  }

  /**
   * Forwards 6 arguments to logSignInSuccessful_2, the shortest event list. It carries no
   * component type or variation.
   */
  override fun logSignInSuccessful(
    storeId: String?,
    orderStatus: OrderStatus,
    screen: String,
    screenType: String,
    signInMethod: String,
    linkName: String,
  ) {
    logSignInSuccessful_2(storeId, orderStatus, screen, screenType, signInMethod, linkName)
  }

  /**
   * Forwards 8 arguments to logUserConsentUpdate_2. consentType may be null, and this event has no
   * linkName.
   */
  override fun logUserConsentUpdate(
    storeId: String?,
    componentType: ComponentType,
    componentVariation: ComponentVariation,
    consentType: String?,
    orderStatus: OrderStatus,
    screen: String,
    screenType: String,
    visibleComponentText: String,
  ) {
    logUserConsentUpdate_2(storeId, componentType, componentVariation, consentType, orderStatus,
        screen, screenType, visibleComponentText)
  }

  /**
   * Delegates to loginUser_2, which only raises the runtime error, so userId is dropped and never
   * reaches an exception payload.
   */
  override fun loginUser(userId: String) {
    loginUser_2(userId)
  }

  /**
   * Despite starting with "log", this is not an event. Its helper raises the runtime error rather
   * than throwing ArgumentsExtractedException.
   */
  override fun logoutUser() {
    logoutUser_2()
  }

  /**
   * Like each set method below, it delegates to a helper that raises the runtime error, so the
   * optIn value is not recorded.
   */
  override fun setEmailOpt(optIn: Boolean) {
    setEmailOpt_2(optIn)
  }

  /**
   * The favoriteRestaurants string is passed to setFavoriteRestaurants_2 and then discarded when
   * the runtime error is raised.
   */
  override fun setFavoriteRestaurants(favoriteRestaurants: String) {
    setFavoriteRestaurants_2(favoriteRestaurants)
  }

  /**
   * Reaches setIsSignedIn_2, which returns Nothing, so this Unit-returning override never
   * completes.
   */
  override fun setIsSignedIn(isSignedIn: Boolean) {
    setIsSignedIn_2(isSignedIn)
  }

  /**
   * Ends in the runtime error through setLocationOpt_2; true and false give the same result.
   */
  override fun setLocationOpt(optIn: Boolean) {
    setLocationOpt_2(optIn)
  }

  /**
   * Ends in the runtime error through setLoyaltyOpt_2, whatever the value of optIn.
   */
  override fun setLoyaltyOpt(optIn: Boolean) {
    setLoyaltyOpt_2(optIn)
  }

  /**
   * Ends in the runtime error through setOfferOpt_2, whatever the value of optIn.
   */
  override fun setOfferOpt(optIn: Boolean) {
    setOfferOpt_2(optIn)
  }

  /**
   * Any pointsBalance, including zero or a negative number, ends in the same runtime error through
   * setPointsBalance_2.
   */
  override fun setPointsBalance(pointsBalance: Int) {
    setPointsBalance_2(pointsBalance)
  }

  /**
   * Because the return type is Nothing, mokkeryRuntimeError cannot return normally here. The two
   * parameters exist only so this signature matches initialize.
   */
  fun initialize_2(key: String, secret: String): Nothing {
    mokkeryRuntimeError("This method does not have defaults and should not be called!")
  }

  /**
   * Public, so it can also be called directly with the same arguments as logAddToCart, and it then
   * throws the same payload.
   */
  fun logAddToCart_2(
    products: List<Products>,
    currencyCode: String,
    storeId: String?,
    componentType: ComponentType,
    componentVariation: ComponentVariation,
    isLoggedIn: Boolean,
    dayPart: DayPart,
    orderStatus: OrderStatus,
    screen: String,
    screenType: String,
    visibleComponentText: String,
    linkName: String,
    isCustomized: Boolean?,
    quantity: Int?,
    isMeal: Boolean?,
    isReorder: Boolean,
    itemCount: Int?,
  ): Nothing {
    // Element 0 is the mock and argument n sits at index n: products at 1, storeId at 3 and
    // itemCount at 17, for 18 elements in all.
    throw ArgumentsExtractedException(listOf(this,
        products,
        currencyCode,
        storeId,
        componentType,
        componentVariation,
        isLoggedIn,
        dayPart,
        orderStatus,
        screen,
        screenType,
        visibleComponentText,
        linkName,
        isCustomized,
        quantity,
        isMeal,
        isReorder,
        itemCount))
  }

  /**
   * Takes the same parameters in the same order as logBonusClick, so the override can pass its
   * arguments straight through.
   */
  fun logBonusClick_2(
    isLoggedIn: Boolean,
    componentType: ComponentType,
    componentVariation: ComponentVariation,
    dayPart: DayPart,
    visibleComponentText: String,
    orderStatus: OrderStatus,
    screenType: String,
    screen: String,
    pointsBalance: Int,
    name: String,
    position: String,
    loyaltyBonusType: String,
    bonusProgress: Int?,
    bonusGoal: Int?,
    bonusId: String?,
    bonusCount: Int?,
  ): Nothing {
    // The list has 17 elements: isLoggedIn at 1, screenType at 7, screen at 8, pointsBalance at 9
    // and bonusCount at 16.
    throw ArgumentsExtractedException(listOf(this,
        isLoggedIn,
        componentType,
        componentVariation,
        dayPart,
        visibleComponentText,
        orderStatus,
        screenType,
        screen,
        pointsBalance,
        name,
        position,
        loyaltyBonusType,
        bonusProgress,
        bonusGoal,
        bonusId,
        bonusCount))
  }

  /**
   * Takes the same ten parameters as logBonusUnlock, in the same order.
   */
  fun logBonusUnlock_2(
    componentType: ComponentType,
    componentVariation: ComponentVariation,
    pointsBalance: Int,
    loyaltyBonusName: String,
    bonusGoal: Int?,
    loyaltyBonusType: String,
    orderStatus: OrderStatus,
    screen: String,
    screenType: String,
    visibleComponentText: String,
  ): Nothing {
    // The list has 11 elements: pointsBalance at 3, bonusGoal at 5 (possibly null) and
    // visibleComponentText at 10.
    throw ArgumentsExtractedException(listOf(this,
        componentType,
        componentVariation,
        pointsBalance,
        loyaltyBonusName,
        bonusGoal,
        loyaltyBonusType,
        orderStatus,
        screen,
        screenType,
        visibleComponentText))
  }

  /**
   * Its parameters match logCheckout one for one. Adding a checkout field means changing both
   * lists and this throw together.
   */
  fun logCheckout_2(
    products: List<Products>,
    currencyCode: String,
    storeId: String?,
    subtotal: Double,
    total: Double,
    tax: Double?,
    discount: Double?,
    checkoutStep: CheckoutStep,
    componentType: ComponentType,
    componentVariation: ComponentVariation,
    dayPart: DayPart,
    deliveryFee: Double,
    couponCode: String?,
    isLoggedIn: Boolean,
    fulfillmentMethod: FulfillmentMethod,
    itemCount: Int,
    productCount: Int,
    diningOptionSelected: DiningOptionSelected?,
    hasOffer: Boolean,
    offerCount: Int,
    hasReward: Boolean,
    pickupMethod: PickupMethod?,
    paymentMethod: PaymentMethod?,
    paymentCardType: PaymentCardType?,
    orderStatus: OrderStatus,
    isFirstOrder: Boolean,
    pointsEarned: Int?,
    orderId: String?,
    isAsap: Boolean,
    screen: String,
    tipAmount: Double,
    serviceFee: Double,
    restaurantName: String?,
    pointsBalance: Int?,
    rewardCount: Int?,
    dealCount: Int?,
    isScheduled: Boolean,
    scheduledTime: String?,
    deliveryPartner: String?,
    promotionId: String?,
    savings: Double?,
    isGuest: Boolean?,
    offerName: String?,
    rewardName: String?,
    linkName: String,
  ): Nothing {
    // The list has 46 elements: subtotal at 4, total at 5, tax at 6 and linkName at 45. For
    // example, orderStatus is the 25th parameter, so it sits at index 25.
    throw ArgumentsExtractedException(listOf(this,
        products,
        currencyCode,
        storeId,
        subtotal,
        total,
        tax,
        discount,
        checkoutStep,
        componentType,
        componentVariation,
        dayPart,
        deliveryFee,
        couponCode,
        isLoggedIn,
        fulfillmentMethod,
        itemCount,
        productCount,
        diningOptionSelected,
        hasOffer,
        offerCount,
        hasReward,
        pickupMethod,
        paymentMethod,
        paymentCardType,
        orderStatus,
        isFirstOrder,
        pointsEarned,
        orderId,
        isAsap,
        screen,
        tipAmount,
        serviceFee,
        restaurantName,
        pointsBalance,
        rewardCount,
        dealCount,
        isScheduled,
        scheduledTime,
        deliveryPartner,
        promotionId,
        savings,
        isGuest,
        offerName,
        rewardName,
        linkName))
  }

  /**
   * Keeps the logCheckoutOption order, not the logCheckout order, so indexes from one checkout
   * event do not carry over to the other.
   */
  fun logCheckoutOption_2(
    products: List<Products>,
    currencyCode: String,
    storeId: String?,
    subtotal: Double,
    total: Double,
    dayPart: DayPart,
    deliveryFee: Double,
    couponCode: String?,
    tax: Double?,
    discount: Double?,
    isLoggedIn: Boolean,
    fulfillmentMethod: FulfillmentMethod,
    checkoutOption: String?,
    itemCount: Int,
    productCount: Int,
    paymentMethod: PaymentMethod?,
    paymentCardType: PaymentCardType?,
    hasOffer: Boolean,
    offerCount: Int,
    hasReward: Boolean,
    orderStatus: OrderStatus,
    orderId: String?,
    isFirstOrder: Boolean,
    screen: String,
    screenPrevious: String,
    tipAmount: Double,
    serviceFee: Double,
    pointsEarned: Int?,
    pointsBalance: Int?,
    rewardCount: Int?,
    isScheduled: Boolean,
    scheduledTime: String?,
    deliveryPartner: String?,
    promotionId: String?,
    savings: Double?,
    isAsap: Boolean,
    isGuest: Boolean,
    dealCount: Int?,
  ): Nothing {
    // The list has 39 elements: dayPart at 6, tax at 9, screenPrevious at 25, isGuest at 37 and
    // dealCount at 38.
    throw ArgumentsExtractedException(listOf(this,
        products,
        currencyCode,
        storeId,
        subtotal,
        total,
        dayPart,
        deliveryFee,
        couponCode,
        tax,
        discount,
        isLoggedIn,
        fulfillmentMethod,
        checkoutOption,
        itemCount,
        productCount,
        paymentMethod,
        paymentCardType,
        hasOffer,
        offerCount,
        hasReward,
        orderStatus,
        orderId,
        isFirstOrder,
        screen,
        screenPrevious,
        tipAmount,
        serviceFee,
        pointsEarned,
        pointsBalance,
        rewardCount,
        isScheduled,
        scheduledTime,
        deliveryPartner,
        promotionId,
        savings,
        isAsap,
        isGuest,
        dealCount))
  }

  /**
   * Takes the same parameters as logClick, in the same order.
   */
  fun logClick_2(
    products: List<Products>,
    currencyCode: String,
    storeId: String?,
    componentType: ComponentType,
    componentVariation: ComponentVariation,
    dayPart: DayPart,
    itemPosition: String?,
    isLoggedIn: Boolean,
    orderStatus: OrderStatus,
    screen: String,
    screenType: String,
    visibleComponentText: String,
    linkName: String,
    searchTerm: String?,
  ): Nothing {
    // The list has 15 elements: itemPosition at 7, orderStatus at 9 and searchTerm at 14.
    throw ArgumentsExtractedException(listOf(this,
        products,
        currencyCode,
        storeId,
        componentType,
        componentVariation,
        dayPart,
        itemPosition,
        isLoggedIn,
        orderStatus,
        screen,
        screenType,
        visibleComponentText,
        linkName,
        searchTerm))
  }

  /**
   * Takes the same nineteen parameters as logComponentClick, in the same order.
   */
  fun logComponentClick_2(
    storeId: String?,
    componentType: ComponentType,
    componentVariation: ComponentVariation,
    componentName: String?,
    orderStatus: OrderStatus,
    screen: String,
    screenType: String,
    visibleComponentText: String,
    linkName: String,
    itemName: String?,
    itemId: String?,
    category: String?,
    restaurantAddress: String?,
    deliveryAddress: String?,
    pickupMethod: PickupMethod?,
    diningOptionSelected: DiningOptionSelected?,
    itemCount: Int?,
    offerId: String?,
    offerName: String?,
  ): Nothing {
    // The list has 20 elements: componentName at 4, itemId at 11, pickupMethod at 15 and offerName
    // at 19.
    throw ArgumentsExtractedException(listOf(this,
        storeId,
        componentType,
        componentVariation,
        componentName,
        orderStatus,
        screen,
        screenType,
        visibleComponentText,
        linkName,
        itemName,
        itemId,
        category,
        restaurantAddress,
        deliveryAddress,
        pickupMethod,
        diningOptionSelected,
        itemCount,
        offerId,
        offerName))
  }

  /**
   * Takes the same parameters as logCustomizationLoopComplete, in the same order.
   */
  fun logCustomizationLoopComplete_2(
    storeId: String?,
    componentType: ComponentType,
    componentVariation: ComponentVariation,
    customizedIngredients: String,
    itemId: String?,
    price: Double,
    quantity: Int,
    name: String,
    orderStatus: OrderStatus,
    screen: String,
    screenType: String,
    visibleComponentText: String,
    linkName: String,
  ): Nothing {
    // The list has 14 elements: customizedIngredients at 4, itemId at 5, price at 6 and quantity
    // at 7.
    throw ArgumentsExtractedException(listOf(this,
        storeId,
        componentType,
        componentVariation,
        customizedIngredients,
        itemId,
        price,
        quantity,
        name,
        orderStatus,
        screen,
        screenType,
        visibleComponentText,
        linkName))
  }

  /**
   * Takes the same parameters as logCustomizationLoopStart, in the same order.
   */
  fun logCustomizationLoopStart_2(
    storeId: String?,
    componentType: ComponentType,
    componentVariation: ComponentVariation,
    quantity: Int,
    name: String,
    itemId: String?,
    orderStatus: OrderStatus,
    isMeal: Boolean,
    screen: String,
    screenType: String,
    visibleComponentText: String,
    linkName: String,
  ): Nothing {
    // The list has 13 elements: quantity at 4, name at 5, itemId at 6 and isMeal at 8, which
    // differs from the complete event where itemId is at 5.
    throw ArgumentsExtractedException(listOf(this,
        storeId,
        componentType,
        componentVariation,
        quantity,
        name,
        itemId,
        orderStatus,
        isMeal,
        screen,
        screenType,
        visibleComponentText,
        linkName))
  }

  /**
   * Takes the same twenty parameters as logDealClick, in the same order.
   */
  fun logDealClick_2(
    componentType: ComponentType,
    componentVariation: ComponentVariation,
    dayPart: DayPart,
    isLoggedIn: Boolean,
    orderStatus: OrderStatus,
    screen: String,
    screenType: String,
    visibleComponentText: String,
    linkName: String,
    dealId: String?,
    pointsBalance: Int,
    name: String,
    creative: String,
    position: String,
    isRedeemable: Boolean,
    offerBucket: String,
    orderDiscountType: String,
    offerFulfillmentAvailable: String,
    isExpiring: Boolean,
    offerType: String,
  ): Nothing {
    // The list has 21 elements: dealId at 10 (possibly null), pointsBalance at 11, isRedeemable at
    // 15 and offerType at 20.
    throw ArgumentsExtractedException(listOf(this,
        componentType,
        componentVariation,
        dayPart,
        isLoggedIn,
        orderStatus,
        screen,
        screenType,
        visibleComponentText,
        linkName,
        dealId,
        pointsBalance,
        name,
        creative,
        position,
        isRedeemable,
        offerBucket,
        orderDiscountType,
        offerFulfillmentAvailable,
        isExpiring,
        offerType))
  }

  /**
   * Takes the same parameters as logError, in the same order.
   */
  fun logError_2(
    componentType: ComponentType,
    componentVariation: ComponentVariation,
    errorCode: String?,
    httpStatusCode: Int?,
    errorMessage: String,
    errorType: ErrorType?,
    orderStatus: OrderStatus,
    screen: String,
    screenType: String,
    visibleComponentText: String,
    location: String,
    errorState: ErrorState,
  ): Nothing {
    // The list has 13 elements: errorCode at 3, httpStatusCode at 4 (a boxed Int or null),
    // errorType at 6 and errorState at 12.
    throw ArgumentsExtractedException(listOf(this,
        componentType,
        componentVariation,
        errorCode,
        httpStatusCode,
        errorMessage,
        errorType,
        orderStatus,
        screen,
        screenType,
        visibleComponentText,
        location,
        errorState))
  }

  /**
   * Takes the same parameters as logExternalLinkClick, in the same order.
   */
  fun logExternalLinkClick_2(
    storeId: String?,
    componentType: ComponentType,
    componentVariation: ComponentVariation,
    externalLinkUrl: String,
    orderStatus: OrderStatus,
    screen: String,
    screenType: String,
    visibleComponentText: String,
    linkName: String,
  ): Nothing {
    // The list has 10 elements, with externalLinkUrl at 4 and linkName at 9.
    throw ArgumentsExtractedException(listOf(this,
        storeId,
        componentType,
        componentVariation,
        externalLinkUrl,
        orderStatus,
        screen,
        screenType,
        visibleComponentText,
        linkName))
  }

  /**
   * Takes the same parameters as logFulfillmentMethodSelect, in the same order.
   */
  fun logFulfillmentMethodSelect_2(
    storeId: String?,
    currencyCode: String,
    componentType: ComponentType,
    componentVariation: ComponentVariation,
    dayPart: DayPart,
    eventPosition: String,
    isLoggedIn: Boolean,
    fulfillmentMethod: FulfillmentMethod,
    diningOptionSelected: DiningOptionSelected?,
    isDefault: Boolean,
    orderStatus: OrderStatus,
    screen: String,
    screenType: String,
    visibleComponentText: String,
    linkName: String,
    eventType: String,
  ): Nothing {
    // The list has 17 elements: currencyCode at 2, fulfillmentMethod at 8, isDefault at 10 and
    // eventType at 16.
    throw ArgumentsExtractedException(listOf(this,
        storeId,
        currencyCode,
        componentType,
        componentVariation,
        dayPart,
        eventPosition,
        isLoggedIn,
        fulfillmentMethod,
        diningOptionSelected,
        isDefault,
        orderStatus,
        screen,
        screenType,
        visibleComponentText,
        linkName,
        eventType))
  }

  /**
   * Takes the same parameters as logMealLoopStart, in the same order.
   */
  fun logMealLoopStart_2(
    storeId: String?,
    componentType: ComponentType,
    componentVariation: ComponentVariation,
    itemId: String?,
    quantity: Int,
    name: String,
    orderStatus: OrderStatus,
    isMeal: Boolean,
    isCustomizable: Boolean,
    isUpsell: Boolean,
    visibleComponentText: String,
    customizedIngredients: String,
    linkName: String,
    componentCount: Int,
  ): Nothing {
    // The list has 15 elements: itemId at 4, quantity at 5, isUpsell at 10 and componentCount at
    // 14.
    throw ArgumentsExtractedException(listOf(this,
        storeId,
        componentType,
        componentVariation,
        itemId,
        quantity,
        name,
        orderStatus,
        isMeal,
        isCustomizable,
        isUpsell,
        visibleComponentText,
        customizedIngredients,
        linkName,
        componentCount))
  }

  /**
   * Takes the same parameters as logMenuChange, in the same order.
   */
  fun logMenuChange_2(
    componentType: ComponentType,
    componentVariation: ComponentVariation,
    orderStatus: OrderStatus,
    pickupMethod: PickupMethod?,
    storeId: String?,
    isLoggedIn: Boolean,
    screen: String,
    screenType: String,
    visibleComponentText: String,
    linkName: String,
  ): Nothing {
    // The list has 11 elements: pickupMethod at 4, storeId at 5 and linkName at 10.
    throw ArgumentsExtractedException(listOf(this,
        componentType,
        componentVariation,
        orderStatus,
        pickupMethod,
        storeId,
        isLoggedIn,
        screen,
        screenType,
        visibleComponentText,
        linkName))
  }

  /**
   * Takes the same parameters as logProductViewDetail, in the same order.
   */
  fun logProductViewDetail_2(
    products: List<Products>,
    currencyCode: String,
    storeId: String?,
    dayPart: DayPart,
    isLoggedIn: Boolean,
    orderStatus: OrderStatus,
    isCustomizable: Boolean,
    quantity: Int,
    isFavorite: Boolean,
    screen: String,
    screenPrevious: String,
  ): Nothing {
    // The list has 12 elements: the products list at 1, quantity at 8 and screenPrevious at 11.
    throw ArgumentsExtractedException(listOf(this,
        products,
        currencyCode,
        storeId,
        dayPart,
        isLoggedIn,
        orderStatus,
        isCustomizable,
        quantity,
        isFavorite,
        screen,
        screenPrevious))
  }

  /**
   * Takes the same parameters as logPromotionView, in the same order.
   */
  fun logPromotionView_2(
    promotions: List<Promotion>,
    dayPart: DayPart,
    isLoggedIn: Boolean,
    orderStatus: OrderStatus,
    screen: String,
    screenType: String,
    promotionId: String?,
    promotionName: String?,
    promotionCount: Int?,
    pointsBalance: Int?,
  ): Nothing {
    // The list has 11 elements: the promotions list at 1, promotionId at 7 and pointsBalance at
    // 10.
    throw ArgumentsExtractedException(listOf(this,
        promotions,
        dayPart,
        isLoggedIn,
        orderStatus,
        screen,
        screenType,
        promotionId,
        promotionName,
        promotionCount,
        pointsBalance))
  }

  /**
   * Takes the same parameters as logRegistrationAttempt, in the same order.
   */
  fun logRegistrationAttempt_2(
    storeId: String?,
    componentType: ComponentType,
    componentVariation: ComponentVariation,
    orderStatus: OrderStatus,
    screen: String,
    screenType: String,
    signInMethod: String,
    visibleComponentText: String,
    linkName: String,
  ): Nothing {
    // The list has 10 elements, with signInMethod at 7 and linkName at 9.
    throw ArgumentsExtractedException(listOf(this,
        storeId,
        componentType,
        componentVariation,
        orderStatus,
        screen,
        screenType,
        signInMethod,
        visibleComponentText,
        linkName))
  }

  /**
   * Takes the same parameters as logRemoveFromCart, in the same order, including the Long
   * itemCount.
   */
  fun logRemoveFromCart_2(
    products: List<Products>,
    currencyCode: String,
    sourceMessageId: String,
    quantity: Int,
    sessionUuid: String,
    itemCount: Long,
    storeId: String?,
    componentType: ComponentType,
    componentVariation: ComponentVariation,
    eventPosition: String,
    dayPart: DayPart,
    isLoggedIn: Boolean,
    orderStatus: OrderStatus,
    screen: String,
    screenType: String,
    visibleComponentText: String,
    linkName: String,
  ): Nothing {
    // The list has 18 elements: sourceMessageId at 3, quantity at 4, sessionUuid at 5, the Long
    // itemCount at 6 and linkName at 17.
    throw ArgumentsExtractedException(listOf(this,
        products,
        currencyCode,
        sourceMessageId,
        quantity,
        sessionUuid,
        itemCount,
        storeId,
        componentType,
        componentVariation,
        eventPosition,
        dayPart,
        isLoggedIn,
        orderStatus,
        screen,
        screenType,
        visibleComponentText,
        linkName))
  }

  /**
   * Takes the same parameters as logRewardClick, in the same order.
   */
  fun logRewardClick_2(
    isLoggedIn: Boolean,
    componentType: ComponentType,
    componentVariation: ComponentVariation,
    dayPart: DayPart,
    visibleComponentText: String,
    orderStatus: OrderStatus,
    screenType: String,
    screen: String,
    pointsBalance: Int,
    name: String,
    position: String,
    isRedeemable: Boolean,
    rewardPoints: Int,
    linkName: String,
    rewardCount: Int?,
    tierLevel: Int?,
    rewardId: String?,
    isExpiring: Boolean?,
    dealCount: Int?,
  ): Nothing {
    // The list has 20 elements: pointsBalance at 9, rewardPoints at 13, isExpiring at 18 (possibly
    // null) and dealCount at 19.
    throw ArgumentsExtractedException(listOf(this,
        isLoggedIn,
        componentType,
        componentVariation,
        dayPart,
        visibleComponentText,
        orderStatus,
        screenType,
        screen,
        pointsBalance,
        name,
        position,
        isRedeemable,
        rewardPoints,
        linkName,
        rewardCount,
        tierLevel,
        rewardId,
        isExpiring,
        dealCount))
  }

  /**
   * Takes the same thirty-eight parameters as logScreenView, in the same order.
   */
  fun logScreenView_2(
    screenName: String,
    storeId: String?,
    orderStatus: OrderStatus,
    screen: String,
    screenType: String,
    screenPrevious: String,
    pointsBalance: Int?,
    rewardCount: Int?,
    dealCount: Int?,
    bonusCount: Int?,
    isLoggedIn: Boolean?,
    restaurantId: String?,
    restaurantName: String?,
    isDeliveryAvailable: Boolean?,
    categoryName: String?,
    isLocationEnabled: Boolean?,
    isNotificationEnabled: Boolean?,
    cartItemCount: Int?,
    isMobileOrderAvailable: Boolean?,
    pickupMethod: PickupMethod?,
    offerCount: Int?,
    productCount: Int?,
    categoryCount: Int?,
    resultCount: Int?,
    searchTerm: String?,
    hasSearchResults: Boolean?,
    searchType: SearchType?,
    orderId: String?,
    orderCount: Int?,
    promotionId: String?,
    promotionName: String?,
    tierLevel: Int?,
    isTierMember: Boolean?,
    errorCode: String?,
    errorMessage: String?,
    isGuest: Boolean?,
    isFirstLaunch: Boolean?,
    isPersonalized: Boolean?,
  ): Nothing {
    // The list has 39 elements: screenName at 1, screen at 4, pickupMethod at 20, searchType at 27
    // and isPersonalized at 38.
    throw ArgumentsExtractedException(listOf(this,
        screenName,
        storeId,
        orderStatus,
        screen,
        screenType,
        screenPrevious,
        pointsBalance,
        rewardCount,
        dealCount,
        bonusCount,
        isLoggedIn,
        restaurantId,
        restaurantName,
        isDeliveryAvailable,
        categoryName,
        isLocationEnabled,
        isNotificationEnabled,
        cartItemCount,
        isMobileOrderAvailable,
        pickupMethod,
        offerCount,
        productCount,
        categoryCount,
        resultCount,
        searchTerm,
        hasSearchResults,
        searchType,
        orderId,
        orderCount,
        promotionId,
        promotionName,
        tierLevel,
        isTierMember,
        errorCode,
        errorMessage,
        isGuest,
        isFirstLaunch,
        isPersonalized))
  }

  /**
   * Takes the same parameters as logSignInAttempt, in the same order.
   */
  fun logSignInAttempt_2(
    storeId: String?,
    componentType: ComponentType,
    componentVariation: ComponentVariation,
    orderStatus: OrderStatus,
    screen: String,
    screenType: String,
    signInMethod: String?,
    visibleComponentText: String,
    linkName: String,
  ): Nothing {
    // The list has 10 elements, with signInMethod at 7, which may be null here.
    throw ArgumentsExtractedException(listOf(this,
        storeId,
        componentType,
        componentVariation,
        orderStatus,
        screen,
        screenType,
        signInMethod,
        visibleComponentText,
        linkName))
  }

  /**
   * Takes the same six parameters as logSignInSuccessful, in the same order.
   */
  fun logSignInSuccessful_2(
    storeId: String?,
    orderStatus: OrderStatus,
    screen: String,
    screenType: String,
    signInMethod: String,
    linkName: String,
  ): Nothing {
    // The list has 7 elements: storeId at 1, signInMethod at 5 and linkName at 6.
    throw ArgumentsExtractedException(listOf(this,
        storeId,
        orderStatus,
        screen,
        screenType,
        signInMethod,
        linkName))
  }

  /**
   * Takes the same parameters as logUserConsentUpdate, in the same order.
   */
  fun logUserConsentUpdate_2(
    storeId: String?,
    componentType: ComponentType,
    componentVariation: ComponentVariation,
    consentType: String?,
    orderStatus: OrderStatus,
    screen: String,
    screenType: String,
    visibleComponentText: String,
  ): Nothing {
    // The list has 9 elements, with consentType at 4 and visibleComponentText at 8.
    throw ArgumentsExtractedException(listOf(this,
        storeId,
        componentType,
        componentVariation,
        consentType,
        orderStatus,
        screen,
        screenType,
        visibleComponentText))
  }

  /**
   * userId is not passed on, so nothing about the call can be read back from the error.
   */
  fun loginUser_2(userId: String): Nothing {
    mokkeryRuntimeError("This method does not have defaults and should not be called!")
  }

  /**
   * Has no parameters, so it has nothing to pass on; it returns Nothing like the other error
   * helpers.
   */
  fun logoutUser_2(): Nothing {
    mokkeryRuntimeError("This method does not have defaults and should not be called!")
  }

  /**
   * Returns Nothing; the optIn value is not passed to mokkeryRuntimeError.
   */
  fun setEmailOpt_2(optIn: Boolean): Nothing {
    mokkeryRuntimeError("This method does not have defaults and should not be called!")
  }

  /**
   * Returns Nothing; the favoriteRestaurants string is not passed to mokkeryRuntimeError.
   */
  fun setFavoriteRestaurants_2(favoriteRestaurants: String): Nothing {
    mokkeryRuntimeError("This method does not have defaults and should not be called!")
  }

  /**
   * Returns Nothing; the isSignedIn value is not passed to mokkeryRuntimeError.
   */
  fun setIsSignedIn_2(isSignedIn: Boolean): Nothing {
    mokkeryRuntimeError("This method does not have defaults and should not be called!")
  }

  /**
   * Returns Nothing; the optIn value is not passed to mokkeryRuntimeError.
   */
  fun setLocationOpt_2(optIn: Boolean): Nothing {
    mokkeryRuntimeError("This method does not have defaults and should not be called!")
  }

  /**
   * Returns Nothing; the optIn value is not passed to mokkeryRuntimeError.
   */
  fun setLoyaltyOpt_2(optIn: Boolean): Nothing {
    mokkeryRuntimeError("This method does not have defaults and should not be called!")
  }

  /**
   * Returns Nothing; the optIn value is not passed to mokkeryRuntimeError.
   */
  fun setOfferOpt_2(optIn: Boolean): Nothing {
    mokkeryRuntimeError("This method does not have defaults and should not be called!")
  }

  /**
   * Returns Nothing; the pointsBalance value is not passed to mokkeryRuntimeError.
   */
  fun setPointsBalance_2(pointsBalance: Int): Nothing {
    mokkeryRuntimeError("This method does not have defaults and should not be called!")
  }

  /**
   * The only override without a _2 helper: it is suspend and raises the runtime error in its own
   * body, so it can only be reached from a coroutine.
   */
  override suspend fun stop() {
    mokkeryRuntimeError("This method does not have defaults and should not be called!")
  }
}
