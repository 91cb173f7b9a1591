package com.ralnotra.lib.sharedstorage

/**
 * Various constant values used by SharedStorage
 */
public object Constants {
    /**
     * Preferences file name; changing it leaves data already saved under the old name unread.
     */
    public const val DATA_STORE_FILE_NAME = "sharedStorage"
}
