/*
 * Keeps the bag's items in a shared state handler and enforces quantity rules on every change.
 * Adds merge matching product items and refuse duplicate promotions. Adds and updates are both
 * refused if they would push the summed quantity over the remote-config limit. Validation builds a
 * request from the current items and the selected restaurant's point of distribution and channel,
 * then sends it through the data source. On success it replaces the stored items with the returned
 * ones; on an error response it marks the offending selections or product entries with the outage
 * name and returns the marked bag. A thrown failure becomes a critical-error state, except
 * cancellation, which is rethrown.
 */
package com.ralnotra.repository.bag

import app.renridex.api.mop.v1.models.cartTotalization.BagRequestV1
import app.renridex.api.mop.v1.models.cartTotalization.BagValidationQueryParamV1
import app.renridex.api.mop.v1.models.cartTotalization.DiscountRequestV1
import app.renridex.api.mop.v1.models.cartTotalization.RequestItemV1
import app.renridex.api.mop.v1.models.cartTotalization.ResponseItemV1
import app.mcdonalds.renridex.api.Channel
import com.ralnotra.lib.stateholder.restaurant.C3RestaurantStateHolder
import com.ralnotra.repository.bag.datasource.BagDataSource
import com.ralnotra.repository.bag.datasource.BagRepositoryRemoteConfig
import com.ralnotra.repository.bag.datasource.models.BagResponseState
import com.ralnotra.repository.bag.datasource.statehandler.MutableBagStateHandler
import com.ralnotra.repository.bag.models.BagOperationResult
import com.ralnotra.repository.bag.models.BagState
import com.ralnotra.repository.bag.models.BagValidationError
import com.ralnotra.repository.bag.models.InvalidQuantityException
import com.ralnotra.repository.bag.models.Item
import com.ralnotra.repository.bag.models.OutagesType
import com.ralnotra.repository.bag.models.toDomainModel
import com.ralnotra.repository.bag.models.toRequestItem
import java.util.concurrent.CancellationException
import kotlinx.serialization.json.Json
import com.ralnotra.core.restaurant.models.Channel as RestaurantChannel

/**
 * Implementation of [com.ralnotra.repository.bag.BagRepository].
 */
