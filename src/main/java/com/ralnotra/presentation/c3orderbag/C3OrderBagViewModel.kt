/*
 * Drives the order bag screen by turning the bag repository's validated contents into display
 * state, then handling quantity changes, item removal and leaving the screen. The ViewAppeared
 * event has to come first, because it sets params and, through buildItemsState, cachedBagState,
 * and the later handlers read both lateinit fields. Every bag change is followed by
 * buildItemsState. That call revalidates the bag, replaces cachedBagState and rebuilds the rows,
 * so slot numbers in later events match the list last shown. Removing an item takes two steps: a
 * delete press only emits a confirmation dialog effect, and the confirm event does the removal.
 */
package com.ralnotra.presentation.c3orderbag

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.lib.stringutils.currency.DefaultCurrencyFormatter
import com.ralnotra.lib.stringutils.energy.EnergyFormatter
import com.ralnotra.presentation.c3order.models.OrderProductItem
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.repository.bag.BagRepository
import com.ralnotra.repository.bag.models.BagOperationResult
import com.ralnotra.repository.bag.models.BagState
import com.ralnotra.repository.bag.models.Choice
import com.ralnotra.repository.bag.models.Item
import com.ralnotra.repository.bag.models.ItemState
import com.telnevel.revolver.Emitter
import com.telnevel.revolver.RevolverErrorHandler
import com.telnevel.revolver.RevolverViewModel

