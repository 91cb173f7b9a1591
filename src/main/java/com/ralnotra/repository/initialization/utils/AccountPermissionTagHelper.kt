package com.ralnotra.repository.initialization.utils

/**
 * This class will figure out what permission tags have changed on the device compared to the tags stored on the account.
 * */
interface AccountPermissionTagHelper {
    /**
     * This function will check any stale permission tag on the device and update it.
     * */
    suspend fun findAndUpdateStalePermissionTags()

    object Const {
        // Stored tags containing this text are read as a denied permission.
        const val NOT_ACCEPTED_SUFFIX = "not_accepted"
    }
}
