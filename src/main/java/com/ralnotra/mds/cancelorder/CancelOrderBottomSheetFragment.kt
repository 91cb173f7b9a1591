/*
 * Shows a bottom sheet where the user picks a reason to cancel a delivery order and then sees
 * whether the cancellation worked. CancelOrderViewModel emits UiState values, and renderState
 * turns each one into a fresh item list for a delegate-based RecyclerView: a loader, a reason
 * picker, a success screen or a failure screen. Clicks in the list come back through onAction,
 * which either asks the view model to cancel or closes the sheet. Whenever the sheet is dismissed,
 * it posts a fragment result telling the caller whether a successful cancellation was rendered.
 */
package com.ralnotra.mds.cancelorder

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.gmal.mop.mcd.order.clientmodels.CancelDetails
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralnotra.core.delegates.DescriptionDelegate
import com.ralnotra.core.delegates.DescriptionItem
import com.ralnotra.core.delegates.SpaceDelegate
import com.ralnotra.core.delegates.SpaceItem
import com.ralnotra.mds.R
import com.ralnotra.mds.analytics.MDSAnalyticsViewModel
import com.ralnotra.mds.config.delivery_cancellationReasons
import com.ralnotra.mds.databinding.CancelOrderBottomSheetBinding
import com.ralnotra.mds.delegates.CancelOrderDelegate
import com.ralnotra.mds.delegates.CancelOrderItem
import com.ralnotra.mds.delegates.CancelOrderReasonDelegate
import com.ralnotra.mds.delegates.DeliveryDoubleButtonDelegate
import com.ralnotra.mds.delegates.FullBleedButtonDelegate
import com.ralnotra.mds.delegates.FullBleedButtonItem
import com.ralnotra.mds.delegates.Headline2Delegate
import com.ralnotra.mds.delegates.Headline2Item
import com.ralnotra.mds.delegates.Headline3Delegate
import com.ralnotra.mds.delegates.Headline3Item
import com.ralnotra.mds.delegates.IconDelegate
import com.ralnotra.mds.delegates.IconItem
import com.ralnotra.mds.exceptionLogger
import kotlinx.coroutines.launch
import mcdonalds.core.base.binding.viewBinding
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.McdDelegatesAdapter
import mcdonalds.core.util.AppResources
import mcdonalds.dataprovider.ConfigurationManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class CancelOrderBottomSheetFragment : BottomSheetDialogFragment(), AdapterDelegateAction.Callback {
    companion object {
        const val TAG = "CancelOrderBottomSheetFragment"
        /**
         * The result bundle is sent under REQUEST_KEY. Under NAVIGATE_TO_ORDER_WALL it holds a
         * Boolean that is true only after a CancelledOrderData state has been rendered.
         */
        const val REQUEST_KEY = "$TAG.key"
        const val NAVIGATE_TO_ORDER_WALL = "$TAG.data"
        private const val ARG_ORDER_ID = "orderId"
        /**
         * The order id goes into the arguments so that it outlives fragment recreation.
         * onViewCreated reads it back, and onAction later uses it to build CancelDetails.
         */
        fun newInstance(orderId: String): CancelOrderBottomSheetFragment =
            CancelOrderBottomSheetFragment().apply {
                arguments = bundleOf(ARG_ORDER_ID to orderId)
            }
    }

    /**
     * The injected adapter gets its delegates in onViewCreated. Every render replaces its whole
     * item list through setItems.
     */
    private val adapter: McdDelegatesAdapter by inject()
    internal val viewModel: CancelOrderViewModel by viewModel()
    private val analyticsViewModel: MDSAnalyticsViewModel by viewModel()
    private val configurationManager: ConfigurationManager by inject()
    private val bindingDelegate = viewBinding(CancelOrderBottomSheetBinding::bind)
    private val binding: CancelOrderBottomSheetBinding by bindingDelegate
    private var orderId: String? = null
    /**
     * This stays false until the success state is rendered, and onDismiss reports its value at
     * that moment.
     */
    private var cancelledResult = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            // Opening expanded shows the whole sheet at once rather than stopping at the collapsed
            // peek height.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.cancel_order_bottom_sheet, container, false)

    /**
     * This runs however the sheet is closed, whether by the close icon, the full-bleed button or a
     * plain dialog dismissal, so the caller always receives a result. The result is false unless
     * cancellation succeeded first.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        setFragmentResult(
            REQUEST_KEY,
            bundleOf(NAVIGATE_TO_ORDER_WALL to cancelledResult)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the arguments are missing, orderId stays null. A reason click then shows the failure
        // screen without calling the view model.
        arguments?.let { orderId = it.getString(ARG_ORDER_ID) }
        adapter.setActionCallback(this)
        // Each item type built in renderState and showFailedState needs a matching delegate
        // registered here, or the adapter cannot bind it.
        adapter.addDelegates(
            Headline2Delegate(),
            DescriptionDelegate(),
            FullBleedButtonDelegate(),
            SpaceDelegate(),
            IconDelegate(),
            Headline3Delegate(),
            CancelOrderReasonDelegate(),
            DeliveryDoubleButtonDelegate(),
            CancelOrderDelegate()
        )
        // The cast throws ClassCastException if the injected adapter is not actually a
        // RecyclerView.Adapter.
        binding.cancelOrderRecyclerView.adapter = adapter as RecyclerView.Adapter<*>
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so
        // renderState only touches the binding while the view exists.
        viewModel.uiState().observe(viewLifecycleOwner) { uiState ->
            renderState(uiState)
        }
    }

    private fun showLceLoading() {
        // INVISIBLE hides the list but keeps its layout size, and postRecyclerRefresh later
        // reveals it again.
        binding.cancelOrderRecyclerView.visibility = View.INVISIBLE
        binding.loader.isVisible = true
    }

    private fun renderState(uiState: UiState) {
        // Loading shows only the spinner. Data shows the reason picker. CancelledOrderData shows
        // the success screen. FailedCancelledOrderData and Error share one failure screen, and
        // every non-loading branch ends with postRecyclerRefresh.
        when (uiState) {
            is UiState.Loading -> {
                showLceLoading()
            }

            is UiState.Data -> {
                // CancelOrderItem receives the configured cancellation reasons and the submit
                // label. Its delegate reports the chosen reason back as a ClickAction in onAction.
                adapter.setItems(
                    buildList {
                        add(IconItem(R.drawable.ic_close, getString(R.string.shared_close)))
                        add(Headline2Item(getString(R.string.delivery_cancel_order_title)))
                        add(DescriptionItem(getString(R.string.delivery_cancel_order_description)))
                        add(Headline3Item(getString(R.string.delivery_cancel_order_reason_title)))
                        add(
                            CancelOrderItem(
                                configurationManager.delivery_cancellationReasons,
                                getString(R.string.delivery_cancel_order)
                            )
                        )
                    }
                )
                postRecyclerRefresh()
            }

            is UiState.CancelledOrderData -> {
                // Setting the flag here is what makes the next onDismiss send true, so the host
                // can move on after a successful cancellation.
                lifecycleScope.launch(exceptionLogger) {
                    cancelledResult = true
                }
                adapter.setItems(
                    buildList {
                        add(IconItem(R.drawable.ic_close, getString(R.string.shared_close)))
                        add(
                            Headline2Item(
                                text = getString(R.string.delivery_cancel_order_success_title),
                                typeface = Typeface.DEFAULT_BOLD
                            )
                        )
                        add(DescriptionItem(getString(R.string.delivery_cancel_order_description)))
                        add(SpaceItem(height = resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x3)))
                        add(FullBleedButtonItem(getString(R.string.delivery_cancel_order_go_to_order_wall)))
                    }
                )
                // The reason tracked for analytics comes from the CancelDetails carried by the
                // state, which is the details object built in onAction.
                analyticsViewModel.trackDeliveryCancelled(uiState.cancelDetails.reason)
                postRecyclerRefresh()
            }

            is UiState.FailedCancelledOrderData -> {
                // This state arrives either from the view model or directly from onAction when no
                // order id is available.
                showFailedState()
                postRecyclerRefresh()
            }

            is UiState.Error -> {
                showFailedState()
                postRecyclerRefresh()
            }
        }
    }

    /**
     * The failure screen mirrors the success layout: close icon, bold title, description, a
     * three-grid-unit spacer and a button. Both the icon and the button dismiss the sheet through
     * onAction.
     */
    private fun showFailedState() {
        adapter.setItems(
            buildList {
                add(IconItem(R.drawable.ic_close, getString(R.string.shared_close)))
                add(
                    Headline2Item(
                        text = getString(R.string.delivery_cancel_order_failed_title),
                        typeface = Typeface.DEFAULT_BOLD
                    )
                )
                add(DescriptionItem(getString(R.string.delivery_cancel_order_failed_description)))
                add(SpaceItem(height = resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x3)))
                add(FullBleedButtonItem(getString(R.string.delivery_cancel_order_failed_button_text)))
            }
        )
    }

    // Swaps the loader for the list shortly after new items were set.
    private fun postRecyclerRefresh() {
        // The binding is read once now, so the delayed runnable does not go back to the
        // view-binding delegate 200 ms later.
        val currentBinding = binding
        // After 200 ms the runnable hides the loader and shows the list on the main thread. This
        // also reveals the list that showLceLoading had made invisible.
        currentBinding.cancelOrderRecyclerView.postDelayed(
            Runnable {
                currentBinding.loader.isVisible = false
                currentBinding.cancelOrderRecyclerView.isVisible = true
            },
            200
        )
    }

    /**
     * A reason click builds CancelDetails from the order id, the item's type as the reason, the
     * fixed party "Android", and the localized string found under the item's text key. If orderId
     * is null, the failure state is rendered instead. Close-icon and full-bleed-button clicks both
     * call dismiss, which leads to onDismiss posting the result.
     */
    override fun onAction(action: AdapterDelegateAction) {
        when (action) {
            is CancelOrderDelegate.Action.ClickAction ->
                orderId?.let { id ->
                    viewModel.cancelDeliveryOrder(
                        CancelDetails(
                            orderId = id,
                            reason = action.item.type,
                            cancellingParty = "Android",
                            details = AppResources.getStringByKey(
                                requireContext(),
                                action.item.text
                            )
                        )
                    )
                } ?: renderState(UiState.FailedCancelledOrderData)

            is IconDelegate.Action.ClickAction ->
                lifecycleScope.launch(exceptionLogger) {
                    dismiss()
                }

            is FullBleedButtonDelegate.Action.ClickAction ->
                lifecycleScope.launch(exceptionLogger) {
                    dismiss()
                }
        }
    }
}
