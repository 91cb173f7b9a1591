package mcdonalds.dataprovider.telnevel.loyalty

import okhttp3.Cache
import okhttp3.OkHttpClient
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import com.qy3
import com.yu9

import java.util.concurrent.TimeUnit

import mcdonalds.dataprovider.interceptor.CertificateTransparencyInterceptor
import mcdonalds.dataprovider.me.MEDefaultHeaderInterceptor

class LoyaltyBurnSourcesFactory constructor(private val cache: Cache) : KoinComponent {

    override fun getKoin(): Koin = GlobalContext.get()

    /**
     * Resolved on first use, then reused by every client this factory creates.
     */
    private val defaultHeader: MEDefaultHeaderInterceptor by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<MEDefaultHeaderInterceptor>()
    }
    private val jwtAuthInterceptor: qy3 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<qy3>()
    }
    private val ctInterceptor: CertificateTransparencyInterceptor by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<CertificateTransparencyInterceptor>()
    }

    /**
     * Each call returns a new client; all share the cache and interceptor instances.
     */
    fun createClient() = OkHttpClient(OkHttpClient.Builder().apply {
        y = yu9.b(20, TimeUnit.SECONDS)
        c(20, TimeUnit.SECONDS)
        e(20, TimeUnit.SECONDS)
        d(20, TimeUnit.SECONDS)
        a(defaultHeader)
        a(jwtAuthInterceptor)
        b(ctInterceptor.getInterceptor())
        this.l = cache
    })

    /**
     * Any value other than stg or prd, including an empty or mistyped one, resolves to dev.
     */
    fun getAPIBaseUrl(buildEnv: String) = when (buildEnv) {
        "stg" -> "https://stg.api.example/loyalty/"
        "prd" -> "https://prd.api.example/loyalty/"
        else -> "https://dev.api.example/loyalty/"
    }

    companion object
}
