/*
 * Turns ordering screens, cart changes, checkout steps and purchases into tracking events sent
 * through TrackingManager. Most event methods build a Bundle keyed by commerceKeys and pass it to
 * trackEvent, which writes the order's delivery flag first, logs each entry and sends a
 * CommerceTrackingModel. The ViewModel keeps state between calls. cartItems is captured by
 * trackViewCart or trackOfferAddedToCart and reused by later checkout, shipping and payment
 * events, so one of those must run first for items to appear. Methods that read suspending order
 * or product data launch on viewModelScope, and several return the Job. Top-level helpers map
 * navigation destinations to screen names and convert nested maps to Bundles.
 */
package com.ralnotra.ordering.analytics

import android.content.Context
import android.os.Bundle
import com.ralnotra.ordering.R
import timber.log.Timber
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import app.gmal.mop.analytics.clientmodel.PaymentEvent
import app.gmal.mop.analytics.restaurantcatalog.AnalyticsValues
import app.gmal.mop.analytics.restaurantcatalog.analyticsValues
import app.gmal.mop.mcd.delivery.Delivery
import app.gmal.mop.mcd.delivery.clientmodels.TippingAmountType
import app.gmal.mop.mcd.order.Order
import app.gmal.mop.mcd.order.internalmodels.TippingOption
import app.gmal.mop.mcd.restaurantcatalog.BagProduct
import app.gmal.mop.mcd.restaurantcatalog.BagPromotion
import app.gmal.mop.mcd.restaurantcatalog.Product
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogGroup
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogItem
import app.gmal.mop.mcd.wallet.Wallet
import com.ralnotra.lib.analytics.Crashlytics
import com.ralnotra.mds.exceptionLogger
import com.ralnotra.mds.fieldDeliveryInstructions
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import mcdonalds.core.mcm.products
import mcdonalds.core.mcm.promotions
import mcdonalds.core.rx.AutoDisposeViewModel
import mcdonalds.dataprovider.ConfigurationManager
import mcdonalds.dataprovider.config.order_sharedlibSettings_currencyCode
import mcdonalds.dataprovider.ordering.model.ReservedOffer
import mcdonalds.dataprovider.selectedPaymentMethodTrackingType
import mcdonalds.dataprovider.tracking.TrackingManager
import mcdonalds.dataprovider.tracking.model.CommerceTrackingKeys
import mcdonalds.dataprovider.tracking.model.CommerceTrackingModel
import mcdonalds.dataprovider.tracking.model.CommerceTrackingModel.Event
import mcdonalds.dataprovider.tracking.model.PropertyModel
import mcdonalds.dataprovider.tracking.model.RawTrackingModel
import mcdonalds.dataprovider.tracking.model.TrackingModel
import unnamed.analyticsValues as modelAnalyticsValues

/**
 * Maps navigation destination IDs to analytics screen names and content groups.
 *
 * @param destinationId The navigation destination ID
 * @param context Android context for accessing string resources
 * @return AnalyticScreenData with screen name and content group, or null if no mapping exists
 */
