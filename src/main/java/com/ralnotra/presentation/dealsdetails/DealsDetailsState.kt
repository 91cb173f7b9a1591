/*
 * Models the deal details screen as one of three states: the loaded deal, a generic error wrapping
 * CommonErrorState, or loading. Every state extends TranslationComponent, so each instance builds
 * its own Translations and resolves the shared header, tutorial, back and terms strings through
 * the inherited remoteStringRepository. The loaded state carries pre-formatted texts plus optional
 * sub-models, where a null value means that section is absent. Several nested models resolve their
 * fixed captions in property initializers when created, while ExpirationTimeBanner reads its timer
 * content on demand from a supplied function.
 */
package com.ralnotra.presentation.dealsdetails

import com.ralnotra.core.Banner
import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.TranslationComponent
import com.ralnotra.core.deals.DealsOfferKey
import com.ralnotra.core.models.Animation
import com.ralnotra.core.timer.TimerContent
import com.ralnotra.presentation.deals.models.DealsLabel
import com.ralnotra.presentation.dealsdetails.models.DealsDetailsRule
import com.ralnotra.presentation.dealsdetails.models.McmOffer
import com.ralnotra.presentation.error.CommonErrorState
import com.telnevel.revolver.RevolverState
import kotlin.time.Instant

sealed class DealsDetailsState : TranslationComponent(), RevolverState {

    /**
     * Holds every value the loaded screen shows. Only mcmOffer has a default, so whoever builds
     * this must supply all other fields, and equality and copy cover just these constructor
     * fields.
     */
    data class DealDetails(
        val title: String,
        val description: String,
        val image: String,
        val imageDescription: String?,
        val dealsDetailsRules: List<DealsDetailsRule>,
        val goodThroughText: String?,
        val redemptionExpirationTime: Instant?,
        val warningBanner: Banner?,
        val pointsBadge: PointsBadgeContent?,
        val remainingPointsUntilRedeemableText: String?,
        val pointsProgress: Double?,
        val redeemButtonStatus: RedeemButtonStatus,
        val redeemButtonText: String,
        val unburnedRewardBanner: UnburnedRewardBanner?,
        val offerInBagBanner: OfferInBag?,
        val expirationTimeBanner: ExpirationTimeBanner?,
        val label: DealsLabel?,
        val sizableOfferContent: SizableOfferContent?,
        val thirdPartyCodeContent: List<ThirdPartyCodeContent>?,
        val showTermsAndConditionsButton: Boolean,
        val animationOverlay: Animation?,
        val mcmOffer: McmOffer? = null,
    ) : DealsDetailsState() {
        /**
         * The translated values below are body properties, so equals, hashCode and copy ignore
         * them, and they are looked up once per instance at construction.
         */
        data class ThirdPartyCodeContent(
            val code: String,
            val useNowButtonLabel: String?,
            val removeButtonLabel: String?,
            val offerKey: DealsOfferKey,
        ) : TranslationComponent() {
            val accessibilityCopyCodeButtonContentDescription = remoteStringRepository.translate(PhraseKeys.DEALS_DETAILS_THIRD_PARTY_COPY_CODE_BUTTON_ACCESSIBILITY_LABEL)
            val caption = remoteStringRepository.translate(PhraseKeys.DEALS_DETAILS_THIRD_PARTY_CAPTION)
        }

        /**
         * Carries just the chosen size. The title and both button labels are resolved when the
         * instance is created.
         */
        data class SizableOfferContent(val currentSize: Size) : TranslationComponent() {
            val title = remoteStringRepository.translate(PhraseKeys.DEALS_DETAILS_SIZABLE_OFFER_BANNER_TITLE)
            val regularButton = remoteStringRepository.translate(PhraseKeys.DEALS_DETAILS_SIZABLE_OFFER_BANNER_REGULAR_BUTTON)
            val largeButton = remoteStringRepository.translate(PhraseKeys.DEALS_DETAILS_SIZABLE_OFFER_BANNER_LARGE_BUTTON)

            enum class Size {
                Regular,
                Large,
            }
        }

        data class UnburnedRewardBanner(val unburnedRewardText: String?) : TranslationComponent() {
            val unburnedRewardHeader = remoteStringRepository.translate(PhraseKeys.DEAL_UNBURNT_HEADER)
        }

        data class OfferInBag(
            val description: String,
            val buttonText: String,
        )

        /**
         * A plain class rather than a data class, so equality is by identity. It keeps an optional
         * function that yields the redemption timer on request instead of a stored value.
         */
        class ExpirationTimeBanner(
            val buttonIsEnabled: Boolean,
            val expirationText: String,
            private val getRedemptionTimerContent: (() -> TimerContent?)? = null,
        ) : TranslationComponent() {
            val buttonText = remoteStringRepository.translate(PhraseKeys.DEAL_ACTIVE_DEAL_BANNER_BUTTON)

            /**
             * Calls the function again on every read, so the result reflects the timer at that
             * moment. It is null when no function was given or the function returns null.
             */
            fun getCurrentTimerContent(): TimerContent? {
                return getRedemptionTimerContent?.invoke()
            }

            fun accessibilityTimeLeftDetails(): String? {
                // Invokes the function separately from getCurrentTimerContent, so the two may see
                // different moments. The formatted time fills the timeLeft placeholder, and a null
                // timer returns null without translating.
                return getRedemptionTimerContent?.invoke()?.let {
                    remoteStringRepository.translate(
                        PhraseKeys.TIME_EXPIRES_IN_ACCESSIBILITY_LABEL,
                        mapOf("timeLeft" to it.formattedTime),
                    )
                }
            }
        }

        data class PointsBadgeContent(
            val pointsText: String,
            val showLockIcon: Boolean,
            val showBadgeColor: Boolean,
            val accessibilityPointsDescription: String,
        )

        enum class RedeemButtonStatus {
            Disabled,
            Enabled,
            Hidden
        }
    }

    data class GenericError(val errorState: CommonErrorState) : DealsDetailsState()

    class Loading : DealsDetailsState()


    /**
     * Inner, so it reads remoteStringRepository from the enclosing state instance.
     */
    inner class Translations {
        val rulesTitle = remoteStringRepository.translate(PhraseKeys.DEAL_DETAIL_RULES_HEADER)
        val tutorialButtonText = remoteStringRepository.translate(PhraseKeys.DEAL_DETAIL_TUTORIAL_BUTTON)
        val navigationButtonContentDescription = remoteStringRepository.translate(PhraseKeys.SHARED_BACK)
        val rulesAndConditionsLinkText = remoteStringRepository.translate(PhraseKeys.DEAL_DETAIL_TERMS_AND_CONDITION_LINK)
    }

    /**
     * As the only body property of the sealed base, this is initialized during base construction,
     * before any subclass body properties. Every state, including Loading and GenericError,
     * therefore performs these four lookups when created.
     */
    val translations = Translations()
}
