/*
 * Declares the check for whether the installed build lags behind the store's build.
 */
package com.ralnotra.repository.service.utils

public interface VersionComparisonHelper {
    public suspend fun isLocalVersionOutOfDateWithStore(): Boolean
}
