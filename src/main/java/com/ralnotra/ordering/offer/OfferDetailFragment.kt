/*
 * Shows one reserved offer as a list of its product choices, lets the user pick or configure a
 * product for each choice, and adds the offer with its chosen products to the bag. onCreate loads
 * the promotion into offerDetailViewModel only when it holds no value yet, then follows its image
 * and colours until the fragment is destroyed. onResume subscribes to orderPromotion again to
 * build the list, and that subscription ends on pause, so each resume starts a new one. Adapter
 * actions arrive in onAction, and results from the product detail screen and info sheets come back
 * through fragment result listeners. The window's status bar colour and system UI flags are saved
 * in onResume and restored in onPause and onDestroyView.
 */
package com.ralnotra.ordering.offer

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.gmal.mop.mcd.order.OrderPromotion
import app.gmal.mop.mcd.order.PromotionProductChoice
import app.gmal.mop.mcd.restaurantcatalog.BagProduct
import app.gmal.mop.mcd.restaurantcatalog.Product
import com.CheckoutAction
import com.OfferData
import com.OfferDetailHandler
import com.ProductSelectionHandler
import com.ReservedOfferWrapper
import com.ralnotra.core.delegates.DividerDelegate
import com.ralnotra.core.delegates.SpaceDelegate
import com.ralnotra.ordering.R
import com.ralnotra.ordering.Router
import com.ralnotra.ordering.base.OrderingBaseFragmentLce
import com.ralnotra.ordering.orderViewModelStore
import com.ralnotra.ordering.databinding.FragmentOfferDetailBinding
import com.ralnotra.ordering.delegates.DefaultPromotionChoiceItemDelegate
import com.ralnotra.ordering.delegates.Headline2Delegate
import com.ralnotra.ordering.delegates.OfferPromotionHeaderDelegate
import com.ralnotra.ordering.delegates.SelectedPromotionChoiceItemDelegate
import com.ralnotra.ordering.productdetail.ProductDetailFragment
import com.ralnotra.ordering.viewmodel.OfferDetailViewModel
import com.ralnotra.ordering.viewmodel.ProductViewModel
import com.uber.autodispose.android.lifecycle.scope
import com.uber.autodispose.autoDispose
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.McdDelegatesAdapter
import org.koin.android.ext.android.inject
import timber.log.Timber
import java.util.concurrent.TimeUnit

@ExperimentalCoroutinesApi
@FlowPreview
class OfferDetailFragment : OrderingBaseFragmentLce(), AdapterDelegateAction.Callback {

    /**
     * Injected once per fragment instance; it receives its delegates and this fragment as action
     * callback in onViewCreated.
     */
    val adapter: McdDelegatesAdapter by inject()

    /**
     * Non-null only between onCreateView and onDestroyView; the !! uses in onViewCreated depend on
     * that window.
     */
    var binding: FragmentOfferDetailBinding? = null

    val navArgs: OfferDetailFragmentArgs by navArgs()

    /**
     * Obtained through orderViewModelStore, and onCreate checks its orderPromotion with hasValue()
     * so that a promotion it already holds is not loaded again.
     */
    val offerDetailViewModel by orderViewModelStore<OfferDetailViewModel>()

    private val offerProductViewModel by orderViewModelStore<ProductViewModel>()

    /**
     * Bound to this fragment and its own destination id; the sheet methods ask it whether this
     * fragment is the current one before navigating.
     */
    val router by lazy { Router(this, R.id.offerDetailFragment) }

    /**
     * Overwritten with the window's real colour in each onResume; until the first resume, the
     * initial value is what onDestroyView would restore.
     */
    private var savedStatusBarColor = 1048576

    /**
     * Holds the decor view flags from before onResume changed them, so they can be put back on
     * pause and on view destruction.
     */
    private var savedSystemUiVisibility = 0

    var isStatusBarSaved = false

