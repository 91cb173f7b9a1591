/*
 * Supplies a fixed key string for the Kochava GUID lookup.
 */
package com.ralnotra.repository.account.datasources

object AccountRemoteConfigDataSourceKeysImpl : AccountRemoteConfigDataSourceKeys {

    override val kochavaGuidKey: String
        get() = "analytic_kochava_androidGUID"
}
