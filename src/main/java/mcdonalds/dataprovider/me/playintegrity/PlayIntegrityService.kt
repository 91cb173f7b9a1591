/*
 * Produces a Play Integrity token bound to one outgoing OkHttp request, plus the header value that
 * carries it. getPlayIntegrity first builds a canonical text of the request: target, host, date,
 * authorization and, for a non-empty body, its SHA-256 digest and length. It hashes that text with
 * SHA-512 to form the nonce, then attestation asks the Play integrity manager for a token over it.
 * The token arrives through an RxJava Single and is appended to a list of the signed field names.
 * Failures are sent to tracking and turned into McDException values that depend on network state.
 */
package mcdonalds.dataprovider.me.playintegrity

import okhttp3.Request
import io.reactivex.Single
import io.reactivex.SingleEmitter
import android.content.Context
import android.util.Base64
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.IntegrityServiceException
import com.google.android.play.core.integrity.IntegrityTokenRequest
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale
import mcdonalds.dataprovider.ApplicationBuildConfig
import mcdonalds.dataprovider.di.McInject
import mcdonalds.dataprovider.errorhandler.McDError
import mcdonalds.dataprovider.errorhandler.McDException
import mcdonalds.dataprovider.me.NetworkStatusFactory
import mcdonalds.dataprovider.me.R
import mcdonalds.dataprovider.me.toMcDException
import mcdonalds.dataprovider.tracking.TrackingManager
import mcdonalds.dataprovider.tracking.model.TrackingModel
import okio.Buffer

/**
 * Holds only the context, which is used for the integrity manager, string resources and network
 * checks; each lazy name below is joined once per instance and then reused.
 */
class PlayIntegrityService(private val context: Context) {
    private val sha256String: String by lazy {
        arrayOf("S", "HA", "-", "2", "56").joinToString("")
    }
    private val sha512String: String by lazy {
        arrayOf("S", "H", "A-5", "12").joinToString("")
    }
    /**
     * Joined by getPlayIntegrity into the start of the header value, naming the fields that never
     * depend on the body; the closing quote is added there.
     */
    private val playIntegrityHeader: Array<String> by lazy {
        arrayOf(
            "T",
            "o",
            "ke",
            "n h",
            "e",
            "ad",
            "ers",
            "=\"",
            "(r",
            "e",
            "q",
            "ues",
            "t-t",
            "a",
            "rge",
            "t) ",
            "ho",
            "st",
            " da",
            "t",
            "e ",
            "au",
            "t",
            "hor",
            "i",
            "zat",
            "i",
            "o",
            "n"
        )
    }
    /**
     * Appended after playIntegrityHeader only when the request has a body, naming the two extra
     * lines getNonceFromRequest adds in that case; the leading space separates it from the
     * previous name.
     */
    private val bodyDigest: Array<String> by lazy {
        arrayOf(
            " ",
            "d",
            "ig",
            "e",
            "st ",
            "con",
            "t",
            "ent",
            "-le",
            "n",
            "gt",
            "h"
        )
    }
    private val authorizationString: String by lazy {
        arrayOf(
            "a",
            "ut",
            "ho",
            "r",
            "iza",
            "ti",
            "on"
        ).joinToString("")
    }
    private val dateString: String by lazy {
        arrayOf(
            "da",
            "t",
            "e"
        ).joinToString("")
    }
    private val hostString: String by lazy {
        arrayOf(
            "h",
            "o",
            "st"
        ).joinToString("")
    }
    private val requestTargetString: String by lazy {
        arrayOf(
            "(",
            "r",
            "eq",
            "u",
            "e",
            "s",
            "t-",
            "t",
            "ar",
            "g",
            "et",
            ")"
        ).joinToString("")
    }
    private val digestString: String by lazy {
        arrayOf(
            "di",
            "g",
            "est"
        ).joinToString("")
    }
    private val contentLenghtString: String by lazy {
        arrayOf(
            "c",
            "on",
            "tent",
            "-l",
            "eng",
            "th"
        ).joinToString("")
    }
    /**
     * Used by getPlayIntegrity as the key placed before the token in the final header value.
     */
    internal val tokenString: String by lazy {
        arrayOf(
            "t",
            "o",
            "ke",
            "n"
        ).joinToString("")
    }

