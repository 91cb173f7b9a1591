package mcdonalds.dataprovider.apegroup

import com.m97
import com.sl3
import com.yc3

/**
 * The injector for UAInterceptor provide.
 */
object UAInterceptorProvider {
    /**
     * Provides UAInterceptor instance.
     */
    @JvmStatic
    fun provide(): sl3 {
        val qualifier = yc3.Q("UserAgentInterceptor")
        // Throws IllegalStateException until Koin is started, so call only after startup.
        val koinApplication = m97.f ?: error("KoinApplication has not been started")
        return koinApplication.a.d.a(null, sl3::class, qualifier) as sl3
    }
}
