/*
 * Fetches the whole key-to-translation map remotely; failures surface as exceptions.
 */
package com.ralnotra.repository.remotestring.datasources

import com.ralnotra.core.errors.KmmException

interface RemoteStringDataSource {
    @Throws(KmmException::class)
    suspend fun getRemoteStrings(): Map<String, String>
}
