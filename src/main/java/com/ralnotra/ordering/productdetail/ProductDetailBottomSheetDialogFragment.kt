/*
 * Shows one product in a bottom sheet dialog. It takes a product id from navigation arguments,
 * loads the product through ProductViewModel on an IO thread, and renders detail rows plus a
 * two-button bar for making a meal or adding to the bag. The rows report taps back through
 * onAction, which can reload another product, change a quantity, or navigate away. Two fields
 * carry the state between calls: productId picks what to load, and productUUID is filled in by
 * each successful load. Every subscription is disposed at ON_DESTROY.
 */
package com.ralnotra.ordering.productdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.gmal.mop.mcd.restaurantcatalog.BagProduct
import app.gmal.mop.mcd.restaurantcatalog.Product
import com.Action
import com.ActionItem
import com.ActionItem.ProductItemAction
import com.AddToBagItem
import com.CartViewModel
import com.DetailsItem
import com.HeaderItem
import com.ItemAdapter
import com.MealItem
import com.NameItem
import com.NameItem.ProductNameAction
import com.OptionsItem
import com.OptionsItem.ProductOptionsAction
import com.OrderSnackbarFragment
import com.ProductDetailBottomSheetDialogFragmentArgs
import com.ProductItemUtils
import com.ProductNavDirections
import com.ProductViewModel
import com.SpaceItem
import com.SpacerItem
import com.UnavailableItem
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralnotra.ordering.R
import com.ralnotra.ordering.view.DoubleButtonView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProductDetailBottomSheetDialogFragment : BottomSheetDialogFragment(), Action.Listener {

    private val navArgs: ProductDetailBottomSheetDialogFragmentArgs by navArgs()
    private val adapter: ItemAdapter by inject()
    private val productViewModel: ProductViewModel by viewModel()
    private val cartViewModel: CartViewModel by viewModel()

    /**
     * This stays 0 until onCreate copies the navigation argument. An option Select replaces it
     * before a reload.
     */
    private var productId: Int = 0
    /**
     * This is set only in the load success path, so detail navigation depends on at least one
     * completed load.
     */
    private lateinit var productUUID: String

    /**
     * On success the cart is notified, the sheet is dismissed, and a 3000 ms snackbar confirms the
     * add. On failure the sheet stays open and the error is shown.
     */
    private fun addToBag(product: Product) {
        this.productViewModel.addToBag(product)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(Consumer<BagProduct> {
                    this.cartViewModel.onBagProductAdded(it)
                    this.dismiss()
                    val snackbarFragment = OrderSnackbarFragment.newInstance(
                            getString(R.string.order_pdp_added_to_bag),
                            3000L
                    )

                    // The snackbar goes on the parent's fragment manager, so it is shown outside
                    // this dismissed sheet.
                    snackbarFragment.show(parentFragmentManager, OrderSnackbarFragment.TAG)
                }, Consumer<Throwable> {
                    this.printError(it = it)
                    this.showError(it)
                })
    }

    private fun navigateToProductDetail(action: ProductItemAction.ViewDetails) {
        this.findNavController().navigate(
                ProductNavDirections.toProductDetails(this.productUUID)
        )
    }

    private fun printError(it: Throwable) {
        it.printStackTrace()
    }

    private fun showError(error: Throwable) {
        // When localizedMessage is null, the error's toString text is shown instead.
        OrderSnackbarFragment.newInstance(error.localizedMessage ?: error.toString(), 3000L)
                .show(parentFragmentManager, OrderSnackbarFragment.TAG)
    }

    private fun loadProduct() {
        // On the first load the UUID is not yet set, so only the id is passed. Later loads first
        // hand the previously loaded UUID to the view model.
        if (this::productUUID.isInitialized) {
            this.productViewModel.setProductUuid(this.productUUID)
        }

        this.productViewModel.loadProduct(this.productId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(Consumer<Product> {
                    this.addToCart(addTo = it)
                    // The UUID is stored after the cart gets the product and before the rows are
                    // rebuilt.
                    this.productUUID = it.uuid.toString()
                    this.bindProductBottomBar(productItem = it)
                }, Consumer<Throwable> {
                    this.printError(it = it)
                    // A failed load closes the sheet and then shows the error on the parent
                    // manager.
                    this.dismiss()
                    this.showError(it)
                })
    }

    private fun navigateToMealOptions(product: Product) {
        this.findNavController()
                .navigate(
                        ProductNavDirections.toProduct(
                                product.item.mealOptions.first().id
                        )
                )
    }


    /**
     * Rows for an available product that has a meal item: Space, Details, Meal,
     * AddToBag(available=true), Space. Rows for an unavailable product without one: Unavailable,
     * Details, AddToBag(available=false), Space.
     */
    private fun bindProductBottomBar(productItem: Product) {
        val available = productItem.item.isAvailable

        val bottomButtonView = this.requireView().findViewById<DoubleButtonView>(R.id.doubleButtonView)
        bottomButtonView.setFirstButtonText(getString(R.string.order_pdp_bottombar_meal))
        bottomButtonView.setFirstButtonVisible(productItem.item.makeItMeal && !ProductItemUtils.isMealHidden(productItem.item))
        bottomButtonView.setOnFirstButtonClick {
            this.navigateToMealOptions(productItem)
        }
        bottomButtonView.setSecondButtonText(getString(R.string.order_pdp_bottombar_add))
        bottomButtonView.setSecondButtonVisible(true)
        bottomButtonView.setOnSecondButtonClick {
            this.addToBag(productItem)
        }
        bottomButtonView.setVisibility(View.VISIBLE)
        // When the product is unavailable the whole bar is disabled, even though both buttons stay
        // visible.
        bottomButtonView.setEnabled(available)

        val items = mutableListOf<Any>()

        if (available) {
            items.add(SpaceItem(resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x2)))
        } else {
            items.add(UnavailableItem(getString(R.string.order_pdp_product_unavailable)))
        }

        items.add(DetailsItem(productItem, getString(R.string.order_pdp_view_details)))
        val variableWeightItem = productItem.item
        if (ProductItemUtils.hasMealItem(variableWeightItem)) {
            items.add(MealItem(productItem))
        }
        // The result of isEditable becomes the editable flag of the add-to-bag row.
        val priceAndNutritionModel = ProductItemUtils.isEditable(variableWeightItem)
        items.add(AddToBagItem(productItem, editable = priceAndNutritionModel, available = available))
        items.add(SpaceItem(resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x2)))
        this.adapter.setItems(items)
    }

    private fun updateQuantity(action: ProductItemAction.QuantityChanged) {
        // The quantity is changed on the row's model object itself, so the adapter only needs a
        // redraw.
        action.model.entry.setQuantity(action.quantity)

        // The notify call is posted so that it runs after the current event or layout pass.
        // RecyclerView rejects data-change notifications made while it is computing a layout.
        this.requireView().findViewById<RecyclerView>(R.id.recyclerView).post {
            (this.adapter as RecyclerView.Adapter<*>).notifyDataSetChanged()
        }
    }

    private fun addToCart(addTo: Product) {
        // The product becomes the cart's current product, with null as the second argument.
        this.cartViewModel.setCurrentProduct(addTo, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.productId = this.navArgs.productId
        // The style is set here, before the dialog is created from it.
        this.setStyle(STYLE_NORMAL, R.style.Ordering_BottomSheetDialog)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_product_detail_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listener is registered before the adapter is attached and before loading begins, so
        // every row action reaches onAction.
        this.adapter.registerListener(this)
        this.adapter.registerItemTypes(
                SpacerItem(),
                HeaderItem(),
                NameItem(),
                ActionItem(),
                OptionsItem()
        )

        this.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter =
                this.adapter as RecyclerView.Adapter<*>
        this.loadProduct()
    }


    override fun onAction(action: Action) {
        when (action) {
            is ProductOptionsAction.Select -> {
                productId = action.model.entry.id
                this.loadProduct()
            }
            is ProductItemAction.ViewDetails -> {
                this.navigateToProductDetail(action)
            }

            is ProductItemAction.QuantityChanged -> {
                updateQuantity(action)
            }
            is ProductNameAction.Select -> {
                this.findNavController()
                        .navigate(
                                ProductNavDirections.toProduct(
                                        action.model.product.item.id
                                )
                        )
                this.dismiss()
            }
        }
    }

    /**
     * This consumer accepts any Throwable and does nothing with it.
     */
    private object NoOpErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {
        }
    }
}
