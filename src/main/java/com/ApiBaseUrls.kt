package com

object ApiBaseUrls {
    fun withApiKey(url: String, apiKey: String): SimpleApiBaseUrl = SimpleApiBaseUrl(url, apiKey)

    fun withoutApiKey(url: String): SimpleApiBaseUrl = SimpleApiBaseUrl(url)
}
