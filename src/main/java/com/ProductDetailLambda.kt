/*
 * Callable bound to a ProductDetailFragment that runs one of seven handlers, chosen by caseIndex,
 * against the fragment's state. Case 0 renders a loaded product, 1 and the default case handle
 * close clicks, 2 reacts to a product added to the bag, 4 removes the current product from a bag
 * list, and 3 and 5 show an error. The input type differs per case and is cast without checks, so
 * a wrong input fails with a cast error.
 */
package com

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.gmal.mop.mcd.restaurantcatalog.BagProduct
import app.gmal.mop.mcd.restaurantcatalog.Product
import com.ralnotra.ordering.OrderingNavigationGraphDirections
import com.ralnotra.ordering.productdetail.ProductDetailFragment
import com.ralnotra.ordering.viewmodel.OfferDetailViewModel
import io.reactivex.Completable
import kotlinx.coroutines.flow.update
import mcdonalds.dataprovider.ordering.Optional
import mcdonalds.dataprovider.tuple.Quintuple

class ProductDetailLambda(
    val fragment: ProductDetailFragment,
    val caseIndex: Int
) : Function1<Any?, Any?> {

    override fun invoke(input: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val quintuple = input as Quintuple<Boolean, Optional<Product>, Int, Boolean, Boolean>
                val (customizationsAvailability, productOptional, bagProductQuantity, isRewardApplied, rewardAvailable) = quintuple
                with(fragment) {
                    // The optional must hold a product here, and an empty one throws.
                    val product = productOptional.value!!
                    // When editing, the product's own quantity is added back: 3 in the bag plus 2
                    // being edited gives a limit of 5.
                    bagMaxQuantity = when {
                        args.editProduct -> bagProductQuantity + product.quantity
                        else -> bagProductQuantity
                    }
                    productUuid = product.uuid.toString()
                    analyticsViewModel.trackItemView(product, args.listItemName)
                    renderProduct(product, customizationsAvailability, isRewardApplied, rewardAvailable, bagProductQuantity)
                }
                Unit
            }

            1 -> {
                val it = input as View
                with(fragment) {
                    // A result is posted under a key derived from the uuid only after case 0 has
                    // set it.
                    productUuid?.let { uuid ->
                        setFragmentResult(
                            ProductDetailFragment.productDetailRequestKey(uuid),
                            bundleOf("productDetailRequest.data" to true)
                        )
                    }
                    (orderViewModelLazy.value as OfferDetailViewModel).offerChoiceResultDelay.update { true }
                    // The callback is disabled first so the dispatcher skips it, and the back
                    // press goes on to the next handler instead of back into this fragment.
                    backPressedCallback.isEnabled = false
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }

            2 -> {
                val product = input as BagProduct
                with(fragment) {
                    analyticsViewModel.trackItemAddedToCart(product)
                    // Editing returns to the previous screen, while a fresh add sets the bag flag
                    // and opens the order wall.
                    if (args.editProduct)
                    {
                        backPressedCallback.isEnabled = false
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    }
                    else
                    {
                        orderViewModel.setProductAddedToBagFlag()
                        router.navigate(OrderingNavigationGraphDirections.openOrderWall())
                    }
                }
                Unit
            }

            3 -> {
                fragment.showLceError(input as Throwable)
                Unit
            }
            4 -> {
                with(fragment) {
                    val productToRemoved =
                        (input as List<BagProduct>).find { bagProduct ->
                            bagProduct.productCode == args.productId
                        }

                    // With no bag entry matching args.productId, an already completed Completable
                    // is returned.
                    if (productToRemoved != null) {
                        analyticsViewModel.trackItemRemovedFromCart(productToRemoved)
                        bagViewModel.removeFromBag(productToRemoved)
                    } else Completable.complete()
                }
            }
            5 -> {
                fragment.showLceError(input as Throwable)
                Unit
            }
            else -> {
                val it = input as View
                with(fragment) {
                    productUuid?.let { uuid ->
                        setFragmentResult(
                            ProductDetailFragment.productDetailRequestKey(uuid),
                            bundleOf("productDetailRequest.data" to true)
                        )
                    }
                    // Unlike case 1, this path neither sets the offer flag nor disables the back
                    // callback before going back.
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
        }
    }
}
