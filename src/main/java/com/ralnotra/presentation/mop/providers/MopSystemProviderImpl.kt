/*
 * Each value is read on demand through a getter, so every access reflects the current state of the
 * account, device and repository holders. Nothing is captured as a snapshot at construction.
 */
package com.ralnotra.presentation.mop.providers

import com.ralnotra.core.DeviceInfo
import com.ralnotra.core.account.models.AccountStateHolder
import com.ralnotra.repository.account.AccountRepository
import com.ralnotra.repository.authentication.DeviceIdRepository

class MopSystemProviderImpl(
    private val deviceInfo: DeviceInfo,
    private val accountState: AccountStateHolder,
    private val deviceIdRepository: DeviceIdRepository,
    private val accountRepository: AccountRepository,
) : MopSystemProvider {

    override val gmalUserAgentHeader: String
        get() = accountRepository.gmalUserAgentString

    override val appVersion: String
        get() = deviceInfo.appVersion

    /**
     * Calls getDeviceId on every access rather than caching the result here.
     */
    override val deviceUuid: String
        get() = deviceIdRepository.getDeviceId()

    override val externalFcmKey: String?
        get() = accountRepository.firebasePushToken

    /**
     * Takes the first cross reference whose systemType matches; an empty list or no match returns
     * null.
     */
    override suspend fun getExternalUserId(): String? {
        // The external id comes from the cross reference of system type 13
        return accountState.crossReferenceDetails.find { details ->
            details.systemType == 13
        }?.externalId
    }
}
