/*
 * Exposes order-related settings as read-only extension properties on ConfigurationManager, each
 * mapping one configuration key to a typed value. Every getter reads its key again on each access
 * and caches nothing, so a changed configuration shows on the next read. Most getters pass an
 * explicit fallback as the second argument, while some use the single-argument overloads. List
 * settings come from getJsonArrayFromKey as JSON text and are parsed with Gson into typed lists.
 */
package mcdonalds.dataprovider.config

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import mcdonalds.dataprovider.ConfigurationManager
import mcdonalds.dataprovider.quavaza3.isMopTester

val ConfigurationManager.order_enabled: Boolean
    get() {
        // True when the flag is set or when isMopTester() returns true; because || short-circuits,
        // isMopTester() is only called when the flag reads false.
        return this.getBooleanForKey("order.enabled", false) || isMopTester()
    }

val ConfigurationManager.is_order_setup: Boolean
    get() {
        // The empty-string fallback means an unset clientId counts as not set up.
        val clientId = this.getStringForKey("order.sharedlibSettings.clientId", "")
        // isNullOrBlank also treats a whitespace-only id such as "  " as missing, so the result is
        // false.
        return !clientId.isNullOrBlank()
    }

val ConfigurationManager.order_disableKeepBagOnRestaurantChange: Boolean
    get() {
        // Unlike most neighbours this passes no fallback, so an unset key yields whatever the
        // single-argument overload returns.
        return this.getBooleanForKey("order.sharedlibSettings.disableKeepBagOnRestaurantChange")
    }

val ConfigurationManager.order_distanceWarningRadiusInMeters_counter: Int
    get() {
        // Int.MAX_VALUE as the fallback makes an unset radius the largest Int rather than 0; the
        // curbside, tableService and driveThru radii below follow the same pattern.
        return this.getIntForKey("order.distanceWarningRadiusInMeters.counter", Int.MAX_VALUE)
    }

val ConfigurationManager.order_distanceWarningRadiusInMeters_curbside: Int
    get() {
        return this.getIntForKey("order.distanceWarningRadiusInMeters.curbside", Int.MAX_VALUE)
    }

val ConfigurationManager.order_distanceWarningRadiusInMeters_tableService: Int
    get() {
        return this.getIntForKey("order.distanceWarningRadiusInMeters.tableService", Int.MAX_VALUE)
    }

val ConfigurationManager.order_distanceWarningRadiusInMeters_driveThru: Int
    get() {
        return this.getIntForKey("order.distanceWarningRadiusInMeters.driveThru", Int.MAX_VALUE)
    }

val ConfigurationManager.order_itemMaximumQuantity: Int
    get() {
        // An unset key gives a per-item cap of 20.
        return this.getIntForKey("order.itemMaximumQuantity", 20)
    }

val ConfigurationManager.order_hideSummaryTaxes: Boolean
    get() {
        return this.getBooleanForKey("order.hideSummaryTaxes", false)
    }

val ConfigurationManager.order_enableMenuChange: Boolean
    get() {
        return this.getBooleanForKey("order.enableMenuChange", false)
    }

val ConfigurationManager.order_showProductEnergyIncludeCustomization: Boolean
    get() {
        return this.getBooleanForKey("order.showProductEnergyIncludeCustomization")
    }

val ConfigurationManager.order_showInvoiceMethod: Boolean
    get() {
        return this.getBooleanForKey("order.showInvoiceMethod", false)
    }

val ConfigurationManager.order_maxRecentOrdersInOrderWall: Int
    get() {
        // An unset key gives 2 recent orders.
        return this.getIntForKey("order.maxRecentOrdersInOrderWall", 2)
    }

val ConfigurationManager.order_enableConfirmAndPayNotes: Boolean
    get() {
        // Reads the top-level key enable_confirmAndPayNotes, which has no "order." prefix, unlike
        // the other keys here.
        return this.getBooleanForKey("enable_confirmAndPayNotes", false)
    }

val ConfigurationManager.order_hideSimpleProductDimensionTitle: Boolean
    get() {
        return this.getBooleanForKey("order.hideSimpleProductDimensionTitle", false)
    }

val ConfigurationManager.order_disableFeaturedProduct: Boolean
    get() {
        return this.getBooleanForKey("order.disableFeaturedProduct", false)
    }

val ConfigurationManager.order_showTotalCustomizePrice: Boolean
    get() {
        return this.getBooleanForKey("order.showTotalCustomizePrice")
    }

val ConfigurationManager.order_disableAutoSelectRestaurant: Boolean
    get() {
        return this.getBooleanForKey("order.disableAutoSelectRestaurant", false)
    }

val ConfigurationManager.order_showSummaryInGrossPrice: Boolean
    get() {
        return this.getBooleanForKey("order.showSummaryInGrossPrice", false)
    }

val ConfigurationManager.order_showCalorieAdvice: Boolean
    get() {
        return this.getBooleanForKey("order.showCalorieAdvice", false)
    }

val ConfigurationManager.order_faqUrl: String?
    get() {
        // The type is nullable and no fallback is passed, so callers must handle an absent URL, as
        // with order_nutritionUrl below.
        return this.getStringForKey("order.faqUrl")
    }

