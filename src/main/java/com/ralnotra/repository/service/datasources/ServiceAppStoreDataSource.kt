/*
 * Supplies the newest app version the store offers, as text.
 */
package com.ralnotra.repository.service.datasources

interface ServiceAppStoreDataSource {

    suspend fun getLatestAppVersion(): String
}
