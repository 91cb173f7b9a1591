/*
 * Reacts to one kind of observed value, chosen by mode at construction, by updating fragment.
 * Depending on mode it shows loading, a store-closed notice, navigation, the checkout bar, errors,
 * recent-order bag routing, or a full rebuild of the order wall list. Each branch that reads value
 * casts it to the type its mode expects, so a value of another type fails with a
 * ClassCastException. The default branch builds adapter items top to bottom: alerts, hero, orders,
 * feature banner, explore header, categories and footer. It then replaces the adapter contents and
 * schedules a scroll when the alerts changed. All state it reads or changes lives on fragment.
 */
package com

import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.NavDirections
import app.gmal.mop.mcd.delivery.clientmodels.DeliveryStatus
import app.gmal.mop.mcd.delivery.clientmodels.ScheduledTimeState
import app.gmal.mop.mcd.restaurantcatalog.MenuStatus
import app.gmal.mop.mcd.restaurantcatalog.OpeningStatus
import com.ralnotra.core.delegates.SpaceItem
import com.ralnotra.mds.delegates.DeliveryFooterItem
import com.ralnotra.mds.delegates.DeliveryHeroItem
import com.ralnotra.ordering.R
import com.ralnotra.ordering.delegates.AlertItem
import com.ralnotra.ordering.delegates.CategoryCarouselItem
import com.ralnotra.ordering.delegates.CategoryItem
import com.ralnotra.ordering.delegates.FooterItem
import com.ralnotra.ordering.delegates.HeroItem
import com.ralnotra.ordering.delegates.LoginHeroItem
import com.ralnotra.ordering.delegates.OngoingOrdersItem
import com.ralnotra.ordering.delegates.RecentOrdersItem
import com.ralnotra.ordering.delegates.SubheaderItem
import com.ralnotra.ordering.orderwall.OrderWallFragment
import com.ralnotra.ordering.orderwall.OrderWallFragmentDirections
import com.ralnotra.ordering.orderwall.CategoryListScrollRunnable
import com.ralnotra.ordering.viewmodel.OrderViewModel
import com.ralnotra.presentation.orderwall.OrderWallState
import com.ralnotra.presentation.orderwall.models.FeatureBanner
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.dataprovider.MarketConfiguration
import mcdonalds.dataprovider.config.delivery_enabled
import mcdonalds.dataprovider.ordering.Optional

/**
 * Observer for the order wall fragment; [mode] selects which observed value is handled.
 */
