package mcdonalds.dataprovider.me

import okhttp3.Request
import io.reactivex.Single
import okhttp3.Cache
import okhttp3.OkHttpClient
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import com.JwtAuthInterceptor
import java.util.concurrent.TimeUnit
import mcdonalds.dataprovider.ConfigurationManager
import mcdonalds.dataprovider.interceptor.CertificateTransparencyInterceptor
import mcdonalds.dataprovider.me.auth.LegacyAuthInterceptor

/**
 * ME server HTTP client factory that class will   setup various OKHTTP client (
 * each with its own set of interceptors) implementations for ME.
 * @property cache: client cache.
 */
class MEOKHttpClientFactory(private val cache: Cache) : KoinComponent {

    /**
     * This delegate is used to set the default parameters that need to be attached to requests.
     */
    private val defaultHeaderDelegate = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // Resolved on first access only. SYNCHRONIZED makes concurrent first calls block, so all
        // callers get the same instance for the life of this factory.
        getKoin().get<MEDefaultHeaderInterceptor>()
    }

    /**
     * This delegate is used add the Akamai headers.
     */
    private val akamaiHeaderDelegate = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<MEAkamaiHeaderInterceptor>()
    }

    /**
     * This delegate is used to add the authorization header to requests that need it.
     */
    private val jwtAuthInterceptorDelegate = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<JwtAuthInterceptor>()
    }

    /**
     * This delegate is used to add the authorization header to requests that need it.
     */
    private val legacyAuthInterceptorDelegate = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<LegacyAuthInterceptor>()
    }

    /**
     * This delegate is used to detect Mfa request response and action
     */
    private val mfaInterceptorDelegate = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<MeMfaInterceptor>()
    }

    /**
     * This delegate is used to add the certificate transparency check.
     */
    private val ctInterceptorDelegate = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<CertificateTransparencyInterceptor>()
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
        private fun getAkamaiHeaders(): Single<Map<String, String>> = when {
            // When the flag is set, an empty map is returned, so the merged headers carry only the
            // default and auth entries.
            disableAkamaiSensorData() -> Single.just(mapOf())
            else -> {
                // Fails fast with IllegalStateException when Koin has not been started; no headers
                // are produced in that case.
                val koin = GlobalContext.getOrNull() ?: throw IllegalStateException("KoinApplication has not been started")
                val akamaiHeaderInterceptor: MEAkamaiHeaderInterceptor =
                    koin.get<MEAkamaiHeaderInterceptor>()
                akamaiHeaderInterceptor.getHeaders()
            }
        }

        /**
         * Function used to get the Authorization headers for this request
         */
        private fun getAuthHeader(request: Request): Single<Map<String, String>> = if (disableJWT()) {
            // Only one auth scheme is used per call: legacy when the JWT flag is set, JWT
            // otherwise.
            val koin = GlobalContext.getOrNull() ?: throw IllegalStateException("KoinApplication has not been started")
            val legacyAuthInterceptor: LegacyAuthInterceptor =
                koin.get<LegacyAuthInterceptor>()
            legacyAuthInterceptor.headers
        } else {
            val koin = GlobalContext.getOrNull() ?: throw IllegalStateException("KoinApplication has not been started")
            val jwtAuthInterceptor: JwtAuthInterceptor =
                koin.get<JwtAuthInterceptor>()
            val policy = jwtAuthInterceptor.policy
            val url = request.url
            val scopes = policy.scopedTokens(url)
            // JWT headers are added only when the policy requires a JWT for this URL and also
            // returns scopes. In any other case the result is an empty map, not an error.
            if (policy.needsJwt(url) && scopes != null) {
                jwtAuthInterceptor.headersFor(scopes).map { it.auth }
            } else {
                Single.just(mapOf())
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
        fun getHeaders(request: Request): Single<Map<String, String>> {
            val koin = GlobalContext.getOrNull() ?: throw IllegalStateException("KoinApplication has not been started")
            val defaultHeaderInterceptor: MEDefaultHeaderInterceptor =
                koin.get<MEDefaultHeaderInterceptor>()
            // The maps are joined with +, so on a duplicate key the later map wins. For example,
            // default {"X":"1"} with auth {"X":"2"} gives "2". Auth headers override the other
            // two, and sensor headers override the defaults.
            val mergedZip = Single.zip<Map<String, String>, Map<String, String>, Map<String, String>, Map<String, String>>(
                defaultHeaderInterceptor.getHeaders(request.body),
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
    fun createClient(): OkHttpClient = stdOkHttpClient { builder ->
        builder.addInterceptor(defaultHeader)
        // Flags are read once while the client is built, so later configuration changes do not
        // alter a client that already exists.
        if (!disableAkamaiSensorData()) {
            builder.addInterceptor(akamaiHeader)
        }
        // Exactly one auth interceptor is registered, chosen by the same flag that getAuthHeader
        // uses.
        if (disableJWT()) {
            builder.addInterceptor(this.legacyAuthInterceptor)
        } else {
            builder.addInterceptor(this.jwtAuthInterceptor)
        }
        builder.addInterceptor(mfaInterceptor)
        builder.addNetworkInterceptor(ctInterceptor.getInterceptor())
    }

    /**
     * Setup the ME client for use to request play integrity token
     */
    fun createPlayIntegrityClient(): OkHttpClient = playIntegrityOkHttpClient { builder ->
        if (!disableJWT()) {
            // When JWT is disabled, this client registers no auth interceptor. Unlike
            // createClient, it also adds no legacy, default or sensor header interceptor.
            builder.addInterceptor(jwtAuthInterceptor)
        }
        builder.addInterceptor(mfaInterceptor)
        builder.addNetworkInterceptor(ctInterceptor.getInterceptor())
    }

    /**
     * Setup the ME client for use to request SNA
     */
    fun createSNAClient(): OkHttpClient = stdOkHttpClient { builder ->
        if (!disableJWT()) {
            builder.addInterceptor(jwtAuthInterceptor)
        }
        builder.addInterceptor(mfaInterceptor)
        builder.addNetworkInterceptor(ctInterceptor.getInterceptor())
    }

    /**
     * Setup the ME simple client
     */
    fun createSimpleClient(): OkHttpClient = stdOkHttpClient { builder ->
        builder.addInterceptor(defaultHeader)
    }

    // ------------------------------- Private: ------------------------------- //
    private fun playIntegrityOkHttpClient(fv: (OkHttpClient.Builder) -> Unit): OkHttpClient {
        val builder = OkHttpClient.Builder()
        // Every duration set here is 20 seconds.
        builder.callTimeout(20L, TimeUnit.SECONDS)
        builder.connectTimeout(20L, TimeUnit.SECONDS)
        builder.readTimeout(20L, TimeUnit.SECONDS)
        builder.writeTimeout(20L, TimeUnit.SECONDS)
        // The caller's lambda runs before the cache is assigned, so any cache it sets is replaced
        // by the factory cache.
        fv.invoke(builder)
        builder.cache(this@MEOKHttpClientFactory.cache)
        return builder.build()
    }

    private fun stdOkHttpClient(fv: (OkHttpClient.Builder) -> Unit): OkHttpClient {
        val builder = OkHttpClient.Builder()
        builder.callTimeout(20L, TimeUnit.SECONDS)
        builder.connectTimeout(20L, TimeUnit.SECONDS)
        builder.readTimeout(20L, TimeUnit.SECONDS)
        builder.writeTimeout(20L, TimeUnit.SECONDS)
        fv.invoke(builder)
        builder.cache(this@MEOKHttpClientFactory.cache)
        return builder.build()
    }
}
