package mcdonalds.dataprovider.me

import com.JwtAuthInterceptor
import com.aa0
import com.c78
import com.i44
import com.m97
import com.o77
import com.p78
import com.yl5
import com.yu9
import com.zl5
import java.util.concurrent.TimeUnit
import mcdonalds.dataprovider.ConfigurationManager
import mcdonalds.dataprovider.interceptor.CertificateTransparencyInterceptor
import mcdonalds.dataprovider.me.auth.LegacyAuthInterceptor

/**
 * ME server HTTP client factory that class will   setup various OKHTTP client (
 * each with its own set of interceptors) implementations for ME.
 * @property cache: client cache.
 */
class MEOKHttpClientFactory(private val cache: aa0) : i44 {

    /**
     * This delegate is used to set the default parameters that need to be attached to requests.
     */
    private val defaultHeaderDelegate = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // Resolved on first access only. SYNCHRONIZED makes concurrent first calls block, so all
        // callers get the same instance for the life of this factory.
        getKoin().a.d.a(null, MEDefaultHeaderInterceptor::class, null) as MEDefaultHeaderInterceptor
    }

    /**
     * This delegate is used add the Akamai headers.
     */
    private val akamaiHeaderDelegate = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().a.d.a(null, MEAkamaiHeaderInterceptor::class, null) as MEAkamaiHeaderInterceptor
    }

    /**
     * This delegate is used to add the authorization header to requests that need it.
     */
    private val jwtAuthInterceptorDelegate = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().a.d.a(null, JwtAuthInterceptor::class, null) as JwtAuthInterceptor
    }

    /**
     * This delegate is used to add the authorization header to requests that need it.
     */
    private val legacyAuthInterceptorDelegate = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().a.d.a(null, LegacyAuthInterceptor::class, null) as LegacyAuthInterceptor
    }

    /**
     * This delegate is used to detect Mfa request response and action
     */
    private val mfaInterceptorDelegate = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().a.d.a(null, MeMfaInterceptor::class, null) as MeMfaInterceptor
    }

    /**
     * This delegate is used to add the certificate transparency check.
     */
    private val ctInterceptorDelegate = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().a.d.a(null, CertificateTransparencyInterceptor::class, null) as CertificateTransparencyInterceptor
    }

    /**
     * Gets the [MEDefaultHeaderInterceptor].
     */
    private val defaultHeader: MEDefaultHeaderInterceptor
        get() = defaultHeaderDelegate.value

    /**
     * Gets the [MEAkamaiHeaderInterceptor].
     */
    private val akamaiHeader: MEAkamaiHeaderInterceptor
        get() = akamaiHeaderDelegate.value

    /**
     * Gets the [JwtAuthInterceptor].
     */
    private val jwtAuthInterceptor: JwtAuthInterceptor
        get() = jwtAuthInterceptorDelegate.value

    /**
     * Gets the [LegacyAuthInterceptor].
     */
    private val legacyAuthInterceptor: LegacyAuthInterceptor
        get() = legacyAuthInterceptorDelegate.value

    /**
     * Gets the [MeMfaInterceptor].
     */
    private val mfaInterceptor: MeMfaInterceptor
        get() = mfaInterceptorDelegate.value

    /**
     * Gets the [CertificateTransparencyInterceptor].
     */
    private val ctInterceptor: CertificateTransparencyInterceptor
        get() = ctInterceptorDelegate.value

    /**
     * These helpers resolve from the global Koin instance and read configuration on every call, so
     * the headers follow flag changes without rebuilding a client.
     */
    companion object {
        /**
         * Function used to check if we should send the akamai sensor data on this network call
         */
        private fun disableAkamaiSensorData(): Boolean =
            ConfigurationManager.getInstance().getBooleanForKey("connectors.disableAkamaiSensorData")

        /**
         * Function used to get the Akamai headers for this request
         */
        private fun getAkamaiHeaders(): c78<Map<String, String>> = when {
            // When the flag is set, an empty map is returned, so the merged headers carry only the
            // default and auth entries.
            disableAkamaiSensorData() -> c78.d(mapOf())
            else -> {
                // Fails fast with IllegalStateException when Koin has not been started; no headers
                // are produced in that case.
                val koin = m97.f ?: throw IllegalStateException("KoinApplication has not been started")
                val akamaiHeaderInterceptor: MEAkamaiHeaderInterceptor =
                    koin.a.d.a(null, MEAkamaiHeaderInterceptor::class, null) as MEAkamaiHeaderInterceptor
                akamaiHeaderInterceptor.getHeaders()
            }
        }

        /**
         * Function used to get the Authorization headers for this request
         */
        private fun getAuthHeader(request: o77): c78<Map<String, String>> = if (disableJWT()) {
            // Only one auth scheme is used per call: legacy when the JWT flag is set, JWT
            // otherwise.
            val koin = m97.f ?: throw IllegalStateException("KoinApplication has not been started")
            val legacyAuthInterceptor: LegacyAuthInterceptor =
                koin.a.d.a(null, LegacyAuthInterceptor::class, null) as LegacyAuthInterceptor
            legacyAuthInterceptor.getHeaders()
        } else {
            val koin = m97.f ?: throw IllegalStateException("KoinApplication has not been started")
            val jwtAuthInterceptor: JwtAuthInterceptor =
                koin.a.d.a(null, JwtAuthInterceptor::class, null) as JwtAuthInterceptor
            val policy = jwtAuthInterceptor.policy
            val url = request.a
            val scopes = policy.scopedTokens(url)
            // JWT headers are added only when the policy requires a JWT for this URL and also
            // returns scopes. In any other case the result is an empty map, not an error.
            if (policy.needsJwt(url) && scopes != null) {
                p78(jwtAuthInterceptor.headersFor(scopes), { it.auth }, 0)
            } else {
                c78.d(mapOf())
            }
        }

        /**
         * Function used to check if JWT must be disabled
         */
        fun disableJWT(): Boolean =
            ConfigurationManager.getInstance().getBooleanForKey("connectors.jwtDisable")

        /**
         * Function used to get the headers for the specific call
         */
        fun getHeaders(request: o77): c78<Map<String, String>> {
            val koin = m97.f ?: throw IllegalStateException("KoinApplication has not been started")
            val defaultHeaderInterceptor: MEDefaultHeaderInterceptor =
                koin.a.d.a(null, MEDefaultHeaderInterceptor::class, null) as MEDefaultHeaderInterceptor
            // The maps are joined with +, so on a duplicate key the later map wins. For example,
            // default {"X":"1"} with auth {"X":"2"} gives "2". Auth headers override the other
            // two, and sensor headers override the defaults.
            val mergedZip = c78.k(
                defaultHeaderInterceptor.getHeaders(request.d),
                getAkamaiHeaders(),
                getAuthHeader(request)
            ) { first: Map<String, String>, second: Map<String, String>, third: Map<String, String> ->
                first + second + third
            }
            return mergedZip
        }
    }

    /**
     * Setup the ME client
     */
    fun createClient(): zl5 = stdOkHttpClient { builder ->
        builder.a(defaultHeader)
        // Flags are read once while the client is built, so later configuration changes do not
        // alter a client that already exists.
        if (!disableAkamaiSensorData()) {
            builder.a(akamaiHeader)
        }
        // Exactly one auth interceptor is registered, chosen by the same flag that getAuthHeader
        // uses.
        if (disableJWT()) {
            builder.a(this.legacyAuthInterceptor)
        } else {
            builder.a(this.jwtAuthInterceptor)
        }
        builder.a(mfaInterceptor)
        builder.b(ctInterceptor.getInterceptor())
    }

    /**
     * Setup the ME client for use to request play integrity token
     */
    fun createPlayIntegrityClient(): zl5 = playIntegrityOkHttpClient { builder ->
        if (!disableJWT()) {
            // When JWT is disabled, this client registers no auth interceptor. Unlike
            // createClient, it also adds no legacy, default or sensor header interceptor.
            builder.a(jwtAuthInterceptor)
        }
        builder.a(mfaInterceptor)
        builder.b(ctInterceptor.getInterceptor())
    }

    /**
     * Setup the ME client for use to request SNA
     */
    fun createSNAClient(): zl5 = stdOkHttpClient { builder ->
        if (!disableJWT()) {
            builder.a(jwtAuthInterceptor)
        }
        builder.a(mfaInterceptor)
        builder.b(ctInterceptor.getInterceptor())
    }

    /**
     * Setup the ME simple client
     */
    fun createSimpleClient(): zl5 = stdOkHttpClient { builder ->
        builder.a(defaultHeader)
    }

    // ------------------------------- Private: ------------------------------- //
    private fun playIntegrityOkHttpClient(fv: (yl5) -> Unit): zl5 {
        val builder = yl5()
        // Every duration set here is 20 seconds.
        builder.y = yu9.b(20L, TimeUnit.SECONDS)
        builder.c(20L, TimeUnit.SECONDS)
        builder.e(20L, TimeUnit.SECONDS)
        builder.d(20L, TimeUnit.SECONDS)
        // The caller's lambda runs before the cache is assigned, so any cache it sets is replaced
        // by the factory cache.
        fv.invoke(builder)
        builder.l = this@MEOKHttpClientFactory.cache
        return zl5(builder)
    }

    private fun stdOkHttpClient(fv: (yl5) -> Unit): zl5 {
        val builder = yl5()
        builder.y = yu9.b(20L, TimeUnit.SECONDS)
        builder.c(20L, TimeUnit.SECONDS)
        builder.e(20L, TimeUnit.SECONDS)
        builder.d(20L, TimeUnit.SECONDS)
        fv.invoke(builder)
        builder.l = this@MEOKHttpClientFactory.cache
        return zl5(builder)
    }
}
