/*
 * Posts a Base64 certificate signing request and its optional certificate chain, then wraps the
 * reply in AuthTokenResult. The JSON body nests certReq and certificateChain under data, beside
 * mobileUID and siteId. siteId and nativeApp also go out as headers.
 */
package com.aldabex.mobile.auth

import com.MapUtils
import com.aldabex.mobile.common.network.HttpHeaders
import com.aldabex.mobile.common.suspendedNetworkPostRequest
import org.json.JSONArray
import org.json.JSONObject

class SubmitCertRequest(
    private val client: SubmissionClient,
    private val siteId: String,
    private val nativeApp: String,
    private val mobileUid: String,
    private val certRequest: CertificateRequest,
    private val certChain: CertificateChain?,
) {


    suspend fun execute(): AuthTokenResult{
        val requestBody = JSONObject()
        requestBody.put("mobileUID", mobileUid)
        requestBody.put("siteId", siteId)

        val data = JSONObject()
        data.put("certReq", this.certRequest.certReq)

        val jsonArray = JSONArray()
        // A null chain, a null value list or null entries add nothing, so the array may be empty
        // but is always sent.
        this.certChain?.value?.filterNotNull()?.forEach { jsonArray.put(it) }

        data.put("certificateChain", jsonArray)

        requestBody.put("data", data)

        val headers = HttpHeaders(MapUtils.mapOf("x-aldabex-siteid" to siteId,"x-aldabex-nativeapp" to nativeApp))

        val response = client.networkHelper.suspendedNetworkPostRequest("https://cdn14.service.example/attest/android", requestBody, headers)
        return AuthTokenResult(response)
    }
}
