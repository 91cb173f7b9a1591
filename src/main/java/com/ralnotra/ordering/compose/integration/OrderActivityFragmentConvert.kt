/*
 * Hosts the ordering section's navigation graph inside a fragment and links it to the host app
 * through mopKmpIntegration. onCreate restarts KMM when a saved state exists and refreshes account
 * data. It then reads the one-shot reservedOffer and channelName intent extras and subscribes to
 * order and bag streams, so bag count changes reach mopKmpIntegration.onBasketUpdate.
 * onViewCreated binds orderFragmentNavController, which onPause, onResume and showDialog later
 * use. It then checks for a pending order and reads the bag and tracking extras, or opens the
 * temporarily closed screen when no order is set up. Each resume registers a back handler that
 * pops the inner back stack before leaving the section.
 */
package com.ralnotra.ordering.compose.integration

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.DestinationChangeHandler
import com.ralnotra.lib.analytics.Crashlytics
import com.ralnotra.ordering.OrderingNavigationGraphDirections
import com.ralnotra.ordering.R
import com.ralnotra.ordering.analytics.OrderingAnalyticsViewModel
import com.ralnotra.ordering.bag.viewmodel.BagViewModel
import com.ralnotra.ordering.base.OrderingBaseFragmentLce
import com.ralnotra.ordering.viewmodel.OrderViewModel
import com.ralnotra.presentation.initialization.utils.BackgroundRestartHandler
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import mcdonalds.core.theme.MarketThemer
import mcdonalds.dataprovider.ConfigurationManager
import mcdonalds.dataprovider.config.is_order_setup
import mcdonalds.dataprovider.config.order_sharedlibSettings_deliveryChannelName
import mcdonalds.dataprovider.quavaza3.KMMAccountBridge
import mcdonalds.dataprovider.quavaza3.MopKmpIntegration
import mcdonalds.dataprovider.quavaza3.OrderViewModelStore
import mcdonalds.dataprovider.ordering.filterNotNullOptional
import mcdonalds.dataprovider.ordering.model.ReservedOffer
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.android.inject
import org.koin.viewmodel.resolveViewModel

class OrderActivityFragmentConvert : Fragment(R.layout.activity_ordering) {