    /**
     * The value follows a space only when it is non-empty, so a missing or empty Authorization
     * header still yields a line ending in a colon.
     */
    private fun createAuthorization(host: String, date: String?): String {
        return if (date?.isNotEmpty() == true) {
            "$host: $date"
        } else {
            "$host:"
        }
    }

    /**
     * Hashes the raw body bytes; SHA-256 gives 32 bytes, which are Base64-encoded into the digest
     * line.
     */
    private fun digestSHA256(data: ByteArray): ByteArray {
        return try {
            with(MessageDigest.getInstance(sha256String)) {
                digest(data)
            }
        } catch (ex: NoSuchAlgorithmException) {
            "Failed to hash data, data replaced".toByteArray()
        }
    }

    /**
     * Hashes the UTF-8 bytes of the canonical text; the 64-byte SHA-512 result is the nonce.
     */
    private fun digestSHA512(data: String): ByteArray {
        return try {
            with(MessageDigest.getInstance(sha512String)) {
                digest(data.toByteArray())
            }
        } catch (ex: NoSuchAlgorithmException) {
            "Failed to hash data, data replaced".toByteArray()
        }
    }

    // Builds the signed request description (target, host, date, authorization and, when present,
    // the body digest) and hashes it to serve as the attestation nonce.
    private fun getNonceFromRequest(request: Request): ByteArray {
        // Lowercased with a fixed locale, so POST becomes post in the request-target line on any
        // device language.
        val method = request.method.lowercase(Locale.US)
        val url = request.url
        var path = url.pathSegments.joinToString(prefix = "/", separator = "/")
        if (url.query != null) path += "?${url.query}"
        val auth = request.header(authorizationString)
        val date = request.header(dateString)

        val stringBuilder = StringBuilder()
        stringBuilder.append("$requestTargetString: $method $path")
        stringBuilder.append("\n")
        stringBuilder.append("$hostString: ${url.host}")
        stringBuilder.append("\n")
        // A missing Date header is written as the text null, because the string template prints a
        // null String that way.
        stringBuilder.append("$dateString: $date")
        stringBuilder.append("\n")
        stringBuilder.append(createAuthorization(authorizationString, auth))

        val body = request.body
        // Only a zero length skips the body lines; an unknown length of -1 still takes this branch
        // and is then written as -1 in the content-length line.
        if (body != null && body.contentLength() != 0L) {
            val buffer = Buffer()
            // The whole body is copied into an in-memory buffer so its bytes can be hashed.
            body!!.writeTo(buffer)
            val digest = digestSHA256(buffer.readByteArray())
            // NO_WRAP keeps the digest on one line, so the canonical text gains no extra line
            // breaks.
            val encoded = Base64.encodeToString(digest, Base64.NO_WRAP)
            val bodySize = body.contentLength()
            stringBuilder.append("\n")
            stringBuilder.append("$digestString: $sha256String=$encoded")
            stringBuilder.append("\n")
            stringBuilder.append("$contentLenghtString: $bodySize")
        }
        return digestSHA512(stringBuilder.toString())
    }

