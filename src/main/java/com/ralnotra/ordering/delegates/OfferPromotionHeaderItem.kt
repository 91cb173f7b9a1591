/*
 * Wraps one OrderPromotion as an adapter item for OfferPromotionHeaderDelegate. The item is
 * identified by the promotion's offerId as a string, while sameness, content comparison and span
 * size use the AdapterDelegateItem defaults.
 */
package com.ralnotra.ordering.delegates

import app.gmal.mop.mcd.order.OrderPromotion

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

import mcdonalds.core.delegatesadapter.AdapterDelegateItem

@FlowPreview
@ExperimentalCoroutinesApi
class OfferPromotionHeaderItem(
    val orderPromotion: OrderPromotion,
) : AdapterDelegateItem {
    override fun isItemTheSame(item: AdapterDelegateItem): Boolean = super.isItemTheSame(item)

    override fun comparisonId(): String = orderPromotion.offerId.toString()

    override fun isContentTheSame(item: AdapterDelegateItem): Boolean = super.isContentTheSame(item)

    override val spanSize: Int get() = super.spanSize
}
