/*
 * Models each state a deal redemption details screen can be in: loading, a pager of redemption
 * details with instruction cards and an optional feedback card, no active offers, or a generic
 * error. Every subclass inherits one Translations instance, which resolves its strings through the
 * remoteStringRepository inherited from TranslationComponent.
 */
package com.ralnotra.presentation.dealsredemptiondetails

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.TranslationComponent
import com.ralnotra.presentation.dealsredemptiondetails.models.DealRedemptionDetails
import com.ralnotra.presentation.error.CommonErrorState
import com.telnevel.revolver.RevolverState

sealed class DealsRedemptionDetailsState : TranslationComponent(), RevolverState {
    class Loading(): DealsRedemptionDetailsState()

    data class DealsRedemptionDetails(
        val dealRedemptionDetails: List<DealRedemptionDetails>,
        val openAtIndex: Int,
        val getIndexAccessibilityString: (Int) -> String,
        val customerFeedbackCard: CustomerFeedbackCard?,
        val instructionSection: InstructionSection
    ) : DealsRedemptionDetailsState() {

        data class InstructionSection(
            val instructionCards: List<ExplainerItem>
        ) {
            data class ExplainerItem(
                val title: String?,
                val description: String,
                val type: ItemType
            )

            enum class ItemType {
                InRestaurant,
                DriveThru,
                ShowAndGo
            }
        }

        data class CustomerFeedbackCard(
            val title: String,
            val description: String,
            val linkText: String
        )
    }

    data class NoActiveOffers(
        val title: String,
        val buttonText: String
    ) : DealsRedemptionDetailsState()

    data class GenericError(
        val errorState: CommonErrorState
    ) : DealsRedemptionDetailsState()

    /**
     * Built eagerly in each state's constructor, so even Loading translates every key below when
     * created.
     */
    val translations = Translations()

    /**
     * Declared inner so its initializers can reach the enclosing state's remoteStringRepository.
     */
    inner class Translations {
        val headerText = remoteStringRepository.translate(PhraseKeys.DEAL_REDEMPTION_TITLE)
        val loyaltyInfoBoxHeaderText = remoteStringRepository.translate(PhraseKeys.DEAL_REDEMPTION_LOYALTY_POINT_COLLECTED_HEADER)
        val loyaltyInfoBoxText = remoteStringRepository.translate(PhraseKeys.DEAL_REDEMPTION_LOYALTY_POINT_COLLECTED_BODY)

        val problemsWithScanningLinkText = remoteStringRepository.translate(PhraseKeys.DEAL_PROBLEM_SCANNING_LINK)
        val driveThruCodeText = remoteStringRepository.translate(PhraseKeys.DEAL_REDEMPTION_DETAILS_DRIVE_THRU_CODE)
        val dismissText = remoteStringRepository.translate(PhraseKeys.DEAL_REDEMPTION_DETAILS_DISMISS_BUTTON)
        val scanInstructionText = remoteStringRepository.translate(PhraseKeys.DEAL_REDEMPTION_DETAILS_SCAN_INSTRUCTION)
        val navigationButtonContentDescription = remoteStringRepository.translate(PhraseKeys.SHARED_CLOSE)
        val nextButtonContentDescription = remoteStringRepository.translate(PhraseKeys.DEAL_REDEMPTION_ACCESSIBILITY_NEXT)
        val previousButtonContentDescription = remoteStringRepository.translate(PhraseKeys.DEAL_REDEMPTION_ACCESSIBILITY_PREVIOUS)

    }
}