    private fun attestation(nonce: ByteArray): Single<String> {
        val integrityManager = IntegrityManagerFactory.create(context)

        McInject.get<ApplicationBuildConfig>()
        // With buildType fixed to RELEASE, the when takes its else branch and sets no cloud
        // project number.
        val buildType: ApplicationBuildConfig.BuildType = ApplicationBuildConfig.BuildType.RELEASE

        val integrityTokenRequest = IntegrityTokenRequest.builder().apply {
            // URL_SAFE with NO_WRAP turns the 64-byte nonce into 88 characters, padding included,
            // with no line breaks.
            setNonce(Base64.encodeToString(nonce, Base64.URL_SAFE or Base64.NO_WRAP))
            when (buildType) {
                ApplicationBuildConfig.BuildType.DEVELOP,
                ApplicationBuildConfig.BuildType.DEBUG -> {
                    // The resource text is parsed with toLong, so a non-numeric value throws
                    // NumberFormatException while the request is being built.
                    setCloudProjectNumber(context.resources.getString(R.string.cloud_project_number_dev).toLong())
                }

                ApplicationBuildConfig.BuildType.PREVIEW,
                ApplicationBuildConfig.BuildType.DEBUG_PREVIEW -> {
                    setCloudProjectNumber(context.resources.getString(R.string.cloud_project_number_stage).toLong())
                }

                ApplicationBuildConfig.BuildType.TEST_RELEASE,
                ApplicationBuildConfig.BuildType.PRE_RELEASE -> {
                    setCloudProjectNumber(context.resources.getString(R.string.cloud_project_number_release).toLong())
                }

                else -> {}
            }
        }.build()

        // The token request starts as soon as attestation runs, not on subscription; Single.create
        // only attaches listeners to the Task that is already running.
        val response = integrityManager.requestIntegrityToken(integrityTokenRequest)

        return Single.create { emitter: SingleEmitter<String> ->
            response.addOnSuccessListener {
                val value = it.token()
                // A successful response without a token is still treated as a failure and tracked
                // with a fixed description.
                if (value != null) {
                    emitter.onSuccess(value)
                } else {
                    TrackingManager.trackDifPlayIntegrityError("Attestation Failed")
                    emitter.onError(playIntegrityError())
                }
            }.addOnFailureListener {
                // The tracked message and the emitted error are derived separately from the same
                // exception.
                TrackingManager.trackDifPlayIntegrityError(playIntegrityErrorMessage(it))
                emitter.onError(playIntegrityError(it))
            }
        }
    }

    private fun playIntegrityError(exception: Exception? = null): McDException {
        // Network state is checked first, so when offline every failure becomes NOT_CONNECTED
        // regardless of the exception; when online, only an IntegrityServiceException keeps its
        // own details.
        return if (NetworkStatusFactory(context).isNetworkAvailable()) {
            if (exception is IntegrityServiceException) {
                exception.toMcDException("PlayIntegrity")
            } else {
                McDException("PlayIntegrity", McDError.ATTESTATION_FAILED)
            }
        } else {
            McDException("PlayIntegrity", McDError.NOT_CONNECTED)
        }
    }

    private fun playIntegrityErrorMessage(exception: Exception): String {
        // For an ApiException the numeric status is turned into its CommonStatusCodes name; any
        // other exception reports only its class name.
        return if (exception is ApiException) {
            "Api Code ${CommonStatusCodes.getStatusCodeString(exception.status.statusCode)}"
        } else {
            "Unknown Error : ${exception.javaClass.simpleName}"
        }
    }

    internal fun TrackingManager.trackDifPlayIntegrityError(description: String) {
        // Builds a DIF event with a fixed title and the given description, then passes it to
        // TrackingManager::track.
        TrackingModel(TrackingModel.Event.DIF).apply {
            setContentTitle(
                arrayOf(
                    "P",
                    "L",
                    "A",
                    "Y",
                    "I",
                    "N",
                    "T",
                    "E",
                    "G",
                    "R",
                    "I",
                    "T",
                    "Y"
                ).joinToString("")
            )
            setContentDescription(description)
        }.run(TrackingManager::track)
    }

    fun getPlayIntegrity(request: Request): Single<String> {
        // The nonce and the header below test the body the same way, so the listed field names
        // match the lines that were hashed.
        val nonce = getNonceFromRequest(request)
        val body = request.body
        // A missing or empty body leaves out the body fields. Every other case appends them,
        // matching the nonce.
        var auth = if (body == null || body.contentLength() == 0L) {
            playIntegrityHeader.joinToString("", postfix = "\"")
        } else {
            playIntegrityHeader.joinToString("") + bodyDigest.joinToString("", postfix = "\"")
        }
        // The result reads like the joined names in quotes, then ",token=" and the token, e.g.
        // ...content-length",token=abc for a request with a body.
        return attestation(nonce).map { token: String ->
            auth + ",$tokenString=" + token
        }
    }
}
