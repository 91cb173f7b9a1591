/*
 * Defines the states of the point-of-distribution selection screen: a loading state, a selection
 * state with the restaurant name and its points, and a generic error state. Each state carries a
 * set of translated strings that is built when the state is constructed.
 */
package com.ralnotra.presentation.orderfulfillmentpodselection

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.TranslationComponent
import com.ralnotra.presentation.error.CommonErrorState
import com.ralnotra.presentation.restaurantfinder.models.c3.PointOfDistribution
import com.telnevel.revolver.RevolverState

/**
 * Every subclass shares one translations field through this base and can be used wherever a
 * RevolverState is expected.
 */
public sealed class C3OrderFulfillmentPodSelectionState : TranslationComponent(), RevolverState {
    /**
     * Initialised in the base constructor, so creating any state, including each data-class copy,
     * runs every translate call again. Because it sits outside the primary constructors, it is
     * left out of equals, hashCode and toString of the data subclasses.
     */
    public val translations: Translations = Translations()

    /**
     * A plain class rather than an object, so two Loading instances compare by identity and are
     * never equal.
     */
    public class Loading : C3OrderFulfillmentPodSelectionState()
    /**
     * inlineError defaults to null and shouldDisplayDiningOptions to false, so a state built from
     * only a name and a list leaves both unset.
     */
    public data class OrderFulfillmentPodSelection(
        val restaurantName: String,
        val pointOfDistributions: List<PointOfDistribution>,
        val inlineError: String? = null,
        val shouldDisplayDiningOptions: Boolean = false,
    ) : C3OrderFulfillmentPodSelectionState()

    public data class GenericError(val errorState: CommonErrorState) : C3OrderFulfillmentPodSelectionState()

    /**
     * Inner so that its initialisers reach remoteStringRepository through the enclosing state.
     * Each property is translated once, when the instance is created.
     */
    public inner class Translations {
        public val navigationButtonContentDescription: String = remoteStringRepository.translate(PhraseKeys.SHARED_BACK)
        public val oversheetTitle: String = remoteStringRepository.translate(PhraseKeys.ORDER_FULFILLMENT_POD_SELECTION_OVERSHEET_TITLE)
        public val screenTitle: String = remoteStringRepository.translate(PhraseKeys.ORDER_FULFILLMENT_POD_SELECTION_SCREEN_TITLE)
        public val continueButton: String = remoteStringRepository.translate(PhraseKeys.SHARED_CONTINUE)
        public val diningOptionTitle: String = remoteStringRepository.translate(PhraseKeys.ORDER_FULFILLMENT_POD_SELECTION_DINING_OPTION_TITLE)
        public val diningBagFeeInfo: String = remoteStringRepository.translate(PhraseKeys.ORDER_FULFILLMENT_POD_SELECTION_DINING_BAG_FEE_INFO)
        public val pricingInfo: String = remoteStringRepository.translate(PhraseKeys.ORDER_FULFILLMENT_POD_SELECTION_PRICING_INFO)
        public val dialogTitle: String = remoteStringRepository.translate(PhraseKeys.ORDER_FULFILLMENT_POD_SELECTION_DIALOG_TITLE)
        public val dialogBody: String = remoteStringRepository.translate(PhraseKeys.ORDER_FULFILLMENT_POD_SELECTION_DIALOG_BODY)
        public val podSelectedError: String = remoteStringRepository.translate(PhraseKeys.ORDER_FULFILLMENT_POD_SELECTION_POD_SELECTED_ERROR)
        public val podMissingSelectionError: String = remoteStringRepository.translate(PhraseKeys.ORDER_FULFILLMENT_POD_MISSING_SELECTION_ERROR)
    }
}
