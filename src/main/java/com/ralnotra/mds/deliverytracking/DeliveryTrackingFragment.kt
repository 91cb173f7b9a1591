/*
 * Shows the live status of one delivery order, either as a list of delegate rows or as an embedded
 * tracking web page. The view model is built from the checkInCode argument. onViewCreated sets up
 * the toolbar, help link and adapter, then observes uiState and starts auto refresh, so each
 * emitted state reaches updateUi. updateUi picks one surface, and toggleWebView hides the other.
 * The help link goes through navigateToDeliveryHelp, which looks up MopKmpIntegration in the Koin
 * root scope at click time. When the fragment is destroyed, it posts a fragment result under
 * REQUEST_KEY for the caller.
 */
package com.ralnotra.mds.deliverytracking

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView

import com.ralnotra.core.delegates.DescriptionDelegate
import com.ralnotra.core.delegates.DividerDelegate
import com.ralnotra.core.delegates.SpaceDelegate
import com.ralnotra.mds.R
import com.ralnotra.mds.base.MDSBaseFragmentLce
import com.ralnotra.mds.base.setCloseIconBackOnClick
import com.ralnotra.mds.base.setupFaqUrl
import com.ralnotra.mds.databinding.FragmentDeliveryTrackingBinding
import com.ralnotra.mds.delegates.DeliveryNonTrackingUrlDelegate
import com.ralnotra.mds.delegates.DeliveryNonTrackingUrlMessageDelegate
import com.ralnotra.mds.delegates.Headline2Delegate
import com.ralnotra.mds.delegates.ImageDelegate
import com.ralnotra.mds.delegates.InfoDelegate
import com.ralnotra.mds.delegates.ScheduledDeliveryItemDelegate
import com.ralnotra.mds.delegates.WebViewDelegate
import com.ralnotra.mds.deliverytracking.layout.buildCanceledState
import com.ralnotra.mds.deliverytracking.layout.buildNonTrackingUrlState
import com.ralnotra.mds.deliverytracking.layout.buildOrderScheduledState
import com.ralnotra.mds.getPageStringResId
import com.ralnotra.mds.toDeliveryStatus
import com.ralnotra.mds.toDeliverySteps

import mcdonalds.core.base.binding.viewBinding
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.McdDelegatesAdapter
import mcdonalds.core.extension.setHeadingAccessibilityRole
import mcdonalds.core.extension.setNavigationContentDescriptionClose
import mcdonalds.dataprovider.ConfigurationManager
import mcdonalds.dataprovider.config.delivery_3PLTracking_disable
import mcdonalds.dataprovider.config.getDelivery_trackingHelpUrl
import mcdonalds.dataprovider.di.DependencyNotFoundException
import mcdonalds.dataprovider.di.DependencyRetrievalException
import mcdonalds.dataprovider.extension.isScreenReaderActive
import mcdonalds.dataprovider.quavaza3.MopKmpIntegration
import mcdonalds.dataprovider.quavaza3.navigateToWebView

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.GlobalContext
import org.koin.core.error.NoDefinitionFoundException
import org.koin.core.parameter.parametersOf

import timber.log.Timber

