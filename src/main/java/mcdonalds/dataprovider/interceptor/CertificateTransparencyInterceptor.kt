/*
 * Supplies the OkHttp interceptor used for certificate transparency. Debug-preview and
 * test-release builds get a pass-through. All other build types get a verifying interceptor over a
 * fixed host list, which fails requests on error, caches results on disk and logs failures to
 * FirebaseExceptionProvider. The build config comes lazily from the global Koin container.
 */
package mcdonalds.dataprovider.interceptor

import okhttp3.Interceptor
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import android.content.Context
import com.appmattus.certificatetransparency.CTLogger
import com.appmattus.certificatetransparency.VerificationResult
import com.appmattus.certificatetransparency.cache.AndroidDiskCache
import com.appmattus.certificatetransparency.certificateTransparencyInterceptor
import mcdonalds.dataprovider.ApplicationBuildConfig
import mcdonalds.dataprovider.di.McInject
import mcdonalds.dataprovider.errorhandler.FirebaseExceptionProvider

class CertificateTransparencyInterceptor(val appContext: Context) : KoinComponent {

    /**
     * The Koin lookup is deferred to the first getInterceptor call, so Koin must be started by
     * then rather than at construction.
     */
    private val appBuildConfigLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<ApplicationBuildConfig>()
    }

    private val appBuildConfig: ApplicationBuildConfig get() = appBuildConfigLazy.value

    fun getInterceptor(): Interceptor {
        // Any other build type, including ones added later, gets verification.
        val interceptor =
            if (appBuildConfig.getBuildType() == ApplicationBuildConfig.BuildType.DEBUG_PREVIEW || appBuildConfig.getBuildType() == ApplicationBuildConfig.BuildType.TEST_RELEASE) {
                // Preview and test builds pass requests through without certificate transparency checks
                Interceptor { chain ->
                    val realChain = chain
                    realChain.proceed(realChain.request())
                }
            } else {
                // A new interceptor is built on every getInterceptor call.
                certificateTransparencyInterceptor {
                    +"first-gateway.example"
                    +"second-gateway.example"
                    +"third-gateway.example"
                    +"fourth-gateway.example"
                    +"fifth-gateway.example/"
                    +"sixth-gateway.example"

                    // A failed verification fails the request instead of only being logged.
                    failOnError = true
                    // defaultLogger is declared below, but property initializers run at
                    // construction, so it is set before this call.
                    logger = defaultLogger
                    diskCache = AndroidDiskCache(appContext)
                }
            }
        return interceptor
    }

    private val defaultLogger = object : CTLogger {
        override fun log(host: String, result: VerificationResult) {
            // Successful verifications are not logged.
            if (result is VerificationResult.Failure) {
                McInject.get<FirebaseExceptionProvider>().log("CTInterceptor_base - result:${result} - host$host")
            }
        }
    }

    /**
     * Requires a started global Koin context, or appBuildConfig fails on first access.
     */
    override fun getKoin(): Koin = GlobalContext.get()
}
