/*
 * Reacts to each navigation destination change in one of four ways chosen by the integer kind.
 * Each branch first casts the untyped target to the type that branch needs. The order branch
 * toggles the tab bar and tracks a page view. The payment and TIN branches map known destination
 * ids to localized screen names and send a screen-open tracking event. The edge-to-edge branch
 * switches default insets and scaffold padding on or off from the route's screen.
 */
package com

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.ralnotra.compose.navigation.Screen
import com.ralnotra.ordering.R
import com.ralnotra.ordering.analytics.getOrderNavDestinationNameAndGroup
import com.ralnotra.ordering.compose.integration.OrderActivityFragmentConvert
import com.ralnotra.payment.PaymentActivity
import com.ralnotra.tin.TinActivity
import mcdonalds.dataprovider.extension.findFragmentNameInNavDestination
import mcdonalds.dataprovider.tracking.TrackingManager
import mcdonalds.dataprovider.tracking.model.TrackingModel
import shared.utils.EdgeToEdgeController

/**
 * Navigation destination listener shared by several screens.
 *
 * Dispatches to the appropriate handling logic based on [kind]:
 *
 * - 0: Order activity fragment navigation (tab bar visibility, analytics)
 * - 1: Payment activity navigation (analytics screen names)
 * - 2: Edge-to-edge inset controller configuration
 * - otherwise: TIN activity navigation (analytics screen names)
 */
class DestinationChangeHandler(
    private val target: Any,
    private val kind: Int
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // The kind is fixed at construction, so one listener instance always runs the same branch.
        // A target that is not the type that branch casts to fails with ClassCastException on the
        // first destination change.
        when (kind) {
            // === Order Fragment Convert ===
            0 -> {
                val fragment = target as OrderActivityFragmentConvert
                val orderingAnalyticsViewModel = fragment.orderingAnalyticsViewModel
                val mopKmpIntegration = fragment.mopKmpIntegration
                val destinationId = destination.id
                // The helper may return null for a destination. The tab bar is still updated
                // below, but no page view is tracked.
                val navDestViewNameAndContentGroupPair = getOrderNavDestinationNameAndGroup(
                    destinationId,
                    fragment.requireContext()
                )
                // Destinations in this set show the tab bar, and every other destination hides it.
                // Because this runs on every change, the tab bar follows the current destination.
                val destinations = setOf(
                    R.id.orderWallFragment,
                    R.id.categoryFragment,
                    R.id.categoryFragmentCompose,
                    R.id.startOrderFragment,
                    R.id.restaurantAutoSelectedInformationDialogFragment,
                    R.id.temporaryClosedFragment,
                    R.id.onboardingStartFragment,
                    R.id.onboardingLocationFragment,
                    R.id.onboardingLimitedRestaurantsFragment,
                    R.id.limitedDeliveryRestaurantsFragment
                )
                mopKmpIntegration.showTabBar(destinations.contains(destination.id))
                navDestViewNameAndContentGroupPair?.let { pair ->
                    orderingAnalyticsViewModel.trackPageView(
                        pair.screenName,
                        pair.contentGroup,
                        destination.toString().findFragmentNameInNavDestination(
                            "OrderActivityFragmentConvert",
                            destination.label.toString()
                        )
                    )
                }
            }

            // === Payment Activity ===
            1 -> {
                val paymentActivity = target as PaymentActivity
                val destinationId = destination.id
                // The name stays empty for any destination id not matched below, so that
                // destination sends no tracking event. For example, a payment destination other
                // than the stored-method or credit-card screens sends nothing.
                var screenName = ""
                if (destinationId == com.ralnotra.payment.R.id.payment_method) {
                    screenName = paymentActivity.getString(com.ralnotra.payment.R.string.analytics_screen_name_stored_payment_method)
                } else if (destinationId == com.ralnotra.payment.R.id.payment_adyen_credit_card ||
                    destinationId == com.ralnotra.payment.R.id.payment_mastercard_credit_card
                ) {
                    screenName = paymentActivity.getString(com.ralnotra.payment.R.string.analytics_screen_name_credit_card_fragment)
                }
                if (!screenName.isNullOrBlank()) {
                    val model = TrackingModel(TrackingModel.Event.SCREEN_OPEN).also {
                        it.screenName = screenName
                        it.contentCategory =
                            paymentActivity.getString(com.ralnotra.payment.R.string.analytics_content_group_payment)
                        // The screen class is taken from the destination's string form and label
                        // together with the activity name, the same way as in the order and TIN
                        // branches.
                        it.screenClass = destination.toString().findFragmentNameInNavDestination(
                            "PaymentActivity",
                            destination.label.toString()
                        )
                    }

                    TrackingManager.track(model)
                }
            }

            // === Edge-to-Edge Configuration ===
            2 -> {
                val edgeToEdgeController = target as EdgeToEdgeController
                // A destination whose route maps to no screen takes the else path and gets default
                // insets and scaffold padding back.
                val screen = Screen.forRoute(destination.route)
                if (screen != null && screen.isEdgeToEdge()) {
                    // Both insets and padding are switched together, so an edge-to-edge screen
                    // gets neither and any other screen gets both.
                    edgeToEdgeController.disableDefaultInsets()
                    edgeToEdgeController.disableScaffoldPadding()
                } else {
                    edgeToEdgeController.enableDefaultInsets()
                    edgeToEdgeController.enableScaffoldPadding()
                }
            }

            // === TIN Activity ===
            else -> {
                // Every kind other than 0, 1 and 2 lands here, so any such value treats the target
                // as a TIN activity.
                val tinActivity: TinActivity
                var screenName = ""
                tinActivity = target as TinActivity
                val destinationId = destination.id
                if (destinationId == com.ralnotra.tin.R.id.tinFragment) {
                    screenName = tinActivity.getString(com.ralnotra.tin.R.string.analytics_screen_name_tin_manage)
                } else if (destinationId == com.ralnotra.tin.R.id.enterNewTinFragment) {
                    screenName =
                        tinActivity.getString(com.ralnotra.tin.R.string.analytics_screen_name_tin_enter_new)
                } else if (destinationId == com.ralnotra.tin.R.id.editTinFragment) {
                    screenName =
                        tinActivity.getString(com.ralnotra.tin.R.string.analytics_screen_name_tin_edit)
                }
                // Only the three TIN destinations matched above produce a non-blank name and
                // therefore a screen-open event.
                if (!screenName.isNullOrBlank()) {
                    val model = TrackingModel(TrackingModel.Event.SCREEN_OPEN).also {
                        it.screenName = screenName
                        it.contentCategory =
                            tinActivity.getString(com.ralnotra.tin.R.string.analytics_content_group_tin)
                        it.screenClass = destination.toString().findFragmentNameInNavDestination(
                            "TinActivity",
                            destination.label.toString()
                        )
                    }
                    TrackingManager.track(model)
                }
            }
        }
    }
}