    /**
     * @param promotion -> OrderPromotion to add
     * @param choiceProducts -> the products selected for its choices, added to the bag with it
     */
    fun addPromotionToBag(
        promotion: OrderPromotion,
        choiceProducts: ArrayList<BagProduct>
    ) {
        // The request runs only while the fragment lives: the ON_DESTROY scope disposes it, so a
        // result arriving after destruction is dropped and neither callback runs.
        showLceLoading()
        // The offer id goes as a string, together with the instance id, the promotion itself and
        // its cart id.
        bagViewModel
            .addOfferToBag(
                promotion.offerId.toString(),
                promotion.offerInstanceId,
                promotion,
                promotion.plexureCartId
            )
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(scope(Lifecycle.Event.ON_DESTROY))
            // Added: the bag opens (edit mode goes back); a failed reservation shows the failure sheet.
            .subscribe(CheckoutAction(this, choiceProducts, 4)) { OfferDetailHandler(this, 7)(it) }
    }

    /**
     * @param product -> Product to open in the product detail screen
     * @param promotionProductChoice -> PromotionProductChoice the product is chosen for
     */
    fun navigateToProductDetail(product: Product, promotionProductChoice: PromotionProductChoice) {
        // The same uuid string is also passed to the destination as productUUID.
        val key = ProductDetailFragment.productDetailRequestKey(product.uuid.toString())
        // Registered before navigating so the detail screen's result reaches this screen. The key
        // is tied to the product, and registering the same key again replaces the earlier
        // listener. The detail screen sends it once its choice is confirmed: the product is then
        // selected for this choice.
        setFragmentResultListener(key) { _, _ ->
            offerDetailViewModel.selectProduct(productViewModel.getProductByUUID(product.uuid.toString()), promotionProductChoice)
                .autoDispose(scope(Lifecycle.Event.ON_PAUSE))
                .subscribe({}, { showLceError(it) })
        }

        // In choice mode the detail screen confirms the product and comes back here, where the
        // listener above receives the result.
        val destination = OfferDetailFragmentDirections.actionOfferDetailFragmentToProductDetailFragment(
            product.item.id,
            choiceMode = true,
            productUUID = product.uuid.toString()
        )
        // Navigation happens only after the listener is in place, so a result sent by the detail
        // screen is not missed.
        router.navigate(destination)
    }

    /**
     * Title, description and button text all come from string resources and go through
     * showInfoBottomSheet.
     */
    fun showAddPromotionFailure() {
        showInfoBottomSheet(
            title = getString(R.string.order_bag_fail_to_add_a_promotion_title),
            description = getString(R.string.order_bag_fail_to_add_a_promotion_description),
            buttonMessage = getString(R.string.order_bag_fail_to_add_a_promotion_button_text)
        )
    }

    /**
     * Does nothing unless the router reports this fragment as current, so a failure arriving while
     * another screen is shown leaves the loading state in place. The result key is the same fixed
     * string used by showScheduledUnavailableSheet, so whichever method registered last decides
     * what dismissing the sheet does.
     */
    fun showInfoBottomSheet(
        title: String,
        description: String,
        buttonMessage: String
    ) {
        if (router.isCurrentFragmentNavHost()) {
            // When the sheet sends its result, the content replaces the loading state that
            // addPromotionToBag showed.
            setFragmentResultListener("InfoBottomSheetDialogFragment.key") { _, _ ->
                showLceContent()
            }

            router.navigate(
                OfferDetailFragmentDirections.actionOfferDetailFragmentToInfoBottomSheetDialogFragment(
                    title = title,
                    message = description,
                    buttonLabel = buttonMessage
                )
            )
        }
    }

    /**
     * Reuses the add-failure button text with its own title and description.
     */
    fun showInvalidProductFailure() {
        showInfoBottomSheet(
            title = getString(R.string.order_bag_fail_invalid_product_in_promotion_title),
            description = getString(R.string.order_bag_fail_invalid_product_in_promotion_description),
            buttonMessage = getString(R.string.order_bag_fail_to_add_a_promotion_button_text)
        )
    }

    /**
     * Same guard and result key as showInfoBottomSheet, but the sheet's result pops this screen
     * off the back stack instead of showing the content again.
     */
    fun showScheduledUnavailableSheet() {
        if (router.isCurrentFragmentNavHost()) {
            setFragmentResultListener("InfoBottomSheetDialogFragment.key") { _, _ ->
                findNavController().popBackStack()
            }

            router.navigate(
                OfferDetailFragmentDirections.actionOfferDetailFragmentToInfoBottomSheetDialogFragment(
                    title = getString(R.string.order_bag_promotion_unavailable_scheduled_title),
                    message = getString(R.string.order_bag_promotion_unavailable_scheduled_description),
                    buttonLabel = getString(R.string.order_bag_promotion_unavailable_scheduled_button_text),
                    icon = R.drawable.ic_delivery
                )
            )
        }
    }

