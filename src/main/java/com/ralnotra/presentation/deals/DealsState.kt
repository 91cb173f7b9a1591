/*
 * Models the deals screen's UI state as a sealed hierarchy: an error, a loading state, or a Deals
 * state that carries every content section of the list, most of them nullable. The nested content
 * classes extend TranslationComponent and read their localized texts from remoteStringRepository
 * in property initializers, so each text is resolved once, when its object is built.
 * RedeemSnackbar keeps two callbacks supplied by its creator and uses them to fetch the live
 * redemption timer on demand. Every state also implements RevolverState.
 */
package com.ralnotra.presentation.deals

import com.ralnotra.core.Banner
import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.TranslationComponent
import com.ralnotra.core.deals.DealsOfferKey
import com.ralnotra.core.timer.TimerContent
import com.ralnotra.presentation.advertisement.models.ActionCard
import com.ralnotra.presentation.deals.models.DealsBonusBanner
import com.ralnotra.presentation.deals.models.DealsDealCard
import com.ralnotra.presentation.deals.models.DealsFilter
import com.ralnotra.presentation.deals.models.DealsLoyaltyCode
import com.ralnotra.presentation.deals.models.DealsPointRewardContent
import com.ralnotra.presentation.error.CommonErrorState
import com.telnevel.revolver.RevolverState

sealed class DealsState : TranslationComponent(), RevolverState {

    /**
     * Built once per state instance at construction. It is open, so a subclass may supply its own
     * Translations.
     */
    open val translations = Translations()

    data class GenericError(
        val errorState: CommonErrorState
    ) : DealsState()

    class Loading :
        DealsState()

