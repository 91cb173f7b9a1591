/*
 * Reads smart web view settings: cookie permission and the whitelist of hosts for the initial URL.
 */
package com.ralnotra.repository.smartwebview.datasources

public interface SmartWebViewRemoteConfigDataSource {
    public fun isCookiesAllowed(): Boolean

    public fun getInitialUrlWhitelist(): List<String>
}
