/*
 * Decides, on creation, which ordering screen opens next, and links the onboarding screens through
 * fragment results. Config flags send the user either to a temporarily-closed screen or into
 * checkNavigation. Each helper that shows a screen registers a listener on a fixed result key
 * before navigating, and that listener's callback starts the next step. The flow is therefore a
 * chain of callbacks. The delivery and pickup branches end at an offer detail or the order wall;
 * dead ends finish the activity after a short delay.
 */
package com.ralnotra.ordering.onboarding

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.gmal.mop.GmalMopApplicationInterface
import app.gmal.mop.mcd.delivery.Delivery
import com.ralnotra.mds.base.setNoneNavigationIcon
import com.ralnotra.mds.delegates.OrderType
import com.ralnotra.mds.exceptionLogger
import com.ralnotra.ordering.OrderingNavigationGraphDirections
import com.ralnotra.ordering.R
import com.ralnotra.ordering.Router
import com.ralnotra.ordering.base.OrderingBaseFragmentLce
import com.ralnotra.ordering.databinding.FragmentOnboardingStartBinding
import com.uber.autodispose.android.lifecycle.scope
import com.uber.autodispose.autoDispose
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import mcdonalds.dataprovider.UserPrefManager
import mcdonalds.dataprovider.config.is_order_setup
import mcdonalds.dataprovider.config.order_enabled
import mcdonalds.dataprovider.config.order_showLimitedRestaurantsScreen
import mcdonalds.dataprovider.config.order_showTemporarilyDisabled
import mcdonalds.dataprovider.ordering.model.ReservedOffer
import org.koin.android.ext.android.inject
import timber.log.Timber
import java.util.Locale

open class OnboardingStartFragment : OrderingBaseFragmentLce() {

    private val mopApplication: GmalMopApplicationInterface by inject()
    private val delivery: Delivery by inject()
    private val userPrefManager: UserPrefManager by inject()

    private val args: OnboardingStartFragmentArgs by navArgs()

    /**
     * Built lazily with this fragment's own destination id, so it is created on first navigation
     * rather than at construction.
     */
    private val router: Router by lazy { Router(this, R.id.onboardingStartFragment) }
    /**
     * Each intent extra is read once on first access and then cached for the fragment's lifetime;
     * with no activity attached it stays null.
     */
    private val activityArgChannelName: String? by lazy { activity?.intent?.getStringExtra("channelName") }
    private val argsOrderId: String? by lazy { activity?.intent?.getStringExtra("orderId") }
    /**
     * Null only when there is no activity or intent; checkNavigation compares with true, so null
     * is handled the same as false.
     */
    private val argsToBag: Boolean? by lazy { activity?.intent?.getBooleanExtra("toBag", false) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the config checks so stale ordering state is dropped before any routing
        // decision.
        try {
            mopApplication.clearStateIfExpired()
        } catch (ignored: Throwable) {
            // Clearing expired state is best effort; failures are ignored.
        }
        val isOrderSetup = config.is_order_setup
        val orderEnabled = config.order_enabled
        // All three conditions must hold; for example, setup and enabled with
        // showTemporarilyDisabled set to true still leads to the closed screen.
        if (!config.order_showTemporarilyDisabled && isOrderSetup && orderEnabled) {
            checkNavigation()
        } else {
            router.navigate(OnboardingStartFragmentDirections.actionOnboardingStartFragmentToTemporaryClosedFragment())
        }
    }

    private fun checkNavigation() {
        lifecycleScope.launch(exceptionLogger) {
            val orderId = argsOrderId
            // The branches are checked in order, so toBag wins. An intent with toBag true and an
            // orderId opens the bag, not tracking.
            when {
                argsToBag == true -> navigateToBag()
                // Any result from tracking, whatever its bundle, ends in exitDelayed.
                orderId != null -> navigateToDeliveryTrackingFragment(orderId) { exitDelayed() }
                else -> showOnBoardingLocationRequest {
                    showsSelectOrderType { orderType ->
                        when (orderType) {
                            OrderType.Delivery -> checkDeliveryFlow()
                            // Pickup starts without an offer, so its proceed step always opens the
                            // order wall.
                            OrderType.Pickup -> checkPickupFlow(null)
                            else -> exitDelayed()
                        }
                    }
                }
            }
        }
    }

    /**
     * afterSettings stops a loop. When no delivery option exists, settings opens once; if the
     * option is still missing after that result, the activity exits.
     */
    private fun checkDeliveryFlow(offer: ReservedOffer? = null, afterSettings: Boolean = false) {
        lifecycleScope.launch(exceptionLogger) {
            if (delivery.deliveryOptionOrNull() == null) {
                if (afterSettings) {
                    exitDelayed()
                } else {
                    navigateToDeliverySettingsFragment(false) { checkDeliveryFlow(offer, true) }
                }
                return@launch
            }
            // The restaurant is chosen from the delivery option before the catalog refresh is
            // awaited.
            selectRestaurant()
            // The success flag is ignored, so navigation happens whether the refresh succeeded or
            // failed.
            refreshMenuCatalog {
                if (offer != null) navigateToOfferDetailView(offer) else navigateToOrderWall()
            }
        }
    }

    private fun checkPickupFlow(offer: ReservedOffer?) {
        lifecycleScope.launch(exceptionLogger) {
            // Shared by both branches, so the warning screen only inserts a step before the same
            // destination.
            val proceed = {
                if (offer != null) navigateToOfferDetailView(offer) else navigateToOrderWall()
            }
            if (showLimitedRestaurants()) {
                showLimitedRestaurantsWarning { proceed() }
            } else {
                proceed()
            }
        }
    }

