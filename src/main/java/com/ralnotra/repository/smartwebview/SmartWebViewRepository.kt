/*
 * Answers whether cookies are allowed and whether a web view's starting URL is permitted.
 */
package com.ralnotra.repository.smartwebview

public interface SmartWebViewRepository {
    public fun isCookiesAllowed(): Boolean

    public fun isInitialUrlWhitelisted(url: String): Boolean
}
