/*
 * Shows the products a customer can pick for one group of an offer and records the pick in the
 * offer view model kept in the shared order view model store. On view creation it loads the choice
 * for the group index and eligibility from its navigation arguments and fills the delegate
 * adapter. Row clicks come back through onAction. A product with its own choices detours through
 * product detail in choice mode, and it is selected only when that screen posts its fragment
 * result. The window's status bar color and system UI flags are saved when the view is created and
 * restored when it is destroyed.
 */
package com.ralnotra.ordering.offer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView

import app.gmal.mop.mcd.order.PromotionProductChoice

import com.ralnotra.ordering.R
import com.ralnotra.ordering.base.OrderingBaseFragmentLce
import com.ralnotra.ordering.databinding.FragmentProductChoiceBinding
import com.ralnotra.ordering.delegates.ChoiceDelegate
import com.ralnotra.ordering.delegates.RestaurantCatalogItemChoiceItem
import com.ralnotra.ordering.viewmodel.OfferDetailViewModel
import com.ralnotra.ordering.productdetail.ProductDetailFragment

import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.uber.autodispose.autoDispose

import io.reactivex.android.schedulers.AndroidSchedulers

import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.McdDelegatesAdapter
import mcdonalds.dataprovider.quavaza3.OrderViewModelStore
import mcdonalds.dataprovider.ordering.hasChoices

import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

@Suppress("TooManyFunctions")
class OfferChoiceProductFragment : OrderingBaseFragmentLce(), AdapterDelegateAction.Callback {
    /**
     * This adapter is injected, not built here. onViewCreated registers this fragment as its
     * action callback and adds the choice delegate to it.
     */
    private val delegatesAdapter: McdDelegatesAdapter by inject()

    // The view model lives in the shared order view model store rather than in this fragment
    private val offerDetailViewModel: OfferDetailViewModel by viewModel(
        ownerProducer = { get<OrderViewModelStore>() }
    )

    private val navArgs: OfferChoiceProductFragmentArgs by navArgs()
    /**
     * This is set by the first emission of the choice stream. onAction passes it to selectProduct,
     * so it has to be loaded before any row is acted on.
     */
    private lateinit var promoProductChoice: PromotionProductChoice
    /**
     * These hold window state captured in onViewCreated and written back in onDestroyView, so the
     * full-screen layout flags do not outlive this screen.
     */
    private var savedStatusBarColor: Int = 1048576
    private var savedSystemUiVisibility = 0

    /**
     * The binding is non-null only between onCreateView and onDestroyView, and the !! uses below
     * depend on running within that span.
     */
    private var _binding: FragmentProductChoiceBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base call builds lceBinding. The choice layout is then placed in its content holder,
        // and the base root is what gets returned.
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentProductChoiceBinding.inflate(inflater, container, false).also {
            lceBinding?.contentHolder?.addView(it.root)
        }
        return lceBinding?.root
    }
    override fun onDestroyView() {
        super.onDestroyView()
        setStatusBarColor(savedStatusBarColor, false)
        activity?.window?.decorView?.systemUiVisibility = savedSystemUiVisibility
        // Detaching the adapter drops the RecyclerView's hold on the injected adapter before the
        // binding is released.
        _binding?.productChoiceRecyclerView?.adapter = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lceBinding?.toolbar?.visibility = View.VISIBLE

        activity?.window?.let {
            savedStatusBarColor = it.statusBarColor
            savedSystemUiVisibility = it.decorView.systemUiVisibility
            // The stable full-screen layout flags let content draw under the status bar. The
            // earlier flags were saved just above for onDestroyView.
            it.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }

        delegatesAdapter.apply {
            setActionCallback(this@OfferChoiceProductFragment)
            addDelegates(ChoiceDelegate())
        }
        _binding!!.productChoiceRecyclerView.adapter = delegatesAdapter as RecyclerView.Adapter<*>

        // Lives until the view's ON_DESTROY. On error the screen goes back, but only while isStarted holds.
        offerDetailViewModel.getProductPromotionChoice(
            navArgs.eligible, navArgs.indexOfGroup
        ).observeOn(AndroidSchedulers.mainThread())
            .autoDispose(AndroidLifecycleScopeProvider.from(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY))
            .subscribe({
                promoProductChoice = it
                // The selected product's row is marked; adding to the offer stays disabled until
                // a product is selected, and goes back to the offer.
                delegatesAdapter.setItems(
                    it.availableItems.mapIndexed { index, item ->
                        RestaurantCatalogItemChoiceItem(item, index, item.formattedEnergy, it.selectedProduct?.productCode == item.id)
                    }
                )
                _binding!!.productChoiceButton.text = getString(R.string.order_offer_detail_add_to_offer)
                _binding!!.productChoiceButton.isEnabled = it.selectedProduct != null
                _binding!!.productChoiceButton.setOnClickListener { findNavController().navigateUp() }
            }, {
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    findNavController().navigateUp()
                }
            })
    }

    override fun onAction(action: AdapterDelegateAction) {
        when (action) {
            is ChoiceDelegate.Action.ClickAction -> {
                when (val item = action.item) {
                    is RestaurantCatalogItemChoiceItem -> {
                        // A product with choices is loaded and opened in product detail to make them;
                        // once confirmed there it is selected for this choice. The early return skips
                        // direct selection.
                        if (item.catalogItem.hasChoices()) {
                            // This load is disposed at this fragment's ON_PAUSE, so a load still
                            // pending when the screen pauses is dropped without navigating.
                            productViewModel.loadProductById(item.catalogItem.id)
                                .observeOn(AndroidSchedulers.mainThread())
                                .autoDispose(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_PAUSE))
                                .subscribe({ loaded ->
                                    val product = loaded.get()!!
                                    // The listener is keyed by this product's UUID, so only the
                                    // result from the product detail opened for it triggers
                                    // selection. The product is then read back from
                                    // productViewModel by that UUID rather than taken from the
                                    // loaded value.
                                    setFragmentResultListener(ProductDetailFragment.productDetailRequestKey(product.uuid.toString())) { _, _ ->
                                        offerDetailViewModel.selectProduct(productViewModel.getProductByUUID(product.uuid.toString()), promoProductChoice)
                                            .subscribe({}, { Timber.e(it) })
                                    }
                                    // The UUID passed here is the same one the result listener
                                    // above is keyed on.
                                    findNavController().navigate(
                                        OfferChoiceProductFragmentDirections.actionOfferChoiceProductFragmentToProductDetailFragment(
                                            product.item.id, choiceMode = true, productUUID = product.uuid.toString()
                                        )
                                    )
                                }, {
                                    // A failed load is only logged, and the screen stays as it is.
                                    Timber.i(it.localizedMessage)
                                })

                            // Returning here keeps the product from also being selected directly
                            // before its own choices are made.
                            return
                        }
                        // A product without choices is selected straight from its catalog item.
                        // The call is disposed at ON_PAUSE, and on failure the screen goes back.
                        offerDetailViewModel.selectProduct(
                            item.catalogItem,
                            promoProductChoice
                        ).autoDispose(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_PAUSE))
                            .subscribe({
                            }, {
                                findNavController().navigateUp()
                            })

                    }
                }
            }

            else -> {
                // Purposefully ignore events that aren't being used
            }
        }
    }

    companion object
}
