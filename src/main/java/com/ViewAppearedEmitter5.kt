/*
 * Sends a ViewAppeared event carrying the stored list id to the product list view model, whenever
 * it is invoked within a coroutine scope.
 */
package com

import com.ralnotra.presentation.orderproductlistpage.OrderProductListPageEvent
import com.ralnotra.presentation.orderproductlistpage.OrderProductListPageViewModel

import kotlinx.coroutines.CoroutineScope

class ViewAppearedEmitter(
    val viewModel: OrderProductListPageViewModel,
    val listId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.emit(
            OrderProductListPageEvent.ViewAppeared(
                listId
            )
        )
    }
}
