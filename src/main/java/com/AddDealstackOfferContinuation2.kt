/*
 * Suspends on the repository's addDealstackOffer for the given offer and proposition ids and
 * returns its result as Any?, letting any failure from the repository propagate.
 */
package com

import com.ralnotra.repository.c3deals.C3DealstackRepositoryImpl
import com.ralnotra.repository.c3deals.models.DealstackFullException
import com.ralnotra.repository.c3deals.models.InsufficientPointsException
import com.ralnotra.repository.c3deals.models.OfferAlreadyOnDealstackException
import com.ralnotra.repository.c3deals.models.OfferUnavailableException

/**
 * The annotation exposes the four dealstack failures as declared exceptions to Java callers;
 * Kotlin callers are not forced to handle them.
 */
@Throws(
    DealstackFullException::class,
    InsufficientPointsException::class,
    OfferAlreadyOnDealstackException::class,
    OfferUnavailableException::class,
)
internal suspend fun AddDealstackOfferContinuation2(
    c3DealstackRepositoryImpl: C3DealstackRepositoryImpl,
    offerId: String,
    propositionId: String,
): Any? {
    return c3DealstackRepositoryImpl.addDealstackOffer(offerId, propositionId)
}
