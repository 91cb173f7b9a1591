/*
 * Turns a nonce into a Play Integrity token string, failing with DifAttestationException.
 */
package com.ralnotra.repository.dif.datasources

import com.ralnotra.core.errors.DifAttestationException

public interface PlayIntegrityDataSource {
    @Throws(DifAttestationException::class)
    public suspend fun attestation(nonce: ByteArray): String
}
