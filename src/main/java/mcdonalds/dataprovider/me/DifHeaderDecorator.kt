package mcdonalds.dataprovider.me

import io.reactivex.Single
import okhttp3.RequestBody
import okhttp3.Response
import android.util.Base64
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import mcdonalds.dataprovider.renridex.MEPrefManager
import mcdonalds.dataprovider.me.sn.SNAService
import okio.Buffer

/**
 * Headers decorator that get all headers required to authorize request against DIF
 * */
class DifHeaderDecorator(
        private val prefManager: MEPrefManager
) {
    /**
     * provide a [Single] which gives a [Map] of all required headers
     * */
    fun getHeaders(requestBody: RequestBody?): Single<Map<String, String>> = Single.fromCallable {
        mutableMapOf(
                "Date" to headerDate,
                "X-Dif-Platform" to "android"
        ).apply {
            // A Digest header is sent only for a non-null body whose length is not 0. If hashing
            // yields null, the header is left out and the request still goes ahead.
            if (requestBody != null && requestBody.contentLength() != 0L) {
                sha256Digest(requestBody)?.let { digest ->
                    put("Digest", "SHA-256=$digest")
                }
            }
            // Sent only once a session value has been stored from an earlier response.
            difSessionHeader()?.let { difSession ->
                put("X-Dif-Session", difSession)
            }
        }
    }

    private fun difSessionHeader(): String? = prefManager.getSessionHeader()

    private val headerDate get() = synchronized(dateFormat) { dateFormat.format(Calendar.getInstance().time) }

    /**
     * The body is written into a fresh buffer, and those exact bytes are hashed. NO_WRAP keeps the
     * Base64 text on one line, because a line break cannot appear in a header value.
     */
    private fun sha256Digest(requestBody: RequestBody): String? {
        val buffer = Buffer()
        requestBody.writeTo(buffer)
        val bodyBytes = buffer.readByteArray()
        val sha265Bytes = SNAService.digestSHA256(bodyBytes)
        return Base64.encodeToString(sha265Bytes, Base64.NO_WRAP)
    }

    /**
     * store dif session header received in response to prefs in order to make them available
     * for subsequent requests
     *
     * @param response [Response] received from client
     */
    fun storeDifSessionInPrefs(response: Response) {
        // If the response has no X-Dif-Session header, the value already stored is kept.
        response.headers["X-Dif-Session"]?.let { difSession ->
            prefManager.saveSessionHeader(difSession)
        }
    }

    companion object {
        /**
         * Locale.US keeps the day and month names in English on any device. The time zone is the
         * device default.
         */
        private val dateFormat = SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss z", Locale.US)
    }
}