internal class DeliveryTrackingFragment :
    MDSBaseFragmentLce(R.layout.fragment_delivery_tracking),
    AdapterDelegateAction.Callback {

    /**
     * Created lazily on first use. requireArguments throws if the fragment has no arguments, and
     * the checkInCode read here becomes the Koin parameter of the view model.
     */
    private val trackingViewModel: DeliveryTrackingViewModel by viewModel { parametersOf(DeliveryTrackingFragmentArgs.fromBundle(requireArguments()).checkInCode) }
    private val configurationManager: ConfigurationManager by inject()
    private val delegatesAdapter: McdDelegatesAdapter by inject()
    private val binding: FragmentDeliveryTrackingBinding by viewBinding(FragmentDeliveryTrackingBinding::bind)

    /**
     * Posts REQUEST_DATA = true under REQUEST_KEY every time this fragment instance is destroyed,
     * so a listener learns only that tracking was left, not why.
     */
    override fun onDestroy() {
        super.onDestroy()
        setFragmentResult(REQUEST_KEY, bundleOf(REQUEST_DATA to true))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(baseBinding.toolbar) {
            setCloseIconBackOnClick()
            setNavigationContentDescriptionClose()
        }
        baseBinding.action.setupFaqUrl(
            configurationManager.getDelivery_trackingHelpUrl(),
            ::navigateToDeliveryHelp,
            translations
        )
        // With a screen reader on, focus moves to the toolbar's first child and a focused event is
        // sent, so that child is announced first.
        if (requireContext().isScreenReaderActive) {
            baseBinding?.toolbar?.children?.first()?.requestFocus()
            baseBinding?.toolbar?.children?.first()?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
        delegatesAdapter.setActionCallback(this)
        delegatesAdapter.addDelegates(
            ImageDelegate(),
            ScheduledDeliveryItemDelegate(),
            WebViewDelegate(),
            DividerDelegate(),
            InfoDelegate(),
            SpaceDelegate(),
            Headline2Delegate(),
            DescriptionDelegate(),
            DeliveryNonTrackingUrlDelegate(),
            DeliveryNonTrackingUrlMessageDelegate()
        )
        // The cast works only when the injected McdDelegatesAdapter is a RecyclerView.Adapter;
        // otherwise it throws here.
        binding.deliveryTrackingRecyclerView.adapter = delegatesAdapter as RecyclerView.Adapter<*>
        // The observer is bound to viewLifecycleOwner, so states stop reaching updateUi once the
        // view is destroyed. It is registered before auto refresh starts, so refreshed states
        // already have a subscriber.
        trackingViewModel.uiState.observe(viewLifecycleOwner, ::updateUi)
        trackingViewModel.startAutoRefreshOrder()

        // The compiled click (ViewClickDispatcher 16): without a checkInCode argument nothing is sent or opened.
        binding.orderDetailsButton.setOnClickListener {
            arguments?.getString("checkInCode")?.let {
                analyticsViewModel.trackOrderDetailsClick()
                findNavController().navigate(DeliveryTrackingFragmentDirections.openDeliveryOrderDetails(it))
            }
        }
    }

    /**
     * True sets the title and the heading role from the same translation. False only blanks the
     * title and leaves any heading role already set.
     */
    private fun updateToolbarTitle(isArrivedOrBeyond: Boolean) {
        if (isArrivedOrBeyond) {
            baseBinding.toolbar.title = translations.get(R.string.order_status_track_your_order_title)
            baseBinding.toolbar.setHeadingAccessibilityRole(translations.get(R.string.order_status_track_your_order_title))
        } else {
            baseBinding.toolbar.title = ""
        }
    }

    override fun onAction(action: AdapterDelegateAction) {
    }

    /**
     * The compiled observer (DispatchFunction1 24). A canceled order wins even with a tracking URL; the web view is
     * used only when allowed and a URL is there; a scheduled order comes next; every other state shows the built list.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun updateUi(state: UiState) {
        when (state) {
            is UiState.Loading -> showLceLoading()
            is UiState.Data -> {
                val trackingUrl = state.trackingUrl()
                // The title is blanked for every Data state first, and only the final branch sets
                // it back. Canceled, web view and scheduled states therefore show no title.
                updateToolbarTitle(isArrivedOrBeyond = false)
                // The branches are checked in order. For example, a canceled scheduled order with
                // a tracking URL takes the first branch and is tracked under the
                // scheduled-cancelled screen name.
                when {
                    state.isCanceled -> {
                        trackPage(translations.get(if (state.isScheduled) R.string.analytics_screen_name_scheduled_delivery_status_cancelled else R.string.analytics_screen_name_delivery_status_cancelled))
                        toggleWebView(false)
                        delegatesAdapter.setItems(buildCanceledState())
                    }
                    // The null check also smart-casts trackingUrl for loadUrl. A state with
                    // showWebView true but no URL falls through to the scheduled or list branches.
                    state.showWebView() && trackingUrl != null -> {
                        toggleWebView(true)
                        // Script and DOM storage are enabled for the tracking page. A new client
                        // is installed on every pass through this branch; it injects the share
                        // override and handles tel: links.
                        binding.deliveryTrackingWebView.settings.apply {
                            javaScriptEnabled = true
                            domStorageEnabled = true
                        }
                        binding.deliveryTrackingWebView.webViewClient = DeliveryTrackingWebViewClient(this)
                        binding.deliveryTrackingWebView.loadUrl(trackingUrl)
                        // Once the tracking page is loaded, later states come only from other triggers.
                        trackingViewModel.stopAutoRefresh()
                    }
                    state.isScheduled -> {
                        trackPage(translations.get(R.string.analytics_screen_name_scheduled_delivery_status_created))
                        toggleWebView(false)
                        delegatesAdapter.setItems(buildOrderScheduledState(state.orderValues.deliveryInformation, translations))
                    }
                    else -> {
                        // The analytics label comes from mapping orderValues to delivery steps,
                        // then to a string resource for the scheduled or unscheduled variant. That
                        // resource is read with the context rather than with translations.
                        analyticsViewModel.trackDeliveryStatusUpdate(
                            requireContext().getString(state.orderValues.toDeliveryStatus().toDeliverySteps().getPageStringResId(state.isScheduled))
                        )
                        // The config flag is read again for every state. Its negation both gates
                        // the fallback screen event and tells buildNonTrackingUrlState whether
                        // third-party tracking is on.
                        val is3PLTrackingDisabled = configurationManager.delivery_3PLTracking_disable
                        // The fallback screen event is sent at most once per view model, and only
                        // while third-party tracking is enabled.
                        if (!is3PLTrackingDisabled && !trackingViewModel.hasSentScreenAnalyticsEvent) {
                            trackPage(translations.get(R.string.analytics_screen_name_delivery_status_fallback))
                            trackingViewModel.hasSentScreenAnalyticsEvent = true
                        }
                        updateToolbarTitle(isArrivedOrBeyond = true)
                        toggleWebView(false)
                        delegatesAdapter.setItems(buildNonTrackingUrlState(state.orderValues, !is3PLTrackingDisabled, translations))
                    }
                }
                // Reached after every Data branch, the web view one included, so the LCE container
                // switches to content whichever surface was chosen.
                showLceContent()
            }
            is UiState.Error -> showLceError()
        }
    }

    /**
     * Exactly one of the list and the web view is visible at a time. GONE also removes the hidden
     * one from the layout.
     */
    private fun toggleWebView(isVisible: Boolean) {
        binding.deliveryTrackingRecyclerView.visibility = if (isVisible) View.GONE else View.VISIBLE
        binding.deliveryTrackingWebView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun fetchData() = Unit

    /**
     * The link-click, help-URL and page events are sent before the dependency lookup, so they are
     * recorded even when the lookup throws.
     */
    private fun navigateToDeliveryHelp(url: String) {
        analyticsViewModel.trackLinkClick(
            translations.get(R.string.analytics_link_name_get_help)
        )
        analyticsViewModel.trackDeliveryHelpUrl()
        trackPage(translations.get(R.string.analytics_screen_name_order_delivery_get_help))
        // The lookup runs on each click. The NoDefinitionFoundException catch must stay first,
        // because the general Exception catch would otherwise take it. Both paths log and rethrow
        // a wrapped exception, so nothing is opened on failure.
        val mopKmpIntegration = try {
            GlobalContext.get().scopeRegistry.rootScope.get<MopKmpIntegration>()
        } catch (e: NoDefinitionFoundException) {
            Timber.e(e, "Dependency not found for ${MopKmpIntegration::class.java}. Message: ${e.message}")
            throw DependencyNotFoundException("Dependency not found for ${MopKmpIntegration::class.java}", e)
        } catch (e: Exception) {
            Timber.e(e, "Unexpected error while getting dependency ${MopKmpIntegration::class.java}. Message: ${e.message}")
            throw DependencyRetrievalException("Unexpected error while getting dependency ${MopKmpIntegration::class.java}", e)
        }
        navigateToWebView(url, mopKmpIntegration)
    }

    /**
     * Each call sets the given page name, then sends a page view with the same fixed page id and
     * checkout content group.
     */
    private fun trackPage(trackingName: String) {
        analyticsViewModel.setCurrentPageName(trackingName)
        analyticsViewModel.trackPageView(
            "DeliveryTrackingFragment", translations.get(R.string.analytics_content_group_checkout)
        )
    }

    companion object {
        /**
         * Also used as the Timber tag by DeliveryTrackingWebViewClient.
         */
        const val TAG = "DeliveryTrackingWebView"

        /**
         * Fragment result sent to the caller when this fragment is destroyed.
         */
        const val REQUEST_KEY = "DeliveryTrackingFragment.key"
        /**
         * Bundle key under which the result carries the value true.
         */
        const val REQUEST_DATA = "DeliveryTrackingFragment.data"
    }
}
