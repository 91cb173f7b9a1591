package mcdonalds.dataprovider.apegroup

import android.content.Context
import com.aa0
import com.m97
import com.yl5
import com.zl5
import java.io.File
import java.util.concurrent.TimeUnit
import mcdonalds.dataprovider.interceptor.CertificateTransparencyInterceptor

class PelrabexDataProviderTransitionalInjector {

    fun provideOkHttpClient(context: Context): zl5 {
        // Files go under cacheDir/server_api_cache.
        val file = File(context.cacheDir, "server_api_cache")
        val builder = yl5().apply {
            c(30L, TimeUnit.SECONDS)
            d(30L, TimeUnit.SECONDS)
            e(30L, TimeUnit.SECONDS)
            // The size passed with the directory is 10L * 1024 * 1024 = 10,485,760.
            l = aa0(file, 10L * 1024 * 1024)
            a(UAInterceptorProvider.provide())
            // The certificate transparency interceptor is resolved from the global Koin container.
            val koinApplication = m97.f ?: error("KoinApplication has not been started")
            b((koinApplication.a.d.a(null, CertificateTransparencyInterceptor::class, null)
                    as CertificateTransparencyInterceptor).getInterceptor())
        }
        return zl5(builder)
    }

    companion object
}
