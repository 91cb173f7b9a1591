package com.ralnotra.ordering.analytics

import android.content.Context
import android.os.Bundle
import com.ralnotra.ordering.R
import timber.log.Timber

/**
 * Maps navigation destination IDs to analytics screen names and content groups.
 *
 * @param destinationId The navigation destination ID
 * @param context Android context for accessing string resources
 * @return AnalyticScreenData with screen name and content group, or null if no mapping exists
 */
fun getOrderNavDestinationNameAndGroup(destinationId: Int, context: Context): AnalyticScreenData? {
    // Unlisted destinations return null, so callers must treat null as "nothing to report". Names
    // are read from the given context's string resources on every call, so they follow that
    // context's resource configuration.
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

        // Only pickup options, eat-in/take-out, checkout, collect, restaurant confirmation and
        // delivery tracking use the checkout group. Every other mapped screen uses the order
        // group.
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
 * Converts recursively, so nested maps become nested Bundles. A key whose value is null or of an
 * unlisted type, such as Float, is logged and left out. For example, {"a" to 1, "b" to null}
 * yields a Bundle holding only "a".
 */
fun Map<String, Any?>.toBundle(): Bundle {
    val bundle = Bundle()

    for ((key, value) in this) {
        // Each value keeps its own type: 1 is stored with putInt and 1L with putLong, so readers
        // must use the matching getter.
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
                // Only a java.util.ArrayList reaches this branch; other List types fall through to
                // the log. An empty list, or one with no maps, still stores an empty array under
                // the key.
                bundle.putParcelableArray(key, bundlesList.toTypedArray())
            }
            else -> Timber.d("Unsupported value type for key: $key, value: $value")
        }
    }

    return bundle
}