fun getOrderNavDestinationNameAndGroup(destinationId: Int, context: Context): AnalyticScreenData? {
    // Six destinations (pickup options, eat-in or take-away, checkout, open pickup order,
    // restaurant confirmation and delivery tracking) report the checkout content group, and every
    // other listed one reports the order group. An ID not listed yields null. Strings are read
    // from the context on each call, so they follow its current configuration.
    return when (destinationId) {
        R.id.onboardingLocationFragment -> AnalyticScreenData(
            screenName = context.getString(R.string.analytics_screen_name_onboarding_location_fragment),
            contentGroup = context.getString(R.string.analytics_content_group_order)
        )

        R.id.onboardingLimitedRestaurantsFragment -> AnalyticScreenData(
            screenName = context.getString(R.string.analytics_screen_name_onboarding_limited_restaurants_fragment),
            contentGroup = context.getString(R.string.analytics_content_group_order)
        )

        R.id.orderWallFragment -> AnalyticScreenData(
            screenName = context.getString(R.string.analytics_screen_name_order_wall_fragment),
            contentGroup = context.getString(R.string.analytics_content_group_order)
        )

        R.id.categoryFragment -> AnalyticScreenData(
            screenName = context.getString(R.string.analytics_screen_name_category_fragment),
            contentGroup = context.getString(R.string.analytics_content_group_order)
        )

        R.id.productDetailFragment -> AnalyticScreenData(
            screenName = context.getString(R.string.analytics_screen_name_product_detail_fragment),
            contentGroup = context.getString(R.string.analytics_content_group_order)
        )

        R.id.productCustomizeFragment -> AnalyticScreenData(
            screenName = context.getString(R.string.analytics_screen_name_product_customize_fragment),
            contentGroup = context.getString(R.string.analytics_content_group_order)
        )

        R.id.bagFragment -> AnalyticScreenData(
            screenName = context.getString(R.string.analytics_screen_name_bag_fragment),
            contentGroup = context.getString(R.string.analytics_content_group_order)
        )

        R.id.menuSelectorBottomSheetDialogFragment -> AnalyticScreenData(
            screenName = context.getString(R.string.analytics_screen_name_menu_selector),
            contentGroup = context.getString(R.string.analytics_content_group_order)
        )

        R.id.pickupOptionsFragment -> AnalyticScreenData(
            screenName = context.getString(R.string.analytics_screen_name_pickup_options),
            contentGroup = context.getString(R.string.analytics_content_group_checkout)
        )

        R.id.eatInOrTakeAwayBottomSheetDialogFragment -> AnalyticScreenData(
            screenName = context.getString(R.string.analytics_screen_name_eat_in_take_out),
            contentGroup = context.getString(R.string.analytics_content_group_checkout)
        )

        R.id.howToFragment -> AnalyticScreenData(
            screenName = context.getString(R.string.analytics_screen_name_how_to),
            contentGroup = context.getString(R.string.analytics_content_group_order)
        )

        R.id.checkOutFragment -> AnalyticScreenData(
            screenName = context.getString(R.string.analytics_screen_name_checkout),
            contentGroup = context.getString(R.string.analytics_content_group_checkout)
        )

        // Open pickup order reports the collect screen name under the checkout group.
        R.id.openPickupOrder -> AnalyticScreenData(
            screenName = context.getString(R.string.analytics_screen_name_collect),
            contentGroup = context.getString(R.string.analytics_content_group_checkout)
        )

        R.id.recentOrdersFragment -> AnalyticScreenData(
            screenName = context.getString(R.string.analytics_screen_name_recent_orders),
            contentGroup = context.getString(R.string.analytics_content_group_order)
        )

        R.id.restaurantConfirmationBottomSheetDialogFragment -> AnalyticScreenData(
            screenName = context.getString(R.string.analytics_screen_name_restaurant_confirmation_dialog),
            contentGroup = context.getString(R.string.analytics_content_group_checkout)
        )

        // Offer detail reports the deals section screen name, and offer choice product reports the
        // deals items name, both in the order group.
        R.id.offerDetailFragment -> AnalyticScreenData(
            screenName = context.getString(R.string.analytics_screen_name_order_deals_section),
            contentGroup = context.getString(R.string.analytics_content_group_order)
        )

        R.id.offerChoiceProductFragment -> AnalyticScreenData(
            screenName = context.getString(R.string.analytics_screen_name_order_deals_items),
            contentGroup = context.getString(R.string.analytics_content_group_order)
        )

        R.id.startOrderFragment -> AnalyticScreenData(
            screenName = context.getString(R.string.analytics_screen_name_order_start_order),
            contentGroup = context.getString(R.string.analytics_content_group_order)
        )

        R.id.deliverySettingsFragment -> AnalyticScreenData(
            screenName = context.getString(R.string.analytics_screen_name_order_delivery_settings),
            contentGroup = context.getString(R.string.analytics_content_group_order)
        )

        R.id.howToDeliveryFragment -> AnalyticScreenData(
            screenName = context.getString(R.string.analytics_screen_name_order_howto_delivery),
            contentGroup = context.getString(R.string.analytics_content_group_order)
        )

        R.id.deliveryTrackingFragment -> AnalyticScreenData(
            screenName = context.getString(R.string.analytics_screen_name_checkout_delivery_status),
            contentGroup = context.getString(R.string.analytics_content_group_checkout)
        )

        R.id.productChoiceFragment -> AnalyticScreenData(
            screenName = context.getString(R.string.analytics_screen_name_order_product_detail_view_all_choices),
            contentGroup = context.getString(R.string.analytics_content_group_order)
        )

        R.id.ageRestrictedWarningBottomSheetDialogFragment -> AnalyticScreenData(
            screenName = context.getString(R.string.analytics_screen_name_age_restriction_popup),
            contentGroup = context.getString(R.string.analytics_content_group_order)
        )

        else -> null
    }
}

/**
 * Converts a map into a Bundle recursively. Strings, ints, longs, doubles and booleans use their
 * typed setters, nested maps become nested Bundles and ArrayLists become arrays of Bundles. Any
 * other value, including null, a Float or a List whose class is not ArrayList, is logged at debug
 * level and left out. Example: mapOf("a" to 1, "b" to mapOf("c" to "x"), "d" to 1.5f) gives Int a,
 * a Bundle b holding String c, and no d.
 */
