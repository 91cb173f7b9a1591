/*
 * Keeps an in-memory pool of Product objects that are being customised, and finds them by
 * comparing uuid strings. Products enter the pool through loadProductById,
 * createChoiceOptionProduct and editBagItem. They leave through selectChoice, addToBag,
 * unloadProduct and unloadAllProduct. Lookup by uuid only works after a product has been pooled,
 * and getProductByUUID throws otherwise. Most pool changes are logged to Timber and Crashlytics
 * together with the pool size. loadTempProduct fetches a product without pooling it.
 */
package com.ralnotra.ordering.viewmodel

import app.gmal.mop.mcd.restaurantcatalog.BagProduct
import app.gmal.mop.mcd.restaurantcatalog.Product
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogItem
import com.ralnotra.core.utils.getOrThrow
import com.ralnotra.lib.analytics.Crashlytics
import io.reactivex.Single
import mcdonalds.core.rx.AutoDisposeViewModel
import mcdonalds.dataprovider.ordering.Optional
import mcdonalds.dataprovider.ordering.OrderingRepository
import timber.log.Timber

@Suppress("TooManyFunctions")
class ProductViewModel(
    val orderingRepository: OrderingRepository,
    val crashlytics: Crashlytics,
) : AutoDisposeViewModel() {
    /**
     * A plain list: entries are not deduplicated, and each lookup takes the first entry whose uuid
     * string matches.
     */
    private val productPool = ArrayList<Product>()

    fun loadProductById(
        productId: Long,
        productToCopyCustomisationsFrom: Product? = null,
        categoryGroupId: Long? = null,
        categoryName: String? = null,
    ): Single<Optional<Product>> {
        return orderingRepository
            .getProduct(productId, productToCopyCustomisationsFrom, categoryGroupId, categoryName)
            .flatMap { optionalProduct: Optional<Product> ->
                if (optionalProduct.isPresent) {
                    Single.just(optionalProduct)
                } else {
                    Single.error(
                        NoSuchElementException(" Not Available"))
                }
            }
            .doOnSuccess { optionalProduct: Optional<Product> ->
                if (optionalProduct.get() == null) {
                    throw NoSuchElementException(productId.toString())
                }
                // Each subscription repeats the repository call and adds another product to the
                // pool.
                productPool.add(optionalProduct.get()!!)
                val productUUID = optionalProduct.get()!!.uuid
                val poolSize = productPool.size
                val message = "loadProductById $productUUID :: product pool size : $poolSize"
                Timber.tag(TAG).d(message)
                crashlytics.log(message)
            }
    }

    fun loadTempProduct(productId: Long): Single<Optional<Product>> {
        return orderingRepository.getProduct(productId).flatMap { optionalProduct: Optional<Product> ->
            if (optionalProduct.isPresent) {
                Single.just(optionalProduct)
            } else {
                Single.error(
                    NoSuchElementException(" Not Available")
                )
            }
        }
    }

    fun checkProductInProductPool(productUUID: String): Boolean {
        // This compares uuid.toString() against the given string, so the format must match
        // exactly.
        return productPool.any { value -> value.uuid.toString() == productUUID }
    }

    fun getProductByUUID(productUUID: String): Product {
        Timber.tag(TAG).d("getProductByUUID  $productUUID :: product pool size : ${productPool.size}")
        // When nothing matches, the pool size goes into the exception message to help diagnose
        // unloaded products.
        return productPool.firstOrNull { value -> value.uuid.toString() == productUUID }
            ?: throw IllegalArgumentException("no product found with UUID $productUUID product pool size : ${productPool.size}")
    }

    fun createChoiceOptionProduct(parentProductUUID: String, childItem: RestaurantCatalogItem, slot: Int): Product {
        // The parent must already be pooled. A null result along this chain leads to the
        // IllegalArgumentException. On success the new child is pooled, so later uuid lookups can
        // find it for editing.
        return getProductByUUID(parentProductUUID).createChoiceOptionProduct(childItem, slot)?.getOrThrow()?.run {
            productPool.add(this)
            val productUUID = this.uuid
            val poolSize = productPool.size
            val message = "editChildProduct $productUUID :: product pool size : $poolSize"
            Timber.tag(TAG).d(message)
            crashlytics.log(message)
            this
        } ?: throw IllegalArgumentException("Failed to create choice option for parent $parentProductUUID at slot $slot")
    }

    fun selectChoice(parentProductUUID: String, childProduct: Product) {
        // Once the parent accepts the child, the child is dropped from the pool using equals, not
        // uuid.
        getProductByUUID(parentProductUUID).selectChoice(childProduct).run {
            productPool.remove(childProduct)
            val productUUID = childProduct.uuid
            val poolSize = productPool.size
            val message = "applyChildProductChange $productUUID :: product pool size : $poolSize"
            Timber.tag(TAG).d(message)
            crashlytics.log(message)
        }
    }

    fun unloadProduct(productUUID: String) {
        // An unknown uuid is ignored, and nothing is logged.
        val product = productPool.firstOrNull { value -> value.uuid.toString() == productUUID }
        product?.let { value ->
            productPool.remove(value)
            val message = "unload :: product pool size : ${productPool.size}"
            Timber.tag(TAG).d(message)
            crashlytics.log(message)
        }
    }

    fun unloadAllProduct() {
        // This drops every pooled product, so any later getProductByUUID call throws until
        // products are loaded again.
        productPool.clear()
        Timber.tag(TAG).d("unloadAllProduct")
        Timber.tag(TAG).d("unloadAllProduct")
        crashlytics.log("unloadAllProduct")
    }

    fun addToBag(product: Product): Single<BagProduct> {
        // The pooled product is removed only after the bag add succeeds. The method then waits for
        // the first bag emission that contains the returned item and returns the bag's own equal
        // instance. If getBag ends without such a bag, firstOrError fails with
        // NoSuchElementException.
        return orderingRepository.addToBag(product)
            .doOnSuccess { productPool.remove(product) }
            .flatMap { bagProduct ->
                orderingRepository.getBag()
                    .filter { bag ->
                        bag.contains(bagProduct)
                    }
                    .firstOrError().map { bag ->
                        bag[bag.indexOf(bagProduct)]
                    }
            }
    }

    fun editBagItem(product: BagProduct): Single<Product> {
        // The editable copy of the bag item is pooled so that choice edits can find it by uuid.
        return orderingRepository.editBagItem(product).doOnSuccess { newProduct: Product ->
            productPool.add(newProduct)
            val productUUID = newProduct.uuid
            val poolSize = productPool.size
            val message = "editBagItem $productUUID :: product pool size : $poolSize"
            Timber.tag(TAG).d(message)
            crashlytics.log(message)
        }
    }

    companion object {
        private const val TAG = "MCDInspect"
    }
}
