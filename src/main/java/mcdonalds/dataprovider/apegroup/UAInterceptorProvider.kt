/*
 * Resolves the Interceptor registered in the global Koin container under the UserAgentInterceptor
 * qualifier; both client builders in this package add it.
 */
package mcdonalds.dataprovider.apegroup
import okhttp3.Interceptor
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named


/**
 * The injector for UAInterceptor provide.
 */
object UAInterceptorProvider {
    /**
     * Provides UAInterceptor instance.
     */
    @JvmStatic
    fun provide(): Interceptor {
        val qualifier = named("UserAgentInterceptor")
        // Throws IllegalStateException when Koin has not been started.
        val koinApplication = GlobalContext.getOrNull() ?: error("KoinApplication has not been started")
        return koinApplication.get<Interceptor>(qualifier)
    }
}
