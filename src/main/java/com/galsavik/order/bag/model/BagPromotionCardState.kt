package com.galsavik.order.bag.model

import com.OrderBagItem

/** UI state model for a promotional item inside the bag.
 *
 *  @property orderBagItem Raw item inside the bag to be rendered
 *  @property idPath Identifier for this item
 *  @property onEditClick Callback to trigger action to update this promotional item
 *  @property onDeleteClick Callback to trigger action to delete this promo item from the bag
 */
data class BagPromotionCardState(
    val orderBagItem: OrderBagItem,
    val idPath: String,
    val onEditClick: () -> Unit,
    val onDeleteClick: () -> Unit,
)
