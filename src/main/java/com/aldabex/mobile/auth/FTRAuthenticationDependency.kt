/*
 * Acts as a job-manager Dependable that makes sure a valid certificate exists before dependent
 * jobs run, plus an auth token when tokens are enabled. isSatisfied skips the work when
 * attestation is disabled, the OS is unsupported, or the user or site ID is empty. Otherwise it
 * authenticates again when the cached certificate is missing or fails isValid, or when a needed
 * token is blank. Every path returns true, so failures are only logged.
 */
package com.aldabex.mobile.auth

import com.aldabex.mobile.common.SDKLogger
import com.aldabex.mobile.common.ftrjobmanager.Dependable

class FTRAuthenticationDependency(
    private val authenticator: MobileAuthenticator,
    private val authParams: AuthenticationParams
) : Dependable {

    companion object {
        const val IDENTIFIER = "authentication_dependency"
        private const val TAG = "FTRAuthenticationDependency"
    }

    override val identifier: String = IDENTIFIER

    override suspend fun isSatisfied(options: Map<String, Any>): Boolean {
        try {
            if (!authenticator.isAttestationEnabled) {
                return true
            }

            if (!authenticator.isOSSupported) {
                return true
            }

            if (authParams.userId.isEmpty() || authParams.siteId.isEmpty()) {
                return true
            }

            val cachedCertificate = authenticator.getCertificate()
            // The token counts only when the authenticator has tokens enabled, and a null or empty
            // value then forces authentication even with a valid certificate.
            val authTokenIsEmpty = authenticator.isAuthTokenEnabled && authenticator.authToken.value.isNullOrEmpty()

            if (cachedCertificate == null || !isValid(cachedCertificate) || authTokenIsEmpty) {
                val authResult = authenticator.authenticate(authParams)
                // Failures are logged, and shouldSendAuthErrors is passed through to SDKLogger.e.
                authResult.exceptionOrNull()?.let {
                    SDKLogger.e(TAG, "Authentication failure: ${it.message}", it, authenticator.shouldSendAuthErrors)
                }
                authResult.onSuccess {
                    // A successful result can still carry a certificate that isValid rejects; it
                    // is logged as PEM and not retried.
                    if (!isValid(it)) {
                        SDKLogger.e(
                            TAG,
                            "Authentication failure because server returned certificate which is invalid, certificate: ${it.toPem()}",
                            null,
                            authenticator.shouldSendAuthErrors
                        )
                    }
                }
            }
        } catch (ignored: Throwable) {
            // Authentication failures never block the dependency
        }
        return true
    }
}
