/*
 * Turns the referrer's app URL into a deep link by passing it to MEDSLinkResolver, tagged as a
 * first open.
 */
package com.ralnotra.repository.meds

import com.ralnotra.core.errors.ContentConfigurationException
import com.ralnotra.lib.deferreddeeplink.DeferredDeepLinkProvider
import com.ralnotra.repository.meds.models.OpeningType
import com.ralnotra.repository.meds.utils.MEDSLinkResolver

class DeferredDeepLinkHandlerImpl(
    private val deferredDeepLinkProvider: DeferredDeepLinkProvider,
    private val medsLinkResolver: MEDSLinkResolver
) : DeferredDeepLinkHandler {
    @Throws(ContentConfigurationException::class)
    override suspend fun getDeepLinkFromReferrer(): String? {
        // With no app URL there is no deep link, and the resolver is never called.
        val appUrl = deferredDeepLinkProvider.getAppUrl() ?: return null
        return medsLinkResolver.parseAndLogLink(link = appUrl, openingType = OpeningType.FirstOpen)
    }
}
