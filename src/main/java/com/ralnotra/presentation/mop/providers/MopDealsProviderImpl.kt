/*
 * Reserves and releases deals by delegating to the deals repository and converting between its
 * models and the order feature's models. Reserving treats a null repository result as a failure,
 * logs every exception and passes it on. An unexpected HTTP status is rewrapped as the
 * reservation-failure exception, which narrows the errors callers must handle. Unreserving maps
 * each item to the repository's form and logs, then drops, any exception.
 */
package com.ralnotra.presentation.mop.providers

import com.ralnotra.core.deals.DealsOfferKey
import com.ralnotra.core.errors.ContentConfigurationException
import com.ralnotra.core.errors.ContentDoesntExistException
import com.ralnotra.core.errors.DuplicateOfferActivationException
import com.ralnotra.core.errors.PlexureUnexpectedHttpStatusException
import com.ralnotra.core.errors.RedemptionOfferFailedToReserve
import com.ralnotra.presentation.mop.models.MopDealToUnreserve
import com.ralnotra.presentation.mop.models.MopReservedPromotion
import com.ralnotra.repository.deals.DealsRepository

import io.github.aakira.napier.Napier

class MopDealsProviderImpl(
    private val dealsRepository: DealsRepository
) : MopDealsProvider {
    @Throws(
        ContentConfigurationException::class,
        ContentDoesntExistException::class,
        DuplicateOfferActivationException::class,
        PlexureUnexpectedHttpStatusException::class,
        RedemptionOfferFailedToReserve::class
    )
    override suspend fun reserveOffer(offerKey: DealsOfferKey): MopReservedPromotion? {
        try {
            // The null case is thrown inside the try, so it is logged too before it reaches the
            // caller.
            val result = dealsRepository.reserveOffer(offerKey = offerKey)
                ?: throw RedemptionOfferFailedToReserve(message = "reserveOffer returned a null offerReserveId")
            return MopReservedPromotion.from(result)
        } catch (e: Exception) {
            Napier.w("Failed to reserve offer for offerKey: $offerKey", e)
            // Example: an unexpected HTTP status reaches the caller as
            // RedemptionOfferFailedToReserve with the same message, while a duplicate activation
            // error is rethrown unchanged.
            when (e) {
                is PlexureUnexpectedHttpStatusException -> throw RedemptionOfferFailedToReserve(
                    message = e.message
                )

                else -> throw e
            }
        }
    }


    override suspend fun unreserveOffers(
        offersToUnreserve: List<MopDealToUnreserve>,
        isAllItems: Boolean
    ) {
        try {
            // If converting any single item throws, the repository is not called at all, and the
            // whole batch is left reserved.
            val dealsToUnreserve = offersToUnreserve.map { MopDealToUnreserve.toDealToUnreserve(it) }
            dealsRepository.unreserveOffers(
                offersToUnreserve = dealsToUnreserve,
                isAllItems = isAllItems
            )
        } catch (e: Exception) {
            Napier.w("Failed to unreserve offers for offerReserveIds: $offersToUnreserve", e)
        }
    }
}
