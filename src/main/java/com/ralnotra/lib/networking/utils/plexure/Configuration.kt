package com.ralnotra.lib.networking.utils.plexure

import com.ralnotra.core.DeviceInfo
import com.ralnotra.lib.networking.NetworkRemoteConfigDataSource
import com.ralnotra.lib.networking.utils.location.NetworkLocationProvider

/**
 * Every field must be set in the install block of [DefaultPlexureHeadersPlugin], or prepare throws.
 */
class Configuration {
    var deviceInfo: DeviceInfo? = null
    var plexureDeviceInfo: PlexureDeviceInfo? = null
    var networkLocationProvider: NetworkLocationProvider? = null
    var remoteConfig: NetworkRemoteConfigDataSource? = null
}
