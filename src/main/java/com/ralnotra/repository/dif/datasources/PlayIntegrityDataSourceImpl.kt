/*
 * Requests a Play Integrity token for a nonce. The nonce bytes are Base64-encoded, the environment
 * picks the Cloud project number, and the request goes through a lazily created IntegrityManager.
 * The awaited task's token string is returned. Request failures are wrapped in
 * DifAttestationException, while cancellation passes through unchanged.
 */
package com.ralnotra.repository.dif.datasources

import android.content.Context
import android.util.Base64

import com.ralnotra.core.Environment
import com.ralnotra.core.errors.DifAttestationException

import com.google.android.play.core.integrity.IntegrityManager
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.IntegrityTokenRequest
import com.google.android.play.core.integrity.IntegrityTokenResponse

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await

public class PlayIntegrityDataSourceImpl(
    private val context: Context,
    private val environment: Environment,
) : PlayIntegrityDataSource {
    /**
     * Created on the first attestation call rather than at construction, then reused for later
     * calls.
     */
    private val integrityManager: IntegrityManager by lazy { IntegrityManagerFactory.create(context) }

    @Throws(DifAttestationException::class)
    public override suspend fun attestation(nonce: ByteArray): String {
        // 10 = Base64.URL_SAFE | Base64.NO_WRAP
        val builder: IntegrityTokenRequest.Builder =
            IntegrityTokenRequest.builder().setNonce(Base64.encodeToString(nonce, 10))
        // As an expression, this when must cover every Environment value, so a new value will not
        // compile until it gets a branch.
        val projectNumber: Long = when (environment) {
            Environment.DEV -> 213662536239L
            Environment.STAGE -> 379688240130L
            Environment.PROD -> 800121368657L
            // These throws happen before the try block, so they escape as IllegalArgumentException
            // rather than DifAttestationException, and no request is sent.
            Environment.DEV_NODIF ->
                throw IllegalArgumentException("No Play Integrity Google Project number configure for environment 'DEV_NODIF'")
            Environment.STAGE_NODIF ->
                throw IllegalArgumentException("No Play Integrity Google Project number configure for environment 'STAGE_NODIF'")
        }
        val request: IntegrityTokenRequest = builder.setCloudProjectNumber(projectNumber).build()
        try {
            val tokenResponse: IntegrityTokenResponse =
                this.integrityManager.requestIntegrityToken(request).await()
            return tokenResponse.token()
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Throwable) {
            throw DifAttestationException("failed to fetch jwt from PlayIntegrity", exception)
        }
    }
}