    /**
     * Data-class equals, hashCode and copy use only these constructor fields, so the inherited
     * translations never decide whether two Deals states are equal.
     */
    data class Deals(
        val deals: DealsContent,
        val pointReward: DealsPointRewardContent?,
        val bonusBanners: BonusBannersContent?,
        val pointsWarningBanner: PointsWarningBanner?,
        val unburnedRewardsBanner: UnburnedRewardsBanner?,
        val loginCardContent: LoginCardContent?,
        val loyaltyCodeCardContent: LoyaltyCodeCardContent?,
        val actionCard: ActionCard?,
        val initialPointsBanner: InitialPointsBanner?,
        val redeemSnackbar: RedeemSnackbar?,
        val loyaltyInfoBox: LoyaltyInfoBox?,
        val showMyMLogo: Boolean,
        val footer: Footer?,
        val hideMyPointsButton: Boolean
    ) : DealsState() {

        data class InitialPointsBanner(val message: String)

        // title and description are body properties, not constructor fields, so two banners with
        // the same imageUrl compare equal even if their translated texts differ.
        data class UnburnedRewardsBanner(val imageUrl: String) : TranslationComponent() {
            val title = remoteStringRepository.translate(PhraseKeys.DEAL_LIST_UNBURNT_BANNER_HEADER)
            val description = remoteStringRepository.translate(PhraseKeys.DEAL_LIST_UNBURNT_BANNER_BODY)
        }

        data class DealsContent(
                val deals: List<DealsDealCard>,
                val filters: List<DealsFilter>,
                val noDealsTitle: String = ""
        ) : TranslationComponent() {
            /**
             * Computed once from the list at construction. For example, an empty deals list gives
             * true, even if filters is not empty.
             */
            val displayNoDealsAvailable = deals.isEmpty()
            val noDealsSupportText = remoteStringRepository.translate(PhraseKeys.DEAL_LIST_EMPTY_DEAL_BODY)
        }

        data class LoginCardContent(
            val title: String,
            val description: String,
            val imageType: ImageType
        ) : TranslationComponent() {
            val caption = remoteStringRepository.translate(PhraseKeys.ACTION_CARD_LOGIN_TITLE)
            val signInButton = remoteStringRepository.translate(PhraseKeys.ACTION_CARD_LOGIN_SIGN_IN_BUTTON)
            val learnMoreButton = remoteStringRepository.translate(PhraseKeys.ACTION_CARD_LOGIN_LEARN_MORE_LINK)
            enum class ImageType {
                Loyalty, NoneLoyalty
            }
        }

        // Implements DealsLoyaltyCode by forwarding each member to data. Since data is private,
        // callers reach its values only through that interface.
        data class LoyaltyCodeCardContent(
                private val data: DealsLoyaltyCode
        ) : TranslationComponent(), DealsLoyaltyCode by data {
            val description = remoteStringRepository.translate(PhraseKeys.DEAL_LIST_LOYALTY_CARD_HEADER)
            val tryAgainButton = remoteStringRepository.translate(PhraseKeys.DEAL_LIST_LOYALTY_CARD_FAILED_TO_LOAD_RETRY_BUTTON)
            val errorMessage = remoteStringRepository.translate(PhraseKeys.DEAL_LIST_LOYALTY_CARD_FAILED_TO_LOAD_HEADER)
        }

        data class LoyaltyInfoBox(
                val title: String,
                val imageDescription: String
        ) : TranslationComponent() {
            val callToActionText: String = remoteStringRepository.translate(PhraseKeys.DEAL_LIST_LOYALTY_INFO_BOX_TUTORIAL_LINK)
        }

        data class PointsWarningBanner(
                val pointsWarning: Banner,
                internal val analyticsString: String
        )

        data class BonusBannersContent(
            val dealsBonusBanners: List<DealsBonusBanner>
        ) : TranslationComponent() {
            val title = remoteStringRepository.translate(PhraseKeys.DEAL_LIST_BONUS_BANNER_HEADER)
            val description = remoteStringRepository.translate(PhraseKeys.DEAL_LIST_BONUS_BANNER_BODY)
            /**
             * A computed getter that returns false for any banner list, so it is never stored and
             * never affects equality.
             */
            val showViewAll: Boolean
                get() = false
        }

        data class Footer(
            val title: String,
            val description: String,
            val refreshButtonAccessibilityString: String
        )

        // Both callbacks are constructor properties, so they take part in equals and hashCode
        // along with the count, key and URL.
        data class RedeemSnackbar(
            val activeRedemptionsCount: Int,
            internal val offerKey: DealsOfferKey,
            val thumbnailImageUrl: String?,
            val onRedemptionTimerContentRequested: () -> Unit,
            val getRedemptionTimerContent: () -> TimerContent?
        ) : TranslationComponent() {
            val bannerText = remoteStringRepository.translate(PhraseKeys.DEAL_LIST_ACTIVE_DEALS_OVERVIEW_HEADER)
            val redemptionTimedOutText = remoteStringRepository.translate(PhraseKeys.DEAL_LIST_ACTIVE_DEAL_SNACKBAR_TIMED_OUT_HEADER)
            /**
             * The count is inserted when the object is built, so a changed count requires a new
             * snackbar.
             */
            val snackbarAccessibilityLabel = remoteStringRepository.translate(PhraseKeys.DEAL_LIST_ACTIVE_DEAL_SNACKBAR_ACCESSIBILITY_LABEL, mapOf("count" to activeRedemptionsCount))
            val snackbarAccessibilityHint = remoteStringRepository.translate(PhraseKeys.DEAL_LIST_ACTIVE_DEAL_SNACKBAR_ACCESSIBILITY_HINT)
            val timerSnackbarAccessibilityHint = remoteStringRepository.translate(PhraseKeys.DEAL_LIST_ACTIVE_DEAL_TIMER_SNACKBAR_ACCESSIBILITY_HINT)

            /**
             * This notifies the owner through the request callback first, then reads the content.
             * The two accessibility methods below read the content without that notification.
             */
            fun getCurrentTimerContent(): TimerContent? {
                onRedemptionTimerContentRequested()
                return getRedemptionTimerContent()
            }

            fun timerSnackbarAccessibilityLabel(): String? {
                // Returns null when no timer content is available.
                return getRedemptionTimerContent()?.let {
                    // Splits on ":" and keeps the first two parts. For example, "04:37" gives
                    // minutes "04" and seconds "37", while "1:02:03" gives "1" and "02". A string
                    // with no ":" has only one part, so the destructuring throws
                    // IndexOutOfBoundsException.
                    val (minutes, seconds) = it.formattedTime.split(":")
                    remoteStringRepository.translate(PhraseKeys.DEAL_LIST_ACTIVE_DEAL_TIMER_SNACKBAR_ACCESSIBILITY_LABEL, mapOf(
                            "count" to activeRedemptionsCount,
                            "minutes" to minutes,
                            "seconds" to seconds
                    ))
                }
            }

            fun accessibilityTimeLeftDetails(): String? {
                return getRedemptionTimerContent()?.let {
                    // Unlike the label above, this passes the whole formattedTime unsplit as
                    // timeLeft. For example, "04:37" is used as is.
                    val timeLeftDetails = remoteStringRepository.translate(PhraseKeys.TIME_EXPIRES_IN_ACCESSIBILITY_LABEL, mapOf(
                        "timeLeft" to it.formattedTime
                    ))
                    timeLeftDetails
                }
            }
        }
    }

    /**
     * Declared inner so that each property reads remoteStringRepository from the enclosing state
     * instance that created it.
     */
    inner class Translations {
        val dealsSectionTitle = remoteStringRepository.translate(PhraseKeys.DEAL_LIST_TITLE)
        val viewAllText = remoteStringRepository.translate(PhraseKeys.DEAL_LIST_VIEW_ALL_LINK)
        val accessibilityActivationDescription = remoteStringRepository.translate(PhraseKeys.DEAL_LIST_LOYALTY_CARD_ACTIVATION_DESCRIPTION)
        val accessibilityCollectDescription = remoteStringRepository.translate(PhraseKeys.DEAL_LIST_LOYALTY_CARD_COLLECT_POINT_ACCESSIBILITY)
        val accessibilityPointsButtonDescription = remoteStringRepository.translate(PhraseKeys.DEAL_LIST_LOYALTY_CARD_MY_POINT_BUTTON_ACCESSIBILITY)
        val accessibilityMyMLogoDescription = remoteStringRepository.translate(PhraseKeys.DEAL_LIST_MY_M_LOGO_ACCESSIBILITY_LABEL)
        val accessibilityFilterDescription = remoteStringRepository.translate(PhraseKeys.DEAL_LIST_FILTER_ITEM_ACCESSIBILITY_LABEL)
    }
}
