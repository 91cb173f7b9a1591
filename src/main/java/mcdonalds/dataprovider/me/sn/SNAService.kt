/*
 * Signs an OkHttp request with a SafetyNet attestation and returns a header value that carries the
 * resulting token. getSNA first calls getNonceFromRequest, which builds a signing string from the
 * request and hashes it with SHA-512 to form the nonce. attestation then wraps the Play services
 * attest call in an RxJava Single. On success the JWS result is appended to a header list that
 * names the signed fields. On failure or a null token, the reason goes to TrackingManager and the
 * Single fails with an McDException that depends on network availability.
 */
package mcdonalds.dataprovider.me.sn

import okhttp3.Request
import io.reactivex.Single
import io.reactivex.SingleEmitter
import okhttp3.RequestBody
import android.content.Context
import android.util.Base64
import okhttp3.HttpUrl
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.safetynet.SafetyNet
import com.google.android.gms.safetynet.SafetyNetApi
import com.google.android.gms.safetynet.SafetyNetClient
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale
import mcdonalds.dataprovider.errorhandler.McDError
import mcdonalds.dataprovider.errorhandler.McDException
import mcdonalds.dataprovider.me.NetworkStatusFactory
import mcdonalds.dataprovider.tracking.TrackingManager
import mcdonalds.dataprovider.tracking.model.TrackingModel

class SNAService(private val context: Context, private val apiKey: String) {

    companion object {
        /**
         * The algorithm name is joined once, when the class loads; it is used both for the
         * MessageDigest lookup and as the label in the signing string's digest line.
         */
        private val sha256String = arrayOf("S", "HA", "-", "2", "56").joinToString(separator = "")

        private val sha512String = arrayOf("S", "H", "A-5", "12").joinToString(separator = "")

        /**
         * Bridges the Task callbacks to the emitter, so each attempt ends in exactly one onSuccess
         * or onError. The service is passed explicitly because companion code has no instance.
         */
        private fun attestWithEmitter(
            service: SNAService,
            nonce: ByteArray,
            emitter: SingleEmitter<String>
        ) {
            val client: SafetyNetClient = SafetyNet.getClient(service.context)

            client
                .attest(nonce, service.apiKey)
                .addOnSuccessListener(
                    { result: SafetyNetApi.AttestationResponse ->
                        val token: String? = result.jwsResult

                        // A successful task can still carry a null JWS result; that case is
                        // tracked and failed in the same way as a task failure.
                        if (token != null) {
                            emitter.onSuccess(token)
                        } else {
                            service.trackDifSnaError(TrackingManager, "Attestation Failed")
                            emitter.onError(service.snaAttestationError())
                        }
                    }
                )
                .addOnFailureListener(
                    { ex: java.lang.Exception ->
                        service.trackDifSnaError(
                            TrackingManager,
                            service.snaErrorMessage(ex)
                        )
                        // The failure reason goes only to tracking; the emitted error carries just
                        // an McDError code.
                        emitter.onError(service.snaAttestationError())
                    }
                )
        }

        /**
         * On NoSuchAlgorithmException it returns the bytes of a fixed message rather than
         * throwing, so callers always receive a byte array.
         */
        fun digestSHA256(data: ByteArray): ByteArray = try {
            MessageDigest.getInstance(sha256String).digest(data)
        } catch (e: NoSuchAlgorithmException) {
            "Failed to hash data, data replaced".toByteArray()
        }
    }

    /**
     * These pieces are joined with no separator in getSNA, and the closing quote is added there
     * after bodyDigest is optionally appended.
     */
    private val safetyNetAttestHeader: Array<String> =
        arrayOf(
            "T", "o", "ke", "n h", "e", "ad", "ers", "=\"", "(r", "e", "q", "ues",
            "t-t", "a", "rge", "t) ", "ho", "st", " da", "t", "e ", "au", "t", "hor", "i", "zat", "i", "o", "n"
        )

    /**
     * Starts with a space so that it continues the field list of safetyNetAttestHeader.
     */
    private val bodyDigest: Array<String> =
        arrayOf(" ", "d", "ig", "e", "st ", "con", "t", "ent", "-le", "n", "gt", "h")

    internal val tokenString =
        arrayOf("t", "o", "ke", "n").joinToString(separator = "")

    private val authorizationString =
        arrayOf("a", "ut", "ho", "r", "iza", "ti", "on").joinToString(separator = "")

    private val dateString =
        arrayOf("da", "t", "e").joinToString(separator = "")

    private val hostString =
        arrayOf("h", "o", "st").joinToString(separator = "")

    private val requestTargetString =
        arrayOf("(", "r", "eq", "u", "e", "s", "t-", "t", "ar", "g", "et", ")")
            .joinToString(separator = "")

    private val digestString =
        arrayOf("di", "g", "est")
            .joinToString(separator = "")

    private val contentLenghtString =
        arrayOf("c", "on", "tent", "-l", "eng", "th")
            .joinToString(separator = "")

