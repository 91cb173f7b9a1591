/*
 * Fragment that shows the order wall as one recycler list built from adapter delegates and driven
 * by the order view model. onCreate registers the delegates and this fragment as the adapter's
 * action and render callback, and hands view model LiveData to OrderWallObserver instances.
 * onCreateView nests this screen's binding inside the base layout, and onViewCreated attaches the
 * shared adapter. Taps come back through onAction, which routes them to navigation, analytics or
 * view model calls. onResume subscribes to the bag count and refreshes menus and orders. The
 * time-to-interactive trace ends when content or an error is shown.
 */
package com.ralnotra.ordering.orderwall

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.gmal.mop.mcd.delivery.Delivery
import app.gmal.mop.mcd.order.Order
import app.gmal.mop.mcd.restaurantcatalog.PodType
import com.OrderWallObserver
import com.ralnotra.core.delegates.SpaceDelegate
import com.ralnotra.mds.DeliveryOrderUiStatus
import com.ralnotra.mds.base.setNoneNavigationIcon
import com.ralnotra.mds.delegates.DeliveryFooterDelegate
import com.ralnotra.mds.delegates.DeliveryHeroDelegate
import com.ralnotra.mds.toDeliveryStatus
import com.ralnotra.ordering.FeatureBannerDelegate
import com.ralnotra.ordering.OrderingNavigationGraphDirections
import com.ralnotra.ordering.R
import com.ralnotra.ordering.Router
import com.ralnotra.ordering.base.OrderingBaseFragmentLce
import com.ralnotra.ordering.databinding.FragmentOrderWallBinding
import com.ralnotra.ordering.delegates.AlertDelegate
import com.ralnotra.ordering.delegates.CarouselProductItem
import com.ralnotra.ordering.delegates.CarouselProductItemDelegate
import com.ralnotra.ordering.delegates.CategoryCarouselDelegate
import com.ralnotra.ordering.delegates.CategoryDelegate
import com.ralnotra.ordering.delegates.FooterDelegate
import com.ralnotra.ordering.delegates.HeroDelegate
import com.ralnotra.ordering.delegates.LoginHeroDelegate
import com.ralnotra.ordering.delegates.OngoingOrderDelegate
import com.ralnotra.ordering.delegates.OngoingOrdersDelegate
import com.ralnotra.ordering.delegates.RecentOrderDelegate
import com.ralnotra.ordering.delegates.RecentOrdersDelegate
import com.ralnotra.ordering.delegates.SubheaderItemDelegate
import com.ralnotra.ordering.navigation.openOrderDetails
import com.uber.autodispose.AutoDispose.autoDisposable
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.core.delegatesadapter.AdapterDelegateRendered
import mcdonalds.core.delegatesadapter.McdDelegatesAdapter
import mcdonalds.core.extension.setHeadingAccessibilityRole
import mcdonalds.core.extension.setNavigationContentDescriptionBack
import mcdonalds.dataprovider.ConfigurationManager
import mcdonalds.dataprovider.config.order_faqUrl
import mcdonalds.dataprovider.config.order_feature_toggle_productListPage
import mcdonalds.dataprovider.config.order_maxRecentOrdersInOrderWall
import mcdonalds.dataprovider.config.order_orderWall_carousel_hide
import mcdonalds.dataprovider.config.order_orderWall_carousel_length
import mcdonalds.dataprovider.config.order_sharedlibSettings_disableRecentOrders
import mcdonalds.dataprovider.quavaza3.MopKmpIntegration
import mcdonalds.dataprovider.ordering.model.ReservedOffer
import mcdonalds.dataprovider.performance.FirebasePerformanceProvider
import mcdonalds.dataprovider.performance.TraceType
import org.koin.android.ext.android.inject
import timber.log.Timber

/**
 * Shows the store menu and past orders on the OrderWall Screen.
 */
