/*
 * Acts as one callback for several results of the offer choice screen, with int choosing how the
 * untyped argument is read. Value 0 takes a PromotionProductChoice, stores it on the fragment,
 * fills the list and sets up the add button. Value 4 takes an optional product and opens its
 * detail screen. Every other value treats the argument as a Throwable and shows it through
 * showLceError. The argument must match the type its case expects, because each case casts it
 * without a check.
 */
package com

import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import app.gmal.mop.mcd.order.PromotionProductChoice
import app.gmal.mop.mcd.restaurantcatalog.Product
import com.ralnotra.ordering.R
import com.ralnotra.ordering.delegates.RestaurantCatalogItemChoiceItem
import com.ralnotra.ordering.offer.OfferChoiceProductFragment
import com.ralnotra.ordering.offer.OfferChoiceProductFragmentDirections
import com.ralnotra.ordering.productdetail.ProductDetailFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import mcdonalds.dataprovider.ordering.Optional

class OfferChoiceProductHandler(val fragment: OfferChoiceProductFragment, val int: Int): Function1<Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: Any?) {
        when(int){
            0 -> {
                val promoProductChoice = it as PromotionProductChoice
                fragment.promoProductChoice = promoProductChoice
                // Each list entry keeps its index as its position and shows formattedEnergy as its
                // subtitle. An entry is marked selected when its id equals the selected product's
                // productCode, so none are marked when selectedProduct is null.
                fragment.delegatesAdapter.value.setItems(promoProductChoice.availableItems.mapIndexed { index, restaurantCatalogItem ->
                    RestaurantCatalogItemChoiceItem(
                        product = restaurantCatalogItem,
                        position = index,
                        productSubTitle = restaurantCatalogItem.formattedEnergy,
                        selected = promoProductChoice.selectedProduct?.productCode == restaurantCatalogItem.id
                    )
                })
                // binding must be non-null here, so case 0 may run only while the fragment's view
                // exists.
                with(fragment.binding!!) {
                    productChoiceButton.text = fragment.getString(R.string.order_offer_detail_add_to_offer)
                    // The add button stays disabled until a product has been selected.
                    productChoiceButton.isEnabled = promoProductChoice.selectedProduct != null
                    productChoiceButton.setOnClickListener(FragmentClickListener(fragment, 28))
                }
                fragment.lifecycleScope.launch(block = FragmentLaunchLambda(fragment, null, 12) as suspend CoroutineScope.() -> Unit)
            }
            1 -> {
                val throwable = it as Throwable
                fragment.showLceError(throwable)
            }
            2 -> {
                val throwable = it as Throwable
                fragment.showLceError(throwable)
            }
            3 -> {
                val throwable = it as Throwable
                fragment.showLceError(throwable)
            }
            4 -> {
                val pair = it as Optional<Product?>
                // pair.value must hold a Product, because it is cast without a null check. The
                // result listener is registered before navigating and uses a key built from the
                // same uuid that is passed as productUuid, so the detail screen's result for this
                // product reaches MultiLambda2.
                fragment.setFragmentResultListener(ProductDetailFragment.productDetailRequestKey((pair.value as Product).uuid.toString()), MultiLambda2(fragment,pair, 2))
                fragment.router.value.navigate(OfferChoiceProductFragmentDirections.actionOfferChoiceProductFragmentToProductDetailFragment(
                    productId = (pair.value as Product).item.id,
                    onlyAddToOffer = true,
                    isAvailableChoiceProduct = true,
                    isBlockFlow = true,
                    productUuid = (pair.value as Product).uuid.toString()
                ))
            }
            else -> {
                val throwable = it as Throwable
                fragment.showLceError(throwable)
            }
        }
    }
}
