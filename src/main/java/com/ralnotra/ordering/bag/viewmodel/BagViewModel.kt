/*
 * Exposes the shopping bag to a screen as RxJava streams and actions, mostly forwarding to
 * OrderingRepository and adding logging, start values and derived values. Product and deal streams
 * from the repository are joined with combineLatest to build full product lists, item counts,
 * remaining capacity against the configured maximum, and has-content flags. An offer with no
 * reserved id is first reserved through MOPDealRepository, then added to the bag by the
 * repository. Two BehaviorSubjects hold the only state: the validation-running flag and the
 * trigger that restarts bag counting.
 */
package com.ralnotra.ordering.bag.viewmodel

import androidx.lifecycle.viewModelScope

import app.gmal.mop.mcd.delivery.clientmodels.ScheduledTimeState
import app.gmal.mop.mcd.order.BagValidationValues
import app.gmal.mop.mcd.order.OrderPromotion
import app.gmal.mop.mcd.order.clientmodels.BagValues
import app.gmal.mop.mcd.order.internalmodels.PaperBagAvailability
import app.gmal.mop.mcd.order.internalmodels.TippingOption
import app.gmal.mop.mcd.restaurantcatalog.BagProduct
import app.gmal.mop.mcd.restaurantcatalog.BagPromotion
import app.gmal.mop.mcd.restaurantcatalog.EatingLocation
import app.gmal.mop.mcd.restaurantcatalog.PointOfDistribution

import com.BagValidationCoroutine
import com.ralnotra.mds.exceptionLogger
import com.uber.autodispose.autoDispose

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Observables
import io.reactivex.subjects.BehaviorSubject

import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.awaitFirstOrNull

import mcdonalds.core.rx.AutoDisposeViewModel
import mcdonalds.dataprovider.ConfigurationManager
import mcdonalds.dataprovider.config.order_itemMaximumQuantity
import mcdonalds.dataprovider.loyalty.MOPDealRepository
import mcdonalds.dataprovider.ordering.OrderingRepository
import mcdonalds.dataprovider.ordering.filterNotNullOptional

import timber.log.Timber

/**
 * The maximum item quantity is read from configurationManager on every use, so a changed setting
 * takes effect on the next count.
 */
