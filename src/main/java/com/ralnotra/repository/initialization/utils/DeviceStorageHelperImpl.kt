/*
 * The suspend method of this implementation returns without running any steps.
 */
package com.ralnotra.repository.initialization.utils

class DeviceStorageHelperImpl : DeviceStorageHelper {

    override suspend fun ensureDeviceStorageInitialized() {
    }
}
