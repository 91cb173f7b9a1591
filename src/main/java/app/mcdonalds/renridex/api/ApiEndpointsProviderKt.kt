/*
 * Holds the shared provider list; getC3ApiEndpoints maps it to endpoints in insertion order,
 * duplicates included.
 */
@file:JvmName("ApiEndpointsProviderKt")

package app.mcdonalds.renridex.api

private val providers = arrayListOf<ApiEndpointsProvider>()

fun getApiEndpointsProviders(): MutableList<ApiEndpointsProvider> {
    return providers
}

fun getC3ApiEndpoints() = providers.map { it.endpoint }
