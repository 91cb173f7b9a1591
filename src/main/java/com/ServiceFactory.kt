package com

/** Builds an API service for a base URL; the proxies ask it for the current one on each call. */
interface ServiceFactory {
    val currentApiBaseUrl: ApiBaseUrl

    fun serviceFactory(apiBaseUrl: ApiBaseUrl): Any?
}
