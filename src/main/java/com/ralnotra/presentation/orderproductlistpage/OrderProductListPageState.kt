/*
 * Models the page as loading, loaded content or a generic error, where every state can also look
 * up translated text.
 */
package com.ralnotra.presentation.orderproductlistpage

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.TranslationComponent
import com.ralnotra.presentation.error.CommonErrorState
import com.ralnotra.presentation.orderproductlistpage.models.OrderBagBar
import com.ralnotra.presentation.orderproductlistpage.models.OrderProductCategory
import com.telnevel.revolver.RevolverState

sealed class OrderProductListPageState : TranslationComponent(), RevolverState {
    class Loading : OrderProductListPageState()
    /**
     * The bag bar is nullable, so loaded content can be shown without one.
     */
    data class OrderProductListPage(val header: String, val productCategories: List<OrderProductCategory>, val bagBar: OrderBagBar?) : OrderProductListPageState()
    data class GenericError(val errorState: CommonErrorState) : OrderProductListPageState()

    /**
     * Each state object builds its own Translations when it is created, so the back button text is
     * looked up once per state.
     */
    val translations = Translations()

    /**
     * It is an inner class so its lookups can use the enclosing state's members.
     */
    inner class Translations {
        val navigationButtonContentDescription: String = remoteStringRepository.translate(PhraseKeys.SHARED_BACK)
    }
}
