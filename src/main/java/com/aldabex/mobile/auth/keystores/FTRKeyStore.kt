/*
 * Chooses where the attestation key pair and certificate live: the Android keystore reached
 * through AttestationKeys, or embeddedStore. useEmbedded starts false and becomes true below API
 * M, on any failure while generating keys or storing a certificate, or when getCertificate finds
 * an embedded certificate. Nothing resets it, so the switch lasts as long as the instance. The key
 * pair and chain use alias m_aldabex_att_kp, and the stored certificate uses m_aldabex_att_cert.
 * Instances come from KeyStoreFactory through getInstance.
 */
package com.aldabex.mobile.auth.keystores

import android.content.Context
import android.os.Build
import com.aldabex.mobile.auth.AttestationKeys
import com.aldabex.mobile.auth.CertificateChain
import com.aldabex.mobile.auth.EmbeddedCertificateStore
import com.aldabex.mobile.auth.KeyStoreFactory
import com.aldabex.mobile.auth.toPem
import com.aldabex.mobile.common.BuildUtils
import java.security.InvalidKeyException
import java.security.KeyPair
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.PrivateKey
import java.security.Signature
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import kotlin.jvm.JvmStatic

internal class FTRKeyStore(
    private val embeddedStore: EmbeddedCertificateStore
) {

    private var useEmbedded: Boolean = false

    private val androidStore: AttestationKeys = AttestationKeys

    fun getOrCreateKeyPair(attestationChallenge: ByteArray): KeyPair {
        // Any exception switches to embedded and is rethrown, so this call fails but the next one
        // returns the embedded pair.
        return try {
            if (useEmbedded) {
                return KeyPair(embeddedStore.publicKey, embeddedStore.privateKey)
            }
            if (BuildUtils.runningOSVersion() >= Build.VERSION_CODES.M) {
                // Only this branch uses attestationChallenge; the embedded pair ignores it.
                androidStore.generateKeyPair(attestationChallenge, true, 1)
            } else {
                useEmbedded = true
                KeyPair(embeddedStore.publicKey, embeddedStore.privateKey)
            }
        } catch (e: Throwable) {
            useEmbedded = true
            throw e
        }
    }

    /**
     * Always reads the Android keystore, whatever useEmbedded says. A missing alias makes
     * getCertificateChain return null and toList fail, and that failure, like any other exception,
     * yields null.
     */
    fun getCertificateChain(): CertificateChain? {
        return try {
            CertificateChain(
                androidStore.keyStore.getCertificateChain("m_aldabex_att_kp")
                    .toList()
                    .filterIsInstance<X509Certificate>()
                    .map(X509Certificate::toPem)
            )
        } catch (e: Throwable) {
            null
        }
    }

    fun storeCertificate(certificate: X509Certificate) {
        if (useEmbedded) {
            embeddedStore.saveCertificate(certificate)
            return
        }
        // A failed write switches to embedded and rethrows, so a retry saves to embeddedStore
        // instead.
        try {
            androidStore.keyStore.setCertificateEntry("m_aldabex_att_cert", certificate)
        } catch (e: Throwable) {
            useEmbedded = true
            throw e
        }

    }

    /**
     * Best-effort: each step swallows its own errors so the later steps still run, and useEmbedded
     * is left unchanged.
     */
    fun cleanup() {
        try {
            try {
                if (embeddedStore.certificateFile().exists()) {
                    embeddedStore.certificateFile().delete()
                }
            } catch (ignore: Throwable) { }
            embeddedStore.certificate = null
        } catch (ignore: Throwable) { }

        try {
            androidStore.deleteKeys()
        } catch (ignore: Throwable) { }
    }

    @Throws(
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        UnrecoverableKeyException::class,
        InvalidKeyException::class
    )
    /**
     * An embedded certificate that loads selects the embedded private key. Otherwise the Android
     * key is used if it is a PrivateKey, else the result is null. Caught exceptions also give
     * null.
     */
    fun createSignature(): Signature? {
        return try {
            if (embeddedStore.loadCertificate() != null) {
                val instance = Signature.getInstance("SHA256withECDSA")
                instance.initSign(embeddedStore.privateKey)
                return instance
            }
            val privateKey = androidStore.keyStore.getKey("m_aldabex_att_kp", null)
            if (privateKey is PrivateKey) {
                val instance = Signature.getInstance("SHA256withECDSA")
                instance.initSign(privateKey)
                return instance
            }
            return null
        } catch (ignore: Throwable) {
            null
        }
    }

    /**
     * Checks embeddedStore first and switches to embedded when it holds a certificate. Keystore
     * exceptions propagate, and an entry that is not an X509Certificate gives null.
     */
    @Throws(CertificateException::class, KeyStoreException::class)
    fun getCertificate(): X509Certificate? {
        embeddedStore.loadCertificate()?.let {
            useEmbedded = true
            return it
        }
        return androidStore.keyStore.getCertificate("m_aldabex_att_cert") as? X509Certificate
    }

    companion object {
        @JvmField
        val factory = KeyStoreFactory()

        @Volatile
        @JvmField
        var instance: FTRKeyStore? = null

        @JvmStatic
        fun getInstance(
            context: Context
        ): FTRKeyStore {
            return factory.create(context)
        }
    }
}
