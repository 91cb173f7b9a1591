/*
 * Gives Lottie a directory for its network cache and opens SQLite databases from this class's own
 * context.
 */
package com

import android.content.Context

import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

import com.airbnb.lottie.L
import com.airbnb.lottie.network.LottieNetworkCacheProvider

import java.io.File

class LottieCacheFactory(
    val context: Context,
) : LottieNetworkCacheProvider, SupportSQLiteOpenHelper.Factory {
    /**
     * Only the name and callback are taken from the incoming configuration. The database goes in
     * the no-backup directory, and the helper may delete and recreate it when recovery fails.
     */
    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        return FrameworkSQLiteOpenHelperFactory().create(
            SupportSQLiteOpenHelper.Configuration.builder(this.context)
                .name(configuration.name)
                .callback(configuration.callback)
                .also {
                    it.noBackupDirectory(true)
                    it.allowDataLossOnRecovery(true)
                }
                .build(),
        )
    }

    override fun getCacheDir(): File {
        val debug = L.DBG
        // A fixed subdirectory of the app's cache directory, which the system may clear.
        return File(this.context.cacheDir, "lottie_network_cache")
    }
}
