/*
 * Turns Ktor responses from the C3 account endpoints into typed results or exceptions. Each
 * function checks the status first: the expected success status yields the decoded body or returns
 * nothing, and any other status throws KmmException built from the decoded C3ErrorResponse.
 */
package com.ralnotra.repository.c3account.converters

import app.renridex.api.account.v1.models.GetDeleteEligibilityResponseV1
import app.renridex.api.account.v1.models.GetProfileResponseV1
import app.mcdonalds.renridex.api.C3ErrorResponse
import com.ralnotra.core.errors.KmmException
import com.ralnotra.repository.c3account.models.ProfileLegalHoldErrorException
import com.ralnotra.repository.c3account.models.ProfilePendingOrdersErrorException
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode
import io.ktor.util.reflect.typeInfo

/**
 * C3 Get Delete Eligibility
 */
suspend fun HttpResponse.asC3DeleteEligibilityResponse(): GetDeleteEligibilityResponseV1 {
    // Only 200 counts as success; every other status, including other 2xx codes, throws.
    if (status == HttpStatusCode.OK) {
        return call.bodyNullable(typeInfo<GetDeleteEligibilityResponseV1>()) as GetDeleteEligibilityResponseV1
    } else {
        throw KmmException("Call responded with: " +
            call.bodyNullable(typeInfo<C3ErrorResponse>()) as C3ErrorResponse)
    }
}

/**
 * C3 Delete Profile Response
 */
suspend fun HttpResponse.asC3DeleteProfileResponse() {
    if (status == HttpStatusCode.NoContent) {
        return
    } else if (status == HttpStatusCode.UnprocessableEntity) {
        // Decoding is wrapped so that an unreadable error body becomes null instead of throwing,
        // which leads to the generic exception below.
        val errorResponse = runCatching { call.bodyNullable(typeInfo<C3ErrorResponse>()) as C3ErrorResponse }.getOrNull()

        // Only the first error's reason is checked; a null anywhere in the chain or an unlisted
        // reason matches no branch and falls through to the generic throw.
        when (errorResponse?.errors?.firstOrNull()?.reason) {
            "LEGAL_HOLD" -> throw ProfileLegalHoldErrorException()
            "PENDING_ORDERS" -> throw ProfilePendingOrdersErrorException()
        }
    }
    throw KmmException(
        "Call responded with: " +
            call.bodyNullable(typeInfo<C3ErrorResponse>()) as C3ErrorResponse,
    )
}

/**
 * C3 Profile Response
 */
suspend fun HttpResponse.asC3ProfileResponse(): GetProfileResponseV1 {
    if (status == HttpStatusCode.OK) {
        return call.bodyNullable(typeInfo<GetProfileResponseV1>()) as GetProfileResponseV1
    } else {
        throw KmmException("Call responded with: " +
            call.bodyNullable(typeInfo<C3ErrorResponse>()) as C3ErrorResponse)
    }
}

/**
 * C3 Update Profile Response
 */
suspend fun HttpResponse.asC3UpdateProfileResponse() {
    // Success is 204 only, so a 200 response also throws.
    if (status == HttpStatusCode.NoContent) {
        return
    }
    throw KmmException("Call responded with: " +
        call.bodyNullable(typeInfo<C3ErrorResponse>()) as C3ErrorResponse)
}
