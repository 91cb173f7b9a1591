/*
 * Exposes the remote-config key name used to read the Kochava GUID.
 */
package com.ralnotra.repository.account.datasources

interface AccountRemoteConfigDataSourceKeys {
    val kochavaGuidKey: String
}
