/*
 * Checks the HTTP status of a redeem-offer response, returning nothing when it succeeds and
 * throwing an exception otherwise.
 */
package com.ralnotra.repository.deals.datasources.models

import com.ralnotra.core.errors.KmmException
import com.ralnotra.repository.deals.models.DoubleAccountRedeemException
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode

@Throws(DoubleAccountRedeemException::class)
internal fun HttpResponse.asEmptyDealsRedeemedOfferResult() {
    when (status) {
        HttpStatusCode.OK,
        HttpStatusCode.NoContent,
        HttpStatusCode.Accepted,
        HttpStatusCode.Created,
        -> {}
        // A 409 Conflict maps to DoubleAccountRedeemException; any status not listed above becomes
        // a KmmException carrying the numeric code and its description.
        HttpStatusCode.Conflict -> throw DoubleAccountRedeemException()
        else -> throw KmmException("redeem offer responded with http status code: ${status.value} ${status.description}")
    }
}
