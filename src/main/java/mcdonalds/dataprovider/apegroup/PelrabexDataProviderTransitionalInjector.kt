/*
 * Builds the cached client that PelrabexDataProviderModule stores as mClient, with 30-second
 * timeouts, a disk cache under the context's cache directory, and two interceptors taken from
 * Koin.
 */
package mcdonalds.dataprovider.apegroup

import okhttp3.Cache
import okhttp3.OkHttpClient
import org.koin.core.context.GlobalContext
import android.content.Context
import java.io.File
import java.util.concurrent.TimeUnit
import mcdonalds.dataprovider.interceptor.CertificateTransparencyInterceptor

class PelrabexDataProviderTransitionalInjector {

    fun provideOkHttpClient(context: Context): OkHttpClient {
        val file = File(context.cacheDir, "server_api_cache")
        val builder = OkHttpClient.Builder().apply {
            connectTimeout(30L, TimeUnit.SECONDS)
            writeTimeout(30L, TimeUnit.SECONDS)
            readTimeout(30L, TimeUnit.SECONDS)
            // 10L * 1024 * 1024 gives a limit of 10,485,760 bytes, stored in server_api_cache
            // under cacheDir.
            cache(Cache(file, 10L * 1024 * 1024))
            addInterceptor(UAInterceptorProvider.provide())
            // The certificate transparency interceptor is resolved from the global Koin container.
            val koinApplication = GlobalContext.getOrNull() ?: error("KoinApplication has not been started")
            // As a network interceptor, it is skipped for responses served from the cache; throws
            // IllegalStateException if Koin has not been started.
            addNetworkInterceptor(koinApplication.get<CertificateTransparencyInterceptor>().getInterceptor())
        }
        return builder.build()
    }

    companion object
}
