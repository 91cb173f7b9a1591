/*
 * Shows one catalog product so the user can configure it and then add it to the bag, confirm it as
 * a choice for a parent product, or save an edit to a bag line. onViewCreated registers the row
 * delegates and starts a load, either from the product pool by uuid or by product id.
 * subscribeProduct combines that product with login and bag state, and on every emission
 * renderProduct rebuilds the whole row list and the two-button footer in one of three layouts: a
 * meal whose choices are all solved, a meal still needing choices, or a single item. Row actions
 * return through onAction, which reloads another product, changes choice quantities, or navigates
 * to choice, customize and child detail screens. Child screens report back through fragment
 * results keyed by product uuid. Before each programmatic back press the back callback is
 * disabled, so the dispatcher passes the press on instead of handing it to this screen again.
 */
package com.ralnotra.ordering.productdetail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.gmal.mop.mcd.restaurantcatalog.Product
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogItem
import com.LoginAction
import com.ProductDetailClickHandler
import com.ralnotra.compose.ui.figmacomponents.MessageBannerType
import com.ralnotra.mds.base.setCloseNavigationIcon
import com.ralnotra.core.delegates.DescriptionDelegate
import com.ralnotra.core.delegates.SpaceDelegate
import com.ralnotra.core.delegates.SpaceItem
import com.ralnotra.ordering.R
import com.ralnotra.ordering.Router
import com.ralnotra.ordering.base.OrderingBaseFragmentLce
import com.ralnotra.ordering.databinding.FragmentProductDetailBinding
import com.ralnotra.ordering.delegates.AlertDelegate
import com.ralnotra.ordering.delegates.AlertItem
import com.ralnotra.ordering.delegates.ChoiceDelegate
import com.ralnotra.ordering.delegates.ChoiceDropdownGroupDelegate
import com.ralnotra.ordering.delegates.ChoiceGroupDelegate
import com.ralnotra.ordering.delegates.ChosenCatalogItemChoiceItem
import com.ralnotra.ordering.delegates.GrayMessageBoxDelegate
import com.ralnotra.ordering.delegates.GrayMessageBoxItem
import com.ralnotra.ordering.delegates.Headline1Delegate
import com.ralnotra.ordering.delegates.Headline2Delegate
import com.ralnotra.ordering.delegates.Headline2Item
import com.ralnotra.ordering.delegates.HeadlineWithButtonDelegate
import com.ralnotra.ordering.delegates.ImageDelegate
import com.ralnotra.ordering.delegates.LinkDelegate
import com.ralnotra.ordering.delegates.MealOptionChoiceGroupDelegate
import com.ralnotra.ordering.delegates.MealOptionChoiceGroupItem
import com.ralnotra.ordering.delegates.OutlinedButtonDelegate
import com.ralnotra.ordering.delegates.OutlinedButtonItem
import com.ralnotra.ordering.delegates.ProductActionsDelegate
import com.ralnotra.ordering.delegates.ProductActionsItem
import com.ralnotra.ordering.delegates.ProductCustomizationsDelegate
import com.ralnotra.ordering.delegates.ProductCustomizationsItem
import com.ralnotra.ordering.delegates.ProductDetailsDelegate
import com.ralnotra.ordering.delegates.ProductDetailsItem
import com.ralnotra.ordering.delegates.ProductDetailsSimpleDelegate
import com.ralnotra.ordering.delegates.ProductDetailsSimpleItem
import com.ralnotra.ordering.delegates.ProductWarningBanner
import com.ralnotra.ordering.delegates.ProductWarningBannerDelegate
import com.ralnotra.ordering.delegates.RecipeComponentDropdownGroupDelegate
import com.ralnotra.ordering.delegates.RecipeComponentDropdownGroupItem
import com.ralnotra.ordering.delegates.RestaurantCatalogItemChoiceItem
import com.ralnotra.ordering.delegates.SizeSelectorCarouselDelegate
import com.ralnotra.ordering.delegates.SizeSelectorCarouselItem
import com.ralnotra.ordering.delegates.TextButtonDelegate
import com.ralnotra.ordering.delegates.sugarLevyNote
import com.ralnotra.ordering.delegates.toChoiceGroupItem
import com.ralnotra.ordering.productcustomize.ProductCustomizeFragment
import com.ralnotra.ordering.viewmodel.OrderViewModel
import com.uber.autodispose.android.lifecycle.autoDispose
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.core.extension.setNavigationContentDescriptionClose
import mcdonalds.core.delegatesadapter.McdDelegatesAdapter
import mcdonalds.core.util.McDialogBuilder
import mcdonalds.dataprovider.ConfigurationManager
import mcdonalds.dataprovider.config.order_amountChoiceToShowInPDP
import mcdonalds.dataprovider.config.order_nutritionUrl
import mcdonalds.dataprovider.config.order_swapAddToBagMakeItMeal
import mcdonalds.dataprovider.ordering.Optional
import mcdonalds.dataprovider.ordering.allChoices
import mcdonalds.dataprovider.ordering.canBeChanged
import mcdonalds.dataprovider.ordering.choicesWithoutSolution
import mcdonalds.dataprovider.ordering.hasChoices
import mcdonalds.dataprovider.ordering.hasComponentOutage
import mcdonalds.dataprovider.ordering.hasExtras
import mcdonalds.dataprovider.ordering.hasOutOfStockOptions
import mcdonalds.dataprovider.ordering.hasSizes
import mcdonalds.dataprovider.ordering.isCustomizable
import mcdonalds.dataprovider.ordering.isMeal
import mcdonalds.dataprovider.quavaza3.MopKmpIntegration
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

