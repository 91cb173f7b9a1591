/*
 * Models each state the order bag screen can emit: a loaded bag, a loading marker, or a generic
 * error. Every state extends TranslationComponent and builds its Translations on construction
 * through the inherited remoteStringRepository.
 */
package com.ralnotra.presentation.c3orderbag

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.TranslationComponent
import com.ralnotra.presentation.c3order.models.OrderProductItem
import com.ralnotra.presentation.error.CommonErrorState
import com.telnevel.revolver.RevolverState

public sealed class C3OrderBagState : TranslationComponent(), RevolverState {
    /**
     * Built eagerly for each state instance, so both strings are translated again whenever any
     * state is created.
     */
    public val translations: Translations = Translations()

    public inner class Translations {
        public val navigationButtonContentDescription: String =
            remoteStringRepository.translate(PhraseKeys.SHARED_CLOSE)

        public val oversheetScreenTitle: String =
            remoteStringRepository.translate(PhraseKeys.ORDER_BAG_SCREEN_OVERSHEET_TITLE)
    }

    /**
     * alerts defaults to an empty list, and the banner and disclaimer texts may be null.
     */
    public data class C3OrderBag(
        val alerts: List<String> = emptyList(),
        val itemsState: ItemsState,
        val bottomBannerText: String?,
        val disclaimerText: String?,
    ) : C3OrderBagState() {

        public sealed class ItemsState {
            public data class Empty(
                val title: String,
                val description: String,
                val viewMenuButtonText: String,
            ) : ItemsState()

            public data class Content(
                val items: List<OrderProductItem>,
                val subtotalText: String,
                val subTotalPriceText: String,
            ) : ItemsState()
        }
    }

    /**
     * This is a plain class rather than a data class, so two Loading instances compare by
     * identity.
     */
    public class Loading : C3OrderBagState()

    public data class GenericError(val errorState: CommonErrorState) :
        C3OrderBagState()
}