class BagViewModel(
    private val configurationManager: ConfigurationManager,
    internal val orderingRepository: OrderingRepository,
    private val mopDealRepository: MOPDealRepository
) : AutoDisposeViewModel() {

    /**
     * One tag for every Timber line in this class, so all of its logs can be filtered together.
     */
    internal val logTag = "MCDInspect"

    /**
     * Starts as false: the bag starts its first validation only while none runs, and the
     * validation marks itself running (true) until it ends (false).
     */
    internal val validatingSubject = BehaviorSubject.createDefault(false)

    /**
     * BehaviorSubject replays the latest flag to each new subscriber, and distinctUntilChanged
     * means repeated setValidating(true) calls reach observers only once.
     */
    fun isValidating(): Observable<Boolean> {
        Timber.tag(logTag).d("isValidating: Subscribing to validation state.")
        return validatingSubject.distinctUntilChanged().doOnNext {
            Timber.tag(logTag).d("isValidating: Emitting isValidating: $it")
        }
    }

    fun setValidating(value: Boolean) {
        Timber.tag(logTag).d("setValidating: Setting isValidating to $value")
        validatingSubject.onNext(value)
    }

    // Fallback emitted before the repository delivers values and on error
    private val emptyBagValues = BagValues(
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        emptyList(),
        null,
        false,
        false,
        null,
        emptyList(),
        emptyList()
    )

    fun bagRequiresAgeVerification(): Observable<Boolean> = orderingRepository.bagRequiresAgeVerification()
    
    /**
     * Runs a new BagValidationCoroutine bound to this view model inside viewModelScope, so the
     * work is cancelled when the ViewModel is cleared; exceptionLogger is passed as the launch
     * context.
     */
    fun validateBagOnBagView() {
        viewModelScope.launch(exceptionLogger) {
            BagValidationCoroutine(this@BagViewModel).validate()
        }
    }

    /**
     * startWith gives subscribers an empty list at once; because distinctUntilChanged follows it,
     * a first empty list from the repository is dropped as a repeat. Errors are logged and still
     * reach the subscriber.
     */
    fun getTippingValues(): Observable<List<TippingOption>> {
        Timber.tag(logTag).d("getTipping: Fetching.")
        return orderingRepository.getTippingValues()
            .filterNotNullOptional()
            .startWith(emptyList<TippingOption>())
            .distinctUntilChanged()
            .doOnNext { values -> Timber.tag(logTag).d("getTipping: Emitting ${values.size} tipping values.") }
            .doOnError { e -> Timber.tag(logTag).e(e, "getTipping: Error emitting tipping values.") }
    }

    fun setPointOfDistribution(
        pod: PointOfDistribution,
        locationId: String?,
        eatingLocation: EatingLocation?
    ) {
        Timber.tag(logTag).d("setPointOfDistribution: pod=${pod.name}, locationId=$locationId, eatingLocation=${eatingLocation?.name}")
        // Forwards the selection without subscribing to or returning anything from the repository
        // call.
        orderingRepository.selectPointOfDelivery(pod, locationId, eatingLocation)
    }

    /**
     * The log callbacks run only once the caller subscribes; errors are logged and passed on
     * unchanged.
     */
    fun removeFromBag(product: BagProduct): Completable {
        Timber.tag(logTag).d("removeFromBag: Removing product code ${product.productCode}, quantity ${product.quantity}")
        return orderingRepository.removeFromBag(product)
            .doOnComplete { 
                Timber.tag(logTag).d("removeFromBag: Successfully removed.")
            }
            .doOnError { e -> Timber.tag(logTag).e(e, "removeFromBag: Error removing product.") }
    }

    /**
     * The Timber line before the return runs when this method is called, while the repository work
     * and its logs follow the caller's subscription.
     */
    fun addOfferToBag(
        offerId: String,
        offerInstanceId: String?,
        orderPromotion: OrderPromotion,
        plexureCartId: String?
    ): Completable {
        Timber.tag(logTag).d("addOfferToBag: offerId=$offerId, instanceId=$offerInstanceId, plexureCartId:$plexureCartId")
        
        // With no reserved id, the offer is reserved first and both the new reserve id and the
        // cart id come from that result; otherwise the promotion's stored pair is reused. A failed
        // reservation skips the add step and reaches the caller without the add step's error log.
        return if (orderPromotion.reservedOfferId == null) {
            Timber.tag(logTag).d("addOfferToBag: No reserved ID, reserving offer first.")
            mopDealRepository.reserveOffer(offerId, offerInstanceId)
                .map { reserved ->
                    val reservedId = reserved.offerReserveId
                    val newPlexureCartId = reserved.plexureCartId
                    Timber.tag(logTag).d("addOfferToBag: Reserved ID $reservedId, plexureCartId:$newPlexureCartId")
                    reservedId to newPlexureCartId
                }
        } else {
            Timber.tag(logTag).d("addOfferToBag: Using existing reserved ID ${orderPromotion.reservedOfferId} - plexureCartId:${orderPromotion.plexureCartId}")
            Single.just(orderPromotion.reservedOfferId to orderPromotion.plexureCartId)
        }.flatMapCompletable { (reservedOfferId, updatedPlexureCartId) ->
            orderingRepository.addOfferToBag(reservedOfferId, updatedPlexureCartId, orderPromotion)
                .doOnComplete { 
                    Timber.tag(logTag).d("addOfferToBag: Successfully added deal.")
                }
                .doOnError { e -> Timber.tag(logTag).e(e, "addOfferToBag: Error adding deal.") }
        }
    }

    /**
     * doFinally logs after completion, error or disposal alike, so the "Finished" line does not
     * imply success.
     */
    fun validateBagWithUserSelectedPriceType(): Completable {
        Timber.tag(logTag).d("validateBagWithUserSelectedPriceType: Starting validation.")
        return orderingRepository.validateBagWithUserSelectedPriceType()
            .doOnSubscribe { Timber.tag(logTag).d("validateBagWithUserSelectedPriceType: Subscribed.") }
            .doFinally { 
                Timber.tag(logTag).d("validateBagWithUserSelectedPriceType: Finished (doFinally).")
            }
    }

    /**
     * Same wrapping as the user-selected variant; only the repository call differs.
     */
    fun validateBagWithoutUserSelectedPriceType(): Completable {
        Timber.tag(logTag).d("validateBagWithoutUserSelectedPriceType: Starting validation.")
        return orderingRepository.validateBagWithoutUserSelectedPriceType()
            .doOnSubscribe { Timber.tag(logTag).d("validateBagWithoutUserSelectedPriceType: Subscribed.") }
            .doFinally { 
                Timber.tag(logTag).d("validateBagWithoutUserSelectedPriceType: Finished (doFinally).")
            }
    }

    fun removeDealFromBag(bagPromotion: BagPromotion): Completable {
        Timber.tag(logTag).d("removeDealFromBag: Removing offerId ${bagPromotion.offerId}")
        return orderingRepository.removeDealFromBag(bagPromotion)
            .doOnComplete { 
                Timber.tag(logTag).d("removeDealFromBag: Successfully removed.")
            }
            .doOnError { e -> Timber.tag(logTag).e(e, "removeDealFromBag: Error removing deal.") }
    }

    /**
     * The result is only logged, so the caller never learns whether clearing failed.
     */
    fun clearPickupMethod() {
        Timber.tag(logTag).d("clearPickupMethod: Clearing Point of Distribution.")
        // Not returned to the caller; autoDispose disposes the call when the ViewModel is
        // cleared.
        orderingRepository.clearPickupMethod()
            .autoDispose(this)
            .subscribe(
                {
                    Timber.tag(logTag).d("clearPickupMethod: Successfully cleared.")
                },
                { e -> Timber.tag(logTag).e(e, "clearPickupMethod: Error clearing pickup method.") }
            )
    }

    /**
     * combineLatest emits nothing until both the bag and the deals stream have emitted once, then
     * emits the concatenated list on every change of either. Deal products come after loose
     * products.
     */
    fun getAllBagProducts(): Observable<List<BagProduct>> {
        Timber.tag(logTag).d("getAllBagProducts: Fetching all products from bag and deals.")
        val bagProducts = orderingRepository.getBag().distinctUntilChanged()
        val dealsInBag = orderingRepository.getDealsInBag().distinctUntilChanged()
            .map { deals ->
                deals.flatMap { it.products }.toList()
            }

        return Observables.combineLatest(bagProducts, dealsInBag) { products, dealsProducts ->
            Timber.tag(logTag)
                .d("getAllBagProducts: Combining ${products.size} bag products and ${dealsProducts.size} deal products.")
            products + dealsProducts
        }
    }

    fun getBagProductsQuantityRemaining(): Observable<Int> {
        Timber.tag(logTag).d("getBagProductsQuantityRemaining: Calculating.")
        // Example: with a maximum of 20, loose quantities 3 and 2, and one deal product of 4, the
        // remaining value is 20 − 9 = 11. defaultIfEmpty(0) only applies when the source completes
        // without emitting, giving the full maximum.
        return getAllBagProducts().flatMap { products ->
            Observable.just(products.sumOf { it.quantity })
        }
            .defaultIfEmpty(0)
            .map { totalQuantity -> configurationManager.order_itemMaximumQuantity - totalQuantity }
            .doOnNext { remaining -> Timber.tag(logTag).d("getBagProductsQuantityRemaining: $remaining items remaining.") }
    }

    /**
     * A negative remaining value, from a bag above the maximum, also counts as full.
     */
    fun isBagFull(): Observable<Boolean> {
        return getBagProductsQuantityRemaining()
            .map { quantityRemaining -> quantityRemaining <= 0 }
            .doOnNext { isFull -> Timber.tag(logTag).d("isBagFull: $isFull") }
    }

    /**
     * True only at exactly one remaining slot, so a full bag (0 or less) is not "almost full".
     */
    fun isBagAlmostFull(): Observable<Boolean> {
        return getBagProductsQuantityRemaining()
            .map { quantityRemaining -> quantityRemaining == 1 }
            .doOnNext { isAlmostFull -> Timber.tag(logTag).d("isBagAlmostFull: $isAlmostFull") }
    }

    fun getBagItemMaxQuantity(): Int {
        val max = configurationManager.order_itemMaximumQuantity
        Timber.tag(logTag).d("getBagItemMaxQuantity: Max quantity is $max")
        return max
    }

    /**
     * Unlike getAllBagProducts, no distinctUntilChanged is applied, so the same flag may be
     * emitted repeatedly as either source changes.
     */
    fun hasBag(): Observable<Boolean> {
        Timber.tag(logTag).d("hasBag: Checking if bag has any content.")
        return Observables.combineLatest(
            orderingRepository.getBag(),
            orderingRepository.getDealsInBag()
        ).map { (bagProducts, deals) ->
            val hasBag = bagProducts.isNotEmpty() || deals.isNotEmpty()
            Timber.tag(logTag).d("hasBag: $hasBag")
            hasBag
        }
    }

    fun getPaperBagAvailability(): Single<PaperBagAvailability> {
        Timber.tag(logTag).d("getPaperBagAvailability: Fetching.")
        return orderingRepository.getPaperBagAvailability().also { value ->
            Timber.tag(logTag).d("getPaperBagAvailability: Available = $value")
        }
    }

    /**
     * The bag's values while a paper bag is in the bag, null otherwise.
     */
    suspend fun getPaperBagProduct(): BagValues? =
        orderingRepository.getBagValues().awaitFirstOrNull()?.takeIf { it.isPaperBagAdded }

    /**
     * startWith gives an empty value set immediately. On error it emits emptyBagValues and then
     * completes, so later repository updates no longer reach that subscriber.
     */
    fun getBagValues(): Observable<BagValues> {
        Timber.tag(logTag).d("getBagValues: Fetching.")
        return orderingRepository.getBagValues()
            .startWith(emptyBagValues)
            .distinctUntilChanged()
            .doOnNext { values -> Timber.tag(logTag).d("getBagValues: Emitting bag values.") }
            .doOnError { error -> Timber.tag(logTag).e(error, "getBagValues: Error emitting bag values.") }
            .onErrorReturnItem(emptyBagValues)
    }

    /**
     * Each updateBagCount call counts the bag again for every subscriber.
     */
    private val bagCountUpdates = BehaviorSubject.createDefault(false)

    /**
     * A new chain is built on every access of this property. switchMap drops the previous inner
     * subscription on each updateBagCount and resubscribes to the repository, so the count is
     * recomputed from fresh emissions. Example: loose quantities 2 and 1 plus a deal product of 3
     * give 6.
     */
    val bagCount: Observable<Int> get() = bagCountUpdates.switchMap { distinct ->
        Timber.tag(logTag).d("getBagCount: Calculating total item count.")
        val bagProductCounts = orderingRepository.getBag().distinctUntilChanged()
        val dealCounts = orderingRepository.getDealsInBag().distinctUntilChanged()
            .map { deals -> deals.flatMap { it.products } }
        val counts = Observables.combineLatest(
            bagProductCounts,
            dealCounts
        ) { bagProducts, dealProducts ->
            val total = bagProducts.sumOf { it.quantity } + dealProducts.sumOf { it.quantity }
            Timber.tag(logTag).d("getBagCount: Count = $total")
            total
        }
        // The subject starts at false, so until updateBagCount(true) is called every emission of
        // either source produces a count, even an unchanged one.
        if (distinct) counts.distinctUntilChanged() else counts
    }

    /**
     * Counts the bag again, e.g. after a product was added or an order completed. With
     * [distinct] false the count is sent again even when it did not change.
     */
    fun updateBagCount(distinct: Boolean) {
        bagCountUpdates.onNext(distinct)
    }

    fun togglePaperBagProductAndValidate(includeBag: Boolean): Completable {
        Timber.tag(logTag).d("togglePaperBagProductAndValidate: Toggling with includeBag = $includeBag")
        return orderingRepository.togglePaperBagProductAndValidate(includeBag)
            .doOnComplete { 
                Timber.tag(logTag).d("togglePaperBagProductAndValidate: Successfully toggled.")
            }
            .doOnError { e -> Timber.tag(logTag).e(e, "togglePaperBagProductAndValidate: Error toggling paper bag.") }
    }

    fun getDealsInBag(): Observable<List<BagPromotion>> {
        Timber.tag(logTag).d("getDealsInBag: Fetching.")
        return orderingRepository.getDealsInBag()
            .doOnNext { deals -> Timber.tag(logTag).d("getDealsInBag: Emitting ${deals.size} deals.") }
    }

    /**
     * Only the first emission of each source is used. A non-empty product list answers true at
     * once; otherwise hasBag also checks deals. Any error, including a source that completes
     * before emitting, becomes false.
     */
    fun containsProducts(): Single<Boolean> {
        Timber.tag(logTag).d("containsProducts: Checking if bag contains any products or deals.")
        return getBag().firstOrError().flatMap {
            if (it.isNotEmpty()) {
                Single.just(true)
            } else {
                hasBag().firstOrError()
            }
        }.doOnError { e -> Timber.tag(logTag).e(e, "containsProducts: Error checking for products/deals.") }
            .onErrorReturn { false }
    }

    fun getBag(): Observable<List<BagProduct>> {
        Timber.tag(logTag).d("getBag: Fetching products.")
        return orderingRepository.getBag().doOnNext { products ->
            Timber.tag(logTag).d("getBag: Emitting ${products.size} products.")
        }
    }

    /**
     * A single snapshot of the three bag streams, so the screen can render products, deals and
     * validation state together.
     */
    data class BagViewData(
        val bagProducts: List<BagProduct>,
        val bagPromotions: List<BagPromotion>,
        val bagValidationValues: BagValidationValues
    )

    /**
     * Each source starts with a default (empty lists and a valid, empty validation result), so
     * combineLatest emits at once instead of waiting for all three repository streams.
     * distinctUntilChanged after startWith drops a first repository value equal to its default,
     * and further emissions that repeat the previous value.
     */
    fun getBagData(): Observable<BagViewData> {
        Timber.tag(logTag).d("getBagData: Fetching combined bag data.")
        return Observables.combineLatest(
            orderingRepository.getBag().startWith(emptyList<BagProduct>()).distinctUntilChanged(),
            orderingRepository.getDealsInBag().startWith(emptyList<BagPromotion>()).distinctUntilChanged(),
            orderingRepository.getBagValidation()
                .startWith(BagValidationValues(
                    promotionLimitExceeded = false,
                    isMinimalDeliveryLimitExceeded = false,
                    maxPromotions = 0,
                    unavailablePromotions = 0,
                    unavailableSelections = 0,
                    unavailableProducts = 0,
                    invalidQuantity = false,
                    bagValid = true,
                    restaurantClosed = false,
                    removedProducts = 0,
                    removedPromotions = 0,
                    bagValidationError = null,
                    unfulfilledConditionInOffer = false,
                    internalValidationFailed = false,
                    isLargeOrder = false,
                    scheduledTimeState = ScheduledTimeState.NotApplicable
                ))
                .distinctUntilChanged()
        ) { bagProducts: List<BagProduct>, bagPromotions: List<BagPromotion>, validationValues: BagValidationValues ->
            Timber.tag(logTag).d("getBagData: Combining data. Products: ${bagProducts.size}, Promotions: ${bagPromotions.size}, IsValid: ${validationValues.bagValid}")
            BagViewData(
                bagProducts = bagProducts,
                bagPromotions = bagPromotions,
                bagValidationValues = validationValues
            )
        }
            .doOnSubscribe { Timber.tag(logTag).d("getBagData: Subscribed.") }
            .doFinally { Timber.tag(logTag).d("getBagData: Finished.") }
    }
}
