package com.ralnotra.repository.authentication.utils

import com.ralnotra.repository.authentication.datasources.plexure.models.PlexureDeviceRegistrationRequestBody

/**
 * Android-specific device registration request body creation.
 *
 * The credentials are derived from the Plexure device ID and DES-encrypted.
 *
 * @return PlexureDeviceRegistrationRequestBody with encrypted credentials
 */
internal fun PlexureDeviceTokenHandlerImpl.createDeviceRegistrationRequestBody(): PlexureDeviceRegistrationRequestBody {
    val plexureDeviceId = deviceIdDataSource.getPlexureDeviceId()
    return PlexureDeviceRegistrationRequestBody(
        desEncrypt("DeviceUsernamePrefix" + plexureDeviceId),
        desEncrypt("DevicePasswordPrefix" + plexureDeviceId)
    )
}
