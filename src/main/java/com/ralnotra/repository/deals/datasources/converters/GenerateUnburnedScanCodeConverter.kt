/*
 * Converts the response from a scan-code generation call into a redeemed offer item. A 200 decodes
 * the item, a 400 always throws, and any other status, such as 404 or 500, returns null without
 * throwing.
 */
package com.ralnotra.repository.deals.datasources.converters

import com.ralnotra.core.errors.PlexureUnexpectedHttpStatusException
import com.ralnotra.core.errors.RedemptionIsInCoolDownPeriodException
import com.ralnotra.lib.networking.models.PlexureCommonErrorResponse
import com.ralnotra.repository.deals.datasources.models.DealsRedeemedOfferResponseItem
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode

suspend fun HttpResponse.asGenerateUnburnedScanCodeResult(): DealsRedeemedOfferResponseItem? = when (status) {
    HttpStatusCode.OK -> body<DealsRedeemedOfferResponseItem>()
    HttpStatusCode.BadRequest -> {
        body<PlexureCommonErrorResponse>()
            .let {
                // Only the exact error string InCoolDownPeriod selects the cool-down exception.
                // Any other 400 error is rethrown with its error text, the status value 400 and
                // its errorCode.
                if (it.error == "InCoolDownPeriod") {
                    throw RedemptionIsInCoolDownPeriodException()
                } else {
                    throw PlexureUnexpectedHttpStatusException(it.error, status.value, it.errorCode)
                }
            }
    }
    else -> null
}
