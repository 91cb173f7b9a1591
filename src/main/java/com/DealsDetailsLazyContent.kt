/*
 * Adds the deal details rows to a lazy list in a fixed order: image, redeem controls, details,
 * upsize options when the deal has sizable offer content, then footer. Each row is its own item,
 * so the list composes them separately as they come into view.
 */
package com

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.ralnotra.presentation.dealsdetails.DealsDetailsState
import com.ralnotra.presentation.dealsdetails.DealsDetailsViewModel

/**
 * LazyColumn content that adds the deal details items.
 */
class DealsDetailsLazyContent(
    private val dealDetails: DealsDetailsState.DealDetails,
    private val dealId: String,
    private val viewModel: DealsDetailsViewModel,
    private val expandedState: MutableState<*>
) : (androidx.compose.foundation.lazy.LazyListScope) -> Unit {

    override fun invoke(lazyListScope: androidx.compose.foundation.lazy.LazyListScope) {
        val id = dealId
        val deal = dealDetails

        lazyListScope.item {
            DealDetailImageItem(id, deal)
        }
        lazyListScope.item {
            DealDetailRedeemItem(id, viewModel, deal)
        }
        lazyListScope.item {
            DealDetailItemContent(id, deal)
        }
        // Reading the property into a local lets the null check smart-cast it inside the item
        // lambda; when it is null the upsize row is skipped.
        val sizableOfferContent = deal.sizableOfferContent
        if (sizableOfferContent != null) {
            lazyListScope.item {
                UpsizeOptionsItemContent(sizableOfferContent, expandedState, id, viewModel)
            }
        }
        lazyListScope.item {
            DealDetailFooterItem(id, viewModel, deal)
        }
    }
}
