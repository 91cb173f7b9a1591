/*
 * Calls fetchScanCodeForRedeemedOfferIfEligible on the repository with a null argument and returns
 * its result.
 */
package com

import com.ralnotra.repository.deals.DealsRepositoryImpl

private suspend fun DealsRedeemedOfferContinuation(impl: DealsRepositoryImpl): Any? = (impl::fetchScanCodeForRedeemedOfferIfEligible as suspend (Any?) -> Any?)(null)
