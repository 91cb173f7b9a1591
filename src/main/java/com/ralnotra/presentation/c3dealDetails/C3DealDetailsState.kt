/*
 * Models the UI state of an offer details screen as a sealed hierarchy: loading, an error that
 * wraps a CommonErrorState, or offer details in a Reward or Deal form. Each state instance builds
 * its own Translations when it is constructed. Only one text in Translations goes through
 * translation; the rest are fixed English strings.
 */
package com.ralnotra.presentation.c3dealDetails

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.TranslationComponent
import com.ralnotra.presentation.c3dealDetails.models.C3OfferRule
import com.ralnotra.presentation.c3deals.models.C3DealOfferState
import com.ralnotra.presentation.c3deals.models.C3RewardOfferState
import com.ralnotra.presentation.error.CommonErrorState
import com.telnevel.revolver.RevolverState

/**
 * Every subclass inherits TranslationComponent and RevolverState, so even Loading and GenericError
 * carry a translations object.
 */
sealed class C3DealDetailsState: TranslationComponent(), RevolverState {

    /**
     * Loading is a plain class, not a data class, so two Loading instances are not equal to each
     * other.
     */
    class Loading : C3DealDetailsState()

    data class GenericError(val errorState: CommonErrorState) : C3DealDetailsState()

    /**
     * Because this class is sealed, a when over OfferDetails must handle Reward and Deal, and it
     * can read the shared fields without knowing which one it has.
     */
    sealed class OfferDetails : C3DealDetailsState() {
        abstract val title: String
        abstract val description: String
        abstract val image: String?
        abstract val imageDescription: String
        abstract val offerDetailsHeader: String
        abstract val rules: List<C3OfferRule>
        abstract val expiryDate: String
        abstract val eligibleItems: List<String>?
        abstract val showParticipatingRestaurantsButton: Boolean

        data class Reward(
            override val title: String,
            override val description: String,
            override val image: String?,
            override val imageDescription: String,
            override val offerDetailsHeader: String,
            override val rules: List<C3OfferRule>,
            override val expiryDate: String,
            override val eligibleItems: List<String>?,
            override val showParticipatingRestaurantsButton: Boolean,
            val offerState: C3RewardOfferState,
            val pointsCost: String?
        ) : OfferDetails()

        data class Deal(
            override val title: String,
            override val description: String,
            override val image: String?,
            override val imageDescription: String,
            override val offerDetailsHeader: String,
            override val rules: List<C3OfferRule>,
            override val expiryDate: String,
            override val eligibleItems: List<String>?,
            override val showParticipatingRestaurantsButton: Boolean,
            val offerState: C3DealOfferState
        ) : OfferDetails()
    }

    /**
     * Declared inner so that it can call remoteStringRepository on its enclosing state.
     */
    inner class Translations {
        // Translated once, when the translations are created
        val navigationButtonContentDescription: String =
            remoteStringRepository.translate(PhraseKeys.SHARED_CLOSE)

        /**
         * Both callout texts are fixed literals stored at construction. The labels below instead
         * use getters that return a literal on each access.
         */
        val calloutReadyToRedeemTitle = "Redeem now without points"
        val calloutReadyToRedeemBody = "You previously used points to redeem this reward and it’s still available to use."

        val readLessLabel: String
            get() = "Read less"

        val readMoreLabel: String
            get() = "Read more"

        val redeemButtonText: String
            get() = "Redeem"

        val termsAndConditionsLinkText: String
            get() = "Terms and conditions"

        val howRewardsWorkLinkText: String
            get() = "How rewards work"

        val eligibleItemsButtonText: String
            get() = "Eligible items"

        val participatingRestaurantsButtonText: String
            get() = "Participating restaurants"
    }
    /**
     * Initialised during construction, so translate runs once for each state instance.
     */
    val translations: Translations = Translations()
}
