package mcdonalds.dataprovider.interceptor

import android.content.Context
import com.aj9
import com.cj
import com.g44
import com.hz6
import com.i44
import com.ji1
import com.jq0
import com.p90
import com.q90
import com.sl3
import com.ti9
import com.tz0
import com.y84
import com.z47
import mcdonalds.dataprovider.ApplicationBuildConfig
import mcdonalds.dataprovider.di.McInject
import mcdonalds.dataprovider.errorhandler.FirebaseExceptionProvider

class CertificateTransparencyInterceptor(val appContext: Context) : i44 {

    /**
     * The build config is fetched from getKoin() on first access, under synchronized
     * initialization, and is reused after that.
     */
    private val appBuildConfigLazy = ji1.G(y84.SYNCHRONIZED) {
        getKoin().a.d.a(null, z47.a(ApplicationBuildConfig::class.java), null) as ApplicationBuildConfig
    }

    private val appBuildConfig: ApplicationBuildConfig get() = appBuildConfigLazy.value

    fun getInterceptor(): sl3 {
        // Only DEBUG_PREVIEW and TEST_RELEASE skip the checks. Every other build type, including
        // any new one, gets the checking interceptor.
        val interceptor =
            if (appBuildConfig.buildType == ApplicationBuildConfig.BuildType.DEBUG_PREVIEW || appBuildConfig.buildType == ApplicationBuildConfig.BuildType.TEST_RELEASE) {
                // Preview and test builds pass requests through without certificate transparency checks
                sl3 { chain ->
                    val realChain = chain as hz6
                    realChain.b(realChain.e)
                }
            } else {
                val certificatePinnerBuilder = p90().apply {
                    a("first-gateway.example")
                    a("second-gateway.example")
                    a("third-gateway.example")
                    a("fourth-gateway.example")
                    a("fifth-gateway.example/")
                    a("sixth-gateway.example")

                    c = true
                    d = defaultLogger
                    e = cj(appContext)
                }
                jq0(tz0.q1(certificatePinnerBuilder.a), tz0.q1(certificatePinnerBuilder.b), certificatePinnerBuilder.e,
                    certificatePinnerBuilder.c, certificatePinnerBuilder.d)
            }
        return interceptor
    }

    /**
     * This is declared after getInterceptor but is initialized during construction, so it is set
     * before getInterceptor can read it.
     */
    private val defaultLogger = object : q90 {
        override fun log(host: String, result: aj9) {
            if (result is ti9) {
                // The provider is looked up on each logged result rather than held by this object.
                McInject.get<FirebaseExceptionProvider>().log("CTInterceptor_base - result:${result} - host$host")
            }
        }
    }

    override fun getKoin(): g44 = ji1.B()
}
