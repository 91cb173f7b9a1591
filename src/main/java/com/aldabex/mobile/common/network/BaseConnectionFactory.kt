package com.aldabex.mobile.common.network

import com.aldabex.mobile.common.SDKLogger
import com.aldabex.mobile.common.SSLSocketFactoryProvider
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.IOException
import java.net.URL
import javax.net.ssl.HttpsURLConnection

/**
 * Base connection factory around [HttpsURLConnection]
 * Applies shared HTTPS properties to the connection, tags the requests for performance analytics
 */
internal open class BaseConnectionFactory {

    /**
     * SSL socket factory loaded lazily
     */
    private val sslSocketFactory by lazy(SSLSocketFactoryProvider)

    /**
     * Builds a GET connection for the URL
     * @param url the URL to fetch
     * @return the connection
     */
    @Throws(IOException::class)
    fun get(url: String) =
        get(url, null)

    /**
     * Builds a GET connection with the supplied headers
     * @param url the URL to call
     * @param headers the headers to use for the call
     */
    @Throws(IOException::class)
    fun get(url: String, headers: Map<String, String>? = null): HttpsURLConnection {
        // openConnection throws IOException for a non-HTTPS URL, so headers are only ever applied
        // to an HTTPS connection.
        val conn = openConnection(url)

        // Caller headers are applied after the default Content-Type, so a "Content-Type" entry in
        // the map replaces it.
        applyHeaders(conn, headers)

        return conn
    }


    /**
     * Builds a POST connection for the URL
     * @param url the URL to fetch
     * @return the connection
     */
    @Throws(IOException::class)
    fun post(url: String) =
        post(url, null)

    /**
     * Builds a POST connection for the URL
     * @param url the URL to fetch
     * @return the connection
     */
    @Throws(IOException::class)
    open fun post(url: String, headers: Map<String, String>?): HttpsURLConnection {
        val conn = openConnection(url)

        applyHeaders(conn, headers)

        // The method and output flag must be set before the caller connects or writes a body.
        conn.requestMethod = "POST"
        conn.doOutput = true

        return conn
    }

    /**
     * Opens a connection to the given url
     * @param url url to open a connection to
     */
    @Throws(IOException::class)
    open fun openConnection(url: String) =
        FirebasePerfUrlConnection.instrument(URL(url).openConnection()).takeIf {
            it is HttpsURLConnection
        }?.let { conn ->

            conn as HttpsURLConnection

            // set special factory
            sslSocketFactory?.let {
                // When the provider yields null, the platform default socket factory stays in
                // place.
                conn.sslSocketFactory = it
            }

            // set common headers
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8")

            conn.doInput = true
            conn
        } ?: throw IOException("The server URL must use HTTPS protocol")

    private companion object {

        /**
         * Helper for applying request headers to the connection
         * @param conn the connection
         * @param headers map of headers to set
         */
        private fun applyHeaders(conn: HttpsURLConnection, headers: Map<String, String>?) {
            // append headers
            headers?.let {

                // The first header that fails ends the loop; it is logged, and the connection is
                // returned without the remaining headers.
                try {
                    for ((name, value) in it) {
                        conn.setRequestProperty(name, value)
                    }
                } catch (t: Throwable) {
                    SDKLogger.e("ConnectionFactory", "Failed setting request property", t)
                }
            }

        }

    }

}