@Suppress("TooManyFunctions", "MagicNumber", "LargeClass")
class ProductDetailFragment : OrderingBaseFragmentLce(), AdapterDelegateAction.Callback {

    /**
     * Navigation arguments; choiceMode, editProduct, hideOptions and hideQuantity decide which
     * rows and footer buttons renderProduct builds.
     */
    val args: ProductDetailFragmentArgs by navArgs()

    /**
     * The adapter is resolved from Koin on first use of the getter below, and that one instance
     * receives both the delegates and every item list.
     */
    val adapterLazy = inject<McdDelegatesAdapter>()
    val adapter: McdDelegatesAdapter
        get() = adapterLazy.value

    val dialogBuilderLazy = inject<McDialogBuilder>()
    /**
     * Built on first use with the destination id current at that moment, or 0 when the nav
     * controller has no current destination, so it must first be touched while the fragment sits
     * in its navigation host.
     */
    val routerLazy = lazy { Router(this, findNavController().currentDestination?.id ?: 0) }
    val router: Router
        get() = routerLazy.value

    val configLazy = inject<ConfigurationManager>()
    val orderViewModelLazy = viewModel<OrderViewModel>()
    /**
     * Read from configuration when the fragment is constructed; when it is null or blank, no
     * nutrition button row is added and the nutrition click does nothing.
     */
    val nutritionUrl = configLazy.value.order_nutritionUrl
    val swapAddToBagEnabled = configLazy.value.order_swapAddToBagMakeItMeal

    /**
     * Starts at Int.MAX_VALUE so checks such as bagRemainingQuantity > 0 pass before the first
     * render; renderProduct overwrites it with the bag's value.
     */
    var bagRemainingQuantity: Int = Int.MAX_VALUE
    var bagMaxQuantity = Int.MAX_VALUE
    /**
     * Passed only to the choice groups of the single-item layout.
     */
    val amountChoiceToShow = configLazy.value.order_amountChoiceToShowInPDP

    /**
     * Uuid of the pooled product this screen shows. It is set from args or saved state, replaced
     * by each load emission, and read by the back handler, the row actions and the child result
     * keys; null means nothing has loaded yet.
     */
    var productUuid: String? = null
    var isLoggedIn: Boolean = false
    var isAvailable = false
    var isBagFull = false
    var isBagAlmostFull = false
    /**
     * Set only by the two meal layouts; updateFooterState then checks the solution of the changed
     * choice instead of the whole product.
     */
    var isContentShown: Boolean = false
    var currentProduct: Product? = null
    /**
     * Index of the row added right after the product details row; with one alert row, details sit
     * at 1 and this becomes 2. ExtraChanged refreshes the row at this index.
     */
    var productRowIndex = 1

    /**
     * Nulled in onDestroyView; the non-null assertions in renderProduct and updateFooterState need
     * a live view.
     */
    var binding: FragmentProductDetailBinding? = null

    /**
     * The one live product subscription; subscribeProduct disposes it before replacing it, so only
     * the latest load renders.
     */
    private var productDisposable: Disposable? = null

    /**
     * Registered enabled. For a meal with a choice solution outside edit mode it asks for
     * confirmation before leaving; every other case leaves at once. Each exit path disables the
     * callback first and then dispatches back again, so the press goes to the next handler instead
     * of returning here.
     */
    val backPressedCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                productUuid?.let { productUuid ->
                    val product = productViewModel.getProductByUUID(productUuid)
                    // Only a meal the user has fully configured, opened outside edit mode, needs
                    // the exit warning; editing an existing line exits without asking.
                    if (product.item.isMeal() && product.hasChoiceSolution && !args.editProduct) {
                        dialogBuilderLazy.value
                            .showDefault(
                                requireActivity(),
                                translations[R.string.general_are_you_sure],
                                translations[R.string.order_evm_exit_alert_text],
                                translations[R.string.gmal_general_ok],
                                translations[R.string.general_cancel],
                                {
                                    // Runs only when the user confirms; cancelling leaves the
                                    // callback enabled and the screen open.
                                    isEnabled = false
                                    requireActivity().onBackPressedDispatcher.onBackPressed()
                                }
                            )
                            .autoDispose(this@ProductDetailFragment, Lifecycle.Event.ON_DESTROY)
                            .subscribe()
                    } else {
                        isEnabled = false
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    }
                } ?: run {
                    // With no product uuid nothing has been configured, so the screen closes
                    // without a prompt.
                    isEnabled = false
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
        }

