/*
 * Shows one choice group of a product as a single-item list and lets the user pick its options,
 * then either moves on to the next unsolved choice or saves and returns to the caller. onCreate
 * copies the navigation arguments into mutable fields, onViewCreated looks up the product and the
 * choice, and showChoice builds the list and sets up the bottom button. Adapter actions lead to
 * setChoiceQuantity, to a customize screen, or to a nested instance of this same screen. Options
 * with choices of their own open child detail screens one slot at a time. Screens report back
 * through fragment results keyed by strings built from ids or product UUIDs, and every listener is
 * registered before navigating, so the result is delivered when the user comes back.
 */
package com.ralnotra.ordering.productdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.gmal.mop.mcd.restaurantcatalog.Product
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogItem
import com.ralnotra.ordering.R
import com.ralnotra.ordering.Router
import com.ralnotra.ordering.base.OrderingBaseFragmentLce
import com.ralnotra.ordering.databinding.FragmentProductChoiceBinding
import com.ralnotra.ordering.delegates.ChoiceDropdownGroupDelegate
import com.ralnotra.ordering.delegates.ChoiceGroupDelegate
import com.ralnotra.ordering.delegates.toChoiceGroupItem
import com.ralnotra.ordering.navigation.openOrderWall
import com.ralnotra.ordering.productcustomize.ProductCustomizeFragment
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.McdDelegatesAdapter
import mcdonalds.dataprovider.ordering.choicesWithoutSolution
import mcdonalds.dataprovider.ordering.findChoiceById
import mcdonalds.dataprovider.ordering.findChoiceIncludeSingleChoiceById
import mcdonalds.dataprovider.ordering.hasChoices
import mcdonalds.dataprovider.ordering.nextOrNull
import org.koin.android.ext.android.inject

/**
 * Implements the adapter callback so that clicks in the choice delegates arrive in onAction.
 */
class ProductChoiceFragment : OrderingBaseFragmentLce(), AdapterDelegateAction.Callback {

    private val navArgs by navArgs<ProductChoiceFragmentArgs>()
    private val adapter by inject<McdDelegatesAdapter>()
    private val router by lazy { Router(this, R.id.productChoiceFragment) }

    private lateinit var product: Product
    /**
     * Stays -1 until onCreate runs, and only values above zero are treated as a root choice.
     */
    private var rootChoiceId = -1L
    private var choiceId = 0L
    /**
     * Rewritten in showChoice to the parent of the next unsolved choice, and that value is what
     * navigateToSubChoice passes on.
     */
    private var parentId = 0L
    private var toNextChoice = true

    /**
     * Lives from onCreateView to onDestroyView, and the non-null assertions below rely on being
     * called while the view exists.
     */
    private var binding: FragmentProductChoiceBinding? = null

    private fun setChoiceQuantity(
            choice: RestaurantCatalogItem.Recipe.Component.Choice,
            item: RestaurantCatalogItem,
            quantity: Int = 1,
            overwrite: Boolean = true
    ) {
        // Returns the slot indices the option now fills. clearAllSlots follows overwrite, so a
        // plain click replaces the current selection and a dropdown change keeps the other slots.
        val optionIndices =
                product.setChoiceOptionQuantity(option = item, quantity = quantity, clearAllSlots = overwrite)
        // An option that has its own choices and a positive quantity opens child detail screens
        // from the first index. Otherwise the list is refreshed and the button is enabled only
        // once the choice has a solution.
        if (item.hasChoices() && quantity > 0) {
            openChildProductDetail(
                    choice = choice,
                    item = item,
                    optionIndices = optionIndices,
                    optionPosition = 0,
            )
        } else {
            (adapter as RecyclerView.Adapter<*>).notifyDataSetChanged()
            binding!!.productChoiceButton.isEnabled = product.hasSolution(choice)
        }
    }

