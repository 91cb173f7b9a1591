package com

/**
 * Base of the API service proxies: each call goes to the service that the factory built for the
 * current base URL; the service is built again when that URL changes.
 */
abstract class ServiceProxy(private val factory: ServiceFactory) {
    private var apiBaseUrl: ApiBaseUrl? = null
    private var service: Any? = null

    @Synchronized
    open fun proxy(): Any {
        val current = factory.currentApiBaseUrl
        if (service == null || current != apiBaseUrl) {
            service = factory.serviceFactory(current)
            apiBaseUrl = current
        }
        return service!!
    }
}
