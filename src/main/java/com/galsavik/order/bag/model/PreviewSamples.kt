/*
 * Builds fixed sample data for bag and promotion card previews. One nested product item feeds a
 * base promotion. Copies of that promotion with a changed title, type or item list are wrapped
 * into card states by createDealRewardCardState. Error variants come from withInlineError plus the
 * promotion-level error message. Top-level vals initialize in declaration order, so each sample
 * may only read samples declared above it.
 */
package com.galsavik.order.bag.model

import com.BagPromotion
import com.OrderProductItem
import com.PromotionType
import com.QuantityPickerState

private const val DEFAULT_ID_PATH = ""
private const val SAMPLE_ERROR_MESSAGE = "Currently unavailable"
/**
 * One instance is placed twice in the choices below, so both list entries refer to the same
 * object.
 */
private val sauceChoiceSample = OrderProductItem(
    name = "Honey Mustard",
    customizations = listOf(),
    choices = listOf()
)
private val productName = "10 pc Chicken McNugget® w/ Sauce"
/**
 * Three levels deep: the top item, its three choices, and two sauce choices under the first
 * choice.
 */
val orderProductItemSample = OrderProductItem(
    name = productName,
    customizations = listOf(),
    choices = listOf(
        OrderProductItem(
            name = productName,
            customizations = listOf(),
            choices = listOf(
                sauceChoiceSample,
                sauceChoiceSample,

            )
        ),
        OrderProductItem(
            name = "Medium French Fries",
            customizations = listOf(),
            choices = listOf(),
        ),
        OrderProductItem(
            name = "Medium Coca-Cola® Zero",
            customizations = listOf("No ice"),
            choices = listOf()
        )
    ),
    image = "https://images.example/is/image/sample/ngk_gui_nl_main_big_mac",
    quantity = 1,
    calories = "520 Cal",
    price = "$5.29",
    unitPrice = "$0.00"
)
/**
 * All six items in the tree get the message: the top item, its three choices and the two sauces.
 */
val orderProductItemWithInlineErrorsSample = orderProductItemSample.withInlineError(
    message = SAMPLE_ERROR_MESSAGE
)
val quantityPickerStateSample = QuantityPickerState(9, 1, "Chip Dropdown", DEFAULT_ID_PATH) { }
val basePromotionSample = BagPromotion(
    id = "1",
    quantity = 1,
    items = listOf(orderProductItemSample),
    title = productName,
    type = PromotionType.Reward,
    errorMessage = null,
    pointValue = "-100 pts",
    expiresOn = "Valid thru 2022-03-06",
    termsUrl = "https://assets.example/ae/mop/categories/EVM.png?h=800&v=1721823595082026&w=800&s=86f9e0e4",
    quantityPickerState = null,
    canLoadDetails = true
)
/**
 * Only the title and type differ from the base; items, points and expiry are kept.
 */
val dealRewardCardStateDealSample =
    basePromotionSample.copy(title = "€7 Medium 10 pc Chicken McNugget® Meal", type = PromotionType.Deal).createDealRewardCardState()
val dealRewardCardStateRewardSample = basePromotionSample.createDealRewardCardState()
val dealRewardCardStateMultiProductDealSample =
    basePromotionSample
        .copy(
            items = listOf(
                OrderProductItem(name = "Big Mac™", quantity = 1, price = "$6.25"),
                OrderProductItem(name = "Big Mac™", quantity = 1, price = "$6.25"),
                OrderProductItem(name = "Sprite® sans sucres 25CL", quantity = 1, price = "$0.00", unitPrice = "$2.65")
            ),
            title = "GMAO Buy 2 big mac get any drink free",
            type = PromotionType.Deal
        ).createDealRewardCardState()
/**
 * createDealRewardCardState stores the receiver itself, so this is basePromotionSample.
 */
val rewardPromotionSample = dealRewardCardStateRewardSample.orderBagItem
/**
 * Errors go on two levels: every nested item through withInlineError, and the promotion itself
 * through errorMessage.
 */
val rewardPromotionWithErrorsSample = rewardPromotionSample.copy(
    items = rewardPromotionSample.items.map { nestedItem ->
        nestedItem.withInlineError(
            message = SAMPLE_ERROR_MESSAGE
        )
    },
    errorMessage = SAMPLE_ERROR_MESSAGE
)
val dealRewardCardStateRewardWithErrorsSample =
    dealRewardCardStateRewardSample.copy(
        orderBagItem = rewardPromotionWithErrorsSample
    )
/**
 * Starts from the reward-with-errors state, so all inline and promotion errors carry over; only
 * the type becomes Deal, and the title stays the base product name.
 */
val dealRewardCardStateDealWithErrorsSample =
    dealRewardCardStateRewardWithErrorsSample.copy(
        orderBagItem =
        dealRewardCardStateRewardWithErrorsSample.orderBagItem
            .copy(type = PromotionType.Deal)
    )

/**
 * Both callbacks are empty lambdas, so card actions in previews do nothing.
 */
private fun BagPromotion.createDealRewardCardState() = BagPromotionCardState(
    orderBagItem = this,
    errorMessage = DEFAULT_ID_PATH,
    onEmptyAction = { },
    noOpAction = { }
)

// Sets the inline error on this item and, recursively, on all of its choices.
private fun OrderProductItem.withInlineError(message: String): OrderProductItem = copy(
    choices = choices.map { nestedItem ->
        nestedItem.withInlineError(
            message = message
        )
    },
    inlineErrorMessage = message
)
