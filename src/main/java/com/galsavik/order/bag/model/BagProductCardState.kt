package com.galsavik.order.bag.model

import com.ralnotra.presentation.c3order.models.OrderProductItem
import com.galsavik.ui.customcomponents.QuantityPickerState

/** UI state model for individual products inside the bag.
 *
 *  @property idPath identifier for this item in the bag
 *  @property orderProductItem product details
 *  @property quantityPickerState state for the quantity selector
 *  @property onEditClick callback to trigger edit action
 *  @property onDeleteClick callback to trigger deletion action
 */
data class BagProductCardState(
    val idPath: String,
    val orderProductItem: OrderProductItem,
    val quantityPickerState: QuantityPickerState,
    val onEditClick: () -> Unit,
    val onDeleteClick: () -> Unit,
)
