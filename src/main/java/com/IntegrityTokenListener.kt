/*
 * Handles the result of a Play Integrity token request. A failure is logged to Timber and to the
 * crashlytics log held by debugInfo. A success is cast to IntegrityTokenResponse, and its token is
 * logged twice under the AppInspect tag.
 */
package com

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.integrity.IntegrityTokenResponse
import com.ralnotra.mobileapp.providers.DebugInfoProviderImpl
import timber.log.Timber

class IntegrityTokenListener(
    val debugInfo: DebugInfoProviderImpl,
) : OnSuccessListener<Any?>,
    OnFailureListener {
    override fun onFailure(e: Exception) {
        Timber
            .tag("AppInspect")
            .e(e, "Failed to get integrity token")
        this.debugInfo.crashlytics.log("Failed to get integrity token: " + e.message)
    }

    override fun onSuccess(response: Any?) {
        // The listener is typed to Any?, so this cast throws ClassCastException if the task yields
        // anything other than an IntegrityTokenResponse.
        val resp = response as IntegrityTokenResponse

        Timber
            .tag("AppInspect")
            .i(ComparisonIdUtil.concatStrings("Play Integrity Token Retrieved: ", resp.token()))

        val token = resp.token()
        Timber
            .tag("AppInspect")
            .i(ComparisonIdUtil.concatStrings("Verifying Play Integrity Token with backend: ", token))
    }
}
