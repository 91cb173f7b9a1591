/*
 * Builds the segment control state: which offer type is selected, plus the segments, whose names
 * are translated through the remote string repository.
 */
package com.ralnotra.presentation.c3deals.models

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository

data class C3DealsSegmentControl(
    val selectedSegment: C3DealsSegment.OfferType,
    val segments: List<C3DealsSegment>
) {

    companion object {

        fun buildWith(
            selectedSegment: C3DealsSegment.OfferType,
            remoteStringRepository: RemoteStringRepository
        ): C3DealsSegmentControl {
            // Segment order is fixed, Rewards then Deals, whatever is selected; selectedSegment is
            // not checked against the list, though both types are always present.
            return C3DealsSegmentControl(
                selectedSegment,
                listOf(
                    C3DealsSegment(
                        C3DealsSegment.OfferType.Rewards,
                        remoteStringRepository.translate(PhraseKeys.OFFER_OFFER_TYPE_TOGGLE_REWARDS_TEXT)
                    ),
                    C3DealsSegment(
                        C3DealsSegment.OfferType.Deals,
                        remoteStringRepository.translate(PhraseKeys.OFFER_OFFER_TYPE_TOGGLE_DEALS_TEXT)
                    )
                )
            )
        }

    }

}
