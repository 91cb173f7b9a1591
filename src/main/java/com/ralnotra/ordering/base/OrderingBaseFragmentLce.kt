/*
 * Provides the shared base for the ordering screens, which all use one layout with a toolbar, an
 * order-type toggle, an address row, a restaurant row and mutually exclusive panes for loading,
 * empty, content, error, store-likely-closed and delivery-unavailable states. Pane switches are
 * posted to rootHolder, so they run on the main thread after the current frame's work, and the
 * last posted switch wins. The address and restaurant rows are driven by Rx streams kept in one
 * CompositeDisposable. Each toolbar setup clears that disposable first, so only the delivery row
 * or only the pickup row keeps updating. Restaurant selection, delivery settings and offer detail
 * are reached through confirmation dialogs and navigation actions chosen by which concrete
 * subclass is running. All view access goes through a binding that exists only between
 * onCreateView and onDestroyView, so every UI step checks it for null.
 */
package com.ralnotra.ordering.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.gmal.mop.mcd.delivery.Delivery
import app.gmal.mop.mcd.delivery.clientmodels.DeliveryOption
import app.gmal.mop.mcd.delivery.clientmodels.DeliveryStatus
import app.gmal.mop.mcd.delivery.clientmodels.MCMAddress
import app.gmal.mop.mcd.order.Order
import com.DeliveryAddressLoader
import com.OrderTypeClickListener
import com.OrderingLceAction
import com.ralnotra.mds.analytics.MDSAnalyticsViewModel
import com.ralnotra.mds.exceptionLogger
import com.ralnotra.mds.limiteddeliveryrestaurants.LimitedDeliveryRestaurantsFragment
import com.ralnotra.mds.utils.getLastKnownLocation
import com.ralnotra.mds.view.AddressInfoView
import com.ralnotra.mds.view.State
import com.ralnotra.ordering.OrderingNavigationGraphDirections
import com.ralnotra.ordering.R
import com.ralnotra.ordering.Router
import com.ralnotra.ordering.analytics.OrderingAnalyticsViewModel
import com.ralnotra.ordering.bag.BagFragment
import com.ralnotra.ordering.bag.BagFragmentDirections
import com.ralnotra.ordering.bag.viewmodel.BagViewModel
import com.ralnotra.ordering.checkout.DeliveryCheckOutFragment
import com.ralnotra.ordering.checkout.DeliveryCheckOutFragmentDirections
import com.ralnotra.ordering.databinding.FragmentOrderingBaseLceBinding
import com.ralnotra.ordering.databinding.LayoutDeliveryUnavailableErrorBinding
import com.ralnotra.ordering.databinding.LayoutStoreLikelyClosedBinding
import com.ralnotra.ordering.findNavControllerSafely
import com.ralnotra.ordering.onboarding.OnboardingStartFragmentDirections
import com.ralnotra.ordering.orderViewModelStore
import com.ralnotra.ordering.orderwall.OrderWallFragment
import com.ralnotra.ordering.orderwall.OrderWallFragmentDirections
import com.ralnotra.ordering.pickupoption.PickupOptionsFragment
import com.ralnotra.ordering.view.RestaurantInfoViewState
import com.ralnotra.ordering.viewmodel.OrderViewModel
import com.ralnotra.ordering.viewmodel.ProductViewModel
import com.uber.autodispose.android.lifecycle.scope
import com.uber.autodispose.autoDispose
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mcdonalds.core.base.BaseMarketContextWrapperFragment
import mcdonalds.core.mcm.selectedRestaurantId
import mcdonalds.core.util.McDialogBuilder
import mcdonalds.dataprovider.ConfigurationManager
import mcdonalds.dataprovider.UserPrefManager
import mcdonalds.dataprovider.config.delivery_enabled
import mcdonalds.dataprovider.config.delivery_limited_delivery_restaurants_show
import mcdonalds.dataprovider.config.order_disableAutoSelectRestaurant
import mcdonalds.dataprovider.fraud.FraudRepository
import mcdonalds.dataprovider.quavaza3.MopKmpIntegration
import mcdonalds.dataprovider.ordering.OrderingRepository
import mcdonalds.dataprovider.ordering.filterNotNullOptional
import mcdonalds.dataprovider.ordering.model.ReservedOffer
import mcdonalds.dataprovider.resources.RemoteString
import mcdonalds.dataprovider.resources.RemoteStringHelper
import mcdonalds.dataprovider.restaurants.MopRestaurantProvider
import org.koin.android.ext.android.get
import timber.log.Timber
import mcdonalds.core.mcm.containsProductOrDeal
import org.koin.android.ext.android.inject

/**
 * The layout id passed to the superclass is the same one onCreateView inflates through
 * FragmentOrderingBaseLceBinding, so every subclass screen lives inside this view tree.
 */
