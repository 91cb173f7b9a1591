/*
 * Acts on ProductViewModel's product pool, with mode choosing the job. Mode 0 removes the entries
 * picked by a predicate built from the product and then appends it; mode 1 appends a loaded
 * product. Both log the new pool size to Timber and crashlytics and return Unit. Any other mode
 * returns a Single.
 */
package com

import app.gmal.mop.mcd.restaurantcatalog.BagProduct
import app.gmal.mop.mcd.restaurantcatalog.Product
import com.ralnotra.ordering.viewmodel.ProductViewModel
import io.reactivex.Completable
import mcdonalds.dataprovider.ordering.Optional
import timber.log.Timber

class ViewModelHandlerFunction(
    @JvmField val viewModel: ProductViewModel,
    @JvmField val mode: Int
) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        when (mode) {
            0 -> {
                val product = input as Product?
                val productPool = viewModel.productPool
                CollectionAddHelper.removeAll(productPool, DispatchLambda(product, 29))
                // The removal has already run, so a null product throws here only after the pool
                // has been filtered.
                productPool.add(product!!)
                val uuid = product.uuid
                val size = productPool.size
                val message = "editBagItem :: removed :$uuid product pool size : $size"
                Timber.Forest.tag("MCDInspect").d(message)
                viewModel.crashlytics.log(message)
                return Unit
            }
            1 -> {
                val optionalProduct = input as Optional<Product>
                val productPool = viewModel.productPool
                // An Optional without a value throws NullPointerException before anything is
                // added.
                productPool.add(optionalProduct.value!!)
                val message = ComparisonIdUtil.concatIntString(productPool.size, "loadProduct :: product pool size : ")
                Timber.Forest.tag("MCDInspect").d(message)
                viewModel.crashlytics.log(message)
                return Unit
            }
            else -> {
                val addedProduct = input as BagProduct
                // Completable.complete() finishes at once, so the Single emits addedProduct as
                // soon as it is subscribed.
                return Completable.complete().toSingleDefault(addedProduct)
            }
        }
    }
}
