/*
 * Shows a pickup order's status inside the base class's loading, content and error frame. The
 * screen's own layout is added to the base class's content holder. The adapter gets its delegates
 * and this fragment as its action callback. The view model, keyed by the check-in code from the
 * navigation arguments, is then observed and asked to fetch. Loading and error states go to the
 * base frame, and every other state becomes a list of items pushed into the adapter. System back
 * and the toolbar close button both lead to the order wall.
 */
package com.ralnotra.ordering.checkout.pickup.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.core.delegates.DescriptionDelegate
import com.ralnotra.core.delegates.SpaceDelegate
import com.ralnotra.mds.base.setCloseNavigationIcon
import com.ralnotra.mds.base.setupFaqUrl
import com.ralnotra.mds.delegates.InfoBlockDelegate
import com.ralnotra.mds.delegates.InfoDelegate
import com.ralnotra.mds.utils.openRestaurantOnGoogleMaps
import com.ralnotra.ordering.R
import com.ralnotra.ordering.base.OrderingBaseFragmentLce
import com.ralnotra.ordering.databinding.FragmentPickupOrderBinding
import com.ralnotra.ordering.delegates.AlertDelegate
import com.ralnotra.ordering.delegates.CollectImageDelegate
import com.ralnotra.ordering.delegates.Headline1Delegate
import com.ralnotra.ordering.checkout.pickup.order.layout.buildItems
import com.ralnotra.ordering.navigation.openOrderWall
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.McdDelegatesAdapter
import mcdonalds.core.extension.setNavigationContentDescriptionClose
import mcdonalds.dataprovider.ConfigurationManager
import mcdonalds.dataprovider.config.order_faqUrl
import mcdonalds.dataprovider.extension.isScreenReaderActive
import mcdonalds.dataprovider.restaurant.model.MopRestaurant
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PickupOrderFragment : OrderingBaseFragmentLce(), AdapterDelegateAction.Callback {
    /**
     * Set in onCreateView and cleared in onDestroyView, so the `!!` reads below are valid only
     * while the view exists.
     */
    private var binding: FragmentPickupOrderBinding? = null

    private val configurationManager: ConfigurationManager by inject()
    private val navArgs by navArgs<PickupOrderFragmentArgs>()
    /**
     * The check-in code is passed to Koin as a parameter, so navArgs is read when the view model
     * is first created, and a missing argument throws there.
     */
    private val viewModel: PickupOrderViewModel by viewModel { parametersOf(navArgs.checkInCode) }

    private val adapter: McdDelegatesAdapter by inject()
    /**
     * Enabled from the start, so while it is registered, back opens the order wall instead of
     * popping the back stack.
     */
    private val onBackPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            findNavController().openOrderWall()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentPickupOrderBinding.inflate(inflater, container, false)
        // Returns the base root, not this binding's root, so the screen's layout only appears if
        // the base class inflated lceBinding.
        lceBinding?.contentHolder?.addView(binding!!.root)
        return lceBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so the callback is dropped when the view is destroyed and
        // registered again with the next view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)
        lceBinding?.apply {
            toolbar.apply {
                setCloseNavigationIcon()
                setNavigationContentDescriptionClose()
                // Routing close through the dispatcher lets onBackPressedCallback handle it, so
                // close also opens the order wall.
                setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
            }
            action.apply {
                setupFaqUrl(configurationManager.order_faqUrl, this@PickupOrderFragment::navigateToFaqUrl, translations)
            }
        }
        if (requireContext().isScreenReaderActive) setupScreenReaderMode()

        // The adapter is set up first so its delegates are in place before any state reaches
        // applyViewState.
        initialiseAdapter()
        initialiseViewModel()
    }

    private fun initialiseAdapter() {
        adapter.setActionCallback(this)
        with(adapter) {
            addDelegates(
                AlertDelegate(),
                Headline1Delegate(),
                InfoBlockDelegate(),
                SpaceDelegate(),
                DescriptionDelegate(),
                CollectImageDelegate(),
                InfoDelegate()
            )
        }

        binding!!.recyclerView.adapter = adapter as RecyclerView.Adapter<*>
    }

    private fun initialiseViewModel() {
        // The observer is attached before fetchData so states the fetch produces reach
        // applyViewState.
        viewModel.uiState().observe(viewLifecycleOwner) { applyViewState(it) }
        binding!!.openOrderDetailsButton.setOnClickListener { onOpenOrderDetailsClicked() }
        viewModel.fetchData(requireContext())
    }

    /**
     * Only the info block's action-text click is handled, and only when its item data is a
     * MopRestaurant, which opens that restaurant on Google Maps; all other actions are ignored.
     */
    override fun onAction(action: AdapterDelegateAction) {
        when (action) {
            is InfoBlockDelegate.Action.OnActionTextClicked -> {
                (action.item.data as? MopRestaurant)?.let { openRestaurantOnGoogleMaps(it) }
            }
            else -> { }
        }
    }

    private fun onOpenOrderDetailsClicked() {
        findNavController().apply {
            // A second tap after the first navigate finds a different current destination and does
            // nothing, so details cannot be pushed twice.
            if (currentDestination?.id == R.id.pickupOrderFragment) {
                navigate(PickupOrderFragmentDirections.openPickupOrderDetails(navArgs.checkInCode))
            }
        }
    }

    /**
     * Version A's observer (the compiled `DispatchLambda` 19): each pickup state lists its own collect layout, then shows
     * the content; an error shows the base screen's error with its cause.
     */
    private fun applyViewState(state: UiState) {
        // For example, a DriveThru state builds its own item list and then shows content, while
        // Loading returns early and leaves the adapter's current items untouched.
        val context = requireContext()
        val items = when (state) {
            UiState.Loading -> return showLceLoading()
            is UiState.Error -> return showLceError(state.throwable)
            is UiState.FrontCounter -> state.buildItems(context, translations)
            is UiState.FrontCounterSingle -> state.buildItems(context, translations)
            is UiState.FrontCounterFamily -> state.buildItems(context, translations)
            is UiState.DriveThru -> state.buildItems(context, translations)
            is UiState.Curbside -> state.buildItems(context, translations)
            is UiState.TableService -> state.buildItems(context, translations)
            is UiState.TableServiceSingle -> state.buildItems(context, translations)
            is UiState.TableServiceFamily -> state.buildItems(context, translations)
            is UiState.SelfRecovery -> state.buildItems(context, translations)
        }
        // The new list replaces the adapter's items before content is shown, so the list is filled
        // when it becomes visible.
        adapter.setItems(items)
        showLceContent()
    }

    /** With a screen reader on, its focus starts on the toolbar (the base screen's [focusToolbar]). */
    private fun setupScreenReaderMode() = focusToolbar()

    /**
     * Records a link click and an FAQ page view, both named from translations, before the URL is
     * handed to startFaq.
     */
    private fun navigateToFaqUrl(url: String) {
        analyticsViewModel.apply {
            trackLinkClick(translations.get(R.string.analytics_link_name_get_help))
            trackPageView(
                orderScreenName = translations.get(R.string.analytics_screen_name_faq),
                contentGroup = translations.get(R.string.analytics_content_group_checkout),
                screenClass = PickupOrderFragment::class.java.simpleName
            )
        }
        orderViewModel.startFaq(this, url)
    }
}
