package com.ralnotra.repository.bag

import com.ralnotra.repository.bag.models.BagOperationResult
import com.ralnotra.repository.bag.models.BagState
import com.ralnotra.repository.bag.models.InvalidQuantityException
import com.ralnotra.repository.bag.models.Item

/**
 * Interface for bag repository operations.
 */
public interface BagRepository {
    /**
     * Adds an item to the bag.
     * If a matching product item already exists, the quantities will be combined.
     * A matching promotion item results in a duplicate promotion error.
     *
     * @param bagItem The item to add to the bag
     */
    @Throws(InvalidQuantityException::class)
    public suspend fun addBagItem(bagItem: Item): BagOperationResult

    /**
     * Updates an existing item in the bag.
     * The item to update is identified with [Item.isSame].
     *
     * @param bagItem The item to update in the bag
     */
    public suspend fun updateBagItem(bagItem: Item): BagOperationResult

    /**
     * Removes an item from the bag.
     *
     * @param bagItem The item to remove from the bag
     */
    public suspend fun removeBagItem(bagItem: Item)

    /**
     * Clears all items from the bag.
     */
    public suspend fun clearBagCache()

    /**
     * Clears the in-memory bag state.
     */
    public fun clearInMemoryCache()

    /**
     * Gets the maximum allowed quantity for items from remote config.
     */
    public fun getMaxBagLimit(): Int

    /**
     * Gets the total count of items in the bag.
     */
    public fun getBagItemCount(): Int

    /**
     * Validates the bag against the selected restaurant and returns the resulting state.
     */
    public suspend fun validateBagState(): BagState

    /**
     * Gets the showCalorieAdvice setting from remote config.
     */
    public fun isShowCalorieAdviceEnabled(): Boolean

    /**
     * Gets the showPriceDisclaimerBeforeCheckout setting from remote config.
     */
    public fun isShowPriceDisclaimerBeforeCheckoutEnabled(): Boolean

    /**
     * Gets the showSummaryInGrossPrice setting from remote config.
     */
    public fun isShowSummaryInGrossPriceEnabled(): Boolean

    /**
     * Checks if the bag contains any items.
     */
    public fun hasItemsInBag(): Boolean

    /**
     * Checks if the bag item count is still below the max bag limit.
     */
    public fun canAddMoreItems(): Boolean
}