    private fun exitDelayed() {
        // Posted to the main looper with a 250 ms delay; activity is read when the post runs, so
        // nothing happens if the fragment has detached by then.
        Handler(Looper.getMainLooper()).postDelayed({ activity?.finish() }, 250L)
    }

    private fun navigateToBag() {
        router.navigate(OnboardingStartFragmentDirections.actionOnboardingStartFragmentToBagFragment())
    }

    private fun navigateToDeliverySettingsFragment(isEdit: Boolean, onResult: (Bundle) -> Unit) {
        // Registered before navigating so the settings screen's result reaches this callback.
        // Registering again under the same key replaces the earlier listener, so each retry keeps
        // only one callback.
        setFragmentResultListener("DeliverySettings.key") { _, bundle -> onResult(bundle) }
        router.navigate(OnboardingStartFragmentDirections.actionOnboardingStartFragmentToDeliverySettingsFragment(isEdit))
    }

    private fun navigateToDeliveryTrackingFragment(orderId: String, onResult: (Bundle) -> Unit) {
        setFragmentResultListener("DeliveryTrackingFragment.key") { _, bundle -> onResult(bundle) }
        router.navigate(OrderingNavigationGraphDirections.openDeliveryTracking(orderId))
    }

    private fun refreshMenuCatalog(onRefreshed: (Boolean) -> Unit) {
        // Reports true on success and false on error; the subscription is disposed at ON_DESTROY,
        // so the callback may never run if the fragment is destroyed first.
        orderViewModel.menuCatalogRefreshed
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(scope(Lifecycle.Event.ON_DESTROY))
            .subscribe({ onRefreshed(true) }, { onRefreshed(false) })
    }

    private suspend fun selectRestaurant() {
        // Does nothing when no delivery option exists.
        delivery.deliveryOptionOrNull()?.let { option ->
            orderViewModel.selectDeliveryRestaurant(option.restaurantId)
        }
    }

    private fun showLimitedRestaurants(): Boolean {
        val configValue = config.order_showLimitedRestaurantsScreen
        Timber.tag("MCDInspect").d("Config value: $configValue")
        // Matching ignores case through Locale.ROOT, so "Once" and "ONCE" both take the once
        // branch.
        return when (configValue.lowercase(Locale.ROOT)) {
            "always" -> true
            "once" -> {
                val hasSeenBefore = userPrefManager.hasSeenLimitedRestaurantsInOrderingScreen()
                Timber.tag("MCDInspect").d("Has seen before: $hasSeenBefore")
                // Shows the warning until the preference reports it as seen; this method only
                // reads that preference and does not set it.
                !hasSeenBefore
            }
            "never" -> false
            else -> {
                // Any unrecognised value skips the warning.
                Timber.tag("MCDInspect").w("Unexpected config value: $configValue. Defaulting to false.")
                false
            }
        }
    }

    private fun showLimitedRestaurantsWarning(onResult: (Bundle) -> Unit) {
        setFragmentResultListener("OnboardingLimitedRestaurantsFragment.key") { _, bundle -> onResult(bundle) }
        router.navigate(OnboardingStartFragmentDirections.actionOnboardingStartFragmentToOnboardingLimitedRestaurantsFragment())
    }

    private fun showOnBoardingLocationRequest(onResult: (Bundle) -> Unit) {
        setFragmentResultListener(OnboardingLocationFragment.REQUEST_KEY) { _, bundle -> onResult(bundle) }
        router.navigate(OnboardingStartFragmentDirections.actionOnboardingStartFragmentToOnboardingLocationFragment())
    }

    private fun showsSelectOrderType(onResult: (OrderType?) -> Unit) {
        setFragmentResultListener("StartOrderFragment.key") { key, bundle ->
            onResult(bundle.getSerializable(key) as? OrderType)
        }
        router.navigate(OnboardingStartFragmentDirections.actionOnboardingStartFragmentToStartOrderFragment())
    }

    fun navigateToOfferDetailView(reservedOffer: ReservedOffer) {
        // The cached reserved offer is cleared before navigating, so the detail screen gets the
        // offer only through its argument.
        orderViewModel.clearCachedReservedOffer()
        router.navigate(
            OnboardingStartFragmentDirections.actionOnboardingStartFragmentToOfferDetailFragment(
                false,
                reservedOffer
            )
        )
    }

    override fun navigateToOrderWall() {
        router.navigate(OrderingNavigationGraphDirections.openOrderWall())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val fragmentOnboardingStartBinding = FragmentOnboardingStartBinding.inflate(inflater, container, false)
        // The screen's own layout goes inside the base content holder, and the base root is what
        // gets returned. If lceBinding is null, no view is returned.
        lceBinding?.contentHolder?.addView(fragmentOnboardingStartBinding.root)
        // Hides the toolbar navigation icon because this screen is a routing entry point.
        lceBinding?.toolbar?.setNoneNavigationIcon()

        return lceBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A loading state is the only thing shown while the routing callbacks decide where to go.
        showLceLoading()
    }

    companion object {
        const val PARAM_DEEPLINK_RESTAURANT_ID = "paramDeeplinkRestaurantId"
        const val PARAM_SCANNER_FROM_DEEP_LINK = "paramScannedFromDeepLink"
        const val PARAM_TABLE_NUMBER_FROM_DEEP_LINK = "paramTableNumberFromDeeplink"
    }

}
