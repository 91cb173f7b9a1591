/*
 * Turns an incoming link into the app link to open and logs a deep-link analytics event for it.
 * parseAndLogLink is the entry point. It compares the link's host with linkBaseUrl() to split
 * links on that host into short and long links, and treats every other host as a third case. It
 * asks MEDSDataSource to resolve short and long links, then sends the final link through
 * validateAndReturnAnalyticsParams and logDeepLinkEvent. A failed resolution throws
 * ContentConfigurationException before any event is logged.
 */
package com.ralnotra.repository.meds.utils

import com.ralnotra.core.Environment
import com.ralnotra.core.errors.ContentConfigurationException
import com.ralnotra.lib.analytics.AnalyticsParameters
import com.ralnotra.lib.analytics.FirebaseAnalytics
import com.ralnotra.repository.meds.datasources.MEDSDataSource
import com.ralnotra.repository.meds.models.DeepLinkAnalyticParams
import com.ralnotra.repository.meds.models.OpeningType
import io.ktor.http.URLBuilder
import io.ktor.http.Url
import io.ktor.http.fullPath
import io.ktor.http.protocolWithAuthority

class MEDSLinkResolverImpl(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val medsDataSource: MEDSDataSource,
    private val environment: Environment,
) : MEDSLinkResolver {
    /**
     * Hosts only, with no scheme, because parseAndLogLink compares them with Url.host.
     */
    internal object Keys {
        const val PRD_MEDS_LINK_BASE_URL = "links.example"
        const val STG_MEDS_LINK_BASE_URL = "links-stg.example"
        const val DEV_MEDS_LINK_BASE_URL = "links-dev.example"
    }

    @Throws(ContentConfigurationException::class)
    private suspend fun resolveMedsLongLink(longLink: Url): String {
        // The long link carries its target in the link query parameter, and a missing or empty
        // value is rejected before any data-source call.
        val link = longLink.parameters["link"]
        if (link.isNullOrEmpty()) {
            throw ContentConfigurationException("Long link is not set correctly")
        }
        // The data source gets the long link's scheme and authority plus the extracted target. A
        // null answer becomes an exception, so callers receive a non-null link.
        return medsDataSource.getQuavaZaLinkFromLongCode(
            longLink.protocolWithAuthority,
            link,
        ) ?: throw ContentConfigurationException("Long link has no app link")
    }

    /**
     * Each NODIF variant reuses the host of its base environment. The when has no else, so a new
     * Environment value must be mapped here before the code compiles.
     */
    override fun linkBaseUrl(): String =
        when (environment) {
            Environment.PROD -> Keys.PRD_MEDS_LINK_BASE_URL
            Environment.STAGE -> Keys.STG_MEDS_LINK_BASE_URL
            Environment.DEV -> Keys.DEV_MEDS_LINK_BASE_URL
            Environment.DEV_NODIF -> Keys.DEV_MEDS_LINK_BASE_URL
            Environment.STAGE_NODIF -> Keys.STG_MEDS_LINK_BASE_URL
        }

    @Throws(ContentConfigurationException::class)
    override suspend fun parseAndLogLink(
        link: String,
        openingType: OpeningType,
    ): String {
        val url = Url(link)
        val isShortlink =
            url.host == linkBaseUrl()
        // A link on the environment's host with no link parameter is a short link. The same host
        // with a link parameter is a long link. Any other host is returned unchanged.
        return if (isShortlink && url.parameters["link"] == null) { // i.e. short links
            // The origin and the path with its query are sent separately to the short-code lookup.
            val builder = URLBuilder(url).build()
            val quavazaLink =
                medsDataSource.getQuavazaLinkFromShortCode(
                    builder.protocolWithAuthority,
                    builder.fullPath,
                ) ?: throw ContentConfigurationException("Short link has no app link")
            // Analytics come from the resolved link, not the short link, so its utm and session
            // parameters are the ones logged.
            val params = validateAndReturnAnalyticsParams(quavazaLink)
            logDeepLinkEvent(params, openingType)
            quavazaLink
        } else if (isShortlink) {
            val quavaZaLink = resolveMedsLongLink(url)
            val params = validateAndReturnAnalyticsParams(quavaZaLink)
            logDeepLinkEvent(params, openingType)
            quavaZaLink
        } else {
            val params = validateAndReturnAnalyticsParams(link)
            logDeepLinkEvent(params, openingType)
            link
        }
    }

    /**
    Sample deeplink
        [
        Format: <scheme>://<host_name (Authority)>/<path (final destination)>?<utm parameters (optional)>
        Example: https://www.test.com/moo?utm_source=test1&utm_medium=test2&utm_campaign=test3&utm_term=test4&utm_content=test5
        https://www.test.com - protocol_name(scheme)
        /moo - screen
        utm_source,medium etc - are a part of query param
        ]
     */
    // validate deep link and return analytics params
    internal fun validateAndReturnAnalyticsParams(deepLink: String): DeepLinkAnalyticParams {
        val builder = URLBuilder(deepLink).build()
        val param =
            DeepLinkAnalyticParams(
                controllerId = builder.parameters["session_id"],
                utmSource = builder.parameters["utm_source"],
                utmMedium = builder.parameters["utm_medium"],
                utmCampaign = builder.parameters["utm_campaign"],
                utmTerm = builder.parameters["utm_term"],
                utmContent = builder.parameters["utm_content"],
                contentName = builder.parameters["link_name"],
                linkUrl = "${builder.protocol.name}://${builder.host}",
            )
        return param
    }

    private fun logDeepLinkEvent(
        params: DeepLinkAnalyticParams,
        openingType: OpeningType,
    ) {
        // AppAlreadyOpen returns from the function here, so no event is logged for it.
        val event =
            when (openingType) {
                OpeningType.AppOpen -> "deeplink_app_open"
                OpeningType.AppAlreadyOpen -> return
                OpeningType.FirstOpen -> "deeplink_first_open"
            }
        firebaseAnalytics.logEvent(event) {
            // The session id is always sent, as an empty string when absent. Every other parameter
            // is added only when it is non-empty.
            param(AnalyticsParameters.MedsSessionId, params.controllerId ?: "")
            if (!params.utmSource.isNullOrEmpty()) {
                param(AnalyticsParameters.UTMSource, params.utmSource)
            }
            if (!params.utmMedium.isNullOrEmpty()) {
                param(AnalyticsParameters.UTMMedium, params.utmMedium)
            }
            if (!params.utmCampaign.isNullOrEmpty()) {
                param(AnalyticsParameters.UTMCampaign, params.utmCampaign)
            }
            if (!params.utmTerm.isNullOrEmpty()) {
                param(AnalyticsParameters.UTMTerm, params.utmTerm)
            }
            if (!params.utmContent.isNullOrEmpty()) {
                param(AnalyticsParameters.UTMContent, params.utmContent)
            }
            if (!params.contentName.isNullOrEmpty()) {
                param(AnalyticsParameters.MedsLinkCode, params.contentName)
            }
            if (!params.linkUrl.isNullOrEmpty()) {
                param(AnalyticsParameters.DeepLinkURL, params.linkUrl)
            }
        }
    }
}