    /**
     * Handles four action types; any other action falls through the when and is ignored. Both
     * SelectAction types navigate the same way, with the choice's group index and its eligible
     * products. ConfigureAction and EditAction first load a product and then pass it, with the
     * choice, to ProductSelectionHandler, each with its own number.
     */
    override fun onAction(action: AdapterDelegateAction) {
        when (action) {
            is SelectedPromotionChoiceItemDelegate.Action.SelectAction -> {
                router.navigate(
                    OfferDetailFragmentDirections
                        .actionOfferDetailFragmentToOfferChoiceProductFragment(
                            action.item.indexOfGroup,
                            action.item.promotionProductChoice.eligible
                        )
                )
            }
            is DefaultPromotionChoiceItemDelegate.Action.SelectAction -> {
                router.navigate(
                    OfferDetailFragmentDirections
                        .actionOfferDetailFragmentToOfferChoiceProductFragment(
                            action.item.indexOfGroup,
                            action.item.promotionProductChoice.eligible
                        )
                )
            }
            is DefaultPromotionChoiceItemDelegate.Action.ConfigureAction -> {
                // A product not yet chosen is looked up by its catalog item id; a load failure
                // goes to the LCE error state.
                val restaurantCatalogItem = action.catalogItem
                val promotionProductChoice = action.item.promotionProductChoice
                productViewModel.loadProductById(restaurantCatalogItem.id)
                    .observeOn(AndroidSchedulers.mainThread())
                    .autoDispose(scope(Lifecycle.Event.ON_DESTROY))
                    .subscribe({ product ->
                        ProductSelectionHandler(this, promotionProductChoice, 1)(product, null)
                    }, { showLceError(it) })
            }
            is SelectedPromotionChoiceItemDelegate.Action.EditAction -> {
                // A chosen product is reloaded from its bag entry for editing; a load failure also
                // goes to the LCE error state.
                val bagProduct = action.item.bagProduct
                val promotionProductChoice = action.item.promotionProductChoice
                productViewModel.editBagItem(bagProduct)
                    .observeOn(AndroidSchedulers.mainThread())
                    .autoDispose(scope(Lifecycle.Event.ON_DESTROY))
                    .subscribe({ product ->
                        ProductSelectionHandler(this, promotionProductChoice, 0)(product, null)
                    }, { showLceError(it) })
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A promotion already held by the view model, for example after the fragment is created
        // again, is kept instead of being reloaded from the navigation arguments.
        if (!offerDetailViewModel.orderPromotion.hasValue()) {
            val reservedOffer = navArgs.reservedOffer

            // After going back, onCreate still continues and subscribes to orderPromotion and
            // colors below.
            if (reservedOffer == null) {
                Timber.tag("OfferDetail").w("reservedOffer is null, going back")
                requireActivity().onBackPressedDispatcher.onBackPressed()
            } else {
                Timber.tag("OfferDetail").d(
                    """
                    ReservedOffer values:
                    id=${reservedOffer.offerId}
                    instance=${reservedOffer.offerInstanceId}
                    name=${reservedOffer.name}
                    expireDate="${reservedOffer.expireDate}"
                    """.trimIndent()
                )
                // The reserved offer from the navigation arguments is wrapped before loading, and
                // loading fills orderPromotion, which the chains below and the one in onResume
                // observe.
                offerDetailViewModel.loadOrderPromotion(ReservedOfferWrapper(reservedOffer))
                    .observeOn(AndroidSchedulers.mainThread())
                    .autoDispose(scope(Lifecycle.Event.ON_DESTROY))
                    .subscribe({
                        Timber.d("loadOrderPromotion -> success")
                    }, {
                        // An invalid offer shows the invalid-product sheet, any other failure the add failure.
                        OfferDetailHandler(this, 1)(it)
                    })
            }
        }

        // Each promotion's image is loaded and its colours taken from it.
        // Any error ends this chain, and promotions emitted after that are not processed.
        offerDetailViewModel.orderPromotion
            .flatMapSingle {
                OfferDetailHandler(this, 3)(it) as Single<Bitmap>
            }
            .flatMapCompletable {
                // Each bitmap becomes a Completable, and flatMapCompletable completes only after
                // orderPromotion itself completes and all of those Completables finish.
                OfferDetailHandler(this, 4)(it) as Completable
            }
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(scope(Lifecycle.Event.ON_DESTROY))
            .subscribe({
                // Nothing to do once the catalog items are loaded
            }, {
                // Errors are only logged, and the screen state is left as it is.
                Timber.e(it)
            })

        // Followed separately from the image chain, so a failure there does not stop colour
        // updates; this chain lasts until destroy.
        offerDetailViewModel
            .colors
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(scope(Lifecycle.Event.ON_DESTROY))
            .subscribe({
                // The status bar and the back arrow take the image's top colour.
                OfferDetailHandler(this, 2)(it)
            }, Timber::e)
    }

    /**
     * The base class builds the LCE wrapper, the offer layout is placed inside its content holder,
     * and the wrapper's root is what the fragment shows.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentOfferDetailBinding.inflate(inflater, container, false)
        lceBinding?.contentHolder?.addView(binding!!.root)
        return lceBinding?.root
    }

    /**
     * Puts back the window state saved in onResume, then detaches the adapter so the RecyclerView
     * no longer holds it, before the binding is cleared.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        setStatusBarColor(savedStatusBarColor, false)

        activity?.window?.decorView?.systemUiVisibility = savedSystemUiVisibility
        binding?.offerDetailRecyclerView?.adapter = null
        binding = null
    }

    /**
     * Undoes what onResume set, so screens shown on top of this one get the earlier status bar
     * colour and flags.
     */
    @Suppress("DEPRECATION")
    override fun onPause() {
        super.onPause()

        setStatusBarColor(savedStatusBarColor, false)

        activity?.window?.decorView?.systemUiVisibility = savedSystemUiVisibility
    }

    @Suppress("DEPRECATION")
    override fun onResume() {
        super.onResume()

        // The current values are saved before the flags change, so onPause restores what was there
        // before this screen, not this screen's own flags.
        activity?.window?.let { window ->
            savedStatusBarColor = window.statusBarColor
            savedSystemUiVisibility = window.decorView.systemUiVisibility
            // These flags lay the content out as if the status bar were hidden, letting the
            // content draw behind it.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }

        Timber.d("onResume -> subscribing to offerDetailViewModel.orderPromotion")
        // This subscription is disposed on pause, so promotion changes made while a child screen
        // is open are handled only after returning.
        offerDetailViewModel.orderPromotion
            .doOnNext {
                Timber.d("orderPromotionLiveData -> $it")
            }
            .flatMap {
                OfferDetailHandler(this, 6)(it) as Observable<OfferData>
            }
            .debounce(250, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(scope(Lifecycle.Event.ON_PAUSE))
            .subscribe({
                // Lists the choices (or adds an offer without any) and clears the loading state
                // shown in onViewCreated.
                OfferDetailHandler(this, 9)(it)
            }, {
                // Errors in loading the list data go to the handler instead of ending silently.
                OfferDetailHandler(this, 10)(it)
            })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The loading state stays until the onResume chain's handler clears it.
        showLceLoading()

        adapter.setActionCallback(this)
        adapter.addDelegates(
            OfferPromotionHeaderDelegate(),
            DefaultPromotionChoiceItemDelegate(),
            SelectedPromotionChoiceItemDelegate(),
            DividerDelegate(),
            Headline2Delegate(),
            SpaceDelegate()
        )
        // The injected adapter is cast to a RecyclerView adapter before it is set on the list.
        binding!!.offerDetailRecyclerView.adapter = adapter as RecyclerView.Adapter<*>

        // The base toolbar is hidden, and the screen's own back arrow sends a back press through
        // the activity's dispatcher.
        lceBinding?.toolbar?.visibility = View.GONE
        binding!!.backArrowContainer.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }
}
