/*
 * Declares a suspend hook that makes sure device storage is initialized.
 */
package com.ralnotra.repository.initialization.utils

interface DeviceStorageHelper {
    suspend fun ensureDeviceStorageInitialized()
}
