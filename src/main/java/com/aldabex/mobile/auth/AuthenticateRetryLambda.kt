/*
 * Runs one authentication request as a series of timed attempts, using the authenticator's flags,
 * key store and server client. invoke wraps each attemptOnce call in a challengeTTLMillis timeout
 * and repeats until an attempt yields a non-null Result or timeoutRetryCount is used up. An
 * attempt either reuses a stored valid certificate, uploading it for a token if needed, or fetches
 * a challenge tag, creates a key pair, builds a certificate request and submits it with the key
 * chain. Any failure clears the key store.
 */
package com.aldabex.mobile.auth

import com.aldabex.mobile.common.SDKLogger
import java.nio.charset.StandardCharsets
import java.security.cert.X509Certificate
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeoutOrNull

internal class AuthenticateRetryLambda(
    private val authenticator: FTRMobileAuthenticator,
    private val params: AuthenticationParams
) {
    /**
     * Shared by invoke and attemptOnce across the loop, so one instance serves a single
     * authentication run.
     */
    private var attempt: Int = 0

    suspend operator fun invoke(): Result<X509Certificate> {
        var result: Result<X509Certificate>? = null
        // With the default count of 2, a timeout on attempt 1 yields null and attempt 2 runs; a
        // second timeout ends the loop. A count of 0 skips the loop and returns the generic
        // failure.
        while (attempt < authenticator.timeoutRetryCount && result == null) {
            attempt += 1
            result = withTimeoutOrNull(timeMillis = authenticator.challengeTTLMillis) {
                attemptOnce()
            }
        }
        return result ?: Result.failure(Throwable("Authentication failed"))
    }

    /**
     * Returns null only for a timeout with attempts left; every other outcome, errors included, is
     * a Result that stops the loop.
     */
    private suspend fun attemptOnce(): Result<X509Certificate>? = try {
        if (!authenticator.isAttestationEnabled)
            throw FTRMobileAuthenticationError.AttestationDisabled

        if (!authenticator.isOSSupported) {
            throw OSNotSupportedError.instance
        }
        val certificate = authenticator.keysStore.getCertificate()
        // A stored certificate that is present and valid skips attestation entirely.
        if (certificate != null && certificate.isValid()) {
            // The certificate is uploaded only when tokens are enabled and no token is held yet.
            val shouldGetAuthToken = authenticator.isAuthTokenEnabled &&
                authenticator.authToken.value.isNullOrEmpty()
            if (shouldGetAuthToken) {
                val uploadResult = runCatching {
                    authenticator.authServerClient.uploadCertificate(
                        userId = params.userId,
                        siteId = params.siteId,
                        sdkVersion = params.sdkVer,
                        certificate = certificate
                    )
                }
                val error = uploadResult.exceptionOrNull()
                if (error != null) {
                    // Only the UnrecoverableAuthError singleton is rethrown, reaching the
                    // Throwable handler and failing the attempt; other upload errors are only
                    // logged.
                    if (error == UnrecoverableAuthError.instance) {
                        throw error
                    }
                    // A failed token upload is logged; the existing certificate is still returned.
                    SDKLogger.e("FTRMobileAuthenticator", error.message, error, true)
                }
                uploadResult.getOrNull()?.let {
                    authenticator.authToken.value = it.first
                }
            }
            Result.success(certificate)
        }
        else {
            val tag = authenticator.authServerClient.fetchWithTag(
                userId = params.userId,
                siteId = params.siteId
            )
            // An empty challenge tag aborts the attempt instead of deriving a key from empty
            // bytes.
            if (!tag.first.isNotEmpty()) {
                throw UnableToRetrieveAttestationChallenge("Unable to retrieve attestation challenge")
            }
            val keyPair = authenticator.keysStore.getOrCreateKeyPair(tag.first.toByteArray(StandardCharsets.UTF_8))
            val certificates = authenticator.keysStore.getCertificateChain2()

            val rdnEncoder = RdnEncoder()
            rdnEncoder.organization = params.commonName
            rdnEncoder.countryCode = params.userId
            rdnEncoder.organizationalUnit = params.countryName
            rdnEncoder.serialNumber = params.email
            rdnEncoder.localityName = params.stateOrProvince
            rdnEncoder.stateName = params.localityName
            rdnEncoder.commonName = params.organizationName
            rdnEncoder.emailAddress = params.organizationUnitName

            val certificateBuilder = CertificateRequestBuilder()
            certificateBuilder.version = 3

            val request = certificateBuilder
                .setSubject(rdnEncoder)
                .apply {
                    this.keyPair = keyPair
                    this.extensions = listOf(
                        SubjectAltNameExtension(),
                        KeyUsageExtension(),
                        BasicConstraintsExtension()
                    )
                }.buildCertRequest()

            val result = authenticator.authServerClient.submitAttestation(
                userId = params.userId,
                siteId = params.siteId,
                sdkVersion = params.sdkVer,
                request = request,
                chain = certificates
            )
            // Stored before returning, so later calls to getCertificate or authenticate find it.
            authenticator.keysStore.storeCertificate(result.second)
            if (authenticator.isAuthTokenEnabled) {
                authenticator.authToken.value = result.first
            }
            Result.success(result.second)
        }
    } catch (t: TimeoutCancellationException) {
        // The key store is cleared on a timeout before deciding whether to retry.
        authenticator.keysStore.cleanup()
        // Returning null lets the caller try again while attempts remain.
        if (attempt < authenticator.timeoutRetryCount) {
            null
        } else {
            Result.failure(t)
        }
    } catch (t: Throwable) {
        // All other failures also clear the key store and end the loop with that error.
        authenticator.keysStore.cleanup()
        Result.failure(t)
    }

}
