/*
 * Dispatches on a fixed caseIndex to one of 21 numbered handlers plus a fallback, each written for
 * a different BagViewModel stream. Most log the incoming value or throwable with Timber under the
 * view model's logTag. Cases 7, 16 and 19 also push true into validatingSubject when a
 * subscription arrives, and cases 1, 8, 11 and 20 compute and return a value. Each case first
 * casts the input to the type it expects, so an input of any other type throws ClassCastException.
 * All other cases return Unit.
 */
package com

import com.ralnotra.ordering.bag.viewmodel.BagViewModel
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import kotlin.Pair
import mcdonalds.dataprovider.loyalty.model.ReserveOffer
import timber.log.Timber

/**
 * caseIndex is set at construction and picks the branch on every call; any index outside 0..20,
 * negatives included, falls to the last branch and is logged as a removeDealFromBag failure.
 */
@Suppress("UNCHECKED_CAST")
class BagViewModelLogger(val viewModel: BagViewModel, val caseIndex: Int) : (Any?) -> Any?{
    override fun invoke(success: Any?): Any? {
            val TAG  = viewModel.logTag
            when (caseIndex) {
                0 -> {
                    // Nullable casts only check the type, so null passes and is logged as "null".
                    success as Boolean?
                    Timber.tag(TAG).d("isValidating: State is $success")
                }
                1 -> {
                    // This cast is non-null, so a null count throws here.
                    success as Int
                    // Remaining capacity is the maximum minus the current count. For example, a
                    // maximum of 10 with 7 items gives 3, and a count above the maximum gives a
                    // negative result.
                    return viewModel.getBagItemMaxQuantity() - success
                }
                2 -> {
                    success as Int?
                    Timber.tag(TAG).d("getBagProductsQuantityRemaining: Remaining = $success")
                }
                3 -> {
                    success as Boolean?
                    Timber.tag(TAG).d("isBagAlmostFull: $success")
                }
                4 -> {
                    // The input is never cast, so any value, including null, is accepted.
                    Timber.tag(TAG).d("getBagValues: Emitted new values.")
                }
                5 -> {
                    success as Throwable?
                    Timber.tag(TAG).e(success, "getBagValues: Error fetching values. Returning default.")
                }
                6 -> {
                    success as Throwable?
                    Timber.tag(TAG).e(success, "clearPickupMethod: Failed.")
                }
                7 -> {
                    success as Disposable?
                    Timber.tag(TAG).d("validateBagWithoutUserSelectedPriceType: Subscribed, setting isValidating to true.")
                    // Validation is marked as in progress as soon as the subscription happens; the
                    // Disposable itself is only type-checked and never used.
                    viewModel.validatingSubject.onNext(true)
                }
                8 -> {
                    success as ReserveOffer
                    Timber.tag(TAG).d("addOfferToBag: Offer reserved with ID ${success.offerReserveId} - plexureCartId:${success.plexureCartId}")
                    // Returns the reserve ID and cart ID as a pair, the same two values logged
                    // above.
                    return success.offerReserveId to success.plexureCartId
                }
                9 -> {
                    Timber.tag(TAG).d("getTipping: Emitted new values.")
                }
                10 -> {
                    success as Throwable?
                    Timber.tag(TAG).e(success, "getTipping: Error fetching values. Returning default.")
                }
                11 -> {
                    success as List<*>
                    // Takes only the first emission of the bag's deals (firstOrError makes the
                    // Single fail if none arrives) and answers whether every product in the input
                    // list is among them.
                    return viewModel.getDealsInBag().firstOrError().flatMap {
                            deals ->
                        var result = true
                        run loop@{
                            success.forEach Block@{
                                product ->
                                if (result) {
                                    // Once one product is missing, result stays false and later
                                    // products are not checked. For example, input [A, B] with
                                    // deals [A, C] gives false. An empty input list gives true.
                                    result = (deals.contains(product))
                                }
                            }
                        }
                        return@flatMap Single.just(result)
                    }
                }
                12 -> {
                    success as Throwable?
                    Timber.tag(TAG).e(success, "containsProducts: Error checking bag content.")
                }
                13 -> {
                    success as Throwable?
                    Timber.tag(TAG).e(success, "removeFromBag: Failed.")
                }
                14 -> {
                    // A null input throws here instead of logging a size.
                    val list = success as List<*>
                    Timber.tag(TAG).d("getBag: Found ${list.size} products.")
                }
                15 -> {
                    success as Throwable?
                    Timber.tag(TAG).e(success, "togglePaperBagProductAndValidate: Failed.")
                }
                16 -> {
                    // This case works like case 7, but the log message names getBagData.
                    success as Disposable?
                    Timber.tag(TAG).d("getBagData: Subscribed, setting isValidating to true.")
                    viewModel.validatingSubject.onNext(true)
                }
                17 -> {
                    success as Boolean?
                    Timber.tag(TAG).d("isBagFull: $success")
                }
                18 -> {
                    val list = success as List<*>
                    Timber.tag(TAG).d("getDealsInBag: Found ${list.size} deals.")
                }
                19 -> {
                    success as Disposable?
                    Timber.tag(TAG).d("validateBagWithUserSelectedPriceType: Subscribed, setting isValidating to true.")
                    viewModel.validatingSubject.onNext(true)
                }
                20 -> {
                    // At runtime this cast verifies only Pair, not the element types of the two
                    // collections.
                    success as Pair<Collection<*>, Collection<*>>
                    // Returns true when either collection has an element, for example (empty, [x])
                    // gives true, and false only when both are empty.
                    return (success.first.isNotEmpty() || success.second.isNotEmpty()).also{
                        Timber.tag(TAG).d("hasBag: Result = $it")
                    }
                }
                else -> {
                    success as Throwable?
                    Timber.tag(TAG).e(success, "removeDealFromBag: Failed.")
                }
            }
            // Every branch without its own return ends here, so the logging cases produce Unit.
            return Unit
        }
}
