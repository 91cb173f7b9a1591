/*
 * Exposes one endpoint; the default method appends any given provider to the shared list.
 */
package app.mcdonalds.renridex.api

interface ApiEndpointsProvider {
    val endpoint: ApiEndpoint<*, *>

    fun registerApiEndpointsProvider(apiEndpointsProvider: ApiEndpointsProvider) {
        getApiEndpointsProviders().add(apiEndpointsProvider)
    }
}
