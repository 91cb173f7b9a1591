/*
 * Inputs the product list page reacts to: appearing with a raw params string, a product tap
 * identified by product and group ids, or back.
 */
package com.ralnotra.presentation.c3productlistpage

import com.telnevel.revolver.RevolverEvent

sealed class C3ProductListPageEvent : RevolverEvent {
    data class ViewAppeared(
        val params: String
    ) : C3ProductListPageEvent()
    data class ProductPressed(
        val productId: Long,
        val groupId: Long
    ) : C3ProductListPageEvent()
    data object BackPressed: C3ProductListPageEvent()
}
