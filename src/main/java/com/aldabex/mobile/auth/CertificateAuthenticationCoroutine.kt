package com.aldabex.mobile.auth

import java.security.cert.X509Certificate

/**
 * Authenticates and gets the certificate.
 *
 * @param onSuccess is called with a successful reply.
 * @param onError is called with a failure reply or error in process.
 * @param onFinished is called after onSuccess or onError.
 */
internal suspend fun certificateAuthenticationCoroutine(
    authenticator: FTRMobileAuthenticator,
    params: AuthenticationParams,
    onSuccess: (cert: X509Certificate) -> Unit,
    onError: (error: Throwable) -> Unit,
    onFinished: () -> Unit
) {
    val certificateResult = authenticator.authenticate(params)
    // A certificate failing isValid goes to onError, not onSuccess, with its PEM text in the
    // message.
    certificateResult.onSuccess { certificate: X509Certificate ->
        if (certificate.isValid()) {
            onSuccess(certificate)
        } else {
            onError(Throwable("Authentication failure because server returned certificate which is invalid, certificate: ${certificate.toPem()}"))
        }
        onFinished()
    }
    // Result holds either a value or a failure, so only one of these blocks runs and onFinished
    // runs once.
    certificateResult.onFailure {
        onError(it)
        onFinished()
    }
}