    /**
     * The Single is deferred, so each subscription makes a new SafetyNet call with the same nonce.
     */
    private fun attestation(nonce: ByteArray): Single<String> =
        Single.create { emitter: SingleEmitter<String> -> attestWithEmitter(service = this, nonce = nonce, emitter = emitter) }

    /**
     * A null or empty value yields the name followed by a bare colon with no trailing space; a
     * value such as "abc" yields the name, a colon, a space and "abc".
     */
    private fun createAuthorization(authorizationString: String, authorization: String?): String =
        if (authorization == null || authorization.isEmpty()) {
            "$authorizationString:"
        } else {
            "$authorizationString: $authorization"
        }

    /**
     * Kotlin's toByteArray encodes the string as UTF-8 before hashing.
     */
    private fun digestSHA512(data: String): ByteArray = try {
        data.toByteArray()
            .let { dta -> MessageDigest.getInstance(sha512String).digest(dta) }
    } catch (e: NoSuchAlgorithmException) {
        "Failed to hash data, data replaced".toByteArray()
    }

    // Builds the signing string from the request line, host, date, authorization and,
    // unless the body is empty, the body digest and length; its SHA-512 is the nonce.
    private fun getNonceFromRequest(request: Request): ByteArray {

        // Locale.US keeps the lowercased method text independent of the device locale.
        val method: String = request.method.lowercase(Locale.US)
        val url: HttpUrl = request.url
        // Path segments are joined with a leading slash, so ["v1", "orders"] becomes "/v1/orders".
        // "?query" is added only when the query is non-null.
        val urlExtension: String = url.pathSegments.joinToString("/", "/")
        val pathAndQuery: String =
            urlExtension + (url.query?.let { "?$it" } ?: "")
        // Despite its name, this holds the authorization header's value; a missing header passes
        // null on to createAuthorization.
        val contentType: String? =
            request.header(authorizationString)
        // A missing date header is interpolated as the text "null".
        val date: String? = request.header(dateString)
        val host: String = url.host

        val authorization: String =
            createAuthorization(authorizationString, contentType)

        var varToDigest: String =
            "$requestTargetString: $method $pathAndQuery" +
                    "\n$hostString: $host" +
                    "\n$dateString: $date" +
                    "\n$authorization"

        val content: RequestBody? = request.body
        val copiedBuffer: okio.Buffer = okio.Buffer()

        // A zero content length leaves the digest and content-length lines out of the signing string.
        if (content != null && content.contentLength() != 0L) {
            content.writeTo(copiedBuffer)
            // The length line uses the value reported by contentLength(), not a count of the bytes
            // written to the buffer.
            val copiedContent = content.contentLength()

            val contentData = copiedBuffer.readByteArray()
            // NO_WRAP keeps the Base64 text of the body's SHA-256 free of line breaks, so it stays
            // on one signing-string line.
            val base64Content = Base64.encodeToString(digestSHA256(contentData), Base64.NO_WRAP)

            varToDigest =
                varToDigest +
                        "\n$digestString: $sha256String=$base64Content" +
                        "\n$contentLenghtString: $copiedContent"
        }

        return digestSHA512(varToDigest)
    }

    /**
     * Connectivity is checked when the error is built, so an offline failure reports NOT_CONNECTED
     * instead of ATTESTATION_FAILED.
     */
    internal fun snaAttestationError() =
        if (NetworkStatusFactory(context).isNetworkAvailable()) {
            McDException("SNA", McDError.ATTESTATION_FAILED)
        } else {
            McDException("SNA", McDError.NOT_CONNECTED)
        }

    /**
     * An ApiException is described by its status-code name; any other exception is described only
     * by its simple class name.
     */
    private fun snaErrorMessage(e: Exception) = if (e is ApiException) {
        "Api Code " + CommonStatusCodes.getStatusCodeString(e.statusCode)
    } else {
        "Unknown Error : ${e::class.java.simpleName}"
    }

    /**
     * Records a DIF event with the given text as its description.
     */
    internal fun trackDifSnaError(manager: TrackingManager, padAttestationError: String?) {
        val model = TrackingModel(TrackingModel.Event.DIF)
        model.contentTitle = arrayOf("S", "N", "A").joinToString(separator = "")
        model.contentDescription = padAttestationError
        TrackingManager.track(model)
    }

    /**
     * The nonce is computed eagerly when getSNA is called, before any subscription, while
     * attestation itself runs only on subscribe.
     */
    fun getSNA(request: Request): Single<String> =
        getNonceFromRequest(request).let { nonce ->

            val content: RequestBody? = request.body
            // The header list must name the same fields that getNonceFromRequest signed. The body
            // fields are listed except when the body is absent or has zero length.
            val refactorDigestToAttest = if (content == null || content.contentLength() == 0L) {
                safetyNetAttestHeader.joinToString(separator = "", postfix = "\"")
            } else {
                safetyNetAttestHeader.joinToString(separator = "") +
                        bodyDigest.joinToString(separator = "", postfix = "\"")
            }

            // The emitted string is the header list, then a comma, tokenString, an equals sign and
            // the JWS token.
            attestation(nonce).map { token: String ->
                refactorDigestToAttest + "," + tokenString + "=" + token
            }
        }
}
