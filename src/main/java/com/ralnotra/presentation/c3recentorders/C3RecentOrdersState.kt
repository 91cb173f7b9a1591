/*
 * Models the recent-orders screen as loading, a loaded list of orders, or a wrapped common error,
 * each carrying the screen's display strings.
 */
package com.ralnotra.presentation.c3recentorders

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.TranslationComponent
import com.ralnotra.core.recentOrders.models.RecentOrder
import com.ralnotra.presentation.error.CommonErrorState
import com.telnevel.revolver.RevolverState

sealed class C3RecentOrdersState: TranslationComponent(), RevolverState {

    class Loading : C3RecentOrdersState()

    data class RecentOrders(
        val recentOrders: List<RecentOrder>
    ) : C3RecentOrdersState()

    data class GenericError(val errorState: CommonErrorState): C3RecentOrdersState()

    /**
     * Created along with each state instance, so the remote strings are resolved at that moment,
     * not on later access.
     */
    val translations = Translations()

    inner class Translations {
        /**
         * Only this and the close-button text go through the inherited remote string repository;
         * the other strings are fixed English text.
         */
        val navigationButtonContentDescription = PhraseKeys.run { remoteStringRepository.translate(SHARED_BACK) }
        val screenTitle = "Recent orders"
        val addToOrderButtonText = "Add to order"

        val warningAlertTitle = "Unable to add order"
        val warningAlertDescription = "This order can't be added right now. Please try again later."
        val warningAlertButtonText = PhraseKeys.run { remoteStringRepository.translate(SHARED_CLOSE) }
    }
}