    /**
     * Walks the choices depth first and appends one row per filled slot to the caller's list in
     * place. A choice with maxQuantity 2 and both slots filled adds two rows, each followed by the
     * rows of that option's own nested choices; a slot whose option is null adds nothing.
     */
    fun addChoiceItems(
        choices: List<RestaurantCatalogItem.Recipe.Component.Choice>,
        product: Product,
        items: ArrayList<AdapterDelegateItem>
    ) {
        choices.forEach { choice ->
            for (choiceSlot in 0 until choice.maxQuantity) {
                // Looks up the option filling this slot; it is null when the slot is still empty.
                val choiceOption = product.choiceOption(choice, choiceSlot)
                choiceOption?.let { it ->
                    val canBeChanged = choice.canBeChanged
                    // The row's customize link is shown only for a customizable option, and its
                    // change link only when the choice allows changing.
                    val isCustomizable = it.isCustomizable()
                    items += ChosenCatalogItemChoiceItem(
                        choice = choice,
                        choiceSlot = choiceSlot,
                        catalogItem = it,
                        showCustomize = isCustomizable,
                        showChange = canBeChanged
                    )
                    // Add nested choices to the list
                    if (it.hasChoices()) {
                        // Recursing here places nested rows directly below their parent option's
                        // row.
                        addChoiceItems(it.allChoices(), product, items)
                    }
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Cold-starts the remote translations only when they are not loaded yet, so the
        // translations lookups in renderProduct have data.
        if (remoteString.getSRemoteConfigTranslate() == null) {
            remoteString.coldStart(context)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A uuid from the arguments wins over the saved one; when neither exists, the screen loads
        // by product id.
        productUuid = args.productUUID ?: savedInstanceState?.getString("product_uuid_key")
        // A screen opened without a uuid starts from an empty product pool and a reset analytics
        // item before onViewCreated loads by id.
        productUuid ?: run {
            productViewModel.unloadAllProduct()
            analyticsViewModel.resetLastTrackedItem()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The product layout is inflated into the base class's content holder, and the base root
        // is returned, so product views are reached only through binding.
        binding = FragmentProductDetailBinding.inflate(inflater, container, false).also {
            lceBinding?.contentHolder?.addView(it.root)
        }
        return lceBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references; later renders must not run without a view.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Back presses are intercepted only while the screen is resumed.
        backPressedCallback.isEnabled = false
    }

    override fun onResume() {
        super.onResume()
        backPressedCallback.isEnabled = true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets onCreate restore the uuid after recreation, so the pooled product is reused instead
        // of reloaded by id.
        outState.putString("product_uuid_key", productUuid)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to the view lifecycle, so the dispatcher drops the callback when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)

        // The loading state stays until a render calls showLceContent.
        showLceLoading()
        // Each row type built in renderProduct needs a matching delegate registered here before
        // the adapter is attached.
        adapter.setActionCallback(this)
        adapter.addDelegates(
            AlertDelegate(),
            ProductDetailsDelegate(),
            ProductDetailsSimpleDelegate(),
            ProductCustomizationsDelegate(),
            Headline1Delegate(),
            Headline2Delegate(),
            DescriptionDelegate(),
            LinkDelegate(),
            TextButtonDelegate(),
            ImageDelegate(),
            SpaceDelegate(),
            HeadlineWithButtonDelegate(),
            SizeSelectorCarouselDelegate(),
            ProductActionsDelegate(),
            MealOptionChoiceGroupDelegate(),
            ChoiceGroupDelegate(),
            ChoiceDropdownGroupDelegate(),
            RecipeComponentDropdownGroupDelegate(),
            OutlinedButtonDelegate(),
            ChoiceDelegate(),
            GrayMessageBoxDelegate(),
            ProductWarningBannerDelegate(),
        )
        binding!!.productDetailRecyclerView.adapter = adapter as RecyclerView.Adapter<*>
        // A uuid is reused only if its product is still in the pool. Otherwise the product is
        // loaded by id, with a category group id of 0 or less and a blank list item name both
        // turned into null.
        productUuid?.takeIf { productViewModel.checkProductInProductPool(it) }
            ?.let { uuid ->
                loadProductByUuid(uuid)
            } ?: run {
            // If productUuid is null or not in the product pool, load the product by id
            loadProduct(
                productId = args.productId,
                categoryGroupId = args.categoryGroupId.takeIf { it > 0L },
                listItemName = args.listItemName.takeIf { !it.isNullOrBlank() }
            )
        }
    }

    /**
     * Wraps the pooled product in a one-item Single so it passes through the same combine and
     * render path as a fresh load; also used to re-render the parent after a customize result.
     */
    fun loadProductByUuid(productUuid: String) {
        this.productUuid = productUuid
        Single.just(Optional(productViewModel.getProductByUUID(productUuid)))
            .subscribeProduct()
    }

    /**
     * Keeps the given product as the parent for the load and picks the first available meal
     * option, or the first option when none is available; an empty option list makes first()
     * throw.
     */
    fun loadDefaultMeal(product: Product) {
        currentProduct = product
        val options = product.item.mealOptions
        val defaultOption = options.firstOrNull { it.isAvailable } ?: options.first()
        loadProduct(defaultOption.id, currentProduct)
    }

    /**
     * Rebuilds the full row list and footer on every call, keeping login and bag flags in fields
     * for later footer updates. At most one of five alerts is shown, plus the almost-full alert,
     * and then one of three layouts follows; the first two return early.
     */
    @Suppress("LongMethod")
    fun renderProduct(
        product: Product,
        isLoggedIn: Boolean,
        isBagFull: Boolean,
        isBagAlmostFull: Boolean,
        bagRemainingQuantity: Int
    ) {

        this.bagRemainingQuantity = bagRemainingQuantity
        // The maximum comes from the bag view model and is not among the parameters.
        bagMaxQuantity = bagViewModel.getBagItemMaxQuantity()
        this.isBagFull = isBagFull
        this.isBagAlmostFull = isBagAlmostFull

        this.isLoggedIn = isLoggedIn

        val items = ArrayList<AdapterDelegateItem>()
        isAvailable = product.item.isAvailable

        // Create alert messages
        val hasUnqualifiedOptions = product.item.hasOutOfStockOptions()
        val hasUnqualifiedComponent = product.item.hasComponentOutage()
        val hasSizes = product.item.hasSizes()
        val isMeal = product.item.isMeal()
        // This is the maximum minus this product's quantity, not the bag's remaining room: with a
        // maximum of 10 and quantity 7 it is 3, and it picks the plural form and fills the
        // almost-full text.
        val remainingQuantity = bagMaxQuantity - product.quantity
        // Only the first matching alert is added, in this order: login, bag full outside choice
        // mode, product unavailable, component outage, then out-of-stock options for sized items
        // or meals.
        if (!isLoggedIn) {
            // 1. Log in
            AlertItem(
                text = translations[R.string.order_orderwall_login_title],
                buttonText = translations[R.string.order_orderwall_login_button],
                actionAdapterDelegateAction = LoginAction()
            ).also { items.add(it) }
        } else if (isBagFull && !args.choiceMode) {
            // 2. Bag Full if not in choice mode
            AlertItem(
                text = translations[R.string.order_bag_full].replace(
                    "{maxQuantity}",
                    bagViewModel.getBagItemMaxQuantity().toString()
                )
            ).also { items.add(it) }
        } else if (!isAvailable) {
            // 3. Product unavailable
            AlertItem(
                text = translations[R.string.order_pdp_product_unavailable]
            ).also { items.add(it) }
        } else if (hasUnqualifiedComponent) {
            // 4. Selected Component unavailable
            AlertItem(
                text = translations[R.string.order_pdp_component_unavailable]
            ).also { items.add(it) }
        } else if (hasUnqualifiedOptions && (hasSizes || isMeal)) {
            // 5. Size is not available
            AlertItem(
                text = translations[R.string.order_pdp_size_unavailable]
            ).also { items.add(it) }
        }

        // Independent of the chain above, so it can appear next to another alert; choice mode
        // never shows it.
        if (isBagAlmostFull && !args.choiceMode) {
            AlertItem(
                text = resources.getQuantityString(R.plurals.order_bag_almost_full, remainingQuantity)
                    .replace("{maxQuantity}", bagViewModel.getBagItemMaxQuantity().toString())
                    .replace("{remainingQuantity}", remainingQuantity.toString())
            ).also { items.add(it) }
        }
        // First layout: a meal whose choices all have a solution is summarised with its
        // ingredients and chosen options, with no meal option group.
        if (product.item.isMeal() && product.hasChoiceSolution) {
            isAvailable = product.item.isAvailable
            val buttonText =
                if (!args.hideOptions && !args.choiceMode && !args.editProduct && product.item.mealOptions.size >= 2) {
                    translations[R.string.order_pdp_change_meal]
                } else {
                    null
                }
            items += ProductDetailsItem(
                product = product,
                buttonText = buttonText
            )
            // Points at the spacer row added next, the row after the details row.
            productRowIndex = items.size

            items += SpaceItem(resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x3))

            // forEachIndexed also counts ingredients with a null item, so the index passed matches
            // the position in the ingredients list even when some are skipped.
            product.item.recipe?.ingredients?.forEachIndexed { index, option ->
                option.item?.let {
                    items += RestaurantCatalogItemChoiceItem(
                        it,
                        index,
                        it.formattedEnergy,
                        false,
                        it.isCustomizable()
                    )
                }
            }

            // Adds one row per filled choice slot, nested choices included, below the ingredients.
            addChoiceItems(product.allChoices, product, items)

            // 5. Actions
            if (!args.choiceMode) {
                items += ProductActionsItem(
                    product = product,
                    showQuantity = !args.hideQuantity,
                    showCustomize = false,
                    maxQuantity = bagMaxQuantity
                )
            }
            product.item.sugarLevyNote(translations)?.let {
                items += GrayMessageBoxItem(it)
            }

            items += SpaceItem(resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x3))

            // 8. Footer
            if (args.choiceMode) {
                // Confirming a choice needs only login and availability, not room in the bag.
                val enableAdd = this.isLoggedIn && isAvailable
                binding!!.doubleButtonView
                    .setLeftButtonVisibility(false)
                    .setRightButtonText(translations[R.string.general_confirm])
                    .setRightEnabled(enableAdd)
                    .setRightButtonVisibility(true)
                    .setRightButtonClickListener { confirmChoice() }
            } else {
                // Adding needs room in the bag unless an edit is saved, which replaces an existing
                // line.
                val enableAdd =
                    this@ProductDetailFragment.isLoggedIn && isAvailable && (this@ProductDetailFragment.bagRemainingQuantity > 0 || args.editProduct)
                binding!!.doubleButtonView
                    .setRightEnabled(enableAdd)
                    .setRightButtonText(
                        if (args.editProduct) {
                            translations[R.string.general_save]
                        } else {
                            translations[R.string.order_pdp_bottombar_add]
                        }
                    )
                    .setLeftButtonVisibility(false)
                    .setRightButtonVisibility(true)
                    .setRightButtonClickListener { addToBag(product) }
            }
            // The list is swapped in before the footer and toolbar are finalised and the content
            // state is shown.
            adapter.setItems(items)
            addCloseButton()
            binding!!.doubleButtonView.clearFocus()
            showLceContent()
            // From now on updateFooterState checks only the changed choice.
            isContentShown = true
            return
        }
        // Second layout: a meal with unsolved choices shows either the meal option group or its
        // first unsolved choice, and the footer leads to the next step.
        if (product.item.isMeal()) {
            isAvailable = product.item.isAvailable
            // Product Details (1)
            items += ProductDetailsItem(
                product = product
            )

            // 2. Main
            var shouldShowFooter = true
            // With more than one meal option, outside choice and hide-options modes, the option
            // group is shown. Otherwise the first unsolved choice is shown inline, and the footer
            // is enabled only once that choice is solved.
            if (product.item.mealOptions.size > 1 && !args.choiceMode && !args.hideOptions) {
                items += MealOptionChoiceGroupItem(product)
            } else {
                product.choicesWithoutSolution().firstOrNull()?.let { choice ->
                    items += choice.toChoiceGroupItem(product)
                    shouldShowFooter = product.hasSolution(choice)
                }
            }

            items += SpaceItem(resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x3))

            // View Nutrition (5)
            if (!nutritionUrl.isNullOrBlank()) {
                items += OutlinedButtonItem(translations[R.string.order_pdp_nutrition])

                items += SpaceItem(resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x5))
            }

            // 8. Footer
            val buttonNumber = if (product.item.mealOptions.size > 1 && !args.choiceMode && !args.hideOptions) {
                0
            } else {
                1
            }
            // Null when no further unsolved choice exists; the button click then does nothing.
            val choice = product.choicesWithoutSolution().getOrNull(buttonNumber)
            val enableAdd =
                shouldShowFooter && isLoggedIn && isAvailable && (bagRemainingQuantity > 0 || args.editProduct)
            binding!!.doubleButtonView
                .setBothEnabled(isAvailable && isLoggedIn)
                .setLeftButtonVisibility(false)
                .setRightButtonText(context.nextStepName(choice))
                .setRightEnabled(enableAdd)
                .setRightButtonVisibility(true)
                .setRightButtonClickListener { choice?.let { navigateToChoice(it, null) } }
            adapter.setItems(items)
            // Posted so the scroll runs after the adapter has taken the new items; binding is read
            // null-safely because the view may be gone by then.
            binding!!.productDetailRecyclerView.post { binding?.productDetailRecyclerView?.scrollToPosition(0) }
            addCloseButton()
            binding!!.doubleButtonView.clearFocus()
            showLceContent()
            isContentShown = true
            return
        }
        // Third layout: a single item with details, customizations, sizes, actions, warnings,
        // choices and extras.
        isAvailable = product.item.isAvailable

        // Product Details (1)
        items +=
            if (product.item.hasChoices() || orderViewModel.showExtrasInProductDetail(product.item.id)) {
                ProductDetailsItem(
                    product = product
                )
            } else {
                ProductDetailsSimpleItem(product = product)
            }
        // Points at the customizations row added next, which ExtraChanged refreshes.
        productRowIndex = items.size

        // Customizations (2)
        items += ProductCustomizationsItem(product)

        // Change Size (3)
        if (product.item.hasSizes() && !args.choiceMode && !args.hideOptions) {
            items += SizeSelectorCarouselItem(product)
        }

        // Actions (4)
        if (args.editProduct || this.bagRemainingQuantity > 0) {
            val showQuantity = !args.hideQuantity && !args.choiceMode
            // && binds tighter than ||, so quantity is shown when more than one more unit fits, or
            // when editing a line whose quantity is above 1. With 1 remaining and no edit, the
            // quantity control is hidden.
            val pdpEdit = bagRemainingQuantity > 1 || args.editProduct && product.quantity > 1
            items += ProductActionsItem(
                product = product,
                showQuantity = showQuantity && pdpEdit,
                showCustomize = product.item.isCustomizable(),
                maxQuantity = bagMaxQuantity
            )
        }

        // Age Warning (5)
        if (product.item.isAgeRestricted) {
            items += ProductWarningBanner(
                text = translations[R.string.order_age_restricted_product_warning_message],
                bannerType = MessageBannerType.NOTE
            )
        }

        // 6. Main
        product.allChoices.forEach { choice ->
            items += choice.toChoiceGroupItem(product, amountChoiceToShow)
        }

        // 7. Extras
        if (orderViewModel.showExtrasInProductDetail(product.item.id) && product.item.hasExtras()) {
            items += SpaceItem(resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x4))
            items += Headline2Item(translations[R.string.order_pdp_extras])

            // hasExtras is relied on to mean the recipe is present here.
            items += RecipeComponentDropdownGroupItem(product, product.item.recipe!!.extras)
        }

