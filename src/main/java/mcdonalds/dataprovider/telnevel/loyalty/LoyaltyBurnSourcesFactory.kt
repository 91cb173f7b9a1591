/*
 * Supplies the HTTP client and the base url for the loyalty point-burn API. The header, JWT and
 * certificate-transparency interceptors are taken from Koin's global context on first use and
 * reused by every client built. Each client also shares the injected response cache.
 */
package mcdonalds.dataprovider.telnevel.loyalty

import okhttp3.Cache
import okhttp3.OkHttpClient
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import com.JwtAuthInterceptor

import java.util.concurrent.TimeUnit

import mcdonalds.dataprovider.interceptor.CertificateTransparencyInterceptor
import mcdonalds.dataprovider.me.MEDefaultHeaderInterceptor

class LoyaltyBurnSourcesFactory constructor(private val cache: Cache) : KoinComponent {

    override fun getKoin(): Koin = GlobalContext.get()

    /**
     * SYNCHRONIZED means concurrent first calls resolve the dependency from Koin only once.
     */
    private val defaultHeader: MEDefaultHeaderInterceptor by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<MEDefaultHeaderInterceptor>()
    }
    private val jwtAuthInterceptor: JwtAuthInterceptor by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<JwtAuthInterceptor>()
    }
    private val ctInterceptor: CertificateTransparencyInterceptor by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<CertificateTransparencyInterceptor>()
    }

    /**
     * Each call builds a new client. Application interceptors run in the order added, header then
     * JWT. The network interceptor is skipped for responses served from the cache.
     */
    fun createClient() = OkHttpClient.Builder().apply {
        callTimeout(20, TimeUnit.SECONDS)
        connectTimeout(20, TimeUnit.SECONDS)
        writeTimeout(20, TimeUnit.SECONDS)
        readTimeout(20, TimeUnit.SECONDS)
        addInterceptor(defaultHeader)
        addInterceptor(jwtAuthInterceptor)
        addNetworkInterceptor(ctInterceptor.getInterceptor())
        cache(cache)
    }.build()

    /**
     * Any value other than "stg" or "prd", including a misspelling, selects the dev url.
     */
    fun getAPIBaseUrl(buildEnv: String) = when (buildEnv) {
        "stg" -> "https://stg.api.example/loyalty/"
        "prd" -> "https://prd.api.example/loyalty/"
        else -> "https://dev.api.example/loyalty/"
    }

    companion object
}
