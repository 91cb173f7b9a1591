package com.ralnotra.ordering.bag

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import app.gmal.mop.mcd.restaurantcatalog.BagProduct
import app.gmal.mop.mcd.restaurantcatalog.BagPromotion
import com.BagFragmentCallback
import com.ralnotra.core.delegates.SpaceDelegate
import com.ralnotra.mds.delegates.InfoDelegate
import com.ralnotra.ordering.R
import com.ralnotra.ordering.Router
import com.ralnotra.ordering.base.OrderingBaseFragmentLce
import com.ralnotra.ordering.databinding.FragmentBagBinding
import com.ralnotra.ordering.delegates.AlertCardDelegate
import com.ralnotra.ordering.delegates.AlertDelegate
import com.ralnotra.ordering.delegates.BagItemDelegate
import com.ralnotra.ordering.delegates.InfoBannerDelegate
import com.ralnotra.ordering.delegates.OfferDelegate
import com.ralnotra.ordering.delegates.TotalPriceDelegate
import androidx.fragment.app.setFragmentResultListener
import com.ralnotra.ordering.view.QuantitySelectorBottomSheetDialogFragment
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.McdDelegatesAdapter
import mcdonalds.core.util.McDialogBuilder
import mcdonalds.dataprovider.ConfigurationManager
import mcdonalds.dataprovider.config.order_showCalorieAdvice
import mcdonalds.dataprovider.config.order_showSubTotalPriceInCart
import mcdonalds.dataprovider.ordering.Optional
import mcdonalds.dataprovider.tuple.Quintuple
import org.koin.android.ext.android.inject

/**
 * The bag: its products and offers with their alerts, the summary with the subtotal, and the way
 * on to checkout (age check first when the bag needs it). The stream callbacks run in
 * [BagFragmentCallback], chosen by index.
 */
class BagFragment : OrderingBaseFragmentLce(), AdapterDelegateAction.Callback {
    /** Valid only between onCreateView and onDestroyView. */
    var binding: FragmentBagBinding? = null
        private set

    val adapterLazy = inject<McdDelegatesAdapter>()
    val dialogBuilderLazy = inject<McDialogBuilder>()
    internal val configurationManager: ConfigurationManager by inject()
    private val router by lazy { Router(this, R.id.bagFragment) }

    /** The summary shows the base value (the subtotal) instead of the total. */
    val showBaseBagValue: Boolean get() = configurationManager.order_showSubTotalPriceInCart
    val showDailyIntake: Boolean get() = configurationManager.order_showCalorieAdvice

