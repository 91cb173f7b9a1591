package com.aldabex.mobile.auth

import java.security.cert.X509Certificate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Awaits the authenticator's authentication job.
 *
 * The first call starts the authentication job.
 * Following calls only wait for it while it is not completed.
 */
internal suspend fun awaitAuthenticationJob(
    coroutineScope: CoroutineScope,
    authenticator: FTRMobileAuthenticator,
    params: AuthenticationParams,
): Result<X509Certificate> {
    // The job is a lateinit property that is not set before the first authentication.
    val mPendingJob = try {
        authenticator.job
    } catch (e: UninitializedPropertyAccessException) {
        // Null means no job exists yet, so one is started.
        null
    }
    // A job still running is awaited rather than started again; a completed job, failed or not, is
    // replaced by a new authenticateRetry attempt.
    return if (mPendingJob != null && !mPendingJob.isCompleted) {
        mPendingJob.await()
    } else {
        authenticator.job = coroutineScope.async {
            authenticator.authenticateRetry(params)
        }
        authenticator.job.await()
    }
}