internal class BagRepositoryImpl(
    private val bagDataSource: BagDataSource,
    private val mutableBagStateHandler: MutableBagStateHandler,
    private val bagRepositoryRemoteConfig: BagRepositoryRemoteConfig,
    private val c3RestaurantStateHolder: C3RestaurantStateHolder,
    private val jsonDecoder: Json
) : BagRepository {
    @Throws(InvalidQuantityException::class)
    override suspend fun addBagItem(bagItem: Item): BagOperationResult {
        // Non-positive quantities are rejected before the limit check, so a negative quantity can
        // never lower the projected total and slip past it.
        if (bagItem.itemQuantity <= 0) {
            throw InvalidQuantityException("Unable to add zero or negative quantity item")
        }

        // The limit applies to summed units, not entries. Example: a bag total of 8 with a limit
        // of 10 refuses adding 3 (11) and returns MaxLimitExceeded(10, 8) with the bag untouched,
        // while adding 2 lands exactly on 10 and passes.
        if (getBagItemCount() + bagItem.itemQuantity > getMaxBagLimit()) {
            return BagOperationResult.MaxLimitExceeded(getMaxBagLimit(), getBagItemCount())
        }

        // Takes the first stored entry that isSame reports as matching. Here isSame is called on
        // the incoming item, while updateBagItem calls it on the stored one.
        val item = mutableBagStateHandler.bagItems.value.find { bagItem.isSame(it) }
        when {
            // product item found
            item is Item.ProductItem && bagItem is Item.ProductItem -> {
                // Only a product matched by a product is merged. The stored copy keeps its own
                // fields and takes the summed quantity, e.g. 2 stored plus 3 added becomes 5,
                // which the limit check above has already allowed.
                mutableBagStateHandler.update(
                    item.copy(quantity = item.itemQuantity + bagItem.itemQuantity)
                )
            }

            // promotion item found
            item is Item.PromotionItem && bagItem is Item.PromotionItem -> {
                // A second copy of the same promotion is refused and the bag is left unchanged,
                // even though the limit check already passed.
                return BagOperationResult.DuplicatePromotionError
            }

            // no combinable item found
            else -> mutableBagStateHandler.add(bagItem)
        }

        // Reached after a merge or after appending, which includes a match whose kind differs from
        // the incoming item.
        return BagOperationResult.Success
    }

    /**
     * Unlike addBagItem, the incoming quantity replaces the stored one instead of adding to it, so
     * only the difference counts against the limit.
     */
    override suspend fun updateBagItem(bagItem: Item): BagOperationResult {
        if (bagItem.itemQuantity <= 0) {
            throw InvalidQuantityException("Unable to update zero or negative quantity item")
        }

        // An item with no matching entry is reported, not added.
        val currentItem = mutableBagStateHandler.bagItems.value.find { it.isSame(bagItem) }
            ?: return BagOperationResult.MissingItemInBag

        // Example: total 9, limit 10, stored entry 2. Updating it to 4 gives a delta of 2 and a
        // projected 11, which is refused. Updating it to 1 gives a delta of -1, which cannot
        // exceed the limit.
        val quantityDelta = bagItem.itemQuantity - currentItem.itemQuantity
        if (getBagItemCount() + quantityDelta > getMaxBagLimit()) {
            return BagOperationResult.MaxLimitExceeded(getMaxBagLimit(), getBagItemCount())
        }

        // The whole incoming item is written back, so its other fields replace the stored ones
        // too.
        mutableBagStateHandler.update(bagItem)
        return BagOperationResult.Success
    }

    override suspend fun removeBagItem(bagItem: Item) {
        mutableBagStateHandler.removeItem(bagItem)
    }

    override suspend fun clearBagCache() {
        mutableBagStateHandler.clearState()
    }

    override fun clearInMemoryCache() {
        mutableBagStateHandler.clearInMemoryState()
    }

    override fun getMaxBagLimit(): Int = bagRepositoryRemoteConfig.maxBagItemQuantity

    /**
     * Gives code in the same module direct access to the handler, which changes bag state without
     * the quantity checks made here.
     */
    internal fun getMutableBagStateHandler(): MutableBagStateHandler = mutableBagStateHandler

    /**
     * Counts units, not entries: two entries with quantities 3 and 1 give 4.
     */
    override fun getBagItemCount(): Int {
        val sum =
            mutableBagStateHandler.bagItems.value
                .sumOf { it.itemQuantity }
        return sum
    }

    override fun isShowCalorieAdviceEnabled(): Boolean = bagRepositoryRemoteConfig.isShowCalorieAdviceEnabled

    override fun isShowPriceDisclaimerBeforeCheckoutEnabled(): Boolean = bagRepositoryRemoteConfig.isShowPriceDisclaimerBeforeCheckoutEnabled

    override fun isShowSummaryInGrossPriceEnabled(): Boolean = bagRepositoryRemoteConfig.isShowSummaryInGrossPriceEnabled

    override fun hasItemsInBag(): Boolean = mutableBagStateHandler.bagItems.value.isNotEmpty()

    /**
     * The comparison is strict. A total of 10 against a limit of 10 gives false, matching
     * addBagItem, which refuses any positive quantity at that point.
     */
    override fun canAddMoreItems(): Boolean = getBagItemCount() < getMaxBagLimit()

    /**
     * Preconditions are checked in order: items, restaurant, point of distribution, then channel.
     * The first one that fails returns an error state with one outage, and no remote call is made.
     */
    override suspend fun validateBagState(): BagState {
        // check if bag has items
        val bagItems = mutableBagStateHandler.bagItems.value.ifEmpty {
            return BagState.ErrorBagState(items = emptyList(), outages = listOf(OutagesType.ORDER_BAG_EMPTY))
        }

        // check if restaurant and pointOfDistribution has been selected
        val selectedRestaurant = c3RestaurantStateHolder.selectedRestaurant
            ?: return BagState.ErrorBagState(bagItems, listOf(OutagesType.ORDER_BAG_RESTAURANT_NOT_SELECTED))
        val pointOfDistribution = selectedRestaurant.selectedPointOfDistribution
            ?: return BagState.ErrorBagState(bagItems, listOf(OutagesType.ORDER_BAG_RESTAURANT_POD_NOT_SELECTED))

        // map the restaurant channel to the market engine channel
        val renriDexChannel = when (selectedRestaurant.channel) {
            RestaurantChannel.PICKUP -> Channel.PICKUP
            RestaurantChannel.EAT_IN -> Channel.EAT_IN
            RestaurantChannel.DELIVERY -> Channel.DELIVERY
            // An unknown channel maps to null, which the elvis below turns into the
            // channel-not-selected error.
            RestaurantChannel.UNKNOWN -> null
        } ?: return BagState.ErrorBagState(bagItems, listOf(OutagesType.ORDER_BAG_RESTAURANT_CHANNEL_NOT_SELECTED))

        // Each item is converted once and the mixed list is split by type. Product requests go to
        // items and discount requests go to discountChoices, so a result of any other type is left
        // out of the request.
        val requestItems = bagItems.map { it.toRequestItem() }
        // Out-of-geofence is always sent as false, and fee, deposit and donation choices are
        // always empty.
        val bagRequest = BagRequestV1(
            isOutOfGeofence = false,
            items = requestItems.filterIsInstance<RequestItemV1>(),
            storeArea = pointOfDistribution.storeArea,
            feeChoices = emptyList(),
            discountChoices = requestItems.filterIsInstance<DiscountRequestV1>(),
            depositChoices = emptyList(),
            donationChoices = emptyList()
        )
        // Only the remote call runs inside runCatching. Exceptions thrown while handling the
        // response, such as JSON decoding of error fields, are not caught here and reach the
        // caller.
        return runCatching {
            bagDataSource.validateBag(
                body = bagRequest,
                query = BagValidationQueryParamV1(
                    channel = renriDexChannel
                ),
                selectedRestaurant.id
            )
        }.fold(
            onSuccess = { response ->
                when (response) {
                    is BagResponseState.Data -> {
                        // Each response entry is converted according to its response type, and the
                        // response's list and order become the new bag.
                        val responseItems = response.data.items.map {
                            when (it) {
                                is ResponseItemV1.ResponseProductItemV1 -> Item.ProductItem.toDomainItem(it)
                                is ResponseItemV1.ResponsePromotionItemV1 -> Item.PromotionItem.toDomainItem(it)
                            }
                        }

                        // The stored bag is replaced wholesale, so a local entry absent from the
                        // response is dropped.
                        mutableBagStateHandler.setState(responseItems)

                        BagState.ValidBagState(
                            items = responseItems,
                            subTotal = response.data.subTotalPrice,
                            taxes = response.data.taxes.map { it.toDomainModel() }
                        )
                    }

                    is BagResponseState.Error -> {
                        // An outage is added only when an error actually marked an entry. The list
                        // can therefore be shorter than the error list or empty, and it can repeat
                        // a type.
                        val outages = mutableListOf<OutagesType>()
                        // Each error is first paired with its field, decoded from JSON into
                        // BagValidationError, or null when the error has no field.
                        response.error.errors.map { error ->
                            val outageType = OutagesType.get(error.reason)

                            // parse value from error.field or null
                            val errorField = error.field?.let {
                                jsonDecoder.decodeFromString(BagValidationError.serializer(), it)
                            }

                            outageType to errorField
                        }.forEach { (outageType, errorField) ->

                            // skip when errorField is null
                            if (errorField == null) {
                                // An error without a field cannot be tied to an entry, so it is
                                // skipped and adds no outage.
                                return@forEach
                            }

                            // get item from field item index
                            val errorBagItem = mutableBagStateHandler.bagItems.value[errorField.itemIndex]

                            // get the choice selection the error refers to
                            val selection = when (errorBagItem) {
                                is Item.ProductItem -> errorField.choice
                                is Item.PromotionItem -> errorField.choice
                                is Item.DiscountItem -> TODO()
                            }

                            // modify the item choice(s)
                            val modifiedItem = when (errorBagItem) {
                                is Item.ProductItem ->
                                    selection?.let { (choiceIndex, selectionIndex) ->
                                        errorBagItem.copy(
                                            choices = errorBagItem.choices.mapIndexed { i, choice ->
                                                if (i != choiceIndex) choice
                                                else choice.copy(items = choice.items.mapIndexed { j, selected ->
                                                    if (j != selectionIndex) selected
                                                    else selected.copy(inlineError = outageType.name)
                                                })
                                            }
                                        )
                                    }
                                is Item.PromotionItem ->
                                    selection?.let { (choiceIndex, selectionIndex) ->
                                        errorBagItem.copy(
                                            choices = errorBagItem.choices.mapIndexed { i, choice ->
                                                if (i != choiceIndex) choice
                                                else choice.copy(items = choice.items.mapIndexed { j, selected ->
                                                    if (j != selectionIndex) selected
                                                    else selected.copy(inlineError = outageType.name)
                                                })
                                            }
                                        )
                                    }

                                else -> null
                            }

                            // update bag
                            modifiedItem?.let {
                                // An outage is recorded only when something was actually marked.
                                // A product's isSame compares its choices, which the marking changes, so the
                                // entry is replaced at its index instead of through update.
                                mutableBagStateHandler.setState(
                                    mutableBagStateHandler.bagItems.value.mapIndexed { index, item ->
                                        if (index == errorField.itemIndex) it else item
                                    }
                                )
                                // Example: an error with itemIndex 1 and choice (0, 2) marks the
                                // third selection of the first choice of the second entry. Later
                                // errors index into this already-marked bag.
                                outages.add(outageType)
                            }

                            // mark the product item if the error refers to one of its customizations
                            val modifiedCustomizationItem = errorField.customizationId
                                ?.takeIf { errorBagItem is Item.ProductItem }
                                ?.let { customizationId ->
                                    errorBagItem as Item.ProductItem
                                    // A customization matches when the first component of its
                                    // destructuring equals the error's customizationId. With no
                                    // match, nothing is marked for this part.
                                    val selectedCustomization = errorBagItem.customization.find { (id) -> id == customizationId }
                                    // The inline error is set on the product entry itself, not on
                                    // the matched customization.
                                    selectedCustomization?.let { errorBagItem.copy(inlineError = outageType.name) }
                                }

                            // update bag
                            modifiedCustomizationItem?.let {
                                // Only the product's inlineError changes here, not its choices, so
                                // the entry is written back through update.
                                mutableBagStateHandler.update(it)
                                outages.add(outageType)
                            }
                        }

                        // Returns the live bag after every marking, not the list captured at the
                        // start, so callers receive the marked entries.
                        BagState.ErrorBagState(
                            items = mutableBagStateHandler.bagItems.value,
                            outages = outages.toList()
                        )
                    }
                }
            },
            onFailure = { e ->
                // Do NOT swallow coroutine cancellation (important for structured concurrency)
                if (e is CancellationException) {
                    // Any other failure from the call becomes a critical-error state carrying the
                    // items captured before the request.
                    throw e
                }
                BagState.ErrorBagState(
                    items = bagItems,
                    listOf(OutagesType.ORDER_BAG_CRITICAL_ERROR)
                )
            }
        )
    }
}