fun Map<String, Any?>.toBundle(): Bundle {
    val bundle = Bundle()

    for ((key, value) in this) {
        when (value) {
            is String -> bundle.putString(key, value)
            is Int -> bundle.putInt(key, value)
            is Long -> bundle.putLong(key, value)
            is Double -> bundle.putDouble(key, value)
            is Boolean -> bundle.putBoolean(key, value)
            is Map<*, *> -> bundle.putBundle(key, (value as Map<String, Any?>).toBundle())
            is ArrayList<*> -> {
                // Only map elements are kept, each as a nested Bundle
                val bundlesList = value
                    .filterIsInstance<Map<String, Any?>>()
                    .map { it.toBundle() }
                // An ArrayList holding no maps still stores an empty array under the key. Bundle
                // is Parcelable, so the array of Bundles fits putParcelableArray.
                bundle.putParcelableArray(key, bundlesList.toTypedArray())
            }
            else -> Timber.d("Unsupported value type for key: $key, value: $value")
        }
    }

    return bundle
}

/**
 * Handles analytics tracking for order screens.
 * @property config [ConfigurationManager] instance to read configuration from.
 * @property order [Order] instance to read order values from.
 * @property wallet [Wallet] instance to read the selected payment method from.
 * @property delivery [Delivery] instance to read delivery values from.
 * @property commerceKeys [CommerceTrackingKeys] instance to read key values
 * @property crashlytics [Crashlytics] instance to report duplicate purchases to.
 */
