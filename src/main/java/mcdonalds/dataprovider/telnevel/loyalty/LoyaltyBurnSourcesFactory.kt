package mcdonalds.dataprovider.telnevel.loyalty

import com.aa0
import com.g44
import com.i44
import com.ji1
import com.qy3
import com.yl5
import com.yu9
import com.zl5

import java.util.concurrent.TimeUnit

import mcdonalds.dataprovider.interceptor.CertificateTransparencyInterceptor
import mcdonalds.dataprovider.me.MEDefaultHeaderInterceptor

class LoyaltyBurnSourcesFactory constructor(private val cache: aa0) : i44 {

    override fun getKoin(): g44 = ji1.B()

    /**
     * Resolved on first use, then reused by every client this factory creates.
     */
    private val defaultHeader: MEDefaultHeaderInterceptor by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().a.d.a(null, MEDefaultHeaderInterceptor::class, null) as MEDefaultHeaderInterceptor
    }
    private val jwtAuthInterceptor: qy3 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().a.d.a(null, qy3::class, null) as qy3
    }
    private val ctInterceptor: CertificateTransparencyInterceptor by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().a.d.a(null, CertificateTransparencyInterceptor::class, null) as CertificateTransparencyInterceptor
    }

    /**
     * Each call returns a new client; all share the cache and interceptor instances.
     */
    fun createClient() = zl5(yl5().apply {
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