class C3OrderBagViewModel(
    private val remoteStringRepository: RemoteStringRepository,
    private val navigation: Navigation,
    private val bagRepository: BagRepository,
    private val currencyFormatter: DefaultCurrencyFormatter,
    private val energyFormatter: EnergyFormatter,
    errorHandler: RevolverErrorHandler<C3OrderBagState, C3OrderBagEffect, Throwable>,
    initialState: C3OrderBagState = C3OrderBagState.Loading()
) : RevolverViewModel<C3OrderBagEvent, C3OrderBagState, C3OrderBagEffect>(initialState) {

    /**
     * Set in onViewAppeared. navigateBack reads origin and requestId from it, so leaving the
     * screen before ViewAppeared has run fails on an uninitialized lateinit property.
     */
    internal lateinit var params: Route.C3OrderBag.Params
    /**
     * The bag snapshot the current rows were built from. Event slot numbers are looked up here, so
     * a slot means the same row the user saw.
     */
    internal lateinit var cachedBagState: BagState

    init {
        addEventHandler(::onViewAppeared)
        addEventHandler(::onItemEditPressed)
        addEventHandler(::onItemDeletePressed)
        addEventHandler(::onRemoveItemConfirmed)
        addEventHandler(::onItemQuantityChanged)
        addEventHandler(::onOrderMorePressed)
        addEventHandler(::onReviewOrderPressed)
        addEventHandler(::onViewMenuPressed)

        addErrorHandler(errorHandler)
    }

    private suspend fun onViewAppeared(
        event: C3OrderBagEvent.ViewAppeared,
        update: Emitter<C3OrderBagState, C3OrderBagEffect>
    ) {
        // Params are decoded before anything else, because both the screen-view report and any
        // later navigateBack depend on them.
        params = navigation.deserializeRouteParams(Route.C3OrderBag, event.params)
        navigation.setCurrentRouteOnScreenView(RouteInstance.from(Route.C3OrderBag, params))

        // Besides returning the rows, this fills cachedBagState, which the quantity and removal
        // handlers require.
        val itemsState = buildItemsState()
        // The disclaimer and the bottom banner are each switched on by a repository flag; when a
        // flag is off, its field is null.
        val state = C3OrderBagState.C3OrderBag(
            itemsState = itemsState,
            disclaimerText = if (bagRepository.isShowPriceDisclaimerBeforeCheckoutEnabled()) {
                "Please note prices may vary at the time of purchase"
            } else {
                null
            },
            bottomBannerText = if (bagRepository.isShowCalorieAdviceEnabled()) {
                "2,000 calories a day is used for general nutrition advice, but calorie needs vary. Additional information upon request."
            } else {
                null
            }
        )
        update.state(state)

        // Loaded is reported only after the first content state has been emitted.
        navigation.onScreenDataLoaded(Route.C3OrderBag)
    }

    private suspend fun onItemEditPressed(
        event: C3OrderBagEvent.ItemEditPressed,
        update: Emitter<C3OrderBagState, C3OrderBagEffect>
    ) {
    }

    private suspend fun onItemDeletePressed(
        event: C3OrderBagEvent.ItemDeletePressed,
        update: Emitter<C3OrderBagState, C3OrderBagEffect>
    ) {
        // Nothing in the bag changes here. The slot travels inside the dialog effect so the later
        // RemoveItemConfirmed event can name the same row.
        val effect = C3OrderBagEffect.ShowRemoveItemDialog(
            slot = event.slot,
            title = remoteStringRepository.translate(PhraseKeys.ORDER_BAG_SCREEN_REMOVE_ITEM_DIALOG_TITLE),
            description = remoteStringRepository.translate(PhraseKeys.ORDER_BAG_SCREEN_REMOVE_ITEM_DIALOG_DESCRIPTION),
            removeButtonText = remoteStringRepository.translate(PhraseKeys.ORDER_BAG_SCREEN_REMOVE_ITEM_DIALOG_REMOVE_BUTTON),
            cancelButtonText = remoteStringRepository.translate(PhraseKeys.SHARED_CANCEL),
        )
        update.effect(effect)
    }

    private suspend fun onItemQuantityChanged(
        event: C3OrderBagEvent.ItemQuantityChanged,
        update: Emitter<C3OrderBagState, C3OrderBagEffect>
    ) {
        // Only the content state can be edited; if this arrives while still Loading,
        // requireNotNull throws IllegalArgumentException.
        val oldState = requireNotNull(state.value as? C3OrderBagState.C3OrderBag) { "Invalid view model state" }

        // The cached bag must be an ItemState, which holds indexable items; any other bag state
        // fails here.
        val bagState = requireNotNull(cachedBagState as? ItemState) { "Invalid bag state for bag operation" }

        // A slot outside the list, or a row that is not a product, ends the handler with no state
        // update.
        val item = bagState.items.getOrNull(event.slot)
        if (item !is Item.ProductItem) return

        // Only the quantity changes; the repository decides whether the new total fits the bag
        // limit.
        val orderProductItem = item.copy(quantity = event.newQuantity)
        when (val result = bagRepository.updateBagItem(orderProductItem)) {
            is BagOperationResult.MaxLimitExceeded -> {
                // The limit from the result fills the "limit" placeholder of the alert phrase.
                val alert = remoteStringRepository.translate(
                    PhraseKeys.ORDER_BAG_SCREEN_MAX_ITEMS_ALERT,
                    mapOf("limit" to result.limit)
                )
                // The rows stay as they were, and this single alert replaces any earlier alerts.
                val newState = oldState.copy(alerts = listOf(alert))
                update.state(newState)
            }
            else -> {
                // Any other result rebuilds the rows from the revalidated bag, which also
                // refreshes each row's maxQuantity. copy carries over any earlier alerts
                // unchanged.
                val itemsState = buildItemsState()
                val newState = oldState.copy(itemsState = itemsState)
                update.state(newState)
            }
        }
    }

    private suspend fun onOrderMorePressed(
        event: C3OrderBagEvent.OrderMorePressed,
        update: Emitter<C3OrderBagState, C3OrderBagEffect>
    ) {
        // Ordering more and viewing the menu both leave through navigateBack.
        navigateBack(update)
    }

    private suspend fun onRemoveItemConfirmed(
        event: C3OrderBagEvent.RemoveItemConfirmed,
        update: Emitter<C3OrderBagState, C3OrderBagEffect>
    ) {
        val oldState = requireNotNull(state.value as? C3OrderBagState.C3OrderBag) { "Invalid view model state" }

        val bagState = requireNotNull(cachedBagState as? ItemState) { "Invalid bag state for bag operation" }

        // The slot is looked up in the snapshot taken when the rows were last built; an unknown
        // slot returns with no bag change and no state update.
        when (val item = bagState.items.getOrNull(event.slot)) {
            is Item.ProductItem -> bagRepository.removeBagItem(item)
            is Item.PromotionItem -> TODO("Not implemented yet")
            is Item.DiscountItem -> TODO("Not implemented yet")
            else -> return
        }

        // After removal the bag is revalidated and the rows rebuilt, so the subtotal and remaining
        // capacity reflect the smaller bag.
        val itemsState = buildItemsState()
        val newState = oldState.copy(itemsState = itemsState)
        update.state(newState)
    }

    private suspend fun onReviewOrderPressed(
        event: C3OrderBagEvent.ReviewOrderPressed,
        update: Emitter<C3OrderBagState, C3OrderBagEffect>
    ) {
    }

    private suspend fun onViewMenuPressed(
        event: C3OrderBagEvent.ViewMenuPressed,
        update: Emitter<C3OrderBagState, C3OrderBagEffect>
    ) {
        navigateBack(update)
    }

    /**
     * Converts nested choices recursively, so the output is as deep as the data. Example: a choice
     * with items A and B, where A has one choice holding item C, gives [A(choices=[C]),
     * B(choices=[])].
     */
    private fun toOrderProductItems(choice: Choice): List<OrderProductItem> {
        return choice.items.map {
            OrderProductItem(
                id = it.id.toString(),
                name = it.name,
                inlineError = it.inlineError,
                choices = it.choices.flatMap { toOrderProductItems(it) }
            )
        }
    }

    private suspend fun navigateBack(update: Emitter<C3OrderBagState, C3OrderBagEffect>) {
        // When opened from home, hand back a redirect to the order wall
        if (params.origin == Route.C3OrderBag.Params.Origin.C3Home) {
            // The redirect can only be delivered against a request id; without one this throws
            // IllegalStateException and the dismiss below never runs.
            val requestId = params.requestId ?: throw IllegalStateException("Missing requestId for redirect")

            val results = Route.C3OrderBag.C3OrderBagResult(RouteInstance.from(Route.C3OrderWall))
            navigation.setResult(requestId, results)
        }
        // Dismissal happens for every origin. The result, when there is one, is stored before this
        // point so it exists when the screen closes.
        update.effect(C3OrderBagEffect.Navigation(navigation.dismiss()))
    }

    private suspend fun buildItemsState(): C3OrderBagState.C3OrderBag.ItemsState {
        // The snapshot is stored before mapping so that the rows and cachedBagState always come
        // from the same validation.
        cachedBagState = bagRepository.validateBagState()
        return when (val bagState = cachedBagState) {
            is BagState.EmptyBagState -> {
                C3OrderBagState.C3OrderBag.ItemsState.Empty(
                    title = remoteStringRepository.translate(PhraseKeys.ORDER_BAG_SCREEN_EMPTY_TITLE),
                    description = remoteStringRepository.translate(PhraseKeys.ORDER_BAG_SCREEN_EMPTY_DESCRIPTION),
                    viewMenuButtonText = remoteStringRepository.translate(PhraseKeys.ORDER_BAG_SCREEN_EMPTY_VIEW_MENU_BUTTON)
                )
            }
            is BagState.ValidBagState -> {
                val items = bagState.items
                // The remaining capacity is the bag limit minus the current item count, and every
                // row gets the same value. Example: limit 20 with 12 items in the bag gives
                // maxQuantity 8 on each row.
                val maxNumberOfItems = bagRepository.getMaxBagLimit() - bagRepository.getBagItemCount()
                // priceText is the current price; when a discount applies, the original price is
                // also formatted into discountedPriceText, otherwise that field is null.
                C3OrderBagState.C3OrderBag.ItemsState.Content(
                    items = items.map { item ->
                        when (item) {
                            is Item.ProductItem -> OrderProductItem(
                                id = item.id.toString(),
                                name = item.name,
                                customizations = item.customization.mapNotNull { customization ->
                                    val additionalItems = customization.defaultQuantity - customization.quantity
                                    // The difference is default minus current quantity. Example:
                                    // default 1 and quantity 0 gives 1, so "- Cheese" marks a
                                    // removal. Default 0 and quantity 2 gives -2, so "+ Cheese"
                                    // marks an addition. An equal quantity gives null, and
                                    // mapNotNull drops it.
                                    when {
                                        additionalItems > 0 -> "- ${customization.name}"
                                        additionalItems < 0 -> "+ ${customization.name}"
                                        else -> null
                                    }
                                },
                                choices = item.choices.flatMap { choice -> toOrderProductItems(choice) },
                                quantity = item.itemQuantity,
                                caloriesText = energyFormatter.format(item.energy),
                                imageUrl = item.imageUrl,
                                imageAccessibilityText = item.name,
                                maxQuantity = maxNumberOfItems,
                                priceText = currencyFormatter.format(item.price),
                                discountedPriceText = if (item.isDiscountApplied) currencyFormatter.format(item.originalPrice) else null,
                                inlineError = item.inlineError
                            )
                            is Item.PromotionItem -> TODO("Not implemented yet")
                            is Item.DiscountItem -> TODO("Not implemented yet")
                        }
                    },
                    subtotalText = if (bagRepository.isShowSummaryInGrossPriceEnabled()) {
                        // When the gross-price flag is on, the subtotal label uses the phrase that
                        // states VAT is included.
                        remoteStringRepository.translate(PhraseKeys.ORDER_BAG_SCREEN_SUBTOTAL_INCL_VAT)
                    } else {
                        remoteStringRepository.translate(PhraseKeys.ORDER_BAG_SCREEN_SUBTOTAL)
                    },
                    subTotalPriceText = currencyFormatter.format(bagState.subTotal)
                )
            }
            is BagState.ErrorBagState -> {
                TODO("Not yet implemented")
            }
        }
    }
}
