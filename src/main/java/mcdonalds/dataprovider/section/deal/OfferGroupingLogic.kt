/*
 * Reshapes offer lists for display in two separate passes. filterUpscale pairs regular and large
 * upscale offers through matching tags, writes the pair onto each offer's linkedOfferList, and
 * drops offers whose counterpart is missing or activated. stackForReward groups inactive reward
 * offers that share an offerId into StackedOffer entries and returns the other offers first, then
 * the stacks. filterUpscale changes the offers it is given; stackForReward does not.
 */
package mcdonalds.dataprovider.section.deal

import mcdonalds.dataprovider.loyalty.model.DealsType
import mcdonalds.dataprovider.loyalty.model.Offer
import mcdonalds.dataprovider.loyalty.model.StackedOffer

class OfferGroupingLogic {
    companion object {
        private const val CAMPAIGN_REWARD_CATEGORY = "hidden_loyalty_card_reward"
    }

    // Reads the digit from an "upscale_type_N" tag, 0 when absent
    private fun getUpscaleType(offer: Offer?): Int {
        // Only the first tag containing upscale_type is read; a tag with no digit after it, such
        // as upscale_type_, has no captured group and yields 0.
        return offer?.run {
            tags?.firstOrNull { it?.contains("upscale_type") == true }?.let { tag ->
                Regex("upscale_type_(\\d)*").find(tag)?.let {
                    it.groups[1]?.value?.toInt()
                }
            }
        } ?: 0
    }

    // Links regular/large offer pairs; drops upscale offers whose counterpart is missing or already activated
    fun filterUpscale(offersToBeFiltered: List<Offer>): List<Offer> {
        // Dropped IDs are removed only after the loop, so every sibling lookup still sees the full
        // input list.
        val offerIdToBeFiltered: MutableList<String> = mutableListOf()

        offersToBeFiltered.forEach { offer ->
            offer.tags?.firstOrNull { it?.contains("upscaleOffer") == true }?.let { linkedTag ->
                var isRegular = false
                val sibling: Offer?
                if (linkedTag.endsWith("_regular")) {
                    val largeTag = linkedTag.replace("_regular", "_large")
                    isRegular = true

                    sibling = offersToBeFiltered.firstOrNull {
                        it.tags?.contains(
                            largeTag
                        ) == true
                    }
                } else {
                    val regularTag = linkedTag.replace("_large", "_regular")

                    sibling = offersToBeFiltered.firstOrNull {
                        it.tags?.contains(
                            regularTag
                        ) == true
                    }
                }

                // The type is always read from the regular offer, so both halves of a pair carry
                // the same value.
                val upscaleType = if (isRegular) {
                    getUpscaleType(offer)
                } else {
                    getUpscaleType(sibling)
                }

                // A counterpart that is missing or already activated removes this offer. The pair
                // list is built regular first, then large, on whichever side runs.
                if (sibling != null && !sibling.isActivated) {
                    val linkedOffers = if (isRegular) {
                        listOf(
                            Offer.LinkedOffer(
                                offer.id,
                                offer.name,
                                Offer.LinkedOfferSize.REGULAR,
                                upscaleType
                            ),
                            Offer.LinkedOffer(
                                sibling.id,
                                sibling.name,
                                Offer.LinkedOfferSize.LARGE,
                                upscaleType
                            )
                        )
                    } else {
                        listOf(
                            Offer.LinkedOffer(
                                sibling.id,
                                sibling.name,
                                Offer.LinkedOfferSize.REGULAR,
                                upscaleType
                            ),
                            Offer.LinkedOffer(
                                offer.id,
                                offer.name,
                                Offer.LinkedOfferSize.LARGE,
                                upscaleType
                            )
                        )
                    }

                    offer.linkedOfferList = linkedOffers
                } else {
                    offerIdToBeFiltered.add(offer.id)
                }
            }
        }

        // Offers without an upscaleOffer tag pass through untouched.
        return offersToBeFiltered.filter { !offerIdToBeFiltered.contains(it.id) }
    }

    // Groups inactive rewards sharing the same offerId into stacked offers, newest end time first
    fun stackForReward(offersToBeStacked: List<Offer>): List<DealsType> {
        val toBeStakedList = mutableListOf<String>()

        val stackedList = mutableListOf<MutableList<Offer>>()
        offersToBeStacked.forEach {
            // Only OfferRepoWrapper items carry offerId, so other offers are never grouped and
            // stay in the unstacked part.
            if (it !is OfferRepoWrapper) return@forEach

            if (!it.isActivated && it.isReward) {
                val stackedSets = stackedList.firstOrNull { stackedSet ->
                    (stackedSet.first() as OfferRepoWrapper).offerId == it.offerId
                }

                if (stackedSets == null) {
                    stackedList.add(arrayListOf(it))
                } else {
                    stackedSets.add(it)
                }
                toBeStakedList.add(it.id)
            }
        }

        // A group of one is not stacked, and its ID is released. For example, rewards A1 and A2
        // with offerId 5 plus B1 with offerId 6 give one stack [A1, A2] and leave B1 unstacked.
        val stackedOffer = stackedList.map { stackedSet ->
            if (stackedSet.size == 1) {
                toBeStakedList.remove((stackedSet.first() as OfferRepoWrapper).id)
                return@map null
            }

            // The latest endTime comes first; every member of a stack needs a non-null endTime,
            // since a null one throws here.
            stackedSet.sortWith { o1, o2 ->
                (o2 as OfferRepoWrapper).endTime!!.compareTo((o1 as OfferRepoWrapper).endTime)
            }

            StackedOffer(StackedOffer.StackedType.Reward, stackedSet)
        }.filterNotNull()

        val unstackedOffer = offersToBeStacked.filter { !toBeStakedList.contains(it.id) }

        // Unstacked offers keep their input order, and all stacks follow them.
        val result = mutableListOf<DealsType>()
        result.addAll(unstackedOffer)
        result.addAll(stackedOffer)

        return result
    }
}
