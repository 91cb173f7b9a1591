/*
 * Screen states of the product list page: loaded content with a header and layout, a generic
 * error, or loading. Each state, whatever its case, holds one shared Translations instance of
 * resolved label strings.
 */
package com.ralnotra.presentation.c3productlistpage

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.TranslationComponent
import com.ralnotra.presentation.c3productlistpage.models.C3ProductListPageLayout
import com.ralnotra.presentation.error.CommonErrorState
import com.telnevel.revolver.RevolverState

sealed class C3ProductListPageState : TranslationComponent(), RevolverState {
    /**
     * Initialized when the sealed base is constructed, so every new state instance, including each
     * Loading, runs all six translate calls.
     */
    val translations = Translations()

    data class C3ProductListPage(
        val header: String,
        val layout: C3ProductListPageLayout
    ) : C3ProductListPageState()

    data class GenericError(
        val errorState: CommonErrorState
    ) : C3ProductListPageState()

    /**
     * A plain class rather than an object, so each instance is distinct and compares by identity.
     */
    class Loading : C3ProductListPageState()

    /**
     * Inner, so its properties can use remoteStringRepository through the enclosing state
     * instance.
     */
    inner class Translations {
        val navigationButtonContentDescription = remoteStringRepository.translate(PhraseKeys.SHARED_BACK)
        val productUnavailableLabel = remoteStringRepository.translate(PhraseKeys.ORDER_PRODUCTLIST_PRODUCT_UNAVAILABLE)
        val mealLabel = remoteStringRepository.translate(PhraseKeys.ORDER_PRODUCTLIST_MEAL)
        val bottleDepositLabel = remoteStringRepository.translate(PhraseKeys.ORDER_PRODUCTLIST_BOTTLE_DEPOSIT)
        val productAccessibilityHintLabel = remoteStringRepository.translate(PhraseKeys.ORDER_PRODUCTLIST_PRODUCT_ACCESSIBILITY_HINT_LABEL)
        val productAccessibilityMealLabel = remoteStringRepository.translate(PhraseKeys.ORDER_PRODUCTLIST_PRODUCT_ACCESSIBILITY_MEAL_LABEL)
    }
}
