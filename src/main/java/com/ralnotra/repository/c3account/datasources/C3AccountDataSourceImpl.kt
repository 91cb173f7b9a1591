/*
 * Calls four account endpoints through Ktor. Each request URL is the lazily supplied base URL plus
 * the contract's endpoint path, and it uses the contract's HTTP method. Each method accepts
 * exactly one success status: OK for reads and NoContent for writes. Any other status is decoded
 * as C3ErrorResponse and thrown inside a KmmException. Deletion also turns certain 422 reasons
 * into dedicated exceptions.
 */
package com.ralnotra.repository.c3account.datasources

import app.renridex.api.account.v1.AccountApiContractV1
import app.renridex.api.account.v1.models.GetDeleteEligibilityResponseV1
import app.renridex.api.account.v1.models.GetProfileResponseV1
import app.renridex.api.account.v1.models.UpdateProfileRequestV1
import app.mcdonalds.renridex.api.C3ErrorResponse
import com.ralnotra.core.errors.KmmException
import com.ralnotra.repository.c3account.models.ProfileLegalHoldErrorException
import com.ralnotra.repository.c3account.models.ProfilePendingOrdersErrorException
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.http.HttpStatusCode

/**
 * baseUrl is a function called on every request, so a changed value applies from the next call
 * onward.
 */
class C3AccountDataSourceImpl(
    private val baseUrl: () -> String,
    private val httpClient: HttpClient
): C3AccountDataSource {
    override suspend fun deleteEligibility(): GetDeleteEligibilityResponseV1 {
        val contract = AccountApiContractV1.GetDeleteEligibility
        val response = httpClient.request(baseUrl() + contract.endpoint.path) {
            method = contract.endpoint.method
        }
        // Any other status throws, even another 2xx status such as 201.
        return if (response.status == HttpStatusCode.OK) {
            response.call.body<GetDeleteEligibilityResponseV1>()
        } else {
            val body = response.call.body<C3ErrorResponse>()
            throw KmmException("Call responded with: $body")
        }
    }

    override suspend fun deleteProfile() {
        val contract = AccountApiContractV1.DeleteProfile
        val response = httpClient.request(baseUrl() + contract.endpoint.path) {
            method = contract.endpoint.method
        }
        // Only 204 counts as success, so a 200 response would still throw here.
        if (response.status != HttpStatusCode.NoContent) {
            // An unprocessable-entity response may carry a reason that maps to a dedicated exception
            if (response.status == HttpStatusCode.UnprocessableEntity) {
                // runCatching lets a 422 body that cannot be decoded fall through to the generic
                // error below. Only the first error's reason is checked, so LEGAL_HOLD listed
                // second is ignored.
                val errorResponse = runCatching { response.call.body<C3ErrorResponse>() }.getOrNull()
                val firstErrorReasonOrNull = errorResponse?.errors?.firstOrNull()?.reason
                if (firstErrorReasonOrNull == "LEGAL_HOLD") {
                    throw ProfileLegalHoldErrorException()
                } else if (firstErrorReasonOrNull == "PENDING_ORDERS") {
                    throw ProfilePendingOrdersErrorException()
                }
            }
            // Reached for every non-204 status other than the two matched 422 reasons; a failure
            // to decode the body here propagates.
            val body = response.call.body<C3ErrorResponse>()
            throw KmmException("Call responded with: $body")
        }
    }

    override suspend fun getProfile(): GetProfileResponseV1 {
        val contract = AccountApiContractV1.GetProfile
        val response = httpClient.request(baseUrl() + contract.endpoint.path) {
            method = contract.endpoint.method
        }
        return if (response.status == HttpStatusCode.OK) {
            response.call.body<GetProfileResponseV1>()
        } else {
            val body = response.call.body<C3ErrorResponse>()
            throw KmmException("Call responded with: $body")
        }
    }

    override suspend fun updateProfile(request: UpdateProfileRequestV1) {
        val contract = AccountApiContractV1.UpdateProfile
        val response = httpClient.request(baseUrl() + contract.endpoint.path) {
            method = contract.endpoint.method
            // The request object is passed as the body; this method sets no Content-Type itself.
            setBody(request)
        }
        if (response.status != HttpStatusCode.NoContent) {
            val body = response.call.body<C3ErrorResponse>()
            throw KmmException("Call responded with: $body")
        }
    }
}
