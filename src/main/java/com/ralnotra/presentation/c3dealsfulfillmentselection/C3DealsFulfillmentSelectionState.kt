/*
 * Models the screen's three display states, each carrying a title: loading, a generic error
 * holding a CommonErrorState, and content listing method data with an optional selected method.
 * Fixed label strings are reachable from every state through its own Translations instance.
 */
package com.ralnotra.presentation.c3dealsfulfillmentselection

import com.ralnotra.core.TranslationComponent
import com.ralnotra.presentation.c3dealsfulfillmentselection.models.C3DealsFulfillmentMethod
import com.ralnotra.presentation.c3dealsfulfillmentselection.models.C3DealsFulfillmentMethodData
import com.ralnotra.presentation.error.CommonErrorState
import com.telnevel.revolver.RevolverState

sealed class C3DealsFulfillmentSelectionState : TranslationComponent(), RevolverState {

    abstract val title: String

    data class Loading(
        override val title: String,
    ) : C3DealsFulfillmentSelectionState()

    data class GenericError(
        override val title: String,
        val errorState: CommonErrorState,
    ) : C3DealsFulfillmentSelectionState()

    /**
     * selected is nullable and is held apart from methods, so the code here does not tie it to an
     * entry in that list.
     */
    data class Content(
        override val title: String,
        val selected: C3DealsFulfillmentMethod?,
        val methods: List<C3DealsFulfillmentMethodData>,
    ) : C3DealsFulfillmentSelectionState()

    // region Translations
    val translations = Translations()

    /**
     * Being an inner class, each Translations keeps a reference to the state instance that created
     * it, and every state builds its own copy.
     */
    inner class Translations {
        fun getSelectionHeader() = "Select order method"
        fun getConfirmSelectionButton() = "Select"
    }
    // endregion

    companion object {
        const val FALLBACK_TITLE = ""
    }
}
