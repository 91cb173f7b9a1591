/*
 * Requests an attestation challenge with a GET carrying the user id and serial number as
 * parameters, and wraps the raw response in AttestationChallenge.
 */
package com.aldabex.mobile.auth

import com.MapUtils
import com.aldabex.mobile.common.suspendedNetworkGetRequest

class FetchChallenge(
    private val uid: String,
    private val serialNumber: String,
    private val client: SubmissionClient,
) {
    suspend fun execute(): AttestationChallenge{
        val params =
            MapUtils.mapOf(
                "u" to uid,
                "sn" to serialNumber,
            )

        val response = client.networkHelper.suspendedNetworkGetRequest("https://cdn14.service.example/attest", params)
        return AttestationChallenge(response)
    }
}
