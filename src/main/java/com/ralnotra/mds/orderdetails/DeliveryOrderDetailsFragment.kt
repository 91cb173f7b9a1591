/*
 * Shows one delivery order's details as a recycler list driven by a view model keyed by the
 * check-in code from the navigation arguments. On view creation it registers every delegate the
 * layout builder may emit, attaches the injected adapter and observes the view model's state. Each
 * Data state rebuilds the whole item list. Tapping the underlined text tracks a link click and
 * opens the cancel-order sheet, whose result makes the view model reload.
 */
package com.ralnotra.mds.orderdetails

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.core.delegates.DescriptionDelegate
import com.ralnotra.core.delegates.DividerDelegate
import com.ralnotra.core.delegates.SpaceDelegate
import com.ralnotra.mds.R
import com.ralnotra.mds.base.MDSBaseFragmentLce
import com.ralnotra.mds.databinding.FragmentDeliveryOrderDetailsBinding
import com.ralnotra.mds.delegates.DeliveryOrderInfoBlockDelegate
import com.ralnotra.mds.delegates.DeliveryTotalPriceDelegate
import com.ralnotra.mds.delegates.Headline2Delegate
import com.ralnotra.mds.delegates.InfoBlockDelegate
import com.ralnotra.mds.delegates.LoyaltyDelegate
import com.ralnotra.mds.delegates.OrderDetailItemDelegate
import com.ralnotra.mds.delegates.UnderlineTextDelegate
import com.ralnotra.mds.orderdetails.layout.buildLayout
import com.ralnotra.ordering.delegates.DescriptionAndTaxValueDelegate
import com.ralnotra.ordering.delegates.DescriptionAndValueDelegate
import com.ralnotra.ordering.delegates.SubheaderAndValueDelegate
import mcdonalds.core.base.binding.viewBinding
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.McdDelegatesAdapter
import mcdonalds.core.extension.setNavigationContentDescriptionBack
import mcdonalds.dataprovider.ConfigurationManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class DeliveryOrderDetailsFragment : MDSBaseFragmentLce(R.layout.fragment_delivery_order_details), AdapterDelegateAction.Callback {
	
	/**
	 * Reads the arguments when the view model is first created; fromBundle throws if checkInCode
	 * is missing or null.
	 */
	internal val viewModel: DeliveryOrderDetailsViewModel by viewModel {
		parametersOf(DeliveryOrderDetailsFragmentArgs.fromBundle(requireArguments()).checkInCode)
	}
	
	private val mcdDelegatesAdapter: McdDelegatesAdapter by inject()
	private val configurationManager: ConfigurationManager by inject()
	private val binding by viewBinding(FragmentDeliveryOrderDetailsBinding::bind)
	
	/**
	 * Only the underlined-text click is handled; every other adapter action is ignored.
	 */
	override fun onAction(action: AdapterDelegateAction) {
		if (action is UnderlineTextDelegate.Action.OnTextClicked) {
			analyticsViewModel.trackLinkClick(translations.get(R.string.analytics_link_name_cancel_order))
			showCancelOrderDialog(action.item.orderId)
		}
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		
		baseBinding.toolbar.visibility = View.VISIBLE
		baseBinding.toolbar.setNavigationContentDescriptionBack()
		
		// The callback and delegates must be registered before items are set. An item produced by
		// buildLayout that has no matching delegate here would have nothing to render it.
		mcdDelegatesAdapter.setActionCallback(this)
		mcdDelegatesAdapter.addDelegates(
			InfoBlockDelegate(),
			DeliveryOrderInfoBlockDelegate(),
			Headline2Delegate(),
			OrderDetailItemDelegate(),
			DescriptionDelegate(),
			SpaceDelegate(),
			DividerDelegate(),
			DeliveryTotalPriceDelegate(),
			LoyaltyDelegate(),
			SubheaderAndValueDelegate(),
			DescriptionAndValueDelegate(),
			DescriptionAndTaxValueDelegate(),
			UnderlineTextDelegate()
		)
		
		// The injected adapter is cast because its declared type is not itself a RecyclerView
		// adapter.
		binding.orderDetailsRecyclerView.adapter = mcdDelegatesAdapter as RecyclerView.Adapter<*>
		
		// Observing with viewLifecycleOwner stops updates when the view is destroyed and replays
		// the latest state when a new view is created.
		viewModel.uiState().observe(viewLifecycleOwner, this::dispatchUiState)
	}
	
	/**
	 * The compiled observer's body (DispatchFunction1 case 22): Initial changes nothing, so whatever is on screen
	 * stays until a later state arrives; the items are set before the content is shown.
	 */
	private fun dispatchUiState(state: UiState) {
		when (state) {
			is UiState.Initial -> Unit
			is UiState.Loading -> showLceLoading()
			is UiState.Data -> {
				mcdDelegatesAdapter.setItems(buildLayout(state, translations, configurationManager))
				showLceContent()
			}
			is UiState.Error -> showLceError()
		}
	}

	companion object {
		/**
		 * Matches the bundle key that DeliveryOrderDetailsFragmentArgs reads and writes.
		 */
		internal const val CHECK_IN_CODE = "checkInCode"
	}
}
