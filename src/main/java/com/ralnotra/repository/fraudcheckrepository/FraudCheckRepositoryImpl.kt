/*
 * Puts the Aldabex fraud SDK behind the remote-config enable flag from AldabexRemoteConfigs. The
 * flag is read again on each call, so a change to it takes effect without rebuilding the
 * repository. initialize() always detaches any listener first, then, only when enabled, starts the
 * SDK with the configured site id and the given device id.
 */
package com.ralnotra.repository.fraudcheckrepository

import com.ralnotra.core.FeatureToggles
import com.ralnotra.core.errors.FraudSystemInitializationException
import com.ralnotra.core.errors.FraudSystemTokenFetchException
import com.ralnotra.lib.fraudcheck.Aldabex
import com.ralnotra.repository.fraudcheckrepository.datasources.AldabexRemoteConfigs

internal class FraudCheckRepositoryImpl(
    private val aldabexRemoteConfigs: AldabexRemoteConfigs,
    private val aldabex: Aldabex,
    private val featureToggles: FeatureToggles
) : FraudCheckRepository {
    @Throws(FraudSystemTokenFetchException::class)
    override fun getSDKToken(): String? {
        // A disabled flag gives null instead of an error, so callers can tell "turned off" apart
        // from "failed".
        if (!aldabexRemoteConfigs.aldabexIsEnabled()) return null

        val token = aldabex.aldabexToken
        // Enabled with no token is treated as a failure and thrown to the caller.
        token ?: throw FraudSystemTokenFetchException("Aldabex SDK failed to return a token for an active market")
        return token
    }

    override fun initialize(deviceId: String) {
        // This runs even when the flag is off, so a listener left by an earlier initialize is
        // removed after the flag has been turned off.
        aldabex.unregisterListener()
        if (aldabexRemoteConfigs.aldabexIsEnabled()) {
            // A missing site id throws FraudSystemInitializationException before the SDK is
            // initialized, so the listener stays unregistered.
            aldabex.initialize(
                aldabexRemoteConfigs.aldabexSiteId()
                    ?: throw FraudSystemInitializationException("No site id found for aldabex, fraud initialization failed"),
                deviceId
            )
            aldabex.activateListener()
        }
    }

    override fun logoutUser() {
        // When the flag is off this does nothing.
        if (aldabexRemoteConfigs.aldabexIsEnabled()) aldabex.clearUserId()
    }

    override fun setExternalUserId(externalUserId: String) {
        // When the flag is off the id is dropped.
        if (aldabexRemoteConfigs.aldabexIsEnabled()) aldabex.setUserId(externalUserId)
    }
}