    /**
     * Receives basket counts and the request to leave the order section; internal, so other code
     * in the module can reach it too.
     */
    internal val mopKmpIntegration: MopKmpIntegration by inject<MopKmpIntegration>()
    /**
     * Resolved from the store of the ViewModelStoreOwner that Koin provides under the
     * OrderViewModelStore key, not from this fragment's own store, so its lifetime follows that
     * owner and other code resolving from the same store gets the same instance.
     */
    private val orderViewModel: OrderViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // The view models live in the store of the shared OrderViewModelStore
        val storeOwner = getKoin()
            .get<ViewModelStoreOwner>(OrderViewModelStore::class, null, null)
        resolveViewModel(
            OrderViewModel::class,
            storeOwner.viewModelStore,
            extras = defaultViewModelCreationExtras,
            qualifier = null,
            scope = getKoinScope(),
            parameters = null
        )
    }
    /**
     * Resolved from the same shared OrderViewModelStore owner as orderViewModel, so both share one
     * lifetime.
     */
    internal val orderingAnalyticsViewModel: OrderingAnalyticsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        val storeOwner = getKoin()
            .get<ViewModelStoreOwner>(OrderViewModelStore::class, null, null)
        resolveViewModel(
            OrderingAnalyticsViewModel::class,
            storeOwner.viewModelStore,
            extras = defaultViewModelCreationExtras,
            qualifier = null,
            scope = getKoinScope(),
            parameters = null
        )
    }
    private val marketThemer: MarketThemer by inject<MarketThemer>()
    private val crashlytics: Crashlytics by inject<Crashlytics>()
    /**
     * Fetched once at construction; its is_order_setup flag gates account refresh, state saving,
     * listener registration and the choice of start screen below.
     */
    private val configurationManager = ConfigurationManager.getInstance()
    private val accountBridge: KMMAccountBridge by inject<KMMAccountBridge>()
    private val backgroundRestartHandler: BackgroundRestartHandler by inject<BackgroundRestartHandler>()
    /**
     * Injected straight from Koin rather than resolved from the shared store; bag count refreshes
     * and the bagCount stream both go through it.
     */
    private val bagViewModel: BagViewModel by inject<BagViewModel>()
    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException,
     * and onResume is safe because it follows view creation.
     */
    private lateinit var orderFragmentNavController: NavController

    /**
     * The same instance is added on resume and removed on pause, so removal matches the registered
     * listener.
     */
    private val destinationChangedListener = DestinationChangeHandler(this, 0)

    /**
     * Holds the last registered callback so the next resume can remove it before adding another;
     * without this each resume would stack one more enabled handler.
     */
    private var backPressedCallback: OnBackPressedCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set on the context before super.onCreate and before the view inflates from
        // R.layout.activity_ordering.
        context?.setTheme(R.style.OrderingTheme)

        // Reload app
        if (savedInstanceState != null) {
            // A non-null saved state means the fragment is being recreated; KMM initialization
            // runs as a coroutine, so the rest of onCreate does not wait for it.
            lifecycleScope.launch {
                backgroundRestartHandler.initKmmFromBackground()
            }
        }
        if (configurationManager.is_order_setup) {
            accountBridge.updateAccountData()
        }
        
        // Apply Direction
        marketThemer.setLayoutDirection(requireActivity())
        super.onCreate(savedInstanceState)
        crashlytics.log("OrderActivityFragmentConvert.onCreate hasSavedState: ${savedInstanceState != null}")
        // The deal a deal's order hands on as the intent extra, read once: the order wall opens its detail.
        requireActivity().intent.extras?.getParcelable<ReservedOffer>("reservedOffer")?.let { orderViewModel.cachedReservedOffer = it }
        // Removing the extra makes it one-shot: a later onCreate reading the same activity intent,
        // such as after recreation, does not cache the offer again.
        requireActivity().intent.removeExtra("reservedOffer")
        // The order mode the order route hands on as the intent extra (delivery's channel or pickup's), read once as version A's
        // start flow reads it: the order wall's order-type step shows the order in that mode.
        requireActivity().intent.getStringExtra("channelName")?.let {
            // Only an exact match with the configured delivery channel name selects delivery; any
            // other non-null value selects pickup, and a missing extra leaves the mode unchanged.
            if (it == configurationManager.order_sharedlibSettings_deliveryChannelName) orderViewModel.setDeliveryMode() else orderViewModel.setPickupMode()
        }
        requireActivity().intent.removeExtra("channelName")

        // Only true emissions pass the filter, and each refreshes the bag count on the main
        // thread; AutoDispose disposes the subscription at ON_DESTROY.
        orderViewModel.productAddedToBag
            .filter { it }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(
                AutoDispose.autoDisposable(
                    AndroidLifecycleScopeProvider.from(
                        this,
                        Lifecycle.Event.ON_DESTROY
                    )
                )
            )
            .subscribe({ success ->
                if(success) {
                    bagViewModel.updateBagCount(false)
                }
            })

        // Each bag count emission is forwarded on the main thread to the integration, until
        // ON_DESTROY disposes the subscription.
        bagViewModel.bagCount
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(
                AutoDispose.autoDisposable(
                    AndroidLifecycleScopeProvider.from(lifecycle, Lifecycle.Event.ON_DESTROY)
                )
            )
            .subscribe({
                mopKmpIntegration.onBasketUpdate(it)
            })

        // The emitted value is ignored: every emission of orderCompletedStatus triggers a bag
        // count refresh.
        orderViewModel.orderCompletedStatus
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(
                AutoDispose.autoDisposable(
                    AndroidLifecycleScopeProvider.from(lifecycle, Lifecycle.Event.ON_DESTROY)
                )
            )
            .subscribe(
                {
                    bagViewModel.updateBagCount(false)
                }
            )
    }

    override fun onPause() {
        super.onPause()
        crashlytics.log("OrderActivityFragmentConvert.onPause")
        if (configurationManager.is_order_setup) {
            // State is saved only when an order is set up; the listener removal pairs with the add
            // in onResume, so nothing stays attached while paused.
            orderViewModel.saveState()

            // Remove Fragment Navigation Listener
            orderFragmentNavController.removeOnDestinationChangedListener(destinationChangedListener)
        }
    }

    override fun onResume() {
        super.onResume()
        crashlytics.log("OrderActivityFragmentConvert.onResume")
        if (configurationManager.is_order_setup) {
            accountBridge.updateAccountData()

            // Add Fragment Navigation Listener
            orderFragmentNavController.addOnDestinationChangedListener(destinationChangedListener)
        }

        // Drops the callback from the previous resume before adding a new one.
        backPressedCallback?.remove()
        // Registered with viewLifecycleOwner, so the dispatcher also drops it when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher
            .addCallback(
                viewLifecycleOwner,
                (object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        // Back first pops the back stack of the primary navigation fragment's
                        // child manager. Only when that manager is absent or empty does the whole
                        // order section exit. Example: with two screens pushed, back pops one;
                        // with none, navigateOutOrderSection runs.
                        val fragmentManager = childFragmentManager.primaryNavigationFragment?.childFragmentManager
                        if (fragmentManager != null && fragmentManager.backStackEntryCount > 0) {
                            fragmentManager.popBackStack()
                        } else {
                            mopKmpIntegration.navigateOutOrderSection()
                        }
                    }
                }).also { backPressedCallback = it }
            )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws if the layout lacks nav_host_fragment; the controller is bound here before
        // any branch below navigates with it.
        val hostView = requireView().findViewById<View>(R.id.nav_host_fragment)!!
        orderFragmentNavController = Navigation.findNavController(hostView)

        if (configurationManager.is_order_setup) {
            val hostView = requireView().findViewById<View>(R.id.nav_host_fragment)!!
            val navController = Navigation.findNavController(hostView)

            // Check for a pending order only when OrderWall is the current destination
            if (navController.currentDestination?.id == R.id.orderWallFragment) {
                // Empty optionals are dropped, so showDialog gets only a found value; errors are
                // only logged.
                orderViewModel.checkForPendingOrder()
                    .observeOn(AndroidSchedulers.mainThread())
                    .filterNotNullOptional() // Remove the optionals
                    .`as`(
                        AutoDispose.autoDisposable(
                            AndroidLifecycleScopeProvider.from(
                                this,
                                Lifecycle.Event.ON_DESTROY
                            )
                        )
                    )
                    .subscribe({
                        showDialog(data = it)
                    }, { error ->
                        crashlytics.log("OrderActivityFragmentConvert.checkForPendingOrder failed: ${error.message}")
                    })
            }
            // The order-to-bag route's flag and a tracked order's id (a MOP link's orderId), read once as the start flow read
            // them, the bag first: the bag or the order's delivery tracking opens.
            val toBag = requireActivity().intent.getBooleanExtra("toBag", false)
            val orderId = requireActivity().intent.getStringExtra("orderId")
            requireActivity().intent.removeExtra("toBag")
            // Both extras are removed right after reading so they act once. The bag takes
            // precedence: on a fresh start with toBag true the bag opens and orderId is ignored.
            // With toBag true but a restored state, a present orderId still opens tracking.
            requireActivity().intent.removeExtra("orderId")
            // only on the section's start: restored (back from a screen over it) its screens stand as they were
            if (toBag && savedInstanceState == null) navController.navigate(OrderingNavigationGraphDirections.actionGlobalBagFragment())
            else if (orderId != null) navController.navigate(OrderingNavigationGraphDirections.openDeliveryTracking(orderId))
        } else {
            crashlytics.log("OrderActivityFragmentConvert.onCreate no order is setup")
            // Without order setup the section shows the temporarily closed screen instead of any
            // of the steps above.
            orderFragmentNavController.navigate(R.id.temporaryClosedFragment)
        }
    }

    /**
     * A pending order was found on the order wall: checkout opens and resumes it.
     */
    private fun showDialog(data: String) {
        // Relies on orderFragmentNavController, which is bound because the pending order
        // subscription that calls this starts in onViewCreated after the assignment.
        orderFragmentNavController.navigate(OrderingNavigationGraphDirections.toCheckoutFragment(resumingPendingOrder = true))
    }

    /**
     * Routes deep link restaurant data to the screen two levels down: the primary navigation
     * fragment of the primary navigation fragment's child manager. If that screen is missing or is
     * not an OrderingBaseFragmentLce, the call does nothing.
     */
    fun selectRestaurantFromDeepLink(deeplinkRestaurantId: Int?,
                                     tableNumberFromDeeplink: String?,
                                     scannedFromDeepLink: Boolean) {
        val fragment = childFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment
        if (fragment != null && fragment is OrderingBaseFragmentLce) {
            // The table path needs both values; with a table number but a null restaurant id, it
            // falls back to handleRestaurantSelection with null.
            if (tableNumberFromDeeplink != null && deeplinkRestaurantId != null) {
                fragment.selectRestaurantWithTableNumber(deeplinkRestaurantId, tableNumberFromDeeplink, scannedFromDeepLink)
            } else {
                fragment.handleRestaurantSelection(deeplinkRestaurantId)
            }
        }
    }

    companion object {
        const val REQUEST_KEY_ONE_TIME_PAYMENT = 4321
        const val KEY_ONETIME_PAYMENT_PAYLOAD = "payload"
    }
}
