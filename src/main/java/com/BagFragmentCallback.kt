/*
 * Serves as every callback the bag screen subscribes with, and a fixed integer picks which branch
 * runs for this instance. Case 0 takes a combined snapshot of restaurant info, menu type, bag view
 * data, an optional error and bag values. From it, it sets the empty-state views, the pickup
 * button and the summary, then rebuilds the adapter list: banners first, then offers, products,
 * and optional price and disclaimer rows. The other branches pass errors and loading flags to the
 * fragment's LCE helpers, track analytics, revalidate the bag or navigate, and case 19 hands its
 * result to a new instance with index 20. Every branch reads and writes the fragment directly, and
 * binding is dereferenced with !!, so a branch that touches the views throws NullPointerException
 * if the binding is null when it runs.
 */
package com

import android.content.res.Configuration
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import io.reactivex.android.schedulers.AndroidSchedulers
import androidx.lifecycle.Lifecycle
import app.gmal.mop.mcd.delivery.clientmodels.ScheduledTimeState
import app.gmal.mop.mcd.order.BagValidationApiError
import app.gmal.mop.mcd.order.OrderPromotion
import app.gmal.mop.mcd.order.clientmodels.BagValues
import app.gmal.mop.mcd.restaurantcatalog.BagProduct
import app.gmal.mop.mcd.restaurantcatalog.MenuStatus
import app.gmal.mop.mcd.restaurantcatalog.OpeningStatus
import app.gmal.mop.mcd.restaurantcatalog.Product
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogMenuType
import app.gmal.mop.mcd.restaurantcatalog.RestaurantInfo
import com.ralnotra.core.delegates.SpaceItem
import com.ralnotra.core.errors.GmalMopException
import com.ralnotra.error.extensions.NoSavedAddress
import com.ralnotra.error.extensions.toErrorMessage
import com.ralnotra.mds.delegates.InfoItem
import com.ralnotra.ordering.OrderingNavigationGraphDirections
import com.ralnotra.ordering.R
import com.ralnotra.ordering.bag.BagFragment
import com.ralnotra.ordering.bag.BagFragmentDirections
import com.ralnotra.ordering.bag.viewmodel.BagViewModel
import com.ralnotra.ordering.delegates.AlertCardItem
import com.ralnotra.ordering.delegates.AlertItem
import com.ralnotra.ordering.delegates.BagItem
import com.ralnotra.ordering.delegates.InfoBannerItem
import com.ralnotra.ordering.delegates.OfferItem
import com.ralnotra.ordering.delegates.TotalPriceItem
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.core.extension.Role
import mcdonalds.core.extension.setRoleDescription
import mcdonalds.dataprovider.ConfigurationManager
import mcdonalds.dataprovider.config.delivery_scheduleOrder_minTimeInMinutes
import mcdonalds.dataprovider.ordering.Optional
import mcdonalds.dataprovider.tuple.Quintuple

/**
 * Callbacks used by [BagFragment]; [caseIndex] selects which one this instance runs.
 */
class BagFragmentCallback(private val fragment: BagFragment, private val caseIndex: Int): Function1<Any?, Any?> {

