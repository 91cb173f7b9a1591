/*
 * Runs three server calls as background jobs. Each method builds FTRJobOptions with its own
 * JobTags tag, a connectivity requirement bounded by timeoutMillis and a retry count of 0. It
 * wraps a suspended executable that receives this client, builds the job on coroutineScope, passes
 * it to asyncJob and returns getOrThrow() of the outcome. The methods share only the two
 * constructor properties, so they can be called in any order.
 */
package com.aldabex.mobile.auth

import com.aldabex.mobile.common.ftrjobmanager.FTRJobOptions
import com.aldabex.mobile.common.ftrjobmanager.asyncJob
import com.aldabex.mobile.common.ftrjobmanager.setRequireConnectivity
import com.aldabex.mobile.common.network.NetworkHelper
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope

/**
 * Both properties are public, and every executable is given this instance as client.
 */
internal class SubmissionClient(
    val networkHelper: NetworkHelper,
    val coroutineScope: CoroutineScope
) {

    /**
     * Sends uid and serialNumber through FetchChallenge; because there are no retries, one failed
     * attempt reaches the caller through getOrThrow.
     */
    suspend fun fetchWithTag(uid: String, serialNumber: String) = asyncJob(FTRJobOptions.Builder()
            .setTag(JobTags.FETCH_CHALLENGE)
        .setRequireConnectivity(timeoutMillis)
        .setRetryCount(0)
        .setSuspendedExecutable(
            FetchChallenge(
                uid = uid,
                serialNumber = serialNumber,
                client = this
            )
        ).build(coroutineScope)
    ).getOrThrow()


    companion object {
        // 5 seconds, which is 5000 ms, used as the connectivity wait by all three jobs.
        @JvmField
        val timeoutMillis = TimeUnit.SECONDS.toMillis(5)
    }

    /**
     * Passes all five arguments unchanged to SubmitCertRequest.
     */
    suspend fun submitAttestation(
        mobileUid: String,
        siteId: String,
        nativeApp: String,
        attestationRequest: AttestationRequest,
        certificateChain: CertificateChain,
    ) = asyncJob(
        FTRJobOptions.Builder()
            .setTag(JobTags.SUBMIT_ATTESTATION)
            .setRequireConnectivity(timeoutMillis)
            .setRetryCount(0)
            .setSuspendedExecutable(
                SubmitCertRequest(
                    client = this,
                    siteId = siteId,
                    nativeApp = nativeApp,
                    attestationRequest = attestationRequest,
                    mobileUid = mobileUid,
                    certificateChain = certificateChain
                )
            ).build(coroutineScope)
    ).getOrThrow()

    suspend fun uploadCertificate(
        mobileUid: String,
        siteId: String,
        nativeApp: String,
        certificate: X509Certificate
    ) = asyncJob(FTRJobOptions.Builder()
        .setTag(JobTags.UPLOAD_CERTIFICATE)
        .setRequireConnectivity(timeoutMillis)
        .setRetryCount(0)
        .setSuspendedExecutable(
            SubmitCertificate(
                client = this,
                siteId = siteId,
                nativeApp = nativeApp,
                certificate = certificate,
                mobileUid = mobileUid,
            )
        ).build(coroutineScope)
    ).getOrThrow()
}