    fun router(): Router = router

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentBagBinding.inflate(inflater, container, false)
        lceBinding?.contentHolder?.addView(binding!!.root)
        return lceBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lceBinding?.toolbar?.title = translations[R.string.order_bag_title]
        with(adapterLazy.value) {
            setActionCallback(this@BagFragment)
            addDelegates(
                AlertDelegate(), AlertCardDelegate(), InfoDelegate(), InfoBannerDelegate(), OfferDelegate(),
                BagItemDelegate(), TotalPriceDelegate(), SpaceDelegate()
            )
        }
        with(binding!!) {
            bagRecyclerView.adapter = adapterLazy.value as androidx.recyclerview.widget.RecyclerView.Adapter<*>
            emptyBagButton.text = translations[R.string.order_bag_empty_state_button]
            emptyBagButton.setOnClickListener { BagFragmentCallback(this@BagFragment, 18).invoke(it) }
            bagSummaryView.setRightButtonText(translations[R.string.order_bag_bottombar_checkout])
            bagSummaryView.setOrderMoreButtonClickListener { BagFragmentCallback(this@BagFragment, 18).invoke(it) }
            bagSummaryView.setSelectPickupButtonClickListener { BagFragmentCallback(this@BagFragment, 19).invoke(it) }
        }
        val scope = AndroidLifecycleScopeProvider.from(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY)
        Observables.combineLatest(
            orderViewModel.restaurantInfo,
            orderViewModel.orderingRepository.getCurrentMenuTypeFlowAsObservable(),
            bagViewModel.getBagData(),
            orderViewModel.hasAddressUnavailableError,
            bagViewModel.getBagValues()
        ) { restaurantInfo, menuType, bagData, error, bagValues ->
            Quintuple(restaurantInfo, menuType, bagData, error.value, bagValues)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(scope))
            .subscribe({ BagFragmentCallback(this, 0).invoke(it) }, { BagFragmentCallback(this, 1).invoke(it) })
        bagViewModel.getBag().take(1)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(scope))
            .subscribe({ BagFragmentCallback(this, 2).invoke(it) }, { BagFragmentCallback(this, 3).invoke(it) })
        Observables.combineLatest(bagViewModel.isValidating(), bagViewModel.getBag()) { validating, bag -> validating to bag }
            .take(1)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(scope))
            .subscribe({ BagFragmentCallback(this, 5).invoke(it) }, { BagFragmentCallback(this, 4).invoke(it) })
        bagViewModel.isValidating()
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(scope))
            .subscribe({ BagFragmentCallback(this, 6).invoke(it) }, { BagFragmentCallback(this, 7).invoke(it) })
        bagViewModel.getBagValues()
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(scope))
            .subscribe({ BagFragmentCallback(this, 8).invoke(it) }, { BagFragmentCallback(this, 9).invoke(it) })
    }

    override fun onAction(action: AdapterDelegateAction) {
        when (action) {
            is BagItemDelegate.Action.QuantityButtonClickAction -> {
                setFragmentResultListener(QuantitySelectorBottomSheetDialogFragment.REQUEST_KEY) { _, bundle ->
                    changeQuantity(action.item.product, bundle.getInt(QuantitySelectorBottomSheetDialogFragment.REQUEST_DATA))
                }
                router.navigate(
                    BagFragmentDirections.actionBagFragmentToQuantitySelectorBottomSheetDialogFragment(
                        action.item.product.uuid.toString()
                    )
                )
            }
            // the line's product, with its quantity and choices, put in the product pool for its detail (compiled case 11)
            is BagItemDelegate.Action.EditButtonClickAction -> productViewModel.editBagItem(action.item.product)
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe({ BagFragmentCallback(this, 11).invoke(it) }, { BagFragmentCallback(this, 13).invoke(it) })
            is BagItemDelegate.Action.RemoveButtonClickAction -> removeProduct(action.item.product)
            is OfferDelegate.Action.EditButtonClickAction ->
                BagFragmentCallback(this, 22).invoke(action.item.bagPromotion)
            is OfferDelegate.Action.RemoveButtonClickAction -> removePromotion(action.item.bagPromotion)
        }
    }

    private fun removeProduct(product: BagProduct) {
        bagViewModel.removeFromBag(product)
            .andThen(bagViewModel.validateBagWithoutUserSelectedPriceType())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { BagFragmentCallback(this, 16).invoke(it) }
            .doOnError { BagFragmentCallback(this, 17).invoke(it) }
            .doOnComplete { analyticsViewModel.trackItemRemovedFromCart(product); showLceContent() }
            .`as`(AutoDispose.autoDisposable<Any>(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe({}, {})
    }

    /** The line is taken out and put back with the chosen quantity, as editing a line does. */
    private fun changeQuantity(product: BagProduct, quantity: Int) {
        productViewModel.editBagItem(product)
            .flatMap { edited ->
                edited.quantity = quantity
                bagViewModel.removeFromBag(product).andThen(productViewModel.addToBag(edited))
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe({}, { BagFragmentCallback(this, 17).invoke(it) })
    }

    private fun removePromotion(promotion: BagPromotion) {
        bagViewModel.removeDealFromBag(promotion)
            .andThen(bagViewModel.validateBagWithoutUserSelectedPriceType())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { BagFragmentCallback(this, 14).invoke(it) }
            .doOnError { BagFragmentCallback(this, 15).invoke(it) }
            .doOnComplete { promotion.products.forEach { analyticsViewModel.trackItemRemovedFromCart(it) }; showLceContent() }
            .`as`(AutoDispose.autoDisposable<Any>(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe({}, {})
    }

    /** A bag that does not validate cannot go on to checkout. */
    fun handleInvalidBag() {
        binding?.bagSummaryView?.enableSelectPickupButton(false)
    }

    /** Delivery goes to its checkout; pickup chooses the point of distribution first. */
    fun navigateToCheckout() {
        router.navigate(
            if (orderViewModel.isDelivery()) BagFragmentDirections.actionBagFragmentToDeliveryCheckOutFragment()
            else BagFragmentDirections.actionBagFragmentToPickupOptionsFragment()
        )
    }
}