    /**
     * Runs the callback chosen by caseIndex. argument is cast to the type that case expects, and a value
     * of any other type throws ClassCastException. Most cases return Unit. Cases 10 and 12 return
     * a value for the stream that calls them.
     */
    override fun invoke(argument: Any?): Any? {
        // The when is an expression, so the last expression of the chosen branch is what invoke
        // returns.
        return when(caseIndex) {
            0 -> { 
                val restaurantInfo: RestaurantInfo
                val bagViewData: BagViewModel.BagViewData
                val error: Throwable?
                val menuType: RestaurantCatalogMenuType
                val bagValues: BagValues
                val items: MutableList<AdapterDelegateItem>
                val bagIsEmpty: Boolean

                // At runtime only the Quintuple class is checked, because generic type arguments
                // are erased; an element of the wrong type fails later, at the first use that
                // needs its real type.
                val quintuple = argument as Quintuple<RestaurantInfo, Optional<RestaurantCatalogMenuType>, BagViewModel.BagViewData, Throwable?, BagValues>
                // If the menu type Optional is empty, the branch returns Unit before touching any
                // view, so the screen keeps whatever it showed from the previous snapshot.
                menuType = quintuple.second.value ?: return Unit
                restaurantInfo = quintuple.first
                bagViewData = quintuple.third
                error = quintuple.fourth
                bagValues = quintuple.fifth
                items = mutableListOf<AdapterDelegateItem>()

                // The bag counts as empty only when both lists are empty; one promotion and no
                // products still shows the list and not the empty state.
                bagIsEmpty = bagViewData.bagProducts.isEmpty() && bagViewData.bagPromotions.isEmpty()
                // The recycler view and the empty-state views are driven from the same flag with
                // opposite values, so only one of the two is visible at a time.
                fragment.binding!!.bagRecyclerView.isVisible = !bagIsEmpty

                fragment.binding!!.emptyBagTitle.text = fragment.translations[R.string.order_bag_empty_state_title]
                fragment.binding!!.emptyBagTitle.setRoleDescription(Role.HEADING)
                fragment.binding!!.emptyBagText.text = fragment.translations[R.string.order_bag_empty_state_text]
                fragment.binding!!.emptyBagView.isVisible = bagIsEmpty
                fragment.binding!!.emptyBagButton.isVisible = bagIsEmpty

                // The pickup button is enabled only when all seven conditions hold; a single
                // failure, such as restaurant status CLOSED with an otherwise valid bag, disables
                // it.
                fragment.binding!!.bagSummaryView.enableSelectPickupButton(
                    bagViewData.bagValidationValues.bagValid &&
                            !bagViewData.bagValidationValues.restaurantClosed &&
                            !bagViewData.bagValidationValues.invalidQuantity &&
                            restaurantInfo.status != OpeningStatus.CLOSED &&
                            menuType.status != MenuStatus.TRANSITION &&
                            error == null &&
                            bagViewData.bagValidationValues.scheduledTimeState !is ScheduledTimeState.Invalid
                )
                // The summary bar hides together with the list whenever the bag is empty.
                fragment.binding!!.bagSummaryView.isVisible = !bagIsEmpty
                // The dialog is shown for every snapshot in which either removal count is above
                // zero. Its subscription is bound to the fragment's ON_DESTROY event, so it is
                // disposed along with the fragment.
                if (bagViewData.bagValidationValues.removedProducts > 0 || bagViewData.bagValidationValues.removedPromotions > 0) {
                    fragment.dialogBuilderLazy.value.showDefault(
                        fragment.requireActivity(),
                        fragment.translations[R.string.order_bag_content_changed_title],
                        fragment.translations[R.string.order_bag_content_changed_message],
                        fragment.translations[R.string.gmal_general_ok]
                    )
                        .`as`(AutoDispose.autoDisposable<Any>(AndroidLifecycleScopeProvider.from(fragment, Lifecycle.Event.ON_DESTROY)))
                        .subscribe()
                }
                // At most one status banner is added, because only the first matching branch runs.
                // For a CLOSED restaurant in pickup mode no branch matches on status, so the
                // checks fall through to the menu status.
                if (restaurantInfo.status == OpeningStatus.CLOSING_SOON && fragment.orderViewModel.isDelivery()) {
                    items.add(
                        AlertItem(
                            fragment.translations[R.string.order_status_banner_delivery_closing_soon].replace(
                                "{time}",
                                restaurantInfo.endTime
                            )
                        )
                    )
                } else if (restaurantInfo.status == OpeningStatus.CLOSING_SOON) {
                    // Same closing-soon case for pickup: the restaurant variant of the text, with
                    // {time} replaced by the restaurant's end time.
                    items.add(
                        AlertItem(
                            fragment.translations[R.string.order_status_banner_restaurant_closing_soon].replace(
                                "{time}",
                                restaurantInfo.endTime
                            )
                        )
                    )
                } else if (restaurantInfo.status == OpeningStatus.CLOSED && fragment.orderViewModel.isDelivery()) {
                    // The closed-for-delivery banner has no time placeholder to fill.
                    items.add(AlertItem(fragment.translations[R.string.order_status_banner_delivery_closed]))
                } else if (menuType.status == MenuStatus.CLOSING_SOON) {
                    // Both placeholders are filled from the menu type: {menuType} with its short
                    // name and {time} with its end time.
                    items.add(
                        AlertItem(
                            fragment.translations[R.string.order_status_banner_menu_ending_soon]
                                .replace("{menuType}", menuType.shortName)
                                .replace("{time}", menuType.endTime)
                        )
                    )
                } else if (menuType.status == MenuStatus.TRANSITION && fragment.orderViewModel.isDelivery()) {
                    // A menu transition gets a banner only in delivery mode; in pickup mode the
                    // only effect of the transition is the disabled pickup button.
                    items.add(
                        AlertItem(
                            fragment.translations[R.string.order_status_banner_delivery_transition]
                        )
                    )
                }
                // The subtotal is shown only for a non-empty, valid bag. This call must stay
                // before the when below, because two of its branches hide the subtotal again and
                // would be overridden otherwise.
                fragment.binding!!.bagSummaryView.setSubtotalVisibility(!bagIsEmpty && bagViewData.bagValidationValues.bagValid)
                // Only the first true condition adds its message, so at most one validation banner
                // is shown. A passed-in error outranks every validation flag, and if
                // promotionLimitExceeded and restaurantClosed are both true, only the
                // promotion-limit text appears.
                when {
                    // The error text depends on its type: a GmalMopException maps its inner error
                    // through toErrorMessage, NoSavedAddress uses a fixed string, and any other
                    // Throwable uses the unknown-delivery-error text.
                    error != null -> {
                        items.add(
                            AlertItem(
                                when (error) {
                                    is GmalMopException -> error.error.toErrorMessage(fragment.translations)
                                    is NoSavedAddress -> fragment.translations[R.string.order_address_validation_no_saved_address]
                                    else -> fragment.translations[R.string.order_delivery_error_unknown]
                                }
                            )
                        )
                    }
                    // An offer whose condition isn't fulfilled is reported ahead of every other
                    // validation flag.
                    bagViewData.bagValidationValues.unfulfilledConditionInOffer -> {
                        items.add(AlertItem(fragment.translations[R.string.order_bag_discount_cannot_be_applied]))
                    }
                    bagViewData.bagValidationValues.promotionLimitExceeded -> {
                        items.add(AlertItem(fragment.translations[R.string.order_bag_maximum_promotions_reached]))
                    }
                    bagViewData.bagValidationValues.restaurantClosed -> {
                        items.add(AlertItem(fragment.translations[R.string.order_bag_restaurant_unavailable]))
                    }
                    // A count above 1 gets the plural text and exactly 1 the singular; 0 falls
                    // through to the next check. For example, unavailableProducts = 3 shows the
                    // products text and 1 the product text.
                    bagViewData.bagValidationValues.unavailableProducts > 1 -> {
                        items.add(AlertItem(fragment.translations[R.string.order_bag_products_unavailable]))
                    }
                    bagViewData.bagValidationValues.unavailableProducts == 1 -> {
                        items.add(AlertItem(fragment.translations[R.string.order_bag_product_unavailable]))
                    }
                    // Unavailable selections are checked only once no product is unavailable,
                    // using the same plural and singular split.
                    bagViewData.bagValidationValues.unavailableSelections > 1 -> {
                        items.add(AlertItem(fragment.translations[R.string.order_bag_selections_unavailable]))
                    }
                    bagViewData.bagValidationValues.unavailableSelections == 1 -> {
                        items.add(AlertItem(fragment.translations[R.string.order_bag_selection_unavailable]))
                    }
                    // Unavailable promotions come last of the three counts, with the same split.
                    bagViewData.bagValidationValues.unavailablePromotions > 1 -> {
                        items.add(AlertItem(fragment.translations[R.string.order_bag_promotions_unavailable]))
                    }
                    bagViewData.bagValidationValues.unavailablePromotions == 1 -> {
                        items.add(AlertItem(fragment.translations[R.string.order_bag_promotion_unavailable]))
                    }
                    // An invalid quantity both shows a banner and calls handleInvalidBag.
                    bagViewData.bagValidationValues.invalidQuantity -> {
                        items.add(AlertItem(fragment.translations[R.string.order_bag_maximum_reached]))
                        fragment.handleInvalidBag()
                    }
                    // The offer-service error gets its own promotions message instead of the
                    // generic critical text below.
                    bagViewData.bagValidationValues.bagValidationError == BagValidationApiError.GenericErrorInOfferService -> {
                        items.add(AlertItem(fragment.translations[R.string.order_bag_promotions_error]))
                    }
                    // An EmptyBag validation error adds no banner; it only calls handleInvalidBag.
                    bagViewData.bagValidationValues.bagValidationError == BagValidationApiError.EmptyBag -> {
                        fragment.handleInvalidBag()
                    }
                    // When the minimum delivery threshold isn't reached, the banner appears and
                    // the subtotal is hidden, overriding the earlier visibility call.
                    bagViewData.bagValidationValues.bagValidationError == BagValidationApiError.MinimumDeliveryThresholdNotReached -> {
                        items.add(AlertItem(fragment.translations[R.string.order_bag_minimum_delivery_threshold_not_reached]))
                        fragment.binding!!.bagSummaryView.setSubtotalVisibility(false)
                    }
                    // Any other non-null validation error gets the critical-error banner and hides
                    // the subtotal. This check must stay after the specific error checks above, or
                    // it would catch them first.
                    bagViewData.bagValidationValues.bagValidationError != null -> {
                        items.add(AlertItem(fragment.translations[R.string.order_bag_critical_error]))
                        fragment.binding!!.bagSummaryView.setSubtotalVisibility(false)
                    }
                    // This check is reached only when bagValidationError is null.
                    bagViewData.bagValidationValues.internalValidationFailed -> {
                        items.add(AlertItem(fragment.translations[R.string.order_bag_this_promotion_validation_failed]))
                        fragment.handleInvalidBag()
                    }
                    // A large order is shown as an InfoItem with its icon hidden, not as an alert.
                    bagViewData.bagValidationValues.isLargeOrder -> {
                        items.add(
                            InfoItem(
                                fragment.translations[R.string.order_bag_large_order_warning_message],
                                isInfoIconVisible = false
                            )
                        )
                    }
                    // Inside this branch scheduledTimeState is smart-cast to Invalid, so
                    // minTimeInMinutes can be read. That number picks the plural form and also
                    // replaces {time}: with 30, the form for 30 is chosen and "30" is inserted.
                    // This check applies only to delivery, and the banner uses the blocker
                    // drawable.
                    fragment.orderViewModel.isDelivery() && bagViewData.bagValidationValues.scheduledTimeState is ScheduledTimeState.Invalid -> {
                        items.add(
                            AlertItem(
                                text = fragment.resources.getQuantityString(
                                    R.plurals.order_delivery_error_change_time,
                                    bagViewData.bagValidationValues.scheduledTimeState.minTimeInMinutes
                                ).replace(
                                    "{time}",
                                    bagViewData.bagValidationValues.scheduledTimeState.minTimeInMinutes.toString()
                                ),
                                drawableId = R.drawable.ic_blocker
                            )
                        )
                    }
                    // Handled like the Invalid case, but using intervalTimeInMin for both the
                    // plural form and {time}, and with the default drawable.
                    fragment.orderViewModel.isDelivery() && bagViewData.bagValidationValues.scheduledTimeState is ScheduledTimeState.TransitionWarning -> {
                        items.add(
                            AlertItem(
                                fragment.resources.getQuantityString(
                                    R.plurals.order_delivery_error_min_time_close,
                                    bagViewData.bagValidationValues.scheduledTimeState.intervalTimeInMin
                                ).replace(
                                    "{time}",
                                    bagViewData.bagValidationValues.scheduledTimeState
                                        .intervalTimeInMin.toString()
                                )
                            )
                        )
                    }
                }
                // The minimum-delivery banner appears only when the limit isn't exceeded and a
                // formatted limit exists. Otherwise the daily-intake banner appears if its flag is
                // set, so the two are never shown together.
                val formattedMinimalDeliveryLimit = bagViewData.bagValidationValues.formattedDeliveryLimit
                if (!bagViewData.bagValidationValues.isMinimalDeliveryLimitExceeded && formattedMinimalDeliveryLimit != null) {
                    items.add(
                        InfoBannerItem(
                            fragment.translations[R.string.order_bag_minimal_delivery_limit_warning_message].replace(
                                "{formattedPrice}",
                                formattedMinimalDeliveryLimit
                            )
                        )
                    )
                } else if (fragment.showDailyIntake) {
                    items.add(InfoBannerItem(fragment.translations[R.string.order_bag_daily_intake]))
                }
                // Offers always come before single products. Each OfferItem gets the promotion
                // together with its own product list.
                items.addAll(bagViewData.bagPromotions.map { OfferItem(it, it.products) })
                items.addAll(bagViewData.bagProducts.map { BagItem(it) })
                // In landscape the subtotal becomes a list row framed by two spacers. It chooses
                // base or total value by the same flag that case 8 uses for the summary bar.
                if (fragment.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    items.add(
                        SpaceItem(
                            fragment.resources.getDimension(R.dimen.material_baseline_grid_x3)
                                .toInt()
                        )
                    )
                    items.add(
                        TotalPriceItem(
                            fragment.translations[R.string.order_bag_bottombar_subtotal],
                            if (fragment.showBaseBagValue) bagValues.baseBagValue else bagValues.totalBagValue
                        )
                    )
                    items.add(
                        SpaceItem(
                            fragment.resources.getDimension(R.dimen.material_baseline_grid_x3)
                                .toInt()
                        )
                    )
                }
                // The price disclaimer card, when enabled, is framed by the same spacer height
                // above and below.
                if (fragment.orderViewModel.showPriceDisclaimerBeforeCheckout) {
                    items.add(
                        SpaceItem(
                            fragment.resources.getDimension(R.dimen.material_baseline_grid_x3)
                                .toInt()
                        )
                    )
                    items.add(AlertCardItem(fragment.translations[R.string.order_price_may_change_disclaimer]))
                    items.add(
                        SpaceItem(
                            fragment.resources.getDimension(R.dimen.material_baseline_grid_x3)
                                .toInt()
                        )
                    )
                }
                // The adapter's items are replaced with the list built here. Reading
                // adapterLazy.value creates the adapter on first access.
                fragment.adapterLazy.value.setItems(items)
                Unit
            }
            1 -> { 
                // Like cases 3, 4, 9, 13, 15, 17 and 21, this branch only switches the screen to
                // its error state with the given Throwable.
                val error = argument as Throwable
                fragment.showLceError(error)
                Unit
            }
            2 -> { 
                // The cast checks only that the argument is a List; an element that is not a
                // BagProduct fails later, inside tracking.
                val products = argument as List<BagProduct>
                fragment.analyticsViewModel.trackViewCart(products)
                Unit
            }
            3 -> { 
                val error = argument as Throwable
                fragment.showLceError(error)
                Unit
            }
            4 -> { 
                val error = argument as Throwable
                fragment.showLceError(error)
                Unit
            }
            5 -> { 
                // Only the first element of the pair is read. Validation starts only when it is
                // not already running. If validateBagOnBagView throws, the validating flag is set
                // back to false before the error state is shown.
                val (isValidatingBag, _) = argument as Pair<Boolean, *>
                if (!isValidatingBag) {
                    try {
                        fragment.bagViewModel.validateBagOnBagView()
                    } catch (t: Throwable) {
                        fragment.bagViewModel.setValidating(false)
                        fragment.showLceError(t)
                    }
                }
                Unit
            }
            6 -> { 
                // true shows the loading state, and false shows the content.
                val isLoading = argument as Boolean
                if (isLoading) {
                    fragment.showLceLoading()
                } else {
                    fragment.showLceContent()
                }
                Unit
            }
            7 -> { 
                val error = argument as Throwable
                // The Throwable's details are not read; any error on this stream leads to
                // handleInvalidBag.
                fragment.handleInvalidBag()
                Unit
            }
            8 -> { 
                val bagValues = argument as BagValues
                // The summary price shows the base value when showBaseBagValue is set, and the
                // total value otherwise.
                fragment.binding!!.bagSummaryView.setPrice(if (fragment.showBaseBagValue) bagValues.baseBagValue else bagValues.totalBagValue)
                Unit
            }
            9 -> { 
                val error = argument as Throwable
                fragment.showLceError(error)
                Unit
            }
            10 -> { 
                // The returned Single emits this same product only after the bag validation
                // completes. If validation fails, the Single fails and no product is emitted.
                val product = argument as BagProduct
                fragment.bagViewModel.validateBagWithoutUserSelectedPriceType()
                    .andThen(Single.just(product))
            }
            11 -> { 
                val product = argument as Product
                // Opens product details in edit mode. The product's uuid is passed as a string.
                fragment.router().navigate(
                    BagFragmentDirections.actionBagFragmentToProductDetailFragment(
                        product.item.id,
                        editProduct = true,
                        productUUID = product.uuid.toString()
                    )
                )
                Unit
            }
            12 -> { 
                val product = argument as BagProduct
                // The product is returned unchanged after tracking, so the stream carries on with
                // the same value.
                fragment.analyticsViewModel.trackItemAddedToCart(product)
                product
            }
            13 -> { 
                val error = argument as Throwable
                fragment.showLceError(error)
                Unit
            }
            14 -> { 
                // The Disposable argument only signals that a subscription has begun; the branch
                // switches the screen to loading.
                val disposable = argument as Disposable
                fragment.showLceLoading()
                Unit
            }
            15 -> { 
                val error = argument as Throwable
                fragment.showLceError(error)
                Unit
            }
            16 -> { 
                // Same as case 14: the start of a subscription shows the loading state.
                val disposable = argument as Disposable
                fragment.showLceLoading()
                Unit
            }
            17 -> { 
                val error = argument as Throwable
                fragment.showLceError(error)
                Unit
            }
            18 -> { 
                val openOrderWallButton = argument as View
                // The clicked view isn't read; any click opens the order wall.
                fragment.router().navigate(
                    OrderingNavigationGraphDirections.openOrderWall())
                Unit
            }
            19 -> { 
                val view = argument as View
                // take(1) makes only the first answer count, and observeOn moves it to the main
                // thread because case 20 registers listeners and navigates. The subscription ends
                // at ON_DESTROY.
                val observable = fragment.bagViewModel.bagRequiresAgeVerification().take(1L)
                    .observeOn(AndroidSchedulers.mainThread())
                // Each emitted Boolean is handed to a new instance with index 20, which decides
                // between the warning sheet and checkout.
                observable
                    .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(fragment, Lifecycle.Event.ON_DESTROY)))
                    .subscribe { BagFragmentCallback(fragment, 20).invoke(it) }
                Unit
            }
            20 -> { 
                val requiresAgeVerification = argument as Boolean
                if (requiresAgeVerification) {
                    // The result listener is registered before navigating to the sheet, so the
                    // sheet's result is received under this key. A missing data entry defaults to
                    // false and is treated as not accepted.
                    fragment.setFragmentResultListener(
                        "AgeRestrictedWarningBottomSheetDialog.key"
                    ) { _, bundle ->
                        // Checkout follows only when the warning was accepted.
                        if (bundle.getBoolean("AgeRestrictedWarningBottomSheetDialog.data", false)) fragment.navigateToCheckout()
                    }
                    // Navigation happens after the listener is set, so checkout continues only
                    // through the listener.
                    fragment.router().navigate(
                        BagFragmentDirections.actionBagFragmentToAgeRestrictedWarningBottomSheetDialogFragment())
                } else {
                    // When no age check is needed, checkout opens directly, without the sheet.
                    fragment.navigateToCheckout()
                }
                Unit
            }
            21 -> { 
                val error = argument as Throwable
                fragment.showLceError(error)
                Unit
            }
            22 -> { 
                val offer = argument as OrderPromotion
                // The promotion argument isn't passed on; the destination receives only the
                // boolean true.
                fragment.router().navigate(BagFragmentDirections.actionBagFragmentToOfferDetailFragment(true))
                Unit
            }
            else -> {
                // Any caseIndex outside 0 to 22 treats argument as a Throwable and shows the error
                // state.
                val error = argument as Throwable
                // Like the numbered error cases, this shows the error state with the given
                // Throwable.
                fragment.showLceError(error)
                Unit
            }
        }
    }
}
