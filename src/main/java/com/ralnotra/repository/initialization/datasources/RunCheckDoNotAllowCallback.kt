/*
 * Turns the checker's failure callback into an exception raised in the suspended caller. It
 * releases the checker and maps the error kind to one of three exception types. For pirate-app
 * errors it cross-checks installed packages against the data source's verification list and adds
 * the result to the message. The continuation is then resumed with that exception.
 */
package com.ralnotra.repository.initialization.datasources

import com.github.javiersantos.piracychecker.PiracyChecker
import com.github.javiersantos.piracychecker.callbacks.DoNotAllowCallback
import com.github.javiersantos.piracychecker.enums.PiracyCheckerError
import com.github.javiersantos.piracychecker.enums.PirateApp
import com.ralnotra.core.errors.KmmException
import com.ralnotra.core.errors.SecurityCheckFailedException
import com.ralnotra.core.errors.SecurityCheckInvalidInstallationSourceException
import com.ralnotra.core.errors.SecurityCheckPiracyAppDetectedException
import io.github.aakira.napier.Napier
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

internal class RunCheckDoNotAllowCallback(
    private val checker: PiracyChecker,
    private val impl: SecurityCheckDataSourceImpl,
    private val continuation: Continuation<Unit>,
) : DoNotAllowCallback {
    override fun doNotAllow(error: PiracyCheckerError, app: PirateApp?) {
        checker.destroy()
        val exception: KmmException = when (error) {
            // An installer mismatch is reported without any app description.
            PiracyCheckerError.INVALID_INSTALLER_ID -> SecurityCheckInvalidInstallationSourceException("")
            PiracyCheckerError.PIRATE_APP_INSTALLED, PiracyCheckerError.BLOCK_PIRATE_APP -> {
                val suspectedPackageName = app?.packageName ?: "unknown"

                Napier.d(impl.verificationPackages.toString())
                // Lists installed packages with no extra flags and keeps those on the verification
                // list, so the message can say whether the reported app is among them.
                val foundApps = impl.context.packageManager.getInstalledPackages(0).map { it.packageName }
                    .filter { it in impl.verificationPackages }
                val numberOfApps = foundApps.size
                val compareToVerificationResult =
                    if (app != null && foundApps.contains(app.packageName) && numberOfApps != 0) {
                        "found app [${app.packageName}], suspected apps count: $numberOfApps"
                    } else {
                        "no suspicious apps found"
                    }

                SecurityCheckPiracyAppDetectedException("""
                                $error [${app?.name ?: "unknown"}:$suspectedPackageName:${app?.type ?: ""}"]
                                verification: $compareToVerificationResult
                            """.trimIndent())
            }
            else -> {
                // All other error kinds keep the same app description but skip verification.
                val suspectedPackageName = app?.packageName ?: "unknown"
                SecurityCheckFailedException("""
                            $error [${app?.name ?: "unknown"}:$suspectedPackageName:${app?.type ?: ""}"]
                        """.trimIndent())
            }
        }
        continuation.resumeWithException(exception)
    }
}
