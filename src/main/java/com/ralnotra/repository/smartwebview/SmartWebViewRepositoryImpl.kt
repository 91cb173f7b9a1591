/*
 * Answers web view policy questions by delegating to the remote-config data source. The URL check
 * parses the address, requires HTTPS, and then looks for the host in the configured whitelist.
 */
package com.ralnotra.repository.smartwebview

import com.ralnotra.repository.smartwebview.datasources.SmartWebViewRemoteConfigDataSource
import io.ktor.http.Url
import io.ktor.http.URLProtocol

public class SmartWebViewRepositoryImpl : SmartWebViewRepository {
    private val remoteConfigDataSource: SmartWebViewRemoteConfigDataSource

    override fun isCookiesAllowed(): Boolean {
        return remoteConfigDataSource.isCookiesAllowed()
    }

    override fun isInitialUrlWhitelisted(url: String): Boolean {
        val url = Url(url)
        // The scheme is checked before the whitelist is read, so http URLs fail without touching
        // the config.
        if (url.protocol != URLProtocol.HTTPS) {
            return false
        }
        val initialUrlWhitelist = remoteConfigDataSource.getInitialUrlWhitelist()
        if (initialUrlWhitelist.isEmpty()) {
            return false
        }
        val iterator = initialUrlWhitelist.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (next.equals(url.host, ignoreCase = false)) {
                return true
            }
        }
        return false
    }

    public constructor(remoteConfigDataSource: SmartWebViewRemoteConfigDataSource) {
        this.remoteConfigDataSource = remoteConfigDataSource
    }
}
