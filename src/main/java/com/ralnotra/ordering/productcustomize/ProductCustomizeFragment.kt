/*
 * Lets the user change the ingredients, extras and special-request comments of a product from the
 * product pool. The navigation index picks either the product's own recipe or the recipe of one of
 * its child ingredients. onViewCreated looks the product up by UUID, snapshots it with saveState,
 * builds the adapter rows and shows the content; if the product is missing, it opens the order
 * wall instead. Changes made in the adapter reach onAction, which writes them straight into the
 * shared Product. Save keeps those edits, while back, cancel and reset call restoreState to go
 * back to the snapshot.
 */
package com.ralnotra.ordering.productcustomize

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView

import app.gmal.mop.mcd.restaurantcatalog.Product
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogItem

import com.ralnotra.core.delegates.SpaceDelegate
import com.ralnotra.core.delegates.SpaceItem
import com.ralnotra.ordering.R
import com.ralnotra.ordering.base.OrderingBaseFragmentLce
import com.ralnotra.ordering.databinding.FragmentProductCustomizeBinding
import com.ralnotra.ordering.delegates.CommentItem
import com.ralnotra.ordering.delegates.CommentItemDelegate
import com.ralnotra.ordering.delegates.Headline2Delegate
import com.ralnotra.ordering.delegates.Headline2Item
import com.ralnotra.ordering.delegates.RecipeComponentDropdownGroupDelegate
import com.ralnotra.ordering.delegates.RecipeComponentDropdownGroupItem
import com.ralnotra.ordering.navigation.openOrderWall

import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.core.delegatesadapter.McdDelegatesAdapter
import mcdonalds.core.extension.setHeadingAccessibilityRole
import mcdonalds.core.extension.setNavigationContentDescriptionBack
import mcdonalds.core.extension.toInt
import mcdonalds.core.util.McDialogBuilder

import org.koin.android.ext.android.inject

class ProductCustomizeFragment : OrderingBaseFragmentLce(), AdapterDelegateAction.Callback {

    companion object {
        /**
         * Bundle key for the result value, which is true on both the save path and the back path.
         */
        const val customiseRequest_Data = "customiseRequest.data"
        /**
         * The request key carries the product UUID, so each product has its own result channel; a
         * UUID of "abc" gives "customiseRequest.Keyabc".
         */
        fun customiseRequestKey(productUUID: String) = "customiseRequest.Key$productUUID"
    }

    private val delegatesAdapter: Lazy<McdDelegatesAdapter> = inject()
    private val dialogBuilder: Lazy<McDialogBuilder> = inject()
    /**
     * Assigned only in the found branch of onViewCreated; reset, save, back and onAction all read
     * it, so they rely on that branch having run.
     */
    private lateinit var productToCustomise: Product
    private val navArgs by navArgs<ProductCustomizeFragmentArgs>()

    /**
     * Nullable because onDestroyView clears it; the !! uses below assume the view is still alive.
     */
    var productCustomizeBinding: FragmentProductCustomizeBinding? = null

    /**
     * Writes each quantity change from the adapter delegates into productToCustomise, so the
     * product always holds the current edits and saveState/restoreState can roll them back. Other
     * actions are ignored.
     */
    override fun onAction(action: AdapterDelegateAction) {
        when (action) {
            is RecipeComponentDropdownGroupDelegate.Action.IngredientChanged -> {
                val item = action.item as RestaurantCatalogItem.Recipe.Component.Ingredient
                productToCustomise.setIngredientQuantity(item, action.quantity)
            }
            is RecipeComponentDropdownGroupDelegate.Action.ExtraChanged -> {
                val item = action.item as RestaurantCatalogItem.Recipe.Component.Extra
                productToCustomise.setExtraQuantity(item, action.quantity)
            }
            is CommentItemDelegate.Action.ClickAction -> {
                // The checkbox state becomes the comment's quantity.
                val quantity = action.item.isChecked.toInt()
                productToCustomise.setCommentQuantity(action.item.comment, quantity)
            }
            else -> {
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base class builds lceBinding here, and its return value is not used; this layout is
        // nested inside the LCE content holder, and the LCE root is returned.
        super.onCreateView(inflater, container, savedInstanceState)
        productCustomizeBinding = FragmentProductCustomizeBinding.inflate(inflater, container, false)
        lceBinding?.contentHolder?.addView(productCustomizeBinding!!.root)
        return lceBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        productCustomizeBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The callback is bound to the view lifecycle, so it is removed when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)

        showLceLoading()

        // This must be set before items exist so that row actions reach onAction.
        delegatesAdapter.value.setActionCallback(this)
        delegatesAdapter.value.addDelegates(
            Headline2Delegate(),
            SpaceDelegate(),
            CommentItemDelegate(),
            RecipeComponentDropdownGroupDelegate()
        )

        // The cast is needed because the injected adapter type is used here as a RecyclerView
        // adapter.
        productCustomizeBinding!!.productCustomizeRecyclerView.adapter =
            delegatesAdapter.value as RecyclerView.Adapter<*>
        lceBinding?.apply {
            toolbar.title = getString(R.string.order_customize_title)
            toolbar.setHeadingAccessibilityRole(getString(R.string.order_customize_title))
            toolbar.setNavigationContentDescriptionBack()

            action.visibility = View.VISIBLE
            action.text = getString(R.string.general_reset)
            action.setOnClickListener {
                productToCustomise.restoreState()
            }
        }

        // Checked first so that getProductByUUID is only called for a UUID the pool holds.
        if (productViewModel.checkProductInProductPool(navArgs.productUUID)) {
            productToCustomise = productViewModel.getProductByUUID(navArgs.productUUID)
            // The snapshot is taken before any row can change quantities, which lets reset and
            // back undo every edit made on this screen.
            productToCustomise.saveState()

            val product = productToCustomise

            val itemsProduct = ArrayList<AdapterDelegateItem>()

            // A section is added only when its list is non-empty, and only the extras and comments
            // sections get a leading spacer. For example, a product with only comments gets a
            // spacer, a headline and then one row per comment.
            if (getIngredients(product).isNotEmpty()) {
                itemsProduct.add(Headline2Item(getString(R.string.order_customize_change)))
                itemsProduct.add(
                    RecipeComponentDropdownGroupItem(
                        product, getIngredients(product)
                    )
                )
            }

            if (getExtras(product).isNotEmpty()) {
                itemsProduct.add(
                    SpaceItem(resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x4))
                )
                itemsProduct.add(Headline2Item(getString(R.string.order_customize_add)))
                itemsProduct.add(
                    RecipeComponentDropdownGroupItem(product, getExtras(product))
                )
            }

            if (getComments(product).isNotEmpty()) {
                itemsProduct.add(
                    SpaceItem(resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x4))
                )
                itemsProduct.add(Headline2Item(getString(R.string.order_customize_special_request)))

                // A comment row is added only when the product has a current entry for that
                // comment, and it starts checked when that entry's quantity is above 0.
                getComments(product).forEach { comment ->
                    product.comment(comment)?.current?.let {
                        val isChecked = it.quantity > 0
                        itemsProduct.add(CommentItem(comment, isChecked))
                    }
                }
            }

            delegatesAdapter.value.setItems(itemsProduct)

            productCustomizeBinding!!.doubleButtonView.apply {
                clearFocus()
            }

            showLceContent()
        } else {
            findNavController().openOrderWall()
        }

