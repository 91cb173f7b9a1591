/*
 * Runs the given callback once and then returns the same throwable unchanged.
 */
package com.ralnotra.lib.analytics

internal fun toPlatformError(
        throwable: Throwable,
        errorCode: String,
        platformSpecificExecution: () -> Unit
): Throwable {
    platformSpecificExecution.invoke()
    return throwable
}
