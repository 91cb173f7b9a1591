package com.aldabex.mobile.common.network

import com.aldabex.mobile.common.SDKLogger
import java.io.ByteArrayInputStream
import java.security.KeyStore
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

/**
 * Helper class to configure the [SSLContext] needed for establishing mTLS connections.
 */
internal class MTLSConfigurator(
    private val clientCertificate: ByteArray
) {
    /**
     * Cached after the first success; a failed attempt leaves it null, so the next call tries
     * again.
     */
    private var sslContext: SSLContext? = null
    private val xorKey = intArrayOf(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0)

    companion object {
        const val TAG = "MTLSConfigurator"
    }

    /**
     * Returns the SSL context that will configure the mTLS etc for the connection.
     * @return The SSL context that will configure the mTLS etc for the connection, or null if there was failure.
     */
    fun configure(): SSLContext? {
        return try {
            sslContext ?: let {
                val keyStore = KeyStore.getInstance("PKCS12")

                val inputStream = ByteArrayInputStream(clientCertificate)
                // Derived at call time from the key array and the repeating "ftr001" pattern.
                val password = xorKey
                    .mapIndexed { index, xorValue ->
                        val certChar = "ftr001"[index % "ftr001".length]
                        (xorValue xor certChar.code).toChar()
                    }
                    .toCharArray()

                // The same char array opens the PKCS12 store and unlocks its private key, so both
                // must share one password.
                keyStore.load(inputStream, password)
                val kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
                kmf.init(keyStore, password)

                val context = SSLContext.getInstance("TLS")
                // Null trust managers and random source select the platform default trust store
                // and SecureRandom.
                context.init(kmf.keyManagers, null, null)

                sslContext = context
                context
            }
        } catch (t: Throwable) {
            // Every failure, including a wrong password or corrupt certificate, is logged and
            // reported as null.
            SDKLogger.e(TAG, "Failed init SSLContext", t)
            null
        }
    }
}