        // The buttons are set up in both branches, even after navigating away.
        productCustomizeBinding!!.doubleButtonView
            .setLeftButtonText(getString(R.string.general_cancel))
            .setRightButtonText(getString(R.string.general_save))
            .setLeftButtonClickListener {
                // Cancel goes through the dispatcher, so the enabled onBackPressedCallback
                // restores the snapshot and posts the result.
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            .setRightButtonClickListener {
                // Turning the callback off first makes the onBackPressed below simply leave the
                // screen, so the edits are kept instead of restored.
                onBackPressedCallback.isEnabled = false

                setFragmentResult(
                    customiseRequestKey(productToCustomise.uuid.toString()),
                    bundleOf(
                        customiseRequest_Data to true
                    )
                )
                requireActivity().onBackPressedDispatcher.onBackPressed()

            }
    }

    // An index of -1 means the product itself is customized rather than one of its child ingredients.
    private fun getIngredients(product: Product): List<RestaurantCatalogItem.Recipe.Component.Ingredient> {
        // The child index must be within the ingredients list, because indexed access throws for
        // an out-of-range value.
        return if (navArgs.indexOfChildProductToCustomize == -1) {
            product.item.recipe?.ingredients ?: listOf()
        } else {
            product.item.recipe?.let { recipe ->
                recipe.ingredients?.let { ingredients ->
                    ingredients[navArgs.indexOfChildProductToCustomize]?.item?.recipe?.ingredients
                }
            } ?: listOf()
        }
    }

    /**
     * The same selection as getIngredients, applied to extras; the child index must also be in
     * range here.
     */
    private fun getExtras(product: Product): List<RestaurantCatalogItem.Recipe.Component.Extra> {
        return if (navArgs.indexOfChildProductToCustomize == -1) {
            product.item.recipe?.extras ?: listOf()
        } else {
            product.item.recipe?.ingredients?.let { ingredients ->
                ingredients[navArgs.indexOfChildProductToCustomize]?.item?.recipe?.extras
            } ?: listOf()
        }
    }

    /**
     * Uses getOrNull, so an out-of-range child index gives an empty list instead of throwing.
     */
    private fun getComments(product: Product): List<RestaurantCatalogItem.Recipe.Component.Comment> {
        return if (navArgs.indexOfChildProductToCustomize == -1) {
            product.item.recipe?.comments ?: listOf()
        } else {
            product.item.recipe?.ingredients?.let { ingredients ->
                ingredients.getOrNull(navArgs.indexOfChildProductToCustomize)?.item?.recipe?.comments
            } ?: listOf()
        }
    }

    /**
     * Registered in onViewCreated; restores the product's saved state and reports the result before leaving.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Disabled before dispatching again, so the next onBackPressed goes past this callback
            // instead of coming back into it.
            isEnabled = false

            // Undoes every quantity change made since saveState.
            productToCustomise.restoreState()
            // The value is true here as well as on save, so the listener can only tell the two
            // apart by the product's restored state.
            setFragmentResult(
                customiseRequestKey(productToCustomise.uuid.toString()),
                bundleOf(
                    customiseRequest_Data to true
                )
            )
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }
}