class OrderWallFragment : OrderingBaseFragmentLce(),
                          AdapterDelegateAction.Callback,
                          AdapterDelegateRendered.Callback {

    /**
     * One injected adapter instance is used by onCreate, where delegates and callbacks are
     * registered, and by onViewCreated, where it is attached to the recycler view.
     */
    internal val adapter: McdDelegatesAdapter by inject()
    internal val delivery by inject<Delivery>()

    internal val configurationManager by inject<ConfigurationManager>()

    private val menuHostActivity: MopKmpIntegration by inject()

    /**
     * These settings are read once, when the fragment is constructed, through the lazily injected
     * configurationManager, so later configuration changes are not seen by this instance; they are
     * internal so code elsewhere in the package can read them.
     */
    internal val maxRecentOrders: Int = configurationManager.order_maxRecentOrdersInOrderWall
    internal val recentOrdersDisabled: Boolean = configurationManager.order_sharedlibSettings_disableRecentOrders
    internal val carouselHidden: Boolean = configurationManager.order_orderWall_carousel_hide
    internal val carouselLength: Int = configurationManager.order_orderWall_carousel_length
    /**
     * Nullable; when it is null, the support and FAQ footer action does nothing.
     */
    internal val faqUrl: String? = configurationManager.order_faqUrl

    private val performanceProvider by inject<FirebasePerformanceProvider>()

    /**
     * Set in onCreateView and cleared in onDestroyView, so any code that runs outside the view's
     * lifetime must null-check it, as CategoryListScrollRunnable does.
     */
    var orderWallBinding: FragmentOrderWallBinding? = null

    /**
     * Built on first use and bound to this fragment and its own destination id; every navigation
     * in this class except order details and login goes through it.
     */
    internal val router: Router by lazy { Router(this, R.id.orderWallFragment) }

    fun navigateToOfferDetailView(reservedOffer: ReservedOffer) {
        // The cached reserved offer is cleared before navigating, so the detail screen receives
        // the offer only through its navigation argument.
        orderViewModel.clearCachedReservedOffer()
        router.navigate(OrderWallFragmentDirections.actionOrderWallFragmentToOfferDetailFragment(false, reservedOffer))
    }

    /**
     * Dispatches on the concrete action type; the when has no else branch, so any action type not
     * listed is silently ignored.
     */
    override fun onAction(action: AdapterDelegateAction) {
        when (action) {
            is OngoingOrderDelegate.Action.ClickAction -> {
                val orderValues = action.item.orderValues
                // A delivery order counts as completed only when its status maps to Delivered or
                // Canceled. For example, a delivery order with paymentPending true and status
                // Delivered skips checkout and opens order details instead.
                val isDeliveryOrderCompleted = orderValues.podType == PodType.DELIVERY && listOf(DeliveryOrderUiStatus.Delivered, DeliveryOrderUiStatus.Canceled).contains(action.item.orderValues.toDeliveryStatus())

                // A null paymentPending is treated as false. If the order id is null on the
                // pending path, the tap does nothing at all.
                if(orderValues.paymentPending == true && !isDeliveryOrderCompleted) {
                    orderValues.orderId?.let { orderId ->
                        orderViewModel.resumePendingOrder(orderId)
                        router.navigate(OrderingNavigationGraphDirections.toCheckoutFragment(true))
                    }
                } else {
                    findNavController().openOrderDetails(action.item.orderValues)
                }
            }

            is RecentOrdersDelegate.Action.ViewAllClicked -> {
                analyticsViewModel.trackLinkClick(translations[R.string.analytics_link_name_show_all_order_again])
                router.navigate(OrderWallFragmentDirections.actionOrderWallFragmentToRecentOrdersFragment())
            }

            is HeroDelegate.Action.ClickAction -> {
                analyticsViewModel.trackLinkClick(translations[R.string.analytics_link_name_how_it_works])
                router.navigate(OrderWallFragmentDirections.actionOrderWallFragmentToHowToFragment())
            }

            is DeliveryHeroDelegate.Action.ClickAction -> {
                analyticsViewModel.trackLinkClick(translations[R.string.analytics_link_name_how_it_works])
                router.navigate(OrderWallFragmentDirections.actionOrderWallFragmentToHowToDeliveryFragment())
            }

            is LoginHeroDelegate.Action.ClickAction -> {
                // Login is handled by the host integration object rather than by this fragment's
                // navigation graph.
                menuHostActivity.navigateToLogin()
            }

            is CategoryCarouselDelegate.Action.ViewAllClicked -> {
                // Both this action and the category tile click use navigateToCategory, so the
                // feature toggle applies to both.
                navigateToCategory(action.item.category.id)
            }

            is CarouselProductItemDelegate.Action.ClickAction -> {
                val product = action.item.product
                router.navigate(OrderWallFragmentDirections.actionOrderWallFragmentToProductDetailFragment(product.id))
                // The click is tracked with the item's index and parent category, the same values
                // onRendered uses for impressions.
                analyticsViewModel.trackItemClick(action.item.product, action.item.index, action.item.parentCategory)
            }

            is CategoryDelegate.Action.ClickAction -> {
                navigateToCategory(action.item.category.id)
            }

            is FooterDelegate.Action.ChangeMenuClicked -> {
                analyticsViewModel.trackLinkClick(translations[R.string.analytics_link_name_menu])
                router.navigate(OrderWallFragmentDirections.actionOrderWallFragmentToMenuSelectorBottomSheetDialogFragment())
            }

            is FooterDelegate.Action.HowItWorksClicked -> {
                analyticsViewModel.trackLinkClick(translations[R.string.analytics_link_name_how_it_works])
                router.navigate(OrderWallFragmentDirections.actionOrderWallFragmentToHowToFragment())
            }

            is DeliveryFooterDelegate.Action.HowItWorksClicked -> {
                analyticsViewModel.trackLinkClick(translations[R.string.analytics_link_name_how_it_works])
                router.navigate(OrderWallFragmentDirections.actionOrderWallFragmentToHowToDeliveryFragment())
            }

            is DeliveryFooterDelegate.Action.SupportAndFaqClicked -> {
                if (faqUrl != null) {
                    // When faqUrl is null, neither the page view is tracked nor the FAQ started.
                    analyticsViewModel.trackPageView(translations[R.string.analytics_screen_name_order_delivery_support_and_faq], translations[R.string.analytics_content_group_order], this::class.java.simpleName)
                    orderViewModel.startFaq(this, faqUrl)
                }
            }

            is RecentOrderDelegate.Action.ReorderClickAction -> {
                val order = action.item.order

                analyticsViewModel.trackButtonClick(translations[R.string.analytics_button_name_reorder])

                // The reorder result is delivered on the main thread and disposed at ON_DESTROY
                // rather than at the event paired with the current state. Success and error each
                // go to a new OrderWallObserver built with a different integer argument.
                orderViewModel
                        .addRecentOrderToBag(order.recentOrderId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .`as`(autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                        .subscribe({ OrderWallObserver(this, 6)(it) }, { OrderWallObserver(this, 5)(it) })
            }

            is FeatureBannerDelegate.Action.BannerClicked -> {
                // activity is nullable here and is passed as it is, including when the fragment is
                // detached.
                orderViewModel.handleBannerClickedAction(activity)
            }

            is FeatureBannerDelegate.Action.BannerShown -> {
                orderViewModel.handleBannerShownAction()
            }
        }
    }

    /**
     * The toggle is read from configuration on every call, unlike the values cached in fields, and
     * selects between two category destinations that both take the same id.
     */
    private fun navigateToCategory(categoryId: Long) {
        if (configurationManager.order_feature_toggle_productListPage) {
            router.navigate(OrderWallFragmentDirections.actionOrderWallFragmentToCategoryFragmentCompose(categoryId))
        } else {
            router.navigate(OrderWallFragmentDirections.actionOrderWallFragmentToCategoryFragment(categoryId))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Callbacks are registered before the delegates are added.
        adapter.setRenderedCallback(this)
        adapter.setActionCallback(this)
        adapter.addDelegates(
            CategoryDelegate(),
            HeroDelegate(),
            DeliveryHeroDelegate(),
            LoginHeroDelegate(),
            FooterDelegate(),
            DeliveryFooterDelegate(),
            CategoryCarouselDelegate(),
            SubheaderItemDelegate(),
            SpaceDelegate(),
            SubheaderItemDelegate(),
            RecentOrdersDelegate(),
            OngoingOrdersDelegate(),
            AlertDelegate(),
            FeatureBannerDelegate()
        )

        // The fragment itself, not its view lifecycle owner, is the LiveData owner, so these
        // observers stay registered across view destruction and recreation and may run while
        // orderWallBinding is null.
        orderViewModel.orderWallData.observe(this, OrderWallObserver(this, 7))
        orderViewModel.orderWallDataLoading.observe(this, OrderWallObserver(this, 0))
        orderViewModel.catalogError.observe(this, OrderWallObserver(this, 1))
        orderViewModel.tableServiceUnavailableEvent.observe(this, OrderWallObserver(this, 2))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The order wall layout is inflated without attaching and added to the base layout's
        // contentHolder. The base root is what gets returned. If lceBinding is null, the inner
        // layout is never attached.
        orderWallBinding = FragmentOrderWallBinding.inflate(inflater, container, false)
        lceBinding?.contentHolder?.addView(orderWallBinding!!.root)
        return lceBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Dropping the binding releases the view tree; any callback that arrives after this finds
        // the binding null.
        orderWallBinding = null
    }

    override fun onRendered(item: AdapterDelegateItem) {
        // Only carousel product items produce impression tracking; other rendered items are
        // ignored.
        if (item is CarouselProductItem) {
            analyticsViewModel.trackItemImpression(item.product, item.index, item.parentCategory)
        }
    }

    override fun onResume() {
         super.onResume()

        // When scheduled delivery is enabled, the toasts also receive the delivery's scheduled
        // time and the result of validating its state.
        if (orderViewModel.isScheduledDeliveryOrderEnabled()) {
            Timber.tag("MCDInspect").d("OrderWallFragment: Setting up toasts with scheduledTime: ${delivery.scheduledTime}")
            orderViewModel.setUpToasts(requireActivity(), this, delivery.scheduledTime, delivery.validateScheduledTimeState())
        } else {
            Timber.tag("MCDInspect").d("OrderWallFragment: Setting up toasts without scheduledTime")
            orderViewModel.setUpToasts(requireActivity(), this)
        }

        //Updating the bag count
        bagViewModel.bagCount
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe({ OrderWallObserver(this, 4)(it) }, { OrderWallObserver(this, 3)(it) })

        // Menu types and orders are refreshed each time the screen resumes, not only on first
        // creation.
        orderViewModel.refreshMenuTypes()
        orderViewModel.refreshOrdersAsync()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lceBinding?.toolbar?.title = translations[R.string.order_orderwall_title]

        lceBinding?.toolbar?.let {
            it.setNoneNavigationIcon()
        }

        val activityTitle = translations[R.string.order_orderwall_title]

        lceBinding?.toolbar?.let {
            it.title = activityTitle
            // Marks the toolbar title as a heading for accessibility and gives the navigation icon
            // a back description.
            it.setHeadingAccessibilityRole(activityTitle)
            it.setNavigationContentDescriptionBack()
        }

        // The cast is needed because the injected type is used here as a RecyclerView adapter.
        orderWallBinding?.categoryListRecyclerView?.adapter = adapter as RecyclerView.Adapter<*>

        // Read from the fragment arguments; it is true only when the auto-selection flag was
        // passed on navigation.
        val autoRestaurantSelection =
            OrderWallFragmentArgs.fromBundle(requireArguments()).autoRestaurantSelection
        if (autoRestaurantSelection) {
            // need to defer navigation until after layout measure and draw to get correct height parameter
            view.postDelayed({
                lceBinding?.appBarLayout?.also {
                    // The dialog receives the app bar height measured after the delay. If the
                    // binding or app bar is null by then, no navigation happens.
                    router.navigate(OrderWallFragmentDirections.showRestaurantAutoSelectedInformationDialogFragment(it.height))
                }
            }, 200L)
            // Note, this effectively prevents re-navigation if back was pressed when the dialog is showing
            requireArguments().clear()
        }
    }

    override fun showLceContent() {
        super.showLceContent()
        // The time-to-interactive trace is stopped with true when content is shown and with false
        // in showLceError, so each outcome is recorded separately.
        performanceProvider.stopTrace(TraceType.ORDERING_TIME_TO_INTERACTIVE, true)
    }

    override fun showLceError(throwable: Throwable?, shouldTrackError: Boolean, onCloseCallback: (() -> Unit)?) {
        super.showLceError(throwable, shouldTrackError, onCloseCallback)
        // The base error handling runs before the trace is stopped with false, so the error state
        // is shown even if the trace stop has no effect.
        performanceProvider.stopTrace(TraceType.ORDERING_TIME_TO_INTERACTIVE, false)
    }

    companion object

}