val ConfigurationManager.order_nutritionUrl: String?
    get() {
        return this.getStringForKey("order.nutritionUrl")
    }

val ConfigurationManager.order_hideLoyaltyCardInfoBox: Boolean
    get() {
        return this.getBooleanForKey("order.hideLoyaltyCardInfoBox", false)
    }

val ConfigurationManager.order_showPriceDisclaimerBeforeCheckout: Boolean
    get() {
        return this.getBooleanForKey("order.showPriceDisclaimerBeforeCheckout", false)
    }

val ConfigurationManager.order_showPriceDisclaimerInCheckoutForTakeAway: Boolean
    get() {
        return this.getBooleanForKey("order.showPriceDisclaimerInCheckoutForTakeAway", false)
    }

val ConfigurationManager.order_showPriceDisclaimerInCheckoutForEatIn: Boolean
    get() {
        return this.getBooleanForKey("order.showPriceDisclaimerInCheckoutForEatIn", false)
    }

val ConfigurationManager.order_showTimeLimitedDriveThruMessageInConfirmAndPay: Boolean
    get() {
        return this.getBooleanForKey("order.showTimeLimitedDriveThruMessageInConfirmAndPay", false)
    }

val ConfigurationManager.order_showLimitedRestaurantsScreen: String
    get() {
        // This is a string-valued mode rather than a Boolean, and it falls back to "never" when
        // unset.
        return this.getStringForKey("order.showLimitedRestaurantsScreen", "never")
    }

val ConfigurationManager.order_showTemporarilyDisabled: Boolean
    get() {
        return this.getBooleanForKey("order.showTemporarilyDisabled", false)
    }

val ConfigurationManager.order_showSubTotalPriceInCart: Boolean
    get() {
        return this.getBooleanForKey("order.showSubTotalPriceInCart", false)
    }

val ConfigurationManager.order_enableAlternativeCurbsideIcon: Boolean
    get() {
        return this.getBooleanForKey("order.enableAlternativeCurbsideIcon")
    }

val ConfigurationManager.order_excludeTableServiceAlphaNumeric: List<String>
    get() {
        // The anonymous TypeToken subclass keeps the generic List<String?> type at runtime, so
        // Gson knows the element type to build.
        val list: Type = object : TypeToken<List<String?>?>() {}.type
        // A null array from getJsonArrayFromKey is replaced by "[]", giving an empty list; for
        // example '["A","B"]' yields ["A","B"]. A new Gson instance parses the text on every read.
        return Gson().fromJson(
            this.getJsonArrayFromKey("order.excludeTableServiceAlphanumeric") ?: "[]",
            list
        )
    }

val ConfigurationManager.order_excludeCurbsideAlphaNumeric: List<String>
    get() {
        // Same parsing as the table-service list, applied to the curbside key.
        val list: Type = object : TypeToken<List<String?>?>() {}.type
        return Gson().fromJson(
            this.getJsonArrayFromKey("order.excludeCurbsideAlphanumeric") ?: "[]",
            list
        )
    }

val ConfigurationManager.order_sharedlibSettings_disableRecentOrders: Boolean
    get() {
        return this.getBooleanForKey("order.sharedlibSettings.disableRecentOrders", false)
    }

val ConfigurationManager.order_showTaxIdentificationNumberInput: Boolean
    get() {
        return this.getBooleanForKey("order.showTaxIdentificationNumberInput", false)
    }

val ConfigurationManager.order_orderWall_carousel_length: Int
    get() {
        // An unset key gives a carousel length of 3.
        return this.getIntForKey("order.orderWall.carousel.length", 3)
    }

val ConfigurationManager.order_orderWall_carousel_hide: Boolean
    get() {
        return this.getBooleanForKey("order.orderWall.carousel.hide", false)
    }

/**
 * Declared nullable even though the "[]" fallback turns a missing array into an empty list.
 */
val ConfigurationManager.order_extraInPDP: List<Long>?
    get() {
        // Gson reads each JSON number as Long, so "[101, 202]" becomes [101, 202].
        val list: Type = object : TypeToken<List<Long?>?>() {}.type
        return Gson().fromJson(
            this.getJsonArrayFromKey("order.extraInPDP") ?: "[]",
            list
        )
    }

val ConfigurationManager.order_swapAddToBagMakeItMeal: Boolean
    get() {
        return this.getBooleanForKey("order.swapAddToBagMakeItMeal", false)
    }

val ConfigurationManager.order_showAdditionalNoteInConfirmScreen: Boolean
    get() {
        return this.getBooleanForKey("order.showAdditionalNoteInConfirmScreen", false)
    }

val ConfigurationManager.order_amountChoiceToShowInPDP: Int
    get() {
        // An unset key gives 5 choices.
        return this.getIntForKey("order.amountChoiceToShowInPDP", 5)
    }

val ConfigurationManager.order_feature_toggle_productListPage: Boolean
    get() {
        return this.getBooleanForKey("order.feature.toggle.productListPage", false)
    }
