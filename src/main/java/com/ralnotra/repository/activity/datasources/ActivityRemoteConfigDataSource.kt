/*
 * Contract for one synchronous remote-config flag about hiding header location.
 */
package com.ralnotra.repository.activity.datasources

interface ActivityRemoteConfigDataSource {
    fun isHeaderLocationHidden(): Boolean
}
