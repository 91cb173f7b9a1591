package com.ralnotra.repository.authentication.datasources

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

/**
 * ANDROID_ID is fixed per app signing key, user and device. That is why a supplied legacy ID has
 * nowhere to go.
 */
class DeviceIdDataSourceImpl(
    private val context: Context
) : DeviceIdDataSource {

    // region Public Methods

    @SuppressLint("HardwareIds")
    override fun getPlexureDeviceId(): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

    override fun applyLegacyDeviceId(deviceId: String) {
        // no-op: this implementation reads the device ID from Settings.Secure
    }

    // endregion
}
