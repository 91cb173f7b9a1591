/*
 * Produces the auth header value for a request. The formatter's nonce is hashed with SHA-512, the
 * digest is attested through Play Integrity, and the token is joined with the nonce shape.
 * Example: shape S and token T give Token headers="S",token=T. Attestation exceptions propagate to
 * the caller.
 */
package com.ralnotra.repository.dif.providers

import com.ralnotra.lib.networking.utils.dif.DifSigningProvider
import com.ralnotra.repository.dif.datasources.PlayIntegrityDataSource
import com.ralnotra.repository.dif.utils.NonceFormatter

import io.ktor.client.request.HttpRequestBuilder

import java.security.MessageDigest

public class DifSigningProviderImpl(
    private val playIntegrity: PlayIntegrityDataSource,
    private val formatter: NonceFormatter,
) : DifSigningProvider {
    public override suspend fun createDifAuthToken(request: HttpRequestBuilder): String {
        val nonce: String = this.formatter.createNonce(request)
        // A fresh instance per call means concurrent requests never share digest state.
        val algorithm: MessageDigest = MessageDigest.getInstance("SHA-512")
        val digest: ByteArray = algorithm.digest(nonce.toByteArray(Charsets.UTF_8))
        // The 64-byte digest, not the nonce text, is sent as the attestation nonce.
        val attestationToken: String = this.playIntegrity.attestation(digest)
        return "Token headers=\"" + this.formatter.getNonceShape(request) + "\",token=" + attestationToken
    }
}