class OrderWallObserver(
    @JvmField val fragment: OrderWallFragment,
    @JvmField val mode: Int
) : (Any?) -> Unit {
    /**
     * Any mode other than 0 to 6 falls to the list rebuild, which expects
     * OrderViewModel.OrderWallData.
     */
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                // A null or false value does nothing; only true shows loading.
                if (value as Boolean? == true) {
                    fragment.showLceLoading()
                }
            }
            1 -> {
                // Non-null cast, so a null value fails here; delivery orders never get the
                // store-closed notice.
                if (value as Boolean) {
                    if (!fragment.order.isDelivery) {
                        fragment.showStoreLikelyClosed()
                    }
                }
            }
            // Ignores value; any emission navigates to the table service unavailable screen.
            2 -> {
                val navDirections: NavDirections =
                    OrderWallFragmentDirections.actionOrderWallFragmentToTableServiceUnavailableFragment()
                fragment.router.navigate(navDirections)
            }
            3 -> {
                // Ignores value and hides the checkout bar; does nothing while the binding is
                // null.
                fragment.orderWallBinding?.checkoutView?.visibility = View.GONE
            }
            4 -> {
                // Zero or a negative count hides the bar and leaves its quantity and click handler
                // as they were; for example, 3 shows the bar with quantity 3 and a tap that opens
                // the bag.
                val quantity = value as Int
                fragment.orderWallBinding?.let { binding ->
                    binding.checkoutView.let {
                        it.visibility =
                            if (quantity > 0) View.VISIBLE else View.GONE
                        if (quantity > 0) {
                            it.quantity = quantity
                            it.setOnClickListener {
                                fragment.router.navigate(OrderWallFragmentDirections.actionOrderWallFragmentToBagFragment())
                            }
                        }
                    }
                }
            }
            5 -> {
                fragment.showLceError(value as Throwable)
            }
            6 -> {
                val optional = value as Optional<*>
                // A null inner value does nothing; true opens the bag at once; any other value
                // first asks the user through the overflow dialog.
                if (optional.value != null) {
                    if (optional.value == true) {
                        fragment.showLceLoading()
                        fragment.router.navigate(OrderWallFragmentDirections.actionOrderWallFragmentToBagFragment())
                    } else {
                        // Registered before navigating so the listener is in place when the dialog
                        // reports its result under this key.
                        fragment.setFragmentResultListener(
                            "RecentOrderBagOverflowDialogDialog.key"
                        ) { _, bundle ->
                            // A missing flag reads as false, so the bag is opened only on an
                            // explicit true result.
                            if (bundle.getBoolean("RecentOrderBagOverflowDialogDialog.data", false)) {
                                fragment.showLceLoading()
                                fragment.router.navigate(OrderWallFragmentDirections.actionOrderWallFragmentToBagFragment())
                            }
                        }
                        fragment.router.navigate(
                            OrderWallFragmentDirections
                                .actionOrderWallFragmentToRecentOrderBagOverflowDialogFragment()
                        )
                    }
                }
            }
            else -> {
                val delivery = fragment.delivery

                // The cast fails for any value that is not OrderWallData, including null.
                val orderWallData = value as OrderViewModel.OrderWallData

                // A pickup order with a cached pickup restaurant and a reserved offer goes
                // straight to that offer's detail and skips building the list; the !! relies on
                // the check just above.
                if (!fragment.order.isDelivery && fragment.order.cachedPickupRestaurantId() != null && fragment.orderViewModel.cachedReservedOffer != null) {
                    val reservedOffer = fragment.orderViewModel.cachedReservedOffer
                    fragment.navigateToOfferDetailView(reservedOffer!!)
                } else {
                    // Pickup orders always show content; delivery orders show it only with a
                    // delivery option and a status other than Unavailable. The list below is built
                    // and set either way, so a delivery order whose status is Unavailable still
                    // gets its items.
                    if ((!fragment.order.isDelivery || delivery.deliveryOptionOrNull() != null) && (!fragment.order.isDelivery || delivery.deliveryStatus() !is DeliveryStatus.Unavailable)) {
                        fragment.showLceContent()
                    }

                    val orderWallMenu = orderWallData.category

                    val items = mutableListOf<AdapterDelegateItem>()
                    val state = orderWallData.orderWallState
                    var featureBanner: FeatureBanner? = null
                    if (state is OrderWallState.OrderWall) {
                        featureBanner = state.featureBanner
                    }
                    // This else-if chain adds at most one status alert, in this priority:
                    // restaurant closing soon (delivery or restaurant wording), restaurant closed
                    // for delivery, menu ending soon, menu transition for delivery. For example,
                    // restaurant and menu both closing soon gives only the restaurant alert, and a
                    // closed restaurant on a pickup order falls through to the menu checks.
                    if (orderWallData.restaurantInfo.status == OpeningStatus.CLOSING_SOON && fragment.orderViewModel.isDelivery()) {
                        items.add(
                            AlertItem(
                                fragment.translations[R.string.order_status_banner_delivery_closing_soon]
                                    .replace("{time}", orderWallData.restaurantInfo.endTime)
                            )
                        )
                    } else if (orderWallData.restaurantInfo.status == OpeningStatus.CLOSING_SOON) {
                        items.add(
                            AlertItem(
                                fragment.translations[R.string.order_status_banner_restaurant_closing_soon]
                                    .replace("{time}", orderWallData.restaurantInfo.endTime)
                            )
                        )
                    } else if (orderWallData.restaurantInfo.status == OpeningStatus.CLOSED && fragment.orderViewModel.isDelivery()) {
                        items.add(AlertItem(fragment.translations[R.string.order_status_banner_delivery_closed]))
                    } else if (orderWallData.chosenMenuType.status == MenuStatus.CLOSING_SOON) {
                        items.add(
                            AlertItem(
                                fragment.translations[R.string.order_status_banner_menu_ending_soon]
                                    .replace("{menuType}", orderWallData.chosenMenuType.shortName)
                                    .replace("{time}", orderWallData.chosenMenuType.endTime)
                            )
                        )
                    } else if (orderWallData.chosenMenuType.status == MenuStatus.TRANSITION && fragment.orderViewModel.isDelivery()) {
                        items.add(AlertItem(fragment.translations[R.string.order_status_banner_delivery_transition]))
                    }
                    // Added independently of the chain, so up to two alerts can come before the
                    // delivery time alerts.
                    if (orderWallData.bagValidationValues.internalValidationFailed) {
                        items.add(
                            AlertItem(
                                fragment.translations[R.string.order_bag_this_promotion_validation_failed]
                            )
                        )
                    }

                    // Same condition as isDeliveryEnabled below.
                    if (fragment.configurationManager.delivery_enabled && fragment.order.isDelivery) {
                        val scheduledTimeState = orderWallData.scheduledTimeState

                        // minTimeInMinutes is both the plural count and the {time} text; for
                        // example, 45 picks the plural form for 45 and replaces {time} with 45,
                        // shown with the blocker icon.
                        if (scheduledTimeState is ScheduledTimeState.Invalid) {
                            val quantityString: String =
                                fragment.resources.getQuantityString(
                                    R.plurals.order_delivery_error_change_time,
                                    scheduledTimeState.minTimeInMinutes
                                )
                            items.add(
                                AlertItem(
                                    quantityString.replace(
                                        "{time}",
                                        (scheduledTimeState.minTimeInMinutes).toString()
                                    ), drawableId = R.drawable.ic_blocker
                                )
                            )
                        } else if (scheduledTimeState is ScheduledTimeState.TransitionWarning) {
                            // Like the Invalid case but uses intervalTimeInMin and the alert icon;
                            // other scheduled time states add nothing.
                            items.add(
                                AlertItem(
                                    fragment.resources.getQuantityString(
                                        R.plurals.order_delivery_error_min_time_close,
                                        scheduledTimeState.intervalTimeInMin
                                    ).replace(
                                        "{time}",
                                        scheduledTimeState.intervalTimeInMin.toString()
                                    ), drawableId = R.drawable.ic_alert
                                )
                            )
                        }
                    }

                    val recentOrders = orderWallData.recentOrders
                    val ongoingOrders = orderWallData.ongoingOrderValues
                    val loggedIn = orderWallData.isLoggedIn
                    val isDeliveryEnabled = fragment.configurationManager.delivery_enabled && fragment.order.isDelivery
                    // Counts recent orders even when recentOrdersDisabled hides them, so such a
                    // logged-in user gets no hero and no recent list.
                    val hasOrders = recentOrders.isNotEmpty() || ongoingOrders.isNotEmpty()

                    // A logged-out user always gets the login hero. A logged-in user with no
                    // orders gets a delivery or pickup hero, and point loyalty changes only the
                    // pickup title, since both delivery branches use the same texts. A logged-in
                    // user with orders gets no hero.
                    val heroItem =
                        if (!loggedIn)
                            LoginHeroItem(
                                fragment.translations[R.string.order_orderwall_login_title],
                                fragment.translations[R.string.order_orderwall_login_button]
                            )

                        else if (!hasOrders && MarketConfiguration.loyaltyTypeEnum == MarketConfiguration.LoyaltyType.POINT)
                            if (isDeliveryEnabled)
                                DeliveryHeroItem(
                                    fragment.translations[R.string.order_orderwall_delivery_banner_loyalty_title],
                                    fragment.translations[R.string.order_orderwall_banner_button]
                                )

                            else
                                HeroItem(
                                    fragment.translations[R.string.order_orderwall_banner_loyalty_title],
                                    fragment.translations[R.string.order_orderwall_banner_button]
                                )

                        else if (!hasOrders)
                            if (isDeliveryEnabled)
                                DeliveryHeroItem(
                                    fragment.translations[R.string.order_orderwall_delivery_banner_loyalty_title],
                                    fragment.translations[R.string.order_orderwall_banner_button]
                                )

                            else
                                HeroItem(
                                    fragment.translations[R.string.order_orderwall_banner_title],
                                    fragment.translations[R.string.order_orderwall_banner_button]
                                )
                        else null

                    heroItem?.let {
                        items.add(it)
                    }

                    val ongoingOrderValues = orderWallData.ongoingOrderValues

                    // Shown only to logged-in users with at least one ongoing order.
                    OngoingOrdersItem(ongoingOrderValues).takeIf {
                        orderWallData.isLoggedIn && ongoingOrderValues.isNotEmpty()
                    }?.let { items.add(it) }

                    val recentOrderList = orderWallData.recentOrders

                    // maxRecentOrders is passed through; the item is added only when the user is
                    // logged in, the list is non-empty and recent orders are not disabled.
                    RecentOrdersItem(
                        recentOrderList,
                        fragment.maxRecentOrders
                    ).takeIf {
                        orderWallData.isLoggedIn && recentOrderList.isNotEmpty() && !fragment.recentOrdersDisabled
                    }?.let { items.add(it) }

                    // The spacer condition ignores login and recentOrdersDisabled, so the two
                    // spacers are added whenever either order list has entries, even if no order
                    // item was added above. The first spacer is grid_x3 tall with the background
                    // color, the second grid_x2.
                    if (orderWallData.ongoingOrderValues.isNotEmpty() || orderWallData.recentOrders.isNotEmpty()) {
                        items.add(
                            SpaceItem(
                                fragment.resources.getDimensionPixelSize(
                                    R.dimen.material_baseline_grid_x3
                                ), ContextCompat.getColor(fragment.requireContext(), R.color.GMA_Lite_background)
                            ))
                        items.add(SpaceItem(fragment.resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x2)))
                    }

                    // The banner only comes from an OrderWall state, and an empty headline hides
                    // it. positionBottom decides whether it goes here or after the categories,
                    // never both.
                    if (featureBanner != null && featureBanner.headline.isNotEmpty() && !featureBanner.positionBottom) {
                        items.add(
                            com.ralnotra.ordering.FeatureBanner(
                                featureBanner.headline,
                                featureBanner.subText,
                                featureBanner.image,
                                featureBanner.myMAccessibilityString
                            )
                        )
                    }

                    // The explore subheader is framed by two grid_x2 spacers.
                    items.add(SpaceItem(fragment.resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x2)))
                    items.add(SubheaderItem(fragment.translations[R.string.order_orderwall_explore]))
                    items.add(SpaceItem(fragment.resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x2)))

                    // The first carouselLength groups become carousels unless carouselHidden is
                    // set; for example, length 2 with 5 groups gives carousels at indices 0 and 1
                    // and plain categories for 2 to 4. A length of 0 or less, or a hidden
                    // carousel, makes every group a CategoryItem.
                    items.addAll(
                        orderWallMenu.groups.mapIndexed { index, group ->
                            if (!fragment.carouselHidden && index < fragment.carouselLength)
                                CategoryCarouselItem(group)
                            else
                                CategoryItem(group)
                        }
                    )

                    // Bottom placement is preceded by a background-colored spacer and gets the
                    // background color itself.
                    if (featureBanner != null && featureBanner.headline.isNotEmpty() && featureBanner.positionBottom) {
                        items.add(SpaceItem(fragment.resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x2), ContextCompat.getColor(fragment.requireContext(), R.color.GMA_Lite_background)))
                        items.add(
                            com.ralnotra.ordering.FeatureBanner(
                                featureBanner.headline,
                                featureBanner.subText,
                                featureBanner.image,
                                featureBanner.myMAccessibilityString,
                                ContextCompat.getColor(fragment.requireContext(), R.color.GMA_Lite_background),
                            )
                        )
                    }

                    // The footer is always the last item; the delivery footer carries faqUrl.
                    items.add(
                        if (fragment.configurationManager.delivery_enabled && fragment.order.isDelivery) {
                            DeliveryFooterItem(fragment.faqUrl)
                        } else {
                            FooterItem()
                        }
                    )

                    // Read before setItems below replaces the adapter contents, so this holds the
                    // alerts currently on screen.
                    val shownAlerts = fragment.adapter.getItems().filterIsInstance<AlertItem>()
                    val newAlerts = items.filterIsInstance<AlertItem>()
                    // True when the new items carry alerts that differ from the ones currently shown.
                    val notifyAlertsInserted =
                        newAlerts.isNotEmpty() && (newAlerts.map { it.comparisonId() } != shownAlerts.map { it.comparisonId() })

                    fragment.adapter.setItems(items)
                    // Comparison is by comparisonId, in order. For example, none shown and one new
                    // gives a scroll, the same ids give none, and an empty new list gives none
                    // even if alerts were removed.
                    if (notifyAlertsInserted) {
                        // Runs CategoryListScrollRunnable on the UI thread after 100 ms; nothing
                        // is posted while the binding or its list is null.
                        fragment.orderWallBinding?.categoryListRecyclerView?.postDelayed(
                            CategoryListScrollRunnable(fragment),
                            100
                        )
                    }
                }
            }
        }
    }
}