class OrderingAnalyticsViewModel(
    config: ConfigurationManager,
    val order: Order,
    val wallet: Wallet,
    val delivery: Delivery,
    val commerceKeys: CommerceTrackingKeys,
    private val crashlytics: Crashlytics,
) : AutoDisposeViewModel() {

    /**
     * Read once when the ViewModel is built, this is the currency stamped on item bundles and on
     * cart and checkout events.
     */
    internal val currencyCode = config.order_sharedlibSettings_currencyCode

    /**
     * The selected pickup restaurant's name, as the ordering toolbar shows it.
     */
    val restaurantName = MutableStateFlow("")
    /**
     * Read from the ConfigurationManager singleton rather than the config argument, with -1 as the
     * fallback given to getIntForKey. Any value of zero or less turns duplicate-purchase logging
     * off (see logMultiplePurchase).
     */
    private val multiplePurchaseThreshold =
        ConfigurationManager.getInstance()
            .getIntForKey(
                "order.sharedlibSettings.paymentMethods.configMultiplePurchaseLoggingThreshold",
                -1,
            )

    /**
     * Product item id last passed to trackItemView. The same id is not tracked again until another
     * id arrives or resetLastTrackedItem clears it to null.
     */
    private var lastTrackedItemId: Long? = null
    /**
     * Fallback page name for a single trackPageView call; every page view clears it, whether it
     * was used or not.
     */
    private var currentThirdPartyPage = ""
    /**
     * Purchase count per transaction id for the ViewModel's lifetime; this class only adds or
     * increments entries.
     */
    private val transactionCounts = mutableMapOf<String, Int>()

    /**
     * Item bundles of the last cart snapshot. They are replaced by trackViewCart and
     * trackOfferAddedToCart and read by the checkout, shipping-info and payment-info events. The
     * snapshot stays empty until one of those two methods runs, and adding or removing single
     * items does not update it.
     */
    private var cartItems: List<Bundle?> = listOf()

    /**
     * Remove the last tracked item from the viewModel field [lastTrackedItemId]
     */
    fun resetLastTrackedItem() {
        lastTrackedItemId = null
    }

    /**
     * Stores a page name that the next [trackPageView] call without a screen name falls back to.
     */
    fun setCurrentThirdPartyPage(pageName: String) {
        currentThirdPartyPage = pageName
    }

    /**
     * Track order state transition.
     */
    fun trackOrderState(orderEvent: PaymentEvent) {
        // VALUE is set to the event's domain. As the right operand of the map plus, it replaces
        // any VALUE already in the event parameters.
        val event = RawTrackingModel(orderEvent.key, orderEvent.eventParameters + mapOf(commerceKeys.VALUE to orderEvent.domain))
        // Sent as a raw event, bypassing trackEvent, so no DELIVERY entry is added.
        TrackingManager.trackRawEvent(event)
    }

    /**
     * Sets the selected restaurant as property for tracking libraries
     */
    fun setSelectedRestaurant(restaurantId: Int) {
        // The restaurant id is sent as its decimal string; for example, 1234 becomes "1234".
        TrackingManager.setProperty(
            PropertyModel(
                PropertyModel.Property.SELECTED_RESTAURANT,
                restaurantId.toString()
            )
        )
    }

    /**
     * Tracks page view events
     */
    fun trackPageView(orderScreenName: String?, contentGroup: String?, screenClass: String?) {
        // The stored third-party page is used only when no screen name is given, and it is reset
        // in every case, so it serves one call. Example: after setCurrentThirdPartyPage("X"),
        // trackPageView(null, ...) reports X, and a second trackPageView(null, ...) reports
        // nothing.
        val pageName = (orderScreenName ?: currentThirdPartyPage)
            .also { currentThirdPartyPage = "" }

        // A blank name, such as the empty default, sends no SCREEN_OPEN event.
        if (pageName.isNotBlank()) {
            val trackingModel = TrackingModel(TrackingModel.Event.SCREEN_OPEN).apply {
                screenName = pageName
                // A null content group is passed through unchanged.
                contentCategory = contentGroup
                // The "this." prefix is needed because the parameter shares the property's name;
                // without it, the name would refer to the parameter.
                this.screenClass = screenClass
            }
            TrackingManager.track(trackingModel)
        }
    }

    /**
     * Track a button click
     *
     * @param buttonName label of the button used as `content_id`
     */
    fun trackButtonClick(buttonName: String) {
        // Button and link clicks share the BUTTON_CLICK event and differ only in CONTENT_TYPE:
        // "button" here and "link" in trackLinkClick.
        trackEvent(
            Event.BUTTON_CLICK,
            bundleOf(
                commerceKeys.CONTENT_TYPE to "button",
                commerceKeys.CONTENT_ID to buttonName,
            ),
        )
    }

    /**
     * Track a link click
     *
     * @param linkName label of the link used as `content_id`
     */
    fun trackLinkClick(linkName: String) {
        trackEvent(
            Event.BUTTON_CLICK,
            bundleOf(
                commerceKeys.CONTENT_TYPE to "link",
                commerceKeys.CONTENT_ID to linkName,
            ),
        )
    }

    /**
     * Tracks view_item event
     */
    fun trackItemView(product: Product, listName: String?) {
        // Skips the event when this item id equals the last one tracked, so redisplays of the same
        // product send one view_item.
        if (product.item.id != lastTrackedItemId) {
            // toBundle suspends, so the event is built in a coroutine on viewModelScope. If the
            // product yields no analytics values, listOfNotNull leaves ITEMS as an empty list.
            viewModelScope.launch(exceptionLogger) {
                trackEvent(
                    Event.VIEW_ITEM,
                    analyticsBundleOf(
                        commerceKeys.ITEMS to listOfNotNull(toBundle(product)),
                        commerceKeys.CURRENCY to currencyCode,
                        commerceKeys.ITEM_LIST_NAME to listName,
                    ),
                )
            }
        }
        // Set synchronously, without waiting for the launched coroutine, so an immediate second
        // call for the same product is skipped.
        lastTrackedItemId = product.item.id
    }

    /**
     * Tracks a list item impression on the browse menu
     */
    fun trackItemImpression(product: RestaurantCatalogItem, position: Int, category: RestaurantCatalogGroup) {
        val analyticsValues = product.modelAnalyticsValues()
        // INDEX is one-based: position 0, the first row, is sent as 1.
        trackEvent(
            Event.LIST_ITEM_IMPRESSION,
            bundleOf(
                commerceKeys.ITEMS to bundleOf(
                    commerceKeys.ID to analyticsValues.id.toString(),
                    commerceKeys.NAME to analyticsValues.name,
                    commerceKeys.INDEX to position + 1,
                ),
                commerceKeys.ITEM_LIST_NAME to category.longName,
                commerceKeys.ITEM_LIST to category.longName,
                commerceKeys.ITEM_LIST_ID to category.id,
            ),
        )
    }

    /**
     * Tracks select_item event off of browse menu
     */
    fun trackItemClick(product: RestaurantCatalogItem, position: Int, category: RestaurantCatalogGroup) {
        // Passing isProduct as false leaves QUANTITY out, and position + 1 makes the index
        // one-based; for example, position 2 is sent as 3.
        val bundle = product.modelAnalyticsValues().toAnalyticsBundle(false, position + 1)
        trackEvent(
            Event.SELECT_ITEM,
            bundleOf(
                commerceKeys.ITEMS to bundle,
                commerceKeys.ITEM_LIST_NAME to category.longName,
                commerceKeys.ITEM_LIST to category.longName,
                commerceKeys.ITEM_LIST_ID to category.id,
            ),
        )
    }

    /**
     * Tracks add_to_cart event when loading an offer
     */
    fun trackOfferAddedToCart(products: List<BagProduct>, reservedOffer: ReservedOffer?) {
        // Replaces the cart snapshot with the offer's products, so later checkout events report
        // these items.
        cartItems = products.map { it.toProductBundle() }
        // VALUE sums product prices starting from 0.0; for example, 2.5 and 4.0 give 6.5. OFFER_ID
        // and OFFER_NAME are dropped when reservedOffer is null, because analyticsBundleOf omits
        // null values.
        trackEvent(
            Event.ADD_TO_CART,
            analyticsBundleOf(
                commerceKeys.ITEMS to cartItems,
                commerceKeys.VALUE to products.fold(0.0) { acc, product -> acc + product.price },
                commerceKeys.CURRENCY to currencyCode,
                commerceKeys.OFFER_ID to reservedOffer?.offerId?.toString(),
                commerceKeys.OFFER_NAME to reservedOffer?.name,
            ),
        )
    }

    /**
     * Sends only the tooltip id; trackTooltipCancel and trackTooltipConfirm send the same key with
     * their own events.
     */
    fun trackTooltipOpen(tooltipId: String) {
        trackEvent(
            Event.TOOLTIP_OPEN,
            bundleOf(
                commerceKeys.TOOLTIP_ID to tooltipId,
            ),
        )
    }

    /** The tooltip closed with its close button (the delivery address tooltip's callers). */
    fun trackTooltipCancel(tooltipId: String) = trackEvent(Event.TOOLTIP_CANCEL, bundleOf(commerceKeys.TOOLTIP_ID to tooltipId))

    /** The tooltip's action taken. */
    fun trackTooltipConfirm(tooltipId: String) = trackEvent(Event.TOOLTIP_CONFIRM, bundleOf(commerceKeys.TOOLTIP_ID to tooltipId))

    /**
     * Tracks add_to_cart event
     */
    fun trackItemAddedToCart(product: BagProduct) {
        // The single product's price is the event VALUE; the cart snapshot in cartItems is left
        // unchanged.
        trackEvent(
            Event.ADD_TO_CART,
            bundleOf(
                commerceKeys.ITEMS to product.toProductBundle(),
                commerceKeys.VALUE to product.price,
                commerceKeys.CURRENCY to currencyCode,
            ),
        )
    }

    /**
     * Tracks remove_from_cart event
     */
    fun trackItemRemovedFromCart(product: BagProduct) {
        // Mirrors trackItemAddedToCart with the remove event and likewise leaves cartItems
        // untouched.
        trackEvent(
            Event.REMOVE_FROM_CART,
            bundleOf(
                commerceKeys.ITEMS to product.toProductBundle(),
                commerceKeys.VALUE to product.price,
                commerceKeys.CURRENCY to currencyCode,
            ),
        )
    }

    /**
     * Tracks a view_cart event.
     */
    fun trackViewCart(bagItems: List<BagProduct>) {
        // Refreshes the cart snapshot that later begin_checkout, checkout_progress, shipping-info
        // and payment-info events reuse.
        cartItems = bagItems.map { it.toProductBundle() }
        // Built with bundleOf, so an empty bag still sends the event, with an empty item list and
        // a VALUE of 0.0.
        trackEvent(
            Event.VIEW_CART,
            bundleOf(
                commerceKeys.ITEMS to cartItems,
                commerceKeys.VALUE to bagItems.fold(0.0) { acc, product -> acc + product.price },
                commerceKeys.CURRENCY to currencyCode,
            ),
        )
    }

    /**
     * Checkout steps are numbered 1 for pickup selection, 2 for entering checkout and 3 for a
     * successful purchase. Each wrapper returns the launched Job.
     */
    fun trackPurchaseSuccessful(): Job = trackCheckoutStep(checkoutStep = 3)

    fun trackEnterCheckoutProcess(): Job = trackCheckoutStep(checkoutStep = 2)

    fun trackEnterSelectPickupProcess(): Job = trackCheckoutStep(checkoutStep = 1)

    /**
     * Sends checkout_progress without CHECKOUT_STEP, valued at the order's full price from
     * getPrice(true, true), which suspends and so runs in the coroutine.
     */
    fun trackCheckoutSubmitOrder(): Job = viewModelScope.launch(exceptionLogger) {
        trackEvent(
            evenName = Event.CHECKOUT_PROGRESS,
            bundle =
            analyticsBundleOf(
                commerceKeys.ITEMS to cartItems,
                commerceKeys.VALUE to order.getPrice(true, true),
                commerceKeys.CURRENCY to currencyCode,
            ),
        )
    }

    /**
     * Tracks add_shipping_info event for the current cart
     */
    fun trackShippingInfo() {
        // This overload has no bag to sum, so it sends only the cart snapshot and currency, with
        // no VALUE, SHIPPING_TIER or COUPON.
        viewModelScope.launch(exceptionLogger) {
            trackEvent(
                Event.ADD_SHIPPING_INFO,
                analyticsBundleOf(
                    commerceKeys.ITEMS to cartItems,
                    commerceKeys.CURRENCY to currencyCode,
                ),
            )
        }
    }

    /**
     * Tracks add_shipping_info event
     */
    fun trackShippingInfo(
        bagItems: List<BagProduct>,
        bagPromotions: List<BagPromotion>,
        podType: String,
        isQrCodeScanned: Boolean,
    ) {
        // An empty bag sends no event.
        if (bagItems.isEmpty()) return
        // A scanned table QR code reports qr_table_service whatever podType is; otherwise podType
        // is sent as given.
        val shippingTier = if (isQrCodeScanned) {
            "qr_table_service"
        } else {
            podType
        }
        // ITEMS comes from the stored cart snapshot, while VALUE sums the bagItems passed in.
        // COUPON is the first promotion's offerId and is dropped when there is none.
        trackEvent(
            Event.ADD_SHIPPING_INFO,
            analyticsBundleOf(
                commerceKeys.ITEMS to cartItems,
                commerceKeys.VALUE to bagItems.fold(0.0) { acc, product -> acc + product.price },
                commerceKeys.CURRENCY to currencyCode,
                commerceKeys.COUPON to bagPromotions.firstOrNull()?.offerId,
                commerceKeys.SHIPPING_TIER to shippingTier,
            ),
        )
    }

    /**
     * Tracks add_payment_info event
     */
    fun trackAddPaymentInfo(
        bagProducts: List<BagProduct>,
        bagPromotions: List<BagPromotion>,
        paymentType: String?,
    ) {
        // Built the same way as the shipping-info event; a null paymentType is left out of the
        // bundle.
        trackEvent(
            Event.ADD_PAYMENT_INFO,
            analyticsBundleOf(
                commerceKeys.ITEMS to cartItems,
                commerceKeys.VALUE to bagProducts.fold(0.0) { acc, product -> acc + product.price },
                commerceKeys.CURRENCY to currencyCode,
                commerceKeys.COUPON to bagPromotions.firstOrNull()?.offerId,
                commerceKeys.PAYMENT_TYPE to paymentType,
            ),
        )
    }

    /**
     * Tracks view_content event on tipping
     */
    fun trackTippingViewContent() {
        // The content type and id are fixed strings that identify the rider tip section.
        trackEvent(
            Event.VIEW_CONTENT,
            bundleOf(
                commerceKeys.CONTENT_TYPE to "order extras",
                commerceKeys.CONTENT_ID to "tip your rider",
            ),
        )
    }

    /**
     * Tracks select_content event on a tipping option
     */
    fun trackTippingButtonClick(option: TippingOption) {
        // CONTENT_ID names the chosen option: "not_now" for no tip, "custom" for a custom amount,
        // and otherwise the option's title, or an empty string when it has none.
        trackEvent(
            Event.SELECT_CONTENT,
            bundleOf(
                commerceKeys.CONTENT_TYPE to "button",
                commerceKeys.CONTENT_ID to when (option.type) {
                    TippingAmountType.NoTip -> "not_now"
                    is TippingAmountType.Custom -> "custom"
                    else -> option.title ?: ""
                },
            ),
        )
    }

    /**
     * Launches on viewModelScope because getPrice suspends. Both events read the same cart
     * snapshot and full order price, and the returned Job lets a caller wait for or cancel the
     * sends.
     */
    fun trackCheckoutStep(checkoutStep: Int): Job = viewModelScope.launch(exceptionLogger) {
        // Step 1 (select pickup) is the first step of checkout, so it also begins the checkout
        if (checkoutStep == 1) {
            trackEvent(
                evenName = Event.BEGIN_CHECKOUT,
                bundle =
                bundleOf(
                    commerceKeys.ITEMS to cartItems,
                    commerceKeys.VALUE to order.getPrice(true, true),
                    commerceKeys.CURRENCY to currencyCode,
                ),
            )
        }

        // Every call, step 1 included, sends checkout_progress carrying its CHECKOUT_STEP number.
        trackEvent(
            evenName = Event.CHECKOUT_PROGRESS,
            bundle =
            bundleOf(
                commerceKeys.ITEMS to cartItems,
                commerceKeys.VALUE to order.getPrice(true, true),
                commerceKeys.CURRENCY to currencyCode,
                commerceKeys.CHECKOUT_STEP to checkoutStep,
            ),
        )
    }

    /**
     * Tracks a purchase event.
     *
     * @param data to be related to the tracking event.
     */
    fun trackCheckoutPurchase(data: OrderAnalyticsData) {
        // The duplicate check runs before the purchase event is built, in the same coroutine,
        // because getAnalyticsData suspends.
        viewModelScope.launch(exceptionLogger) {
            logMultiplePurchase(data)
            trackPurchase(getAnalyticsData(data))
        }
    }

    private fun trackPurchase(bundle: Bundle) {
        trackEvent(Event.ECOMMERCE_PURCHASE, bundle)
    }

    /**
     * Counts purchases per transaction id and reports one once it reaches the configured threshold.
     */
    private fun logMultiplePurchase(data: OrderAnalyticsData) {
        // Purchases without a transaction id are not counted.
        val transactionId = data.orderAnalyticsValues?.transactionId ?: return
        // Example: a transaction id seen once before moves from a count of 1 to 2.
        val count = transactionCounts.getOrDefault(transactionId, 0) + 1
        transactionCounts[transactionId] = count
        // Logs from the threshold-th purchase of the same id onward. Example with a threshold of
        // 2: the first purchase counts 1 and logs nothing, while the second and any later ones log
        // to Crashlytics. With a threshold of 0 or -1, nothing is logged.
        if (count >= multiplePurchaseThreshold && multiplePurchaseThreshold > 0) {
            crashlytics.log("Purchase with $transactionId transactionId already exists")
            crashlytics.logException(IllegalStateException("Duplicate transactionId"))
        }
    }

    /**
     * Builds the purchase bundle in two parts: payment and shipping details go in bundle, and
     * order totals and items go in orderBundle, which is empty when there are no order values. The
     * two are merged at the end, with bundle's entries copied over orderBundle.
     */
    internal suspend fun getAnalyticsData(data: OrderAnalyticsData): Bundle {
        val orderValues = data.orderAnalyticsValues
        val paymentDuration = data.paymentDuration
        // bundleOf keeps null values, so MENU_TYPE and ORDER_DISTANCE are present as keys even
        // when null.
        val bundle = bundleOf(
            commerceKeys.MENU_TYPE to data.menuType,
            commerceKeys.ORDER_DISTANCE to data.distanceInMeters,
            commerceKeys.PAYMENT_TYPE to wallet.selectedPaymentMethodTrackingType(),
            commerceKeys.PAYMENT_DURATION to paymentDuration,
            commerceKeys.PAYMENT_DURATION_GROUP to when {
                // Example: a duration of 50 is "low", 51 to 600000 is "normal" and 600001 is
                // "high". The default of 0 falls in "low".
                paymentDuration <= 50L -> "low"
                paymentDuration <= 600000L -> "normal"
                else -> "high"
            },
        )
        // Only a delivery flag equal to true takes the delivery branch; any other value with order
        // values present takes the second branch.
        if (orderValues != null && orderValues.delivery == true) {
            bundle.putString(
                commerceKeys.SCHEDULE_DELIVERY_TYPE,
                if (orderValues.isScheduledDelivery) "scheduled_delivery" else "deliver_now",
            )
            // The tip is added only when present, and it is stored as a Double.
            orderValues.tip?.let { bundle.putDouble(commerceKeys.TIP, it.toDouble()) }
            // SHIPPING_TIER carries the selected address's delivery instruction mapped to a
            // tracking id. An unknown or missing instruction becomes an empty string, and no
            // address means no SHIPPING_TIER.
            delivery.selectedDeliveryAddress()?.let { address ->
                bundle.putString(
                    commerceKeys.SHIPPING_TIER,
                    address.fieldDeliveryInstructions.toDeliveryInstructionAnalyticsValue(),
                )
            }
        } else if (orderValues != null) {
            // For non-delivery orders, a scanned QR code reports qr_table_service; otherwise the
            // pod type's name is sent. With no pod type, putString stores null.
            bundle.putString(
                commerceKeys.SHIPPING_TIER,
                if (orderValues.isQRCodeScanned) "qr_table_service" else orderValues.podType?.name,
            )
        }
        // takeUnless turns blank strings into null, and analyticsBundleOf then drops each null, so
        // empty codes, ids or names are left out. SHIPPING is fixed at 0.0.
        val orderBundle = orderValues?.let { values ->
            analyticsBundleOf(
                commerceKeys.ITEMS to values.allProducts.map {
                    // Purchase items include the quantity and the order's restaurant as
                    // affiliation, unlike browse and item-view bundles.
                    it.toAnalyticsBundle(true, restaurantId = values.restaurantId)
                },
                commerceKeys.AFFILIATION to values.restaurantId.toString(),
                commerceKeys.VALUE to values.value,
                commerceKeys.TAX to values.tax,
                commerceKeys.SHIPPING to 0.0,
                "number_of_offers" to values.numberOfPromotions,
                commerceKeys.TRANSACTION_ID to values.transactionId.takeUnless { it.isNullOrBlank() },
                commerceKeys.CURRENCY to values.currencyCode.takeUnless { it.isBlank() },
                commerceKeys.COUPON to values.couponCode.takeUnless { it.isNullOrBlank() },
                "all_offer_codes" to values.allPromotionIds.takeUnless { it.isBlank() },
                "all_product_ids" to values.allProductIds.takeUnless { it.isBlank() },
                "all_product_quantities" to values.allProductQuantities.takeUnless { it.isBlank() },
                "all_product_names" to values.allProductNames.takeUnless { it.isBlank() },
                "all_offer_names" to values.allPromotionNames.takeUnless { it.isBlank() },
                commerceKeys.DELIVERY to order.isDelivery.toString(),
                commerceKeys.OFFER_NAME to values.promotions.firstOrNull()?.name,
                commerceKeys.OFFER_ID to values.promotions.firstOrNull()?.let { it.id.toString() },
            )
        } ?: Bundle()
        // Bundle.plus copies bundle into orderBundle and returns it, so on a shared key the value
        // from bundle wins.
        return orderBundle + bundle
    }

    /**
     * Takes the first analytics values the product yields, or null when there are none, and builds
     * an item bundle without quantity.
     */
    internal suspend fun toBundle(product: Product) =
        product.analyticsValues().firstOrNull()?.toAnalyticsBundle(false)

    private suspend fun toMap(product: Product) =
        product.analyticsValues().firstOrNull()?.let { values ->
            analyticsMapOf(
                commerceKeys.ID to values.id.toString(),
                commerceKeys.NAME to values.name,
                commerceKeys.PRICE to values.price,
                commerceKeys.CURRENCY to currencyCode,
                commerceKeys.COUPON to values.promotionId,
                commerceKeys.QUANTITY to null,
                commerceKeys.INDEX to null,
                commerceKeys.AFFILIATION to null,
                commerceKeys.ITEM_LIST_ID to values.groupId,
                commerceKeys.ITEM_LIST_NAME to values.groupName,
            )
        }

    /**
     * Bag lines count as products, so their bundle includes QUANTITY.
     */
    fun BagProduct.toProductBundle() = analyticsValues().toAnalyticsBundle(true)

    /**
     * @param isProduct If the bundle root is a product. Only then the quantity is tracked.
     * @param index Position of the item, not tracked when -1.
     * @param restaurantId Restaurant tracked as affiliation.
     * @return The bundle
     */
    private fun AnalyticsValues.toAnalyticsBundle(
        isProduct: Boolean,
        index: Int = -1,
        restaurantId: Int? = null,
    ) = analyticsBundleOf(
        commerceKeys.ID to id.toString(),
        commerceKeys.NAME to name,
        commerceKeys.PRICE to price,
        commerceKeys.CURRENCY to this@OrderingAnalyticsViewModel.currencyCode,
        commerceKeys.COUPON to promotionId,
        commerceKeys.QUANTITY to quantity.takeIf { isProduct },
        commerceKeys.INDEX to index.takeIf { index != -1 },
        commerceKeys.AFFILIATION to restaurantId?.toString(),
        commerceKeys.ITEM_LIST_ID to groupId,
        commerceKeys.ITEM_LIST_NAME to groupName,
    )

    /**
     * Sent as a plain TrackingModel, so it skips trackEvent and carries no DELIVERY key.
     */
    fun trackConvertProductToMeal() = TrackingManager.track(TrackingModel(TrackingModel.Event.CONVERT_PRODUCT_TO_MEAL))

    fun trackDoNotConvertProductToMeal() = TrackingManager.track(TrackingModel(TrackingModel.Event.DO_NOT_CONVERT_PRODUCT_TO_MEAL))

    /**
     * The tutorial id is fixed to "mop" for both the begin and complete events.
     */
    fun trackTutorialBegin() = trackEvent(
        evenName = Event.TUTORIAL_BEGIN,
        bundle =
        bundleOf(
            commerceKeys.TUTORIAL_ID to "mop",
        ),
    )

    fun trackTutorialComplete() = trackEvent(
        evenName = Event.TUTORIAL_COMPLETE,
        bundle =
        bundleOf(
            commerceKeys.TUTORIAL_ID to "mop",
        ),
    )

    /**
     * Every commerce event in this class passes through here. The order's delivery flag is written
     * first and the caller's bundle is copied over it, so a DELIVERY entry in the caller's bundle
     * takes its place.
     */
    fun trackEvent(evenName: Event, bundle: Bundle?) {
        // A fresh bundle is the left operand, so plus leaves the caller's bundle unmodified.
        val eventBundle =
            bundleOf(
                commerceKeys.DELIVERY to order.isDelivery.toString(),
            ) + bundle
        // Each key and value is written to the debug log under the class tag before sending.
        eventBundle.keySet()?.forEach { key ->
            Timber.tag("OrderingAnalyticsViewModel").d("track - Key: $key, Value: ${eventBundle.get(key)}")
        }
        TrackingManager.trackCommerce(CommerceTrackingModel(evenName, eventBundle))
    }

    /**
     * Copies all entries of [second] into this bundle and returns it.
     */
    operator fun Bundle.plus(second: Bundle?): Bundle {
        // Mutates and returns the receiver; entries from second replace any existing entries with
        // the same key.
        putAll(second)
        return this
    }

    /**
     * Maps delivery instruction id to a proper tracking id value
     */
    private fun String?.toDeliveryInstructionAnalyticsValue(): String = when (this) {
        "LEAVEATDOOR" -> "delivery_leave_at_door"
        "MEETATDOOR" -> "delivery_meet_at_door"
        "MEETOUTSIDE" -> "delivery_meet_outside"
        else -> ""
    }
}

/**
 * The summed price of the bag's lines: the promotions' products when [withPromotions], the other
 * products when [withProducts] (as the checkout steps sum them).
 */
internal suspend fun Order.getPrice(withPromotions: Boolean, withProducts: Boolean): Double =
    (if (withPromotions) promotions().products() else emptyList()).sumOf { it.price } +
        (if (withProducts) products() else emptyList()).sumOf { it.price }
