/*
 * Runs the delivery settings screen, where the user picks delivery now or a scheduled time and
 * chooses, adds or edits a delivery address, then reports the outcome under REQUEST_KEY: true from
 * the continue button and false from back. onViewCreated sets up the toolbar, help action, adapter
 * delegates and back callback, then observes the view model's ui state. Each Data state is rebuilt
 * into one flat item list by render. Row taps come back through onAction, which forwards them to
 * the view model, the injected Delivery object, the time picker sheet or the add-address launcher.
 */
package com.ralnotra.mds.deliverysettings

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import app.gmal.mop.mcd.delivery.Delivery
import com.ralnotra.core.delegates.SpaceDelegate
import com.ralnotra.core.delegates.SpaceItem
import com.ralnotra.core.errors.GmalMopException
import com.ralnotra.error.extensions.toErrorMessage
import com.ralnotra.mds.ScheduledTime
import com.ralnotra.mds.formatAsTodayTomorrow
import com.ralnotra.mds.delegates.DeliveryAddAddressItem
import com.ralnotra.mds.delegates.DeliveryAddressInfoItem
import com.ralnotra.mds.delegates.DeliveryTimeItem
import com.ralnotra.mds.delegates.DeliveryTimeType
import com.ralnotra.mds.delegates.Headline2Item
import com.ralnotra.mds.delegates.Headline3AndActionItem
import com.ralnotra.mds.delegates.Headline3Item
import com.ralnotra.mds.delegates.InfoItem
import com.ralnotra.mds.delegates.toList
import com.ralnotra.mds.R
import com.ralnotra.mds.address.editornative.AddDeliveryAddress
import com.ralnotra.mds.base.MDSBaseFragmentLce
import com.ralnotra.mds.base.setupFaqUrl
import com.ralnotra.mds.base.setCloseNavigationIcon
import com.ralnotra.mds.databinding.FragmentDeliverySettingsBinding
import com.ralnotra.mds.delegates.DeliveryAddAddressDelegate
import com.ralnotra.mds.delegates.DeliveryAddressInfoDelegate
import com.ralnotra.mds.delegates.DeliveryTimeDelegate
import com.ralnotra.mds.delegates.Headline2Delegate
import com.ralnotra.mds.delegates.Headline3AndActionDelegate
import com.ralnotra.mds.delegates.Headline3Delegate
import com.ralnotra.mds.delegates.InfoDelegate
import com.ralnotra.mds.scheduleorder.TimePickerBottomSheetFragment
import mcdonalds.core.base.binding.viewBinding
import mcdonalds.core.delegatesadapter.McdDelegatesAdapter
import mcdonalds.core.extension.isExternalUrl
import mcdonalds.core.extension.setNavigationContentDescriptionClose
import mcdonalds.dataprovider.ConfigurationManager
import mcdonalds.dataprovider.config.delivery_disableScheduleOrder
import mcdonalds.dataprovider.config.getDelivery_helpUrl
import mcdonalds.dataprovider.di.DependencyNotFoundException
import mcdonalds.dataprovider.di.DependencyRetrievalException
import mcdonalds.dataprovider.quavaza3.MopKmpIntegration
import mcdonalds.dataprovider.quavaza3.navigateToWebView
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.GlobalContext
import org.koin.core.error.NoDefinitionFoundException
import timber.log.Timber
import mcdonalds.core.delegatesadapter.AdapterDelegateAction