abstract class OrderingBaseFragmentLce :
    BaseMarketContextWrapperFragment(R.layout.fragment_ordering_base_lce) {

    /**
     * Creates or retrieves the existing [OrderingAnalyticsViewModel].
     * @return [OrderingAnalyticsViewModel]
     */
    val analyticsViewModel: OrderingAnalyticsViewModel by orderViewModelStore()

    /**
     * Creates or retrieves the existing [MDSAnalyticsViewModel].
     * @return [MDSAnalyticsViewModel]
     */
    val mdsAnalyticsViewModel: MDSAnalyticsViewModel by orderViewModelStore()

    /**
     * Holds the ordering state that nearly every method here reads or changes: delivery or pickup
     * mode, the selected restaurant, the restaurant-changing flag and the catalog loading and
     * error streams.
     */
    val orderViewModel: OrderViewModel by orderViewModelStore()

    val bagViewModel: BagViewModel by orderViewModelStore()

    val productViewModel: ProductViewModel by orderViewModelStore()

    /**
     * Its cache is warmed in onCreate, before any restaurant lookup a subclass may start.
     */
    val mopRestaurantProvider by inject<MopRestaurantProvider>()

    private val fraudRepository by inject<FraudRepository>()

    private val dialogBuilder by inject<McDialogBuilder>()

    /**
     * Lazy, so the destination id is captured on first use (in navigateToOrderWall) and then kept;
     * it is 0 when the nav controller has no current destination at that moment.
     */
    private val router by lazy { Router(this, findNavController().currentDestination?.id ?: 0) }

    private val delivery by inject<Delivery>()

    internal val order by inject<Order>()

    private val orderingRepository by inject<OrderingRepository>()

    internal val config by inject<ConfigurationManager>()

    private val userPrefManager by inject<UserPrefManager>()

    val remoteString by inject<RemoteString>()

    /**
     * Needs requireContext, so the first read must come after onAttach, where remoteString is
     * cold-started if it has no translations yet.
     */
    val translations: RemoteStringHelper by lazy { RemoteStringHelper(requireContext(), remoteString) }

    private val mopKmpIntegration by inject<MopKmpIntegration>()

    /**
     * Set in onCreateView and cleared in onDestroyView; posted runnables and stream callbacks may
     * fire after the view is gone, so each one re-reads this field instead of holding the binding.
     */
    private var binding: FragmentOrderingBaseLceBinding? = null

    /** The base layout's binding as the subclasses read it (their own layout is `binding`). */
    internal val lceBinding: FragmentOrderingBaseLceBinding? get() = binding

    /**
     * Points at the store-likely-closed include of the base layout; only this class assigns it,
     * and it is nulled together with binding.
     */
    protected var storeLikelyClosedBinding: LayoutStoreLikelyClosedBinding? = null
        private set

    /**
     * Points at the delivery-unavailable include; shown by showDeliveryUnavailable and hidden
     * again by showLceError.
     */
    protected var deliveryUnavailableBinding: LayoutDeliveryUnavailableErrorBinding? = null
        private set

    /**
     * Address id that last triggered the far-away check; a repeated showFarAwayDialog call with
     * the same id returns early, so one address change leads to at most one check.
     */
    private var lastAddressId: String? = null

    /**
     * Recorded from the resources configuration in onCreate.
     */
    var orientation: Int? = null

    /**
     * Holds the toolbar row subscriptions. subscribeForDeliveryToolbarState,
     * subscribePickupInfoToolbar and navigateToDeliverySettings clear it before doing anything
     * else, and each stream is also auto-disposed at ON_DESTROY.
     */
    private val subscriptions = CompositeDisposable()

    /**
     * Written whenever selectRestaurant has to open the restaurant finder while an offer is
     * pending, so the offer is kept across that hand-off.
     */
    private var reservedOffer: ReservedOffer? = null

    /**
     * Opens the delivery settings page, after the change-address confirmation when the bag holds a product or deal.
     */
    internal fun checkNavigateToDeliverySettings() {
        // containsProductOrDeal suspends, so the check runs inside the coroutine; a bag with a
        // product or deal asks for confirmation first, otherwise settings open directly, and
        // exceptionLogger receives any failure.
        lifecycleScope.launch(exceptionLogger) {
            if (order.containsProductOrDeal()) showConfirmDialog { navigateToDeliverySettings() } else navigateToDeliverySettings()
        }
    }

    /**
     * Picks the given restaurant, or ends the restaurant change when none was chosen.
     * @param restaurantId
     */
    fun handleRestaurantSelection(restaurantId: Int?) {
        // A non-null id means a restaurant was chosen; the pick runs in a coroutine and the method
        // returns without touching the changing flag, which the selection flow owns from here.
        if (restaurantId != null) {
            lifecycleScope.launch(exceptionLogger) {
                pickRestaurant(restaurantId)
            }
            return
        }
        // A null id means the choice was abandoned, so the restaurant change ends here.
        orderViewModel.isRestaurantChanging().update { false }
        // With no cached pickup restaurant there is nothing to order from, so the user is sent out
        // of the ordering section.
        if (order.cachedPickupRestaurantId() == null) {
            mopKmpIntegration.navigateOutOrderSection()
        }
    }

    fun launchPickupSelectRestaurantFlow(
        autoSelect: Boolean = true,
        showBagIsNotEmptyDialog: Boolean = false,
        reservedOffer: ReservedOffer? = null
    ) {
        // Set before any branch runs, even when auto-selection later picks a restaurant without
        // the finder opening.
        mopKmpIntegration.navigatedToRestaurantFinder = true
        lifecycleScope.launch(exceptionLogger) {
            if (showBagIsNotEmptyDialog) {
                // The confirm callback runs outside any coroutine, so it launches a new one to
                // call the suspending selectRestaurant.
                confirmRestaurantChange {
                    lifecycleScope.launch(exceptionLogger) {
                        selectRestaurant(autoSelect, reservedOffer)
                    }
                }
            } else {
                selectRestaurant(autoSelect, reservedOffer)
            }
        }
    }

    /**
     * Picks the nearest restaurant when auto selection is allowed and a location is known,
     * otherwise opens the restaurant finder.
     */
    internal suspend fun selectRestaurant(autoSelect: Boolean, reservedOffer: ReservedOffer?) {
        // Raised first so observers see a change in progress; handleRestaurantSelection(null) or
        // the delivery settings result lowers it again.
        orderViewModel.isRestaurantChanging().update { true }
        // When the config disables auto-selection or the caller asks for no auto-selection, the
        // finder opens and any offer is kept for after the choice.
        if (config.order_disableAutoSelectRestaurant || !autoSelect) {
            if (reservedOffer != null) {
                this.reservedOffer = reservedOffer
            }
            mopKmpIntegration.navigateToRestaurant()
            return
        }
        // With no known location there is nothing to measure distance from, so the code falls back
        // to the finder as well.
        val location = requireContext().getLastKnownLocation()
        if (location == null) {
            if (reservedOffer != null) {
                this.reservedOffer = reservedOffer
            }
            mopKmpIntegration.navigateToRestaurant()
        } else {
            lifecycleScope.launch(exceptionLogger) {
                // This provider is a different type from the injected mopRestaurantProvider and is
                // fetched from Koin at call time. Its id is a string: "123" becomes 123 and leads
                // to pickRestaurant(123), while a null or non-numeric id gives null and the
                // finder.
                val restaurantId = get<com.ralnotra.presentation.mop.providers.MopRestaurantProvider>().getClosestMopRestaurantId()?.toIntOrNull()
                if (restaurantId != null) {
                    pickRestaurant(restaurantId)
                    // pickRestaurant suspends until the selection call returns, so the offer
                    // detail opens only after the restaurant is set.
                    if (reservedOffer != null) {
                        navigateToOfferDetailView(reservedOffer)
                    }
                } else {
                    if (reservedOffer != null) {
                        // Qualified because inside launch the bare this is the CoroutineScope, not
                        // the fragment.
                        this@OrderingBaseFragmentLce.reservedOffer = reservedOffer
                    }
                    mopKmpIntegration.navigateToRestaurant()
                }
            }
        }
    }

    /**
     * Returns false when there is no delivery option. Otherwise it compares the option's
     * restaurant with the order's: an option for 42 against a selected 17 gives true, and 42
     * against 42 gives false. The far-away dialog, delivery settings and the bag reopen all depend
     * on this answer.
     */
    internal suspend fun isNewRestaurantId(): Boolean {
        val deliveryOption = delivery.deliveryOptionOrNull() ?: return false
        val restaurantId = deliveryOption.restaurantId
        return restaurantId != order.selectedRestaurantId()
    }

    /**
     * The payment method is cleared before the switch and the deeplink skip flag is reset, so a
     * manual pick always goes through the normal pickup-option path.
     */
    private suspend fun pickRestaurant(restaurantId: Int) {
        orderViewModel.clearSelectedPaymentMethod()
        orderViewModel.isPickupOptionDeeplinkSkip = false
        orderViewModel.selectPickupRestaurant(restaurantId)
    }

    /**
     * The message depends on willClearBagOnRestaurantChange, telling the user whether the bag
     * survives the change before they confirm.
     */
    private fun confirmRestaurantChange(onConfirm: () -> Unit) {
        val title = translations.get(R.string.general_are_you_sure)
        val message = if (orderViewModel.willClearBagOnRestaurantChange()) {
            translations.get(R.string.order_bag_alert_location_not_keeping_bag)
        } else {
            translations.get(R.string.order_bag_alert_location_keeping_bag)
        }
        val cancel = translations.get(R.string.general_cancel)
        // onConfirm is handed to the dialog and not called here; the dialog's stream is subscribed
        // and tied to ON_DESTROY, so it goes away with the fragment.
        dialogBuilder.showDefault(
            requireActivity(),
            title,
            message,
            translations.get(R.string.gmal_general_ok),
            cancel,
            onConfirm
        )
            .autoDispose(scope(Lifecycle.Event.ON_DESTROY))
            .subscribe()
    }

    /**
     * Change-address confirmation, used before delivery settings open with a non-empty bag or a
     * new delivery restaurant.
     */
    private fun showConfirmDialog(onConfirm: () -> Unit) {
        val title = translations.get(R.string.orderwall_change_address_popup_title)
        val message = translations.get(R.string.orderwall_change_address_popup_message)
        val cancel = translations.get(R.string.general_cancel)
        dialogBuilder.showDefault(
            requireActivity(),
            title,
            message,
            translations.get(R.string.gmal_general_ok),
            cancel,
            onConfirm
        )
            .autoDispose(scope(Lifecycle.Event.ON_DESTROY))
            .subscribe()
    }

    /**
     * Same dialog shape as the others, with the texts for switching to delivery; the caller
     * decides what onConfirm does.
     */
    internal fun showDeliverySwitchConfirmDialog(onConfirm: () -> Unit) {
        val title = translations.get(R.string.orderwall_delivery_switch_popup_title)
        val message = translations.get(R.string.orderwall_delivery_switch_popup_message)
        val cancel = translations.get(R.string.general_cancel)
        dialogBuilder.showDefault(
            requireActivity(),
            title,
            message,
            translations.get(R.string.gmal_general_ok),
            cancel,
            onConfirm
        )
            .autoDispose(scope(Lifecycle.Event.ON_DESTROY))
            .subscribe()
    }

    /**
     * Same dialog shape as the others, with the texts for switching to pickup.
     */
    internal fun showPickupSwitchConfirmDialog(onConfirm: () -> Unit) {
        val title = translations.get(R.string.orderwall_pickup_switch_popup_title)
        val message = translations.get(R.string.orderwall_pickup_switch_popup_message)
        val cancel = translations.get(R.string.general_cancel)
        dialogBuilder.showDefault(
            requireActivity(),
            title,
            message,
            translations.get(R.string.gmal_general_ok),
            cancel,
            onConfirm
        )
            .autoDispose(scope(Lifecycle.Event.ON_DESTROY))
            .subscribe()
    }

    /**
     * Returns the Job so a caller can wait for it. Pickup mode is set before the finder flow
     * starts with its defaults (auto-select on, no bag dialog, no offer). Unlike most launches
     * here, this one has no exceptionLogger.
     */
    internal fun switchToPickup(showRestaurantFinder: Boolean): Job =
        lifecycleScope.launch {
            orderViewModel.setPickupMode()
            if (showRestaurantFinder) {
                launchPickupSelectRestaurantFlow()
            }
        }

    private fun checkDeliveryAddress(showDialog: Boolean = false, navigate: Boolean = true) {
        lifecycleScope.launch {
            // navigate false skips everything. Otherwise settings open only when the delivery
            // option points at a different restaurant, and showDialog decides whether the user
            // confirms first.
            if (navigate && isNewRestaurantId()) {
                if (showDialog) {
                    showConfirmDialog { navigateToDeliverySettings() }
                } else {
                    navigateToDeliverySettings()
                }
            }
        }
    }

    internal fun navigateToDeliverySettings() {
        // Stops the toolbar streams while the user is away; showOrderType or another toolbar setup
        // starts them again.
        subscriptions.clear()
        orderViewModel.isRestaurantChanging().update { true }
        // The result under this key ends the restaurant change whatever the settings screen
        // returns. Only the three listed subclasses navigate; for any other subclass just the flag
        // and listener are set.
        setFragmentResultListener("DeliverySettings.key") { _, _ ->
            orderViewModel.isRestaurantChanging().update { false }
        }
        when (this) {
            is OrderWallFragment -> findNavControllerSafely()?.navigate(
                OrderWallFragmentDirections.actionOrderWallFragmentToDeliverySettingsFragment()
            )

            is BagFragment -> findNavControllerSafely()?.navigate(
                BagFragmentDirections.actionBagFragmentToDeliverySettingsFragment()
            )

            is DeliveryCheckOutFragment -> findNavControllerSafely()?.navigate(
                DeliveryCheckOutFragmentDirections.actionDeliveryCheckOutFragmentToDeliverySettingsFragment()
            )
        }
    }

    /**
     * Clears the cached offer before passing it as an argument, so it is handed on only once. The
     * action belongs to the onboarding start destination, and Navigation rejects an action unknown
     * to the current destination.
     */
    private fun navigateToOfferDetailView(offer: ReservedOffer) {
        orderViewModel.clearCachedReservedOffer()
        findNavController().navigate(
            OnboardingStartFragmentDirections.actionOnboardingStartFragmentToOfferDetailFragment(false, offer)
        )
    }

    /**
     * Same as navigateToOfferDetailView, but with the order wall's own action, for callers already
     * on the order wall.
     */
    internal fun navigateToOfferDetailViewFromOrderWall(offer: ReservedOffer) {
        orderViewModel.clearCachedReservedOffer()
        findNavController().navigate(
            OrderWallFragmentDirections.actionOrderWallFragmentToOfferDetailFragment(false, offer)
        )
    }

    private fun navigationToBagAfterLocationChange() {
        // Paper-bag products are removed before the bag reopens, since the restaurant behind them
        // changed.
        orderViewModel.removePaperBagRelatedProducts()
        // Pops back to orderWallFragment without removing it, so back from the reopened bag
        // returns to the order wall.
        findNavController().navigate(
            OrderingNavigationGraphDirections.actionGlobalBagFragment(),
            NavOptions.Builder().setPopUpTo(R.id.orderWallFragment, false).build()
        )
    }

    internal fun showFarAwayDialog(address: MCMAddress) {
        // Deduplicates by address id: the first call for an address runs the check, and later
        // calls with the same id do nothing until another address comes in.
        if (address.id == lastAddressId) {
            return
        }
        lastAddressId = address.id
        lifecycleScope.launch(exceptionLogger) {
            if (isNewRestaurantId()) {
                showToFarAwayDialog()
            }
        }
    }

    internal fun showToFarAwayDialog() {
        // The far-away action exists only from the order wall, so on any other destination nothing
        // happens.
        if (findNavController().currentDestination?.id == R.id.orderWallFragment) {
            findNavController().navigate(
                OrderWallFragmentDirections.actionOrderWallFragmentToAddressFarAwayDialogFragment()
            )
        }
    }

    internal fun subscribeForDeliveryToolbarState(address: MCMAddress, deliveryOption: DeliveryOption) {
        // Clearing first drops the pickup row's streams, so they no longer overwrite the toolbar.
        subscriptions.clear()
        val addressLine =
            delivery.addressLine1(address.addressElements + address.addressMarketComponents)
        // The row shows the delivery estimate at once, before the combined stream below emits.
        binding?.addressInfo?.state =
            AddressInfoView.UiState.EstimatedDeliveryTime(
                addressLine,
                deliveryOption.estimatedDeliveryTimeMessage
            )
        // combineLatest emits only after all four sources have emitted once, then on each change.
        // Any catalog error, category loading or blocked restaurant blanks the estimate: loading
        // true gives (addressLine, ""). The menu type is ignored but still triggers a recompute.
        // An error from canNotOrderToRestaurant counts as false, and any other error blanks the
        // estimate through onErrorReturn.
        subscriptions.add(
            Observables.combineLatest(
                orderViewModel.orderingRepository.getCurrentMenuTypeFlowAsObservable(),
                orderViewModel.canNotOrderToRestaurant().onErrorReturnItem(false),
                orderViewModel.isLoadingCategoryData(),
                orderViewModel.hasCatalogError
            ) { _, canNotOrderRestaurant, isLoadingCategory, hasCatalogError ->
                if (hasCatalogError || isLoadingCategory || canNotOrderRestaurant) {
                    AddressInfoView.UiState.EstimatedDeliveryTime(addressLine, "")
                } else {
                    AddressInfoView.UiState.EstimatedDeliveryTime(
                        addressLine,
                        deliveryOption.estimatedDeliveryTimeMessage
                    )
                }
            }
                .onErrorReturn { AddressInfoView.UiState.EstimatedDeliveryTime(addressLine, "") }
                .observeOn(AndroidSchedulers.mainThread())
                .autoDispose(scope(Lifecycle.Event.ON_DESTROY))
                .subscribe {
                    binding?.addressInfo?.state = it
                }
        )
    }

    internal fun showDeliveryUnavailable(
        message: String,
        throwable: Throwable? = null,
        deliveryStatus: DeliveryStatus? = null
    ) {
        // The address row switches at once, while the panes switch on the next post; the
        // delivery-unavailable view replaces all four panes.
        binding?.addressInfo?.state = AddressInfoView.UiState.Unavailable(message, throwable)
        binding?.rootHolder?.post(
            Runnable {
                binding?.emptyHolder?.isVisible = false
                binding?.contentHolder?.isVisible = false
                binding?.errorView?.isVisible = false
                binding?.loadingHolder?.isVisible = false
                deliveryUnavailableBinding?.root?.isVisible = true
            }
        )
    }

    internal fun navigateToLimitedDeliveryRestaurants(limitedDeliveryRestaurantsCallback: (selectedNearRestaurant: Boolean) -> Unit) {
        // Registered before navigating so the result isn't missed.
        setFragmentResultListener(LimitedDeliveryRestaurantsFragment.REQUEST_KEY) { _, bundle ->
            limitedDeliveryRestaurantsCallback(bundle.getBoolean(LimitedDeliveryRestaurantsFragment.REQUEST_DATA, false))
        }
        // The bundle's flag defaults to false when the result carries no such key.
        findNavController().navigate(
            OrderingNavigationGraphDirections.actionGlobalLimitedDeliveryRestaurants()
        )
    }

    open fun navigateToOrderWall() {
        // Already on the order wall, nothing happens; otherwise the router navigates, bound to the
        // destination id it captured on first use.
        if (this !is OrderWallFragment) {
            router.navigate(OrderingNavigationGraphDirections.openOrderWall())
        }
    }

    /**
     * Opens the bag again when the selected restaurant changed after a location change.
     */
    fun navigationAfterLocationChange() {
        lifecycleScope.launch(exceptionLogger) {
            // The bag is reopened only when the delivery option's restaurant differs from the
            // order's.
            if (isNewRestaurantId()) {
                navigationToBagAfterLocationChange()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Translations are loaded here when none exist yet, before translations or any dialog text
        // is read.
        if (remoteString.getSRemoteConfigTranslate() == null) {
            remoteString.coldStart(context)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Captured once per creation; a configuration change recreates the fragment and records
        // the new value.
        orientation = resources.configuration.orientation
        mopRestaurantProvider.warmUpCache()
        // Passes the concrete subclass's simple name and this fragment's lifecycle, so each screen
        // is reported under its own name.
        fraudRepository.addToLifecycleEvent(
            requireContext(),
            this::class.java.simpleName,
            lifecycle
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The include bindings are taken from the fresh binding in the same step, so all three are
        // non-null from here until onDestroyView.
        binding = FragmentOrderingBaseLceBinding.inflate(inflater, container, false).also {
            storeLikelyClosedBinding = it.storeLikelyClosed
            deliveryUnavailableBinding = it.deliveryUnavailableError
        }
        return binding?.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super, dropping every view reference so posted runnables and late stream
        // callbacks find null and do nothing.
        deliveryUnavailableBinding = null
        storeLikelyClosedBinding = null
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs only with delivery enabled, in delivery mode, and on the order wall or the bag.
        if (orderViewModel.isDeliveryEnabled() && orderViewModel.isDelivery() && (this is OrderWallFragment || this is BagFragment)) {
            lifecycleScope.launch(exceptionLogger) {
                if (isNewRestaurantId()) {
                    showToFarAwayDialog()
                }
            }
            // Tied to the view lifecycle's ON_PAUSE, so the subscription ends on each pause and
            // the next onResume starts a fresh one. true shows the store-likely-closed pane, and
            // false puts the content back.
            orderViewModel.isRestaurantClosed()
                .observeOn(AndroidSchedulers.mainThread())
                .autoDispose(viewLifecycleOwner.scope(Lifecycle.Event.ON_PAUSE))
                .subscribe { isClosed ->
                    if (isClosed) {

                        showStoreLikelyClosed()
                    } else {
                        showLceContent()
                    }

                }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val currentBinding = binding
        // Re-reads the include bindings from the current binding, so they match the view tree that
        // was just created.
        storeLikelyClosedBinding = currentBinding?.storeLikelyClosed
        deliveryUnavailableBinding = currentBinding?.deliveryUnavailableError

        currentBinding?.toolbar?.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        // Posted so the toolbar has laid out its children before focus and the accessibility event
        // go to the first one.
        view.post { focusToolbar() }
        // Posted on rootHolder, so the order-type rows are wired after the view is attached and
        // after any pane switches posted earlier.
        currentBinding?.rootHolder?.post { showOrderType() }
    }

    /**
     * The order-type step of the order wall, pickup options and bag (version A's compiled LceStateRunnable case 2,
     * written here as the base shows its other states in place). With delivery on, the address and restaurant rows'
     * changes ([OrderingLceAction] 1 and 2) and the pickup | delivery toggle ([OrderTypeClickListener]) are wired, then
     * the delivery address or the pickup mode is shown as the order stands; with delivery off only the restaurant row.
     */
    internal fun showOrderType() {
        // Local copy so the null check below allows smart-casting for the rest of the method.
        val binding = binding
        // Only the order wall, pickup options and bag show the order-type rows; every other
        // subclass keeps the toolbar as the layout defines it.
        if ((this !is OrderWallFragment && this !is PickupOptionsFragment && this !is BagFragment) || binding == null) return
        if (config.delivery_enabled) {
            binding.addressInfo.onAddressChangeClicked = { OrderingLceAction(this, 1)() }
            binding.restaurantInfo.onLocationChangeClicked = { OrderingLceAction(this, 2)() }
            binding.switchOrderType.textToggleView.setRightButtonClickListener(OrderTypeClickListener(this, 2))
            binding.switchOrderType.textToggleView.setLeftButtonClickListener(OrderTypeClickListener(this, 3))
            // Passes false: this only shows the current state, so no settings screen opens and
            // nothing refreshes.
            if (orderViewModel.isDelivery()) {
                showDeliveryInfo(false)
            } else {
                showPickupMode()
            }
        } else {
            // With delivery off, only the restaurant row stays, with its own change action, and
            // the pickup stream feeds it.
            binding.addressInfo.isVisible = false
            binding.switchOrderType.root.isVisible = false
            binding.restaurantInfo.isVisible = true
            binding.restaurantInfo.onLocationChangeClicked = { OrderingLceAction(this, 3)() }
            subscribePickupInfoToolbar()
        }
    }

    /**
     * The pickup mode: version A's compiled `switchToPickupMode` (com/ViewStateSuspendLambda, out: its other functions are
     * library internals that do not compile), written here; its follow-up, the compiled OrderTypeUpdater, stays out, and
     * the restaurant row follows the order's restaurant.
     */
    private fun showPickupMode() {
        // Pickup mode is set each time, even when already active, before the rows switch; the
        // toggle is visible only on the order wall.
        orderViewModel.setPickupMode()
        binding?.apply {
            switchOrderType.textToggleView.setSelected(State.LEFT)
            switchOrderType.root.isVisible = this@OrderingBaseFragmentLce is OrderWallFragment
            restaurantInfo.isVisible = true
            addressInfo.isVisible = false
        }
        subscribePickupInfoToolbar()
    }

    /**
     * The delivery address and its delivery option, through the compiled [DeliveryAddressLoader]; [chosen] when the
     * customer chose delivery: then with no address saved the delivery settings open, and the menus and orders refresh.
     */
    internal fun showDeliveryInfo(chosen: Boolean) =
        lifecycleScope.launch(exceptionLogger) { DeliveryAddressLoader(this@OrderingBaseFragmentLce).load(chosen, chosen) }

    /**
     * Select restaurant without scanning the deeplink or through the deeplink
     * @param deeplinkRestaurantId restaurant id received in deep link.
     * @param tableNumberFromDeeplink table number received in deep link.
     * @param scannedFromDeepLink whether the data came from a deep link.
     */
    fun selectRestaurantWithTableNumber(
        deeplinkRestaurantId: Int,
        tableNumberFromDeeplink: String,
        scannedFromDeepLink: Boolean
    ) {
        // Set before the deeplink selection; pickRestaurant resets it to false, so the flag shows
        // which path picked the restaurant last. The order wall opens once the selection reports
        // back.
        orderViewModel.isPickupOptionDeeplinkSkip = true
        orderViewModel.selectRestaurantAndPodFromDeepLink(
            deeplinkRestaurantId,
            tableNumberFromDeeplink,
            scannedFromDeepLink,
            null
        ) {
            navigateToOrderWall()
        }
    }

    fun setStatusBarColor(@ColorInt color: Int, transparent: Boolean) {
        val statusBarColor = when {
            // Lays black at alpha 0x19 (25 of 255) over the color: white 0xFFFFFFFF becomes about
            // 0xFFE6E6E6, since 255 × 230 / 255 = 230.
            transparent -> ColorUtils.compositeColors(0x19000000, color)
            else -> color
        }
        // Does nothing when the fragment has no activity.
        activity?.window?.statusBarColor = statusBarColor
    }

    /**
     * Unified LCE call to show an empty state.
     */
    open fun showEmptyState() {
        // Like the other pane switches, this is posted and re-reads binding inside the runnable,
        // so it does nothing if the view was destroyed first; exactly one of the four panes is
        // left visible.
        binding?.rootHolder?.post(
            Runnable {
                binding?.emptyHolder?.isVisible = true
                binding?.contentHolder?.isVisible = false
                binding?.errorView?.isVisible = false
                binding?.loadingHolder?.isVisible = false
            }
        )
    }

    /**
     * Shows the error view as it is, without setting a throwable or close callback, unlike
     * showLceError.
     */
    fun showFailedToLoadData() {
        binding?.rootHolder?.post(
            Runnable {
                binding?.emptyHolder?.isVisible = false
                binding?.contentHolder?.isVisible = false
                binding?.errorView?.isVisible = true
                binding?.loadingHolder?.isVisible = false
            }
        )
    }

    open fun showLceContent() {
        // Also hides the store-likely-closed view, which onResume relies on when the restaurant
        // reopens.
        binding?.rootHolder?.post(
            Runnable {
                binding?.emptyHolder?.isVisible = false
                binding?.contentHolder?.isVisible = true
                storeLikelyClosedBinding?.root?.isVisible = false
                binding?.errorView?.isVisible = false
                binding?.loadingHolder?.isVisible = false
            }
        )
    }

    open fun showLceError(
        throwable: Throwable? = null,
        shouldTrackError: Boolean = false,
        onCloseCallback: (() -> Unit)? = null
    ) {
        // The error view shows the throwable's own title and message (version A's compiled DispatchRunnable7 case 4);
        // the other panes are hidden.
        binding?.rootHolder?.post(
            Runnable {
                // The view may be gone by the time the runnable runs, so it returns quietly.
                val binding = binding ?: return@Runnable
                binding.errorView.trackErrorToAnalytics(shouldTrackError)
                throwable?.let { binding.errorView.setThrowable(it, "ORD") }
                onCloseCallback?.let { binding.errorView.setOnCloseCallback(it) }
                binding.contentHolder.isVisible = false
                binding.emptyHolder.isVisible = false
                // Also hides both status includes, so the error view is the only thing shown.
                binding.storeLikelyClosed.root.isVisible = false
                binding.deliveryUnavailableError.root.isVisible = false
                binding.loadingHolder.isVisible = false
                binding.errorView.isVisible = true
            }
        )
        // Logging happens only when asked for.
        if (shouldTrackError) {
            // Logs even when throwable is null, then with the tag message only.
            Timber.e(throwable, "OrderingBaseFragmentLce.showLceError")
        }
    }

    open fun showLceLoading() {
        binding?.rootHolder?.post(
            Runnable {
                binding?.emptyHolder?.isVisible = false
                binding?.contentHolder?.isVisible = false
                binding?.errorView?.isVisible = false
                binding?.loadingHolder?.isVisible = true
            }
        )
    }

    internal fun showLimitedDeliveryRestaurants(): Boolean =
        when (config.delivery_limited_delivery_restaurants_show) {
            "once" -> !userPrefManager.hasSeenLimitedDeliveryRestaurantsInOrderingScreen()
            "always" -> true
            else -> false
        }

    /**
     * The restaurant info switches to Closed at once. All four LCE panes are hidden and the
     * store-likely-closed view is shown on the next post.
     */
    fun showStoreLikelyClosed() {
        // Set immediately, so the restaurant row reads closed even before the posted pane switch
        // runs.
        binding?.restaurantInfo?.state = RestaurantInfoViewState.Closed
        binding?.rootHolder?.post(
            Runnable {
                binding?.emptyHolder?.isVisible = false
                binding?.loadingHolder?.isVisible = false
                binding?.contentHolder?.isVisible = false
                binding?.errorView?.isVisible = false
                storeLikelyClosedBinding?.root?.isVisible = true
            }
        )
    }

    fun focusToolbar() {
        // A toolbar with neither navigation icon nor title (the onboarding screens') has no child to focus.
        binding?.toolbar?.children?.firstOrNull()?.run {
            // Focus is requested first so the focused-view accessibility event matches the view
            // that holds focus.
            requestFocus()
            sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
    }

    fun subscribePickupInfoToolbar() {
        // Loading and a blank name are shown until the streams below emit.
        binding?.restaurantInfo?.state = RestaurantInfoViewState.Loading
        // Clearing drops the delivery row's stream, so it stops writing the address row.
        subscriptions.clear()
        binding?.restaurantInfo?.showName("")
        // Only present restaurants pass the filter. Their name goes both to analytics and to the
        // toolbar title, and errors are ignored by the empty handler.
        subscriptions.add(
            orderViewModel.getSelectedRestaurant()
                .filterNotNullOptional()
                .observeOn(AndroidSchedulers.mainThread())
                .autoDispose(scope(Lifecycle.Event.ON_DESTROY))
                .subscribe({
                    analyticsViewModel.restaurantName.tryEmit(
                        it.name
                    )
                    binding?.toolbar?.title = it.name
                }, {})
        )
        // Priority order: catalog error, then loading or blocked restaurant (Loading), then
        // working hours for the current menu type, which falls back to Loading when it has no
        // value. For example, loading true with no catalog error gives Loading. Any stream error
        // becomes an Error state and ends the stream, and distinctUntilChanged skips repeats of
        // the same state.
        subscriptions.add(
            Observables.combineLatest(
                orderViewModel.orderingRepository.getCurrentMenuTypeFlowAsObservable(),
                orderViewModel.canNotOrderToRestaurant(),
                orderViewModel.isLoadingCategoryData(),
                orderViewModel.hasCatalogError
            ) { menuType, canNotOrderRestaurant, isLoadingCategory, hasCatalogError ->
                if (hasCatalogError) {
                    RestaurantInfoViewState.Error(IllegalStateException("The restaurant's catalog failed to load"))
                } else if (isLoadingCategory || canNotOrderRestaurant) {
                    RestaurantInfoViewState.Loading
                } else {
                    menuType.value?.let { RestaurantInfoViewState.WorkingHours(it) } ?: RestaurantInfoViewState.Loading
                }
            }
                .onErrorReturn { RestaurantInfoViewState.Error(it) }
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .autoDispose(scope(Lifecycle.Event.ON_DESTROY))
                .subscribe {
                    binding?.restaurantInfo?.state = it
                }
        )
    }

}
