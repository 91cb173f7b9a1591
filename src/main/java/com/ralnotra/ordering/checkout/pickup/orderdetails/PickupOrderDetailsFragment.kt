/*
 * Shows the details of one pickup order inside the base loading/content/error screen. The view
 * model is created with the check-in code from the fragment arguments. Its UI state is observed
 * from `onViewCreated`. Each details state is run through `OrderDetails.buildItems` and pushed
 * into the injected delegates adapter that backs the recycler view. The screen's own binding is
 * inflated into the base's content holder, and it lives only between `onCreateView` and
 * `onDestroyView`.
 */
package com.ralnotra.ordering.checkout.pickup.orderdetails

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.core.delegates.DescriptionDelegate
import com.ralnotra.core.delegates.DividerDelegate
import com.ralnotra.core.delegates.SpaceDelegate
import com.ralnotra.mds.delegates.DeliveryTotalPriceDelegate
import com.ralnotra.mds.delegates.InfoBlockDelegate
import com.ralnotra.mds.delegates.LoyaltyDelegate
import com.ralnotra.mds.delegates.OrderDetailItemDelegate
import com.ralnotra.mds.delegates.UnderlineTextDelegate
import com.ralnotra.ordering.base.OrderingBaseFragmentLce
import com.ralnotra.ordering.databinding.FragmentPickupOrderDetailsBinding
import com.ralnotra.ordering.delegates.DescriptionAndTaxValueDelegate
import com.ralnotra.ordering.delegates.DescriptionAndValueDelegate
import com.ralnotra.ordering.delegates.Headline1Delegate
import com.ralnotra.ordering.delegates.Headline2Delegate
import com.ralnotra.ordering.delegates.SubheaderAndValueDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.McdDelegatesAdapter
import mcdonalds.dataprovider.ConfigurationManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PickupOrderDetailsFragment : OrderingBaseFragmentLce(), AdapterDelegateAction.Callback {

    /**
     * If the argument is missing, null is passed to the view model as the check-in code.
     */
    private val viewModel by viewModel<PickupOrderDetailsViewModel> {
        parametersOf(arguments?.getString(CHECK_IN_CODE))
    }
    private val configuration by inject<ConfigurationManager>()
    private val adapter by inject<McdDelegatesAdapter>()

    /**
     * This is non-null only while the view exists. It is set in `onCreateView` and cleared in
     * `onDestroyView`.
     */
    private var binding: FragmentPickupOrderDetailsBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base call runs first so that its LCE binding exists. This screen's layout is then
        // added into that binding's content holder, and the base root is returned as the
        // fragment's view.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentPickupOrderDetailsBinding.inflate(inflater, container, false)
            .also { lceBinding?.contentHolder?.addView(it.root) }
        return lceBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here lets the destroyed view hierarchy be released while the
        // fragment itself stays alive.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (lceBinding?.toolbar to lceBinding?.appBarLayout).let { (_toolbar, _appBarLayout) ->
            _toolbar?.isVisible = true
            // The base's toolbar and app bar are made visible for this screen.
            _appBarLayout?.isVisible = true
        }
        with(adapter) {
            // Adapter actions come back to `onAction`, which handles none of them.
            setActionCallback(this@PickupOrderDetailsFragment)
            // Item delegates are registered before the adapter is attached to the list.
            addDelegates(
                InfoBlockDelegate(),
                Headline1Delegate(),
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
            // The `!!` relies on `onViewCreated` running after `onCreateView` has set the binding.
            // The injected adapter is cast to a `RecyclerView.Adapter` for the list.
            binding!!.recyclerView.adapter = adapter as RecyclerView.Adapter<*>
        }

        // Observing with viewLifecycleOwner stops list updates once the view is destroyed and the
        // binding is cleared.
        // Version A's observer (the compiled `DispatchLambda` 18): loading leaves the screen as it is, the details fill the
        // list and show it, an error shows the base screen's error.
        viewModel.uiState().observe(viewLifecycleOwner) { uiState ->
            when (uiState) {
                is UiState.Loading -> Unit
                is UiState.OrderDetails -> {
                    // Each details emission replaces the whole item list, reading the
                    // configuration flags again. The content view is shown only after the items
                    // are set.
                    adapter.setItems(uiState.buildItems(requireContext(), translations, configuration))
                    showLceContent()
                }
                is UiState.Error -> showLceError()
            }
        }

    }

    /**
     * No adapter actions are handled.
     */
    override fun onAction(action: AdapterDelegateAction) {
    }

    override fun onAttach(context: Context) {
        // Only the base attach runs; no extra work is done here.
        super.onAttach(context)

    }

    companion object {
        /**
         * This is the argument key that callers must use to pass the check-in code read when the
         * view model is created.
         */
        const val CHECK_IN_CODE = "checkInCode"
    }
}
