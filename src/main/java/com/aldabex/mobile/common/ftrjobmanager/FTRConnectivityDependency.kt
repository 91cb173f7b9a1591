/*
 * A job dependency that is met once the connectivity detector reports a connection. It waits
 * either with a timeout or without any limit.
 */
package com.aldabex.mobile.common.ftrjobmanager

import com.aldabex.mobile.common.ConnectivityDetector

internal class FTRConnectivityDependency(
    private val connectivityDetector: ConnectivityDetector = ConnectivityDetector
) : Dependable {

    override val identifier: String = IDENTIFIER

    override suspend fun isSatisfied(options: Map<String, Any?>): Boolean {
        // Throws NoSuchElementException when the "timeout" key is absent
        val timeout: Long? by options
        return if (timeout != null) {
            // A delegated property can't be smart-cast, so non-null is asserted even after the
            // check.
            connectivityDetector.await(timeout!!)
        } else {
            connectivityDetector.awaitIndefinitely()
        }
    }

    companion object {
        const val IDENTIFIER = "connectivity_dependency"
        const val TIMEOUT_CONFIG_KEY = "timeout"
    }
}