class DeliverySettingsFragment :
    MDSBaseFragmentLce(R.layout.fragment_delivery_settings),
    AdapterDelegateAction.Callback {

    private val viewModel: DeliverySettingsViewModel by viewModel()
    private val configurationManager: ConfigurationManager by inject()

    private val delegatesAdapter: McdDelegatesAdapter by inject()
    private val delivery: Delivery by inject()

    private val binding by viewBinding(FragmentDeliverySettingsBinding::bind)

    /**
     * Enabled from construction, so every back press that reaches it is consumed here and never
     * falls through to default handling. While an address selection is in progress the press does
     * nothing at all; otherwise false is posted and the screen pops.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (!viewModel.selectingAddressIsInProgress.value) {
                navigateDeliverySettingsError()
            }
        }
    }

    /**
     * Registered as a property initializer because AndroidX requires activity result registration
     * before the fragment is created. onAction launches it with null for a new address and with an
     * id for editing one. A null result is ignored; a returned id is selected with true, the same
     * call as tapping an address row.
     */
    private val addAddressLauncher = registerForActivityResult(AddDeliveryAddress()) { addressId ->
        if (addressId != null) {
            viewModel.selectAddress(addressId, true)
        }
    }

    private fun navigateDeliverySettingsError() {
        // The result is set before the pop so it is held for the caller's listener under
        // REQUEST_KEY.
        setFragmentResult(REQUEST_KEY, bundleOf(REQUEST_DATA to false))
        findNavController().popBackStack()
    }

    /**
     * Records the help page name and page view first, then opens url through navigateToWebView. If
     * the lookup fails, the exception is logged and rethrown as a wrapped exception, so it
     * propagates out of the help click instead of skipping navigation.
     */
    private fun navigateToDeliveryHelp(url: String) {
        analyticsViewModel.setCurrentPageName(translations[R.string.analytics_screen_name_order_delivery_get_help])
        analyticsViewModel.trackPageView(
            "DeliverySettingsFragment",
            translations[R.string.analytics_content_group_order]
        )
        // Resolve the web navigation integration from the root Koin scope
        val mopKmpIntegration: MopKmpIntegration = try {
            GlobalContext.get().scopeRegistry.rootScope.get(MopKmpIntegration::class, null, null)
        } catch (e: NoDefinitionFoundException) {
            Timber.e(e, "Dependency not found for ${MopKmpIntegration::class.java}. Message: ${e.message}")
            throw DependencyNotFoundException("Dependency not found for ${MopKmpIntegration::class.java}", e)
        } catch (e: Exception) {
            Timber.e(
                e,
                "Unexpected error while getting dependency ${MopKmpIntegration::class.java}. Message: ${e.message}"
            )
            throw DependencyRetrievalException(
                "Unexpected error while getting dependency ${MopKmpIntegration::class.java}",
                e
            )
        }
        navigateToWebView(
            url,
            mopKmpIntegration
        )
    }
    override fun onAction(action: AdapterDelegateAction) {
        when (action) {
            is DeliveryTimeDelegate.Action.ScheduleTimeAction -> {
                // Any result posted under this key by the sheet re-runs selectAddress with false
                // for the currently selected address; the bundle content is ignored, and nothing
                // happens when no address is selected. Registering again on each tap replaces the
                // earlier listener for the same key, so repeated taps do not stack callbacks.
                childFragmentManager.setFragmentResultListener(
                    "TimePickerBottomSheetFragment.key",
                    this
                ) { _, _ ->
                    delivery.selectedDeliveryAddress()?.let {
                        viewModel.selectAddress(it.id, false)
                    }
                }
                TimePickerBottomSheetFragment.newInstance()
                    .show(childFragmentManager, "TimePickerBottomSheetFragment")
            }

            is DeliveryTimeDelegate.Action.OrderNowAction -> {
                // Clearing the scheduled time on Delivery comes before re-selecting the current
                // address, so the re-selection runs with no scheduled time set.
                delivery.removeScheduledTime()
                delivery.selectedDeliveryAddress()?.let {
                    viewModel.selectAddress(it.id, false)
                }
            }

            is Headline3AndActionDelegate.Action.EditAction -> {
                // render reads editMode to switch the header label between Done and Edit and every
                // address tail to Edit.
                viewModel.toggleEditMode()
            }

            is DeliveryAddAddressDelegate.Action.AddAddress -> {
                analyticsViewModel.trackAddAddressStart()
                addAddressLauncher.launch(null)
            }

            is DeliveryAddressInfoDelegate.Action.EditAddress -> {
                addAddressLauncher.launch(action.addressId)
            }

            is DeliveryAddressInfoDelegate.Action.SelectAddress -> {
                viewModel.selectAddress(action.addressId, true)
            }

            else -> Unit
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the same key that DeliverySettingsFragmentArgs writes. Missing arguments or a
        // missing key give false.
        val disableBackButton = arguments?.getBoolean("disableBackButton") ?: false
        // Loading stays visible until the first Data state reaches render, which calls
        // showLceContent.
        showLceLoading()

        baseBinding.apply {
            action.setupFaqUrl(
                configurationManager.getDelivery_helpUrl(),
                ::navigateToDeliveryHelp,
                translations
            )
            action.text = getString(R.string.order_delivery_settings_get_help)
            val helpUrl = configurationManager.getDelivery_helpUrl()
            // Only a non-null external help url gets the extra open-in-external-app label in its
            // accessibility text; a null or internal url uses the plain label.
            action.contentDescription = if (helpUrl != null && helpUrl.isExternalUrl()) {
                "${translations[R.string.order_delivery_settings_get_help]} ${translations[R.string.open_in_external_app_link_icon_accessibility_label]}"
            } else {
                getString(R.string.order_delivery_settings_get_help)
            }
            // With the close icon, the toolbar pops directly: no fragment result is set, and the
            // in-progress guard in onBackPressedCallback is bypassed. Otherwise the toolbar routes
            // through the dispatcher, so it gets the same handling as system back.
            if (disableBackButton) {
                toolbar.setCloseNavigationIcon()
                toolbar.setNavigationContentDescriptionClose()
                toolbar.setNavigationOnClickListener {
                    findNavController().popBackStack()
                }
            } else {
                toolbar.setNavigationOnClickListener {
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
        }

        delegatesAdapter.apply {
            setActionCallback(this@DeliverySettingsFragment)
            // Each delegate renders one of the item types built in render; an item without a
            // matching delegate here would have no view.
            addDelegates(
                Headline2Delegate(),
                DeliveryTimeDelegate(),
                Headline3AndActionDelegate(),
                Headline3Delegate(),
                SpaceDelegate(),
                InfoDelegate(),
                DeliveryAddressInfoDelegate(),
                DeliveryAddAddressDelegate()
            )
        }
        binding.deliverySettingsRecyclerView.adapter = delegatesAdapter as RecyclerView.Adapter<*>
        // Loading is ignored, so the screen keeps whatever is already shown. Error replaces the
        // content with the error view.
        viewModel.uiState().observe(viewLifecycleOwner) { uiState ->
            when (uiState) {
                is UiState.Loading -> Unit
                is UiState.Data -> render(uiState)
                is UiState.Error -> showLceError()
            }
        }
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed and
        // added again on the next onViewCreated.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressedCallback
        )
    }

    /**
     * The compiled observer's data case (DispatchFunction1 23): the time rows, then the addresses
     * with the selected one's check state, the add row or the limit note; the warning when the
     * selected address gets no delivery; continue once an address is selected.
     */
    private fun render(state: UiState.Data) {
        // The same SpaceItem instance is placed twice in timeItems.
        val space = SpaceItem(resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x2))
        // The schedule row is dropped when the config flag disables scheduling. Its label is the
        // formatted scheduled time, or the generic title when none is set. Exactly one time row is
        // selected: with scheduledTime null, Delivery now is selected and the schedule row shows
        // the title.
        val scheduleOrderItem = if (!configurationManager.delivery_disableScheduleOrder) DeliveryTimeItem(
            state.scheduledTime?.let { ScheduledTime(it).formatAsTodayTomorrow(requireContext(), translations) }
                ?: translations[R.string.order_delivery_settings_scheduled_order_title],
            DeliveryTimeType.SCHEDULE_ORDER,
            isSelected = state.scheduledTime != null,
            deliveryStatus = delivery.deliveryStatus(),
        ) else null
        val timeItems = listOfNotNull(
            Headline2Item(translations[R.string.order_delivery_settings_title]),
            space,
            Headline3Item(translations[R.string.order_delivery_settings_when]),
            DeliveryTimeItem(
                translations[R.string.order_delivery_settings_delivery_now],
                DeliveryTimeType.DELIVERY_NOW,
                isSelected = state.scheduledTime == null,
            ),
            scheduleOrderItem,
            space,
        )
        // No action label is shown when there are no addresses, so Edit cannot be entered on an
        // empty list. The label is Done while editing and Edit otherwise.
        val addressHeader = Headline3AndActionItem(
            translations[R.string.order_delivery_settings_where_to],
            when {
                state.addresses.isEmpty() -> null
                state.editMode -> translations[R.string.general_done]
                else -> translations[R.string.general_edit]
            },
        )
        val selected = state.selectedAddressWithState
        val addressItems = state.addresses.map { address ->
            val components = address.addressElements + address.addressMarketComponents
            DeliveryAddressInfoItem(
                address,
                delivery.addressLine1(components),
                delivery.addressLine2(components),
                when {
                    state.editMode -> DeliveryAddressInfoItem.TailState.Edit
                    address.id == selected.address?.id -> when (selected.state) {
                        UiState.Data.AddressState.LOADING -> DeliveryAddressInfoItem.TailState.Checking
                        UiState.Data.AddressState.SELECTED -> DeliveryAddressInfoItem.TailState.Selected
                        UiState.Data.AddressState.UNAVAILABLE -> DeliveryAddressInfoItem.TailState.Failed
                        else -> DeliveryAddressInfoItem.TailState.None
                    }
                    else -> DeliveryAddressInfoItem.TailState.None
                },
                state.editMode,
                selected.requestFocus,
            )
        }
        // The add row appears only when not editing and below the address limit; at the limit it
        // is replaced by the note and a larger space.
        val addAddressItems = (if (state.editMode || state.isAddressLimitReached) null else DeliveryAddAddressItem()).toList()
        val maxAddressesItems = if (!state.isAddressLimitReached) null else listOf(
            InfoItem(translations[R.string.order_delivery_settings_error_max_addresses], false),
            SpaceItem(resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x4)),
        )
        delegatesAdapter.setItems(
            timeItems + listOfNotNull(addressHeader.toList(), addressItems, addAddressItems, maxAddressesItems).flatten()
        )
        // The warning is hidden while editing even if the selected address is unavailable. A
        // GmalMopException is mapped to its translated message; any other throwable, including
        // null, gives the generic unknown error.
        if (state.isDeliveryUnavailable() && !state.editMode) {
            val throwable = selected.throwable
            binding.warningText.text = if (throwable is GmalMopException) {
                throwable.error.toErrorMessage(translations)
            } else {
                translations[R.string.order_delivery_error_unknown]
            }
            binding.warningText.visibility = View.VISIBLE
        } else {
            binding.warningText.visibility = View.GONE
        }
        with(binding.button) {
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                val params = layoutParams as ConstraintLayout.LayoutParams
                // setMargins takes pixels. Only start and end change here, while top and bottom
                // keep their current values.
                params.setMargins(72, params.topMargin, 72, params.bottomMargin)
                layoutParams = params
            }
            // Continue hands the listeners a completed result (back hands them false).
            setOnClickListener {
                setFragmentResult(REQUEST_KEY, bundleOf(REQUEST_DATA to true))
                findNavController().popBackStack()
            }
            text = translations[R.string.general_continue]
            // Continue stays disabled until the state reports the settings as done, so a true
            // result is only posted from a completed state.
            isEnabled = state.isDeliverySettingsDone()
        }
        // Called on every Data state, so the content view also replaces an earlier error view.
        showLceContent()
    }

    companion object {
        /**
         * The caller listens on REQUEST_KEY and reads REQUEST_DATA as a boolean: true comes from
         * Continue, and false comes from back.
         */
        const val REQUEST_KEY = "DeliverySettings.key"
        const val REQUEST_DATA = "DeliverySettings.data"
    }
}
