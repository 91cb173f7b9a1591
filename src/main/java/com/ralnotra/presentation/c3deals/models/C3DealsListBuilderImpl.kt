/*
 * Converts offer lists element by element, with translations taken from remote strings; output
 * keeps input order and length, so an empty list gives an empty list.
 */
package com.ralnotra.presentation.c3deals.models

import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.repository.c3deals.models.C3DealOffer
import com.ralnotra.repository.c3deals.models.C3RewardOffer

internal class C3DealsListBuilderImpl(
    private val remoteStringRepository: RemoteStringRepository,
) : C3DealsListBuilder {

    /**
     * resolveOfferDataTranslations runs inside the lambda, so it is called once per deal rather
     * than once per list.
     */
    override fun buildDealsList(deals: List<C3DealOffer>) =
        deals.map { it.toDealOfferData(resolveOfferDataTranslations(remoteStringRepository)) }

    override fun buildRewardsList(
        rewards: List<C3RewardOffer>,
        section: C3DealsRewardSection,
        collectedUserPoints: Int,
    ) = rewards.map {
        // Section and point count are the same for every reward in the list; only the offer
        // varies.
        it.toRewardOfferData(
            section = section,
            collectedUserPoints = collectedUserPoints,
            translations = resolveOfferDataTranslations(remoteStringRepository),
        )
    }

}
