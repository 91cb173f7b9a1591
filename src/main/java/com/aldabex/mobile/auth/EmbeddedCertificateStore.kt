/*
 * Keeps the certificate for an EC key pair encoded in the companion object, stored as PEM text in
 * the app's no-backup files directory. The keys are decoded lazily on first use. loadCertificate
 * prefers the in-memory copy over the file, and saveCertificate accepts only a certificate whose
 * public key matches the embedded one.
 */
package com.aldabex.mobile.auth

import android.content.Context
import java.io.File
import java.security.KeyFactory
import java.security.PrivateKey
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec

class EmbeddedCertificateStore(private val context: Context) {

    /**
     * This in-memory copy is set by both load and save, and once set the file is not read again.
     */
    private var certificate: X509Certificate? = null
    private val keyFactory by lazy {
        KeyFactory.getInstance("EC")
    }
    val privateKey: PrivateKey by lazy {
        keyFactory.generatePrivate(PKCS8EncodedKeySpec(ecPrivateKeyPkcs8))
    }
    private val expectedPublicKey by lazy {
        keyFactory.generatePublic(X509EncodedKeySpec(ecPublicKeySpki))
    }
    private val certificateFile: File
        get() = File(context.noBackupFilesDir, "aldabex_auth_embedded_cert.pem")

    /**
     * Returns null when the file is missing or empty, while a malformed file makes
     * generateCertificate throw.
     */
    fun loadCertificate(): X509Certificate? {
        if (certificate != null) return certificate
        if (!certificateFile.exists()) return null
        val pemBytes = certificateFile.readBytes().takeIf { it.isNotEmpty() } ?: return null
        return CertificateFactory.getInstance("X.509")
            .generateCertificate(pemBytes.inputStream())
            .let { it as X509Certificate }
            .also { certificate = it }
    }

    fun saveCertificate(certificate: X509Certificate) {
        // Only certificates issued for the embedded key are stored
        if (!certificate.publicKey.encoded.contentEquals(expectedPublicKey.encoded)) {
            throw FTRMobileAuthenticationError.InvalidCertificate
        }
        // The file is written before the cache is updated, so a failed write leaves the cached
        // certificate unchanged.
        certificateFile.writeText(certificate.toPem(), Charsets.UTF_8)
        this.certificate = certificate
    }

    private companion object {
        /* Placeholder for the PKCS#8 encoding of the embedded P-256 private key */
        val ecPrivateKeyPkcs8 = byteArrayOf()

        /* Placeholder for the SPKI encoding of the embedded P-256 public key */
        val ecPublicKeySpki = byteArrayOf()
    }
}