    /**
     * The arguments are read here rather than in the view callbacks, so the fields keep their
     * values across view recreation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rootChoiceId = navArgs.rootChoiceId
        choiceId = navArgs.choiceId
        toNextChoice = navArgs.toNextChoice
        parentId = navArgs.parentId
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentProductChoiceBinding.inflate(inflater, container, false)
        // The screen's layout sits inside the base class's content holder, and the wrapping root
        // is returned so that the loading, error and content states cover it.
        lceBinding?.contentHolder?.addView(binding!!.root)
        return lceBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Leaves for the order wall before getProductByUUID runs if the UUID is no longer in the
        // pool.
        if (!productViewModel.checkProductInProductPool(navArgs.productUUID)) {
            findNavController().openOrderWall()
            return
        }
        product = productViewModel.getProductByUUID(navArgs.productUUID)
        showLceLoading()
        adapter.setActionCallback(this)
        adapter.addDelegates(ChoiceGroupDelegate(), ChoiceDropdownGroupDelegate())
        binding!!.productChoiceRecyclerView.adapter = adapter as RecyclerView.Adapter<*>
        // The parent id is rootChoiceId when it is positive, otherwise parentId when it is
        // positive, otherwise null. For example, with rootChoiceId 0 and parentId 7 the lookup
        // uses parent 7. The first lookup skips solved choices, and the fallback also accepts
        // single choices.
        val subChoice = product.findChoiceById(
                choiceId = choiceId,
                parentChoiceId = if (rootChoiceId > 0) rootChoiceId else parentId.takeIf { it > 0 },
                excludeSolutions = true
        )
        if (subChoice != null) {
            showChoice(subChoice)
        } else {
            val nextSubChoice = product.findChoiceIncludeSingleChoiceById(
                    choiceId = choiceId,
                    parentChoiceId = if (rootChoiceId > 0) rootChoiceId else parentId.takeIf { it > 0 }
            )
            if (nextSubChoice != null) {
                showChoice(nextSubChoice)
            } else {
                // Both lookups failed, so the error state is shown instead of an empty list.
                showLceError(Throwable("ProductChoiceFragment.kt, subChoice is null"))
            }
        }
    }

    private fun showChoice(choice: RestaurantCatalogItem.Recipe.Component.Choice) {
        val choiceGroupItem = choice.toChoiceGroupItem(product)
        val items = arrayListOf(choiceGroupItem)
        val button = binding!!.productChoiceButton
        button.apply {
            if (toNextChoice) {
                // The current choice is looked up by the root id when one is set and by this
                // screen's own id otherwise. The next unsolved choice is then taken from the list
                // that follows it.
                val current = product.findChoiceById(
                        choiceId = rootChoiceId.takeIf { it > 0 } ?: choiceId,
                        parentChoiceId = parentId.takeIf { it > 0 },
                        excludeSolutions = true
                )
                val next = product.choicesWithoutSolution().nextOrNull(current)
                // When no next choice exists, parentId becomes 0 and the button passes null, so
                // finishWithResult saves and pops instead of navigating further.
                parentId = next?.parent?.id ?: 0L
                text = context.nextStepName(next)
                setOnClickListener { finishWithResult(choice = next) }
            } else {
                text = getString(R.string.general_save)
                setOnClickListener { finishWithResult() }
            }
            // Stays disabled until the shown choice has a solution, and setChoiceQuantity and the
            // child result update it again.
            isEnabled = product.hasSolution(choice)
        }
        adapter.setItems(items)
        (adapter as RecyclerView.Adapter<*>).notifyDataSetChanged()
        binding!!.productChoiceButton.clearFocus()
        showLceContent()
    }

    private fun finishWithResult(choice: RestaurantCatalogItem.Recipe.Component.Choice? = null) {
        // A non-null choice opens a nested screen for it. A null choice posts true under a key
        // that includes this screen's choiceId and pops back.
        if (choice != null) {
            navigateToSubChoice(choice.productCode, toNextChoice)
        } else {
            setFragmentResult(
                "HierarchyChoiceRequest.Key$choiceId",
                bundleOf("HierarchyChoiceRequest.data" to true)
            )
            findNavController().popBackStack()
        }
    }

    private fun navigateToSubChoice(productCode: Long, next: Boolean) {
        // When a true result arrives under the key for productCode and this screen is in next-step
        // mode, this screen finishes as well. That way a chain of nested screens unwinds one after
        // another.
        setFragmentResultListener("HierarchyChoiceRequest.Key$productCode") { _, bundle ->
            val canNext = bundle.getBoolean("HierarchyChoiceRequest.data", false)
            if (canNext && toNextChoice) {
                finishWithResult()
            }
        }
        // Nested screens receive this screen's root when it has one and otherwise this choiceId,
        // so the first choice of a chain stays the root.
        val id = if (navArgs.rootChoiceId > 0) {
            navArgs.rootChoiceId
        } else {
            navArgs.choiceId
        }
        router.navigate(
                ProductChoiceFragmentDirections.actionProductChoiceFragmentToProductChoiceFragment(
                    product.uuid.toString(),
                    productCode,
                    next,
                    id,
                    parentId,
                    navArgs.editProduct,
                    navArgs.hideQuantity,
                    navArgs.hideOptions,
                    navArgs.choiceMode,
                )
        )
    }

    private fun openChildProductDetail(
            choice: RestaurantCatalogItem.Recipe.Component.Choice,
            item: RestaurantCatalogItem,
            optionPosition: Int,
            optionIndices: List<Int>,
    ) {
        // Each child product is built for one slot, taken at optionPosition from the indices
        // returned by setChoiceOptionQuantity.
        val childProduct = productViewModel.createChoiceOptionProduct(
                parentProductUUID = product.uuid.toString(),
                childItem = item,
                slot = optionIndices[optionPosition],
        )
        // Registered before navigating, so the confirmation from the child screen comes back to
        // this listener.
        setFragmentResultListener(
                ProductDetailFragment.productDetailRequestKey(childProduct.uuid.toString())
        ) { _, bundle ->
            // The child's confirmation moves its set-up into the parent product
            if (bundle.getBoolean(ProductDetailFragment.PRODUCT_DETAIL_REQUEST_DATA)) {
                productViewModel.selectChoice(product.uuid.toString(), childProduct)
                (adapter as RecyclerView.Adapter<*>).notifyDataSetChanged()
                binding!!.productChoiceButton.isEnabled = product.hasSolution(choice)
                // Child detail screens open one at a time, one per option index.
                if (optionPosition < optionIndices.size - 1) {
                    // For example, with indices [2, 3] the screen for slot 2 opens first, its
                    // confirmation opens slot 3, and after that none follow.
                    openChildProductDetail(
                            choice = choice,
                            item = item,
                            optionPosition = optionPosition + 1,
                            optionIndices = optionIndices
                    )
                }
            }
        }
        // choiceMode is true, so the child detail screen works in choice mode for this option.
        router.navigate(ProductChoiceFragmentDirections.actionProductChoiceFragmentToChildProductDetailFragment(
            childProduct.item.id,
            choiceMode = true,
            productUUID = childProduct.uuid.toString()
        ))
    }

    override fun onAction(action: AdapterDelegateAction) {
        // A plain click uses quantity 1 and replaces the selection, while a dropdown change passes
        // its own quantity without clearing the other slots.
        when (action) {
            is ChoiceGroupDelegate.Action.CustomizeAction -> {
                action.item.apply {
                    // Customization always builds the option product for slot 0.
                    val choiceOptionProduct = productViewModel.createChoiceOptionProduct(
                            parentProductUUID = product.uuid.toString(),
                            childItem = action.item.catalogItem,
                            slot = 0
                    )
                    // Only a true result copies the customized option into the parent and
                    // refreshes the list.
                    setFragmentResultListener(
                            ProductCustomizeFragment.customiseRequestKey(choiceOptionProduct.uuid.toString())
                    ) { _, bundle ->
                        if (bundle.getBoolean(ProductCustomizeFragment.customiseRequest_Data)) {
                            // Update the parent product to reflect the option's customization
                            productViewModel.selectChoice(product.uuid.toString(), choiceOptionProduct)
                            (adapter as RecyclerView.Adapter<*>).notifyDataSetChanged()
                        }
                    }
                    router.navigate(
                            ProductChoiceFragmentDirections.actionProductChoiceFragmentToProductCustomizeFragment(
                                choiceOptionProduct.uuid.toString()
                            )
                    )
                }
            }
            is ChoiceGroupDelegate.Action.ClickAction -> setChoiceQuantity(
                    choice = action.groupItem.choice,
                    item = action.item.catalogItem
            )
            is ChoiceDropdownGroupDelegate.Action.ChoiceChanged -> setChoiceQuantity(
                    choice = action.item,
                    item = action.product,
                    quantity = action.quantity,
                    overwrite = false
            )
            is ChoiceGroupDelegate.Action.AdditionalChoiceClick -> {
                // Opens a nested screen for the extra choice and keeps this screen's next-step
                // mode.
                navigateToSubChoice(action.choice.productCode, toNextChoice)
            }
            is ChoiceDropdownGroupDelegate.Action.AdditionalChoiceClick -> {
                // Does the same for the dropdown delegate's extra choice.
                navigateToSubChoice(action.choice.productCode, toNextChoice)
            }
            else -> {}
        }
    }

    companion object
}
