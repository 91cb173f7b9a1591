/*
 * Sends an issued X.509 certificate in PEM form, together with the mobile user id, and wraps the
 * reply in AuthResult. Unlike the request submission, siteId travels only in the headers, not in
 * the body.
 */
package com.aldabex.mobile.auth

import com.MapUtils
import com.aldabex.mobile.common.network.HttpHeaders
import com.aldabex.mobile.common.suspendedNetworkPostRequest
import org.json.JSONObject
import java.security.cert.X509Certificate

class SubmitCertificate(
    private val client: SubmissionClient,
    private val siteId: String,
    private val nativeApp: String,
    private val mobileUid: String,
    private val certificate: X509Certificate,
) {
    suspend fun execute(): AuthResult{
        val requestBody = JSONObject()
        requestBody.put("mobileUID", mobileUid)
        // toPem Base64-encodes the certificate's DER bytes between BEGIN and END markers.
        requestBody.put("cert", certificate.toPem())

        val headers = HttpHeaders(MapUtils.mapOf("x-aldabex-siteid" to siteId,"x-aldabex-nativeapp" to nativeApp))
        val response = client.networkHelper.suspendedNetworkPostRequest("https://cdn14.service.example/auth", requestBody, headers)

        return AuthResult(response)
    }
}