        items += SpaceItem(resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x3))

        product.item.sugarLevyNote(translations)?.let {
            items += GrayMessageBoxItem(it)

            items += SpaceItem(resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x3))
        }

        if (!nutritionUrl.isNullOrBlank()) {
            items += OutlinedButtonItem(translations[R.string.order_pdp_nutrition])
            items += SpaceItem(resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x5))
        }

        // 8. Footer
        if (args.choiceMode) {
            // In choice mode confirming also needs every choice solved.
            val enableAdd = product.hasChoiceSolution && isLoggedIn && isAvailable
            binding!!.doubleButtonView
                .setLeftButtonVisibility(false)
                .setRightButtonText(translations[R.string.general_confirm])
                .setRightEnabled(enableAdd)
                .setRightButtonVisibility(true)
                .setRightButtonClickListener { confirmChoice() }
        } else {
            // Make-it-meal is offered only for non-meal items flagged makeItMeal, outside
            // hide-options and edit modes.
            val enableMakeMeal = product.item.makeItMeal &&
                !product.item.isMeal() &&
                !args.hideOptions &&
                !args.editProduct

            val enableAdd = isAvailable && isLoggedIn
            val makeMealText = translations[R.string.order_pdp_bottombar_meal]
            // Adding needs solved choices and room in the bag unless editing, while the make-meal
            // button needs only availability and login.
            val shouldEnableAddSideBySide = isAvailable &&
                this.isLoggedIn &&
                product.hasChoiceSolution &&
                (this.bagRemainingQuantity > 0 || args.editProduct)
            val addText = if (args.editProduct) {
                translations[R.string.general_save]
            } else {
                translations[R.string.order_pdp_bottombar_add]
            }
            // With the swap flag, add sits on the left and make-meal on the right. Otherwise
            // make-meal is on the left, hidden when not offered, and add is on the right.
            // updateFooterState relies on this same placement.
            if (swapAddToBagEnabled && enableMakeMeal) {
                binding!!.doubleButtonView
                    .setLeftEnabled(shouldEnableAddSideBySide)
                    .setLeftButtonText(addText)
                    .setLeftButtonVisibility(true)
                    .setLeftButtonClickListener(ProductDetailClickHandler(this, product, 1))
                    .setRightButtonText(makeMealText)
                    .setRightButtonVisibility(enableMakeMeal)
                    .setRightEnabled(enableAdd)
                    .setRightButtonClickListener(ProductDetailClickHandler(this, product, 2))
            } else {
                binding!!.doubleButtonView
                    .setLeftEnabled(enableAdd)
                    .setLeftButtonText(makeMealText)
                    .setLeftButtonVisibility(enableMakeMeal)
                    .setLeftButtonClickListener(ProductDetailClickHandler(this, product, 3))
                    .setRightButtonText(addText)
                    .setRightButtonVisibility(true)
                    .setRightEnabled(shouldEnableAddSideBySide)
                    .setRightButtonClickListener(ProductDetailClickHandler(this, product, 4))
            }
        }

        // Unlike the meal layouts, this path leaves isContentShown unchanged.
        adapter.setItems(items)
        addCloseButton()
        binding!!.doubleButtonView.clearFocus()
        showLceContent()
    }

    /**
     * When editing and the product id no longer matches the argument, the bag line opened for
     * editing is tracked as removed and taken out before the new product is added. If no line
     * matches, nothing is removed.
     */
    fun addToBag(product: Product) {
        val maybeClearOtherMealsCompletable = if (args.editProduct && product.item.id != args.productId) {
            bagViewModel.getAllBagProducts()
                .firstOrError()
                .flatMapCompletable { bagProducts ->
                    // The bag line opened for editing (its product code is the argument) is removed.
                    bagProducts.find { it.productCode == args.productId }?.let {
                        analyticsViewModel.trackItemRemovedFromCart(it)
                        bagViewModel.removeFromBag(it)
                    } ?: Completable.complete()
                }
        } else {
            Completable.complete()
        }

        // andThen makes the removal finish before the add starts. Success closes the screen with
        // the back callback disabled so no prompt appears, and any error shows the error state.
        maybeClearOtherMealsCompletable
            .andThen(productViewModel.addToBag(product))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(this, Lifecycle.Event.ON_DESTROY)
            .subscribe(
                {
                    backPressedCallback.isEnabled = false
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                },
                { error ->
                    showLceError(error)
                }
            )
    }

    /** The toolbar's navigation icon closes the screen, as system back does. */
    fun addCloseButton() {
        // Does nothing when the base layout has no toolbar.
        lceBinding?.toolbar?.apply {
            setCloseNavigationIcon()
            setNavigationContentDescriptionClose()
            // Dispatching through the dispatcher runs backPressedCallback, so the meal exit prompt
            // still applies.
            setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        }
    }

    /**
     * Without a uuid no result is posted, but the screen still closes.
     */
    fun confirmChoice() {
        productUuid?.let {
            // The request key includes this product's uuid, so only the parent waiting for this
            // child receives the result.
            setFragmentResult(productDetailRequestKey(it), bundleOf(PRODUCT_DETAIL_REQUEST_DATA to true))
        }
        // Disabled so the exit prompt does not appear after the user has confirmed.
        backPressedCallback.isEnabled = false
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Index -1 comes from the action row and an ingredient's index comes from its row. A null uuid
     * still tracks the click but does not navigate.
     */
    fun navigateToCustomize(index: Int, productUUID: String?) {
        analyticsViewModel.trackLinkClick(translations[R.string.analytics_link_name_adjust_ingredients])
        productUUID?.let {
            router.navigate(
                ProductDetailFragmentDirections.actionProductDetailFragmentToProductCustomizeFragment(
                    productUUID = it,
                    indexOfChildProductToCustomize = index
                )
            )
        }
    }

    /**
     * Creates a child product for the option in the given slot, then opens the customize screen
     * for it. The listener is registered first, under the child's uuid key, and on the result it
     * selects the child into the parent and reloads the parent so the list re-renders.
     */
    fun navigateToChoiceCustomize(item: RestaurantCatalogItem, choiceSlot: Int) {
        analyticsViewModel.trackLinkClick(translations[R.string.analytics_link_name_adjust_ingredients])
        productUuid?.let { uuid ->
            val childProduct = productViewModel.createChoiceOptionProduct(uuid, item, choiceSlot)
            childProduct?.let { product ->
                setFragmentResultListener(
                    ProductCustomizeFragment.customiseRequestKey(
                        product.uuid.toString()
                    )
                ) { _, _ ->
                    productViewModel.selectChoice(uuid, product)
                    loadProductByUuid(uuid)
                }

                router.navigate(
                    ProductDetailFragmentDirections.actionProductDetailFragmentToProductCustomizeFragment(
                        productUUID = product.uuid.toString()
                    )
                )
            }
        }
    }

    /**
     * Opens one child detail screen in choice mode per entry of choiceQuantities, starting at
     * index. Each child's confirmChoice posts a result under its uuid key; the listener selects
     * the child into the parent and moves to the next index, so a list of size 2 opens two screens
     * in turn. Each value goes in the same argument position as choiceSlot does in
     * navigateToChoiceCustomize.
     */
    fun navigateToChildProduct(
        product: Product,
        choice: RestaurantCatalogItem.Recipe.Component.Choice,
        choiceOption: RestaurantCatalogItem,
        choiceQuantities: List<Int>,
        index: Int
    ) {
        val childProduct = productViewModel.createChoiceOptionProduct(
            product.uuid.toString(),
            choiceOption,
            choiceQuantities[index]
        )
        childProduct?.let { child ->
            setFragmentResultListener(productDetailRequestKey(child.uuid.toString())) { _, _ ->
                productViewModel.selectChoice(product.uuid.toString(), child)
                if (index + 1 < choiceQuantities.size) {
                    navigateToChildProduct(product, choice, choiceOption, choiceQuantities, index + 1)
                } else {
                    // After the last child the parent's footer reflects the new selection.
                    updateFooterState(product, choice)
                }
            }

            router.navigate(
                ProductDetailFragmentDirections.actionProductDetailFragmentToChildProductDetailFragment(
                    productId = child.item.id,
                    hideQuantity = false,
                    choiceMode = true,
                    productUUID = child.uuid.toString()
                )
            )
        }
    }

    /**
     * Refreshes all rows and only the add button's enabled flag, without rebuilding the list.
     * After a meal layout it checks the changed choice; otherwise it checks the whole product. The
     * add button is on the left in the swapped footer and on the right otherwise.
     */
    fun updateFooterState(product: Product, choice: RestaurantCatalogItem.Recipe.Component.Choice) {
        (adapter as RecyclerView.Adapter<*>).notifyDataSetChanged()
        // Choice mode ignores bag room, as renderProduct's confirm button does.
        val canAdd = args.choiceMode || bagRemainingQuantity > 0 || args.editProduct
        val hasSolution = if (isContentShown) product.hasSolution(choice) else product.hasChoiceSolution
        val enableMakeMeal = product.item.makeItMeal &&
            !product.item.isMeal() &&
            !args.hideOptions &&
            !args.editProduct
        val isAddOnLeft = swapAddToBagEnabled && enableMakeMeal && !args.choiceMode
        val enableAdd = isLoggedIn && isAvailable && hasSolution && canAdd
        val doubleButtonView = binding!!.doubleButtonView
        if (isAddOnLeft) {
            doubleButtonView.setLeftEnabled(enableAdd)
            return
        }
        doubleButtonView.setRightEnabled(enableAdd)
    }

    /**
     * Maps each row action to a reload, a selection change or a navigation; action types not
     * listed are ignored.
     */
    override fun onAction(action: AdapterDelegateAction) {
        when (action) {
            is SizeSelectorCarouselDelegate.Action.ClickAction -> {
                // A size change loads the option's id as a new product with the current one as
                // parent; loadProduct first unloads the current uuid.
                loadProduct(action.item.option.id, action.parentProduct)
            }

            is MealOptionChoiceGroupDelegate.Action.ClickAction -> {
                loadProduct(action.item.id, currentProduct)
            }

            is ProductActionsDelegate.Action -> {
                when (action) {
                    is ProductActionsDelegate.Action.CustomizeClickedAction -> navigateToCustomize(-1, productUuid)
                    is ProductActionsDelegate.Action.QuantityChangedAction ->
                        productUuid?.let {
                            // Changes the pooled product's quantity and re-renders at once,
                            // deriving the bag flags from that quantity. With a maximum of 10,
                            // quantity 6 leaves 4 and counts as almost full; quantity 10 leaves 0
                            // and counts as full. The last bag remaining value is kept.
                            with(productViewModel.getProductByUUID(it)) {
                                quantity = action.quantity
                                val remainingQuantity = bagMaxQuantity - quantity
                                renderProduct(
                                    product = this,
                                    isLoggedIn = isLoggedIn,
                                    isBagFull = remainingQuantity <= 0,
                                    isBagAlmostFull = remainingQuantity in 1..5,
                                    bagRemainingQuantity = bagRemainingQuantity
                                )
                            }
                        }
                }
            }
            is ProductDetailsDelegate.Action.ButtonClickAction -> {
                analyticsViewModel.trackButtonClick(translations[R.string.analytics_button_name_change_meal_size])
                // Switching meal size asks first; confirming resets to the default meal option of
                // currentProduct.
                dialogBuilderLazy.value.showDefault(
                    requireActivity(),
                    translations[R.string.general_are_you_sure],
                    translations[R.string.order_size_change_alert_text],
                    translations[R.string.gmal_general_yes],
                    translations[R.string.gmal_general_no],
                    { currentProduct?.let { loadDefaultMeal(it) } }
                ).autoDispose(this, Lifecycle.Event.ON_DESTROY).subscribe()
            }
            is ChoiceDelegate.Action.ChangeClickedAction -> {
                // The cast needs the row to be a ChosenCatalogItemChoiceItem, as built by
                // addChoiceItems.
                val item = action.item as ChosenCatalogItemChoiceItem
                productUuid?.let {
                    router.navigate(
                        ProductDetailFragmentDirections.actionProductDetailFragmentToProductChoiceFragment(
                            productUUID = it,
                            choiceId = item.choice.productCode
                        )
                    )
                }
            }

            is ChoiceDelegate.Action.CustomizeClickedAction -> {
                (action.item as? ChosenCatalogItemChoiceItem)?.let {
                    // Chosen option rows customize that slot's child product, ingredient rows
                    // customize by their index, and other row types are ignored.
                    navigateToChoiceCustomize(it.catalogItem, it.choiceSlot)
                } ?: (action.item as? RestaurantCatalogItemChoiceItem)?.let { item ->
                    navigateToCustomize(item.indexInGroup, productUuid)
                }
            }

            is ChoiceGroupDelegate.Action.CustomizeAction -> {
                // Group rows always customize slot 0.
                navigateToChoiceCustomize(action.item.catalogItem, 0)
            }
            is ChoiceGroupDelegate.Action.AdditionalChoiceClick -> {
                // Opens the tapped choice with the group's choice as root.
                navigateToChoice(action.choice, action.groupItem.choice)
            }

            is ChoiceDropdownGroupDelegate.Action.AdditionalChoiceClick -> {
                navigateToChoice(action.choice, action.parentChoice)
            }

            is ChoiceDropdownGroupDelegate.Action.ViewAllClicked -> {
                navigateToChoice(action.item.choice, null)
            }

            is ChoiceGroupDelegate.Action.ViewAllClickAction -> {
                navigateToChoice(action.item.choice, null)
            }

            is ChoiceGroupDelegate.Action.ClickAction -> {
                // A tap replaces the current selection with one unit of the option.
                selectChoiceOption(
                    choice = action.groupItem.choice,
                    choiceOption = action.item.catalogItem,
                    replaceSelection = true
                )
            }

            is ChoiceDropdownGroupDelegate.Action.ChoiceChanged -> {
                // The dropdown passes an explicit quantity; with 0 no child screen opens and only
                // the footer updates.
                selectChoiceOption(
                    choice = action.item,
                    choiceOption = action.product,
                    quantity = action.quantity
                )
            }

            is OutlinedButtonDelegate.Action.ClickAction -> {
                // The click is tracked even when no nutrition URL is configured.
                analyticsViewModel.trackLinkClick(translations[R.string.analytics_link_name_nutrition])
                if (!nutritionUrl.isNullOrBlank()) {
                    productUuid?.let { it ->
                        val product = productViewModel.getProductByUUID(it)
                        // The [PRODUCT_ID] placeholder is replaced with the catalog id of the
                        // pooled product.
                        orderViewModel.startNutrition(
                            this,
                            nutritionUrl.replace("[PRODUCT_ID]", product.item.id.toString())
                        )
                    }
                }
            }

            is RecipeComponentDropdownGroupDelegate.Action.ExtraChanged -> {
                (this.adapter as RecyclerView.Adapter<*>).notifyItemChanged(productRowIndex)
            }

            is LoginAction -> get<MopKmpIntegration>().navigateToLogin()
        }
    }

    /**
     * Stores the new quantity on the pooled product, which returns the list that drives the child
     * screen chain. An option with its own choices and a quantity above 0 starts that chain, and
     * the footer is updated at its end; otherwise the footer updates at once.
     */
    fun selectChoiceOption(
        choice: RestaurantCatalogItem.Recipe.Component.Choice,
        choiceOption: RestaurantCatalogItem,
        quantity: Int = 1,
        replaceSelection: Boolean = false
    ) {
        productUuid?.let {
            val product = productViewModel.getProductByUUID(it)
            val choiceQuantities = product.setChoiceOptionQuantity(choiceOption, quantity, replaceSelection)
            // An option with its own choices is set up on a child product detail screen
            if (choiceOption.allChoices().isNotEmpty() && quantity > 0) {
                navigateToChildProduct(product, choice, choiceOption, choiceQuantities, 0)
                return
            }
            updateFooterState(product, choice)
        }
    }

    /**
     * Unloads the current product before loading the new one; productUuid changes only when the
     * load emits.
     */
    fun loadProduct(productId: Long, product: Product? = null, categoryGroupId: Long? = null, listItemName: String? = null) {
        productUuid?.let { productViewModel.unloadProduct(it) }
        productViewModel.loadProductById(productId, product, categoryGroupId, listItemName)
            .subscribeProduct()
    }

    /**
     * combineLatest waits until all five sources have emitted once, then re-renders with the same
     * product whenever login or bag state changes. Work runs on the io scheduler and results
     * arrive on the main thread until the view is destroyed. An empty Optional renders nothing, so
     * the loading state stays.
     */
    fun Single<Optional<Product>>.subscribeProduct() {
        productDisposable?.dispose()
        productDisposable = Observables.combineLatest(
            // 1. Check if is logged in
            orderViewModel.isLoggedIn(),
            this.toObservable(),
            bagViewModel.getBagProductsQuantityRemaining(),
            bagViewModel.isBagFull(),
            bagViewModel.isBagAlmostFull()
        ) { isLoggedIn, optionalProduct, bagRemainingQuantity, isBagFull, isBagAlmostFull ->
            ProductDetailState(isLoggedIn, optionalProduct, bagRemainingQuantity, isBagFull, isBagAlmostFull)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY)
            .subscribe(
                { state ->
                    state.product.value?.let { product ->
                        productUuid = product.uuid.toString()
                        renderProduct(
                            product,
                            state.isLoggedIn,
                            state.isBagFull,
                            state.isBagAlmostFull,
                            state.bagRemainingQuantity
                        )
                    }
                },
                { error -> showLceError(error) }
            )
    }

    fun navigateToChoice(choice: RestaurantCatalogItem.Recipe.Component.Choice, parentChoice: RestaurantCatalogItem.Recipe.Component.Choice?) {
        productUuid?.let { it ->
            val parentProductUuid = it
            router.navigate(
                ProductDetailFragmentDirections.actionProductDetailFragmentToProductChoiceFragment(
                    productUUID = parentProductUuid,
                    choiceId = choice.productCode,
                    rootChoiceId = parentChoice?.productCode ?: -1L,
                    choiceMode = args.choiceMode
                )
            )
        }
    }

    /**
     * One combined emission from subscribeProduct, carrying the loaded product and the flags
     * renderProduct needs.
     */
    private class ProductDetailState(
        val isLoggedIn: Boolean,
        val product: Optional<Product>,
        val bagRemainingQuantity: Int,
        val isBagFull: Boolean,
        val isBagAlmostFull: Boolean
    )

    companion object {
        /**
         * One key per product uuid, so each parent listener receives only its own child's result;
         * confirmChoice and navigateToChildProduct build keys with this function.
         */
        fun productDetailRequestKey(productUUID: String) = "productDetailRequest.key.$productUUID"
        /**
         * Always sent as true; the listeners here ignore the bundle contents.
         */
        const val PRODUCT_DETAIL_REQUEST_DATA = "productDetailRequest.data"
    }
}
