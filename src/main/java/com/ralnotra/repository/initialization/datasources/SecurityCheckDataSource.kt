package com.ralnotra.repository.initialization.datasources

import com.ralnotra.core.errors.DeviceRootedException
import kotlin.jvm.Throws

/**
 * SecurityCheckDataSource is the minimal initialization layer abstraction for security checks.
 */
interface SecurityCheckDataSource {
    /**
     * Returns true if the app is running in a dual workspace.
     */
    val isDualWorkspace: Boolean

    /**
     * Returns true if the app is running in a work profile.
     */
    val isWorkProfile: Boolean

    /**
     * Returns true if the app is running in a secure folder.
     */
    val isSecureFolder: Boolean

    /**
     * Runs the suspending security checks.
     */
    suspend fun checkSecurity()

    /**
     * Checks for root.
     * @throws com.ralnotra.core.errors.DeviceRootedException if device is rooted.
     */
    @Throws(DeviceRootedException::class)
    fun checkRooted()
}
