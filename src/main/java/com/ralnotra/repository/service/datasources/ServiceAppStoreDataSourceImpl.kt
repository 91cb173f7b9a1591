/*
 * Asks the Play in-app update service for update info. It returns the available version code as a
 * string, or "0" when no update is available.
 */
package com.ralnotra.repository.service.datasources

import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.UpdateAvailability
import kotlinx.coroutines.tasks.await

internal class ServiceAppStoreDataSourceImpl(
    private val context: Context
) : ServiceAppStoreDataSource {

    override suspend fun getLatestAppVersion(): String {
        // Creates a manager on each call and suspends until the Play task finishes; a failed task
        // throws from await.
        return AppUpdateManagerFactory.create(context).appUpdateInfo.await().run {
            return if (updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                availableVersionCode().toString()
            } else {
                "0"
            }
        }
    }
}
