/*
 * Extension helpers that describe a TLS server's certificates as JSON, turn NetworkHelper's
 * callback-based GET and POST requests into suspend calls, and convert JSONArray values into
 * Kotlin arrays. The certificate helpers hash a certificate's encoded public key into a lowercase
 * hex SHA-256 string. The request helpers suspend until the request's result callback fires.
 * Helpers built on runCatching return null or an empty value instead of throwing.
 */
package com.aldabex.mobile.common

import android.net.Uri
import com.aldabex.mobile.common.network.HttpHeaders
import com.aldabex.mobile.common.network.NetworkHelper
import com.aldabex.mobile.common.network.NetworkResult
import com.aldabex.mobile.common.network.requests.GETSimpleRequest
import com.aldabex.mobile.common.network.requests.POSTBodyRequest
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONArray
import org.json.JSONObject
import java.security.MessageDigest
import java.security.cert.X509Certificate
import javax.net.ssl.HttpsURLConnection

fun X509Certificate.certificateToJson(): JSONObject = JSONObject().apply {
    put("cn", subjectX500Principal.name)
    put("expiry", notAfter.time)
    // Hashing failure stores an empty string, so the "pin" key is still present.
    put("pin", publicKey.encoded.sha256Pin() ?: "")
}

/**
 * Each byte becomes two hex digits (0x0a gives "0a"), so a SHA-256 digest yields 64 characters.
 */
fun ByteArray.sha256Pin(): String? = runCatching {
    MessageDigest.getInstance("SHA-256")
        .digest(this)
        .joinToString("") { "%02x".format(it) }
}.getOrNull()

fun HttpsURLConnection.getCertificateChainInfo(): JSONArray = runCatching {
    // Any failure reading the certificates, such as a connection that is not yet established,
    // yields an empty array instead of an exception.
    JSONArray(serverCertificates.filterIsInstance<X509Certificate>().map { it.certificateToJson() })
}.getOrElse { JSONArray() }

fun HttpsURLConnection.getLeafCertificatePin(): String? = runCatching {
    // Takes the first X509 certificate in the order the connection reports them; with no
    // certificates, or on any exception, the result is null.
    serverCertificates.filterIsInstance<X509Certificate>().firstOrNull()?.publicKey?.encoded?.sha256Pin()
}.getOrNull()

suspend fun NetworkHelper.suspendedNetworkGetRequest(
    url: String,
    queryParams: Map<String, String> = emptyMap(),
    headers: HttpHeaders = HttpHeaders(emptyMap())
): NetworkResult = suspendCancellableCoroutine { cont ->
    val uriBuilder = Uri.parse(url).buildUpon()
    // Parameters are appended to any query already present in url, and Uri.Builder encodes their
    // keys and values.
    queryParams.forEach { (key, value) -> uriBuilder.appendQueryParameter(key, value) }

    // The result callback resumes the suspended caller. No cancellation handler is registered, so
    // cancelling the caller leaves the queued request in place and its result is dropped.
    val request = GETSimpleRequest(
        uriBuilder.build().toString(),
        networkResultCallback = { result -> cont.resume(result, onCancellation = { }) }
    )
    // Headers are attached before queueing so the request carries them when it is sent.
    request.addHeaders(headers)
    queueRequest(request)
}

suspend fun NetworkHelper.suspendedNetworkPostRequest(
    url: String,
    body: JSONObject,
    headers: HttpHeaders = HttpHeaders(emptyMap())
): NetworkResult = suspendCancellableCoroutine { cont ->
    val request = POSTBodyRequest(url, body) { result -> cont.resume(result, onCancellation = { }) }
    request.addHeaders(headers)
    queueRequest(request)
}

/**
 * All-or-nothing conversion: one element getInt cannot read (for example [1, "x"]) makes the whole
 * result null, while an empty array gives an empty IntArray.
 */
fun JSONArray.toIntArray(): IntArray? = runCatching { (0 until length()).map(this::getInt).toIntArray() }.getOrNull()

fun JSONArray.toStringArray(): Array<String>? = runCatching { (0 until length()).map(this::getString).toTypedArray() }.getOrNull()
