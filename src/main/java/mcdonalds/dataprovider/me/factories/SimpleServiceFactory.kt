package mcdonalds.dataprovider.me.factories

import okhttp3.OkHttpClient
import com.ApiBaseUrl
import com.ServiceFactory
import com.SimpleApiBaseUrl
import com.c43
import com.ev2
import com.google.gson.GsonBuilder
import com.pu9
import com.xt7

abstract class SimpleServiceFactory<Service>(
    private val service: Class<Service>,
    private val currentApiBaseUrlProvider: ev2,
    private val okHttpClient: OkHttpClient
) : ServiceFactory {

    /**
     * Invokes the provider on every read, so the value is never cached here.
     */
    override val currentApiBaseUrl: ApiBaseUrl
        get() = currentApiBaseUrlProvider() as ApiBaseUrl

    override fun serviceFactory(apiBaseUrl: ApiBaseUrl): Service {
        val builder = pu9()
        builder.a(xt7())

        val gsonBuilder = GsonBuilder()
        // The quoted 'Z' is matched literally and is not read as a timezone offset.
        gsonBuilder.datePattern = "yyyy-MM-dd'T'HH:mm:ss'Z'"

        val gson = gsonBuilder.create()

        builder.b(c43(gson))

        // Throws ClassCastException if apiBaseUrl is not a SimpleApiBaseUrl.
        builder.c((apiBaseUrl as SimpleApiBaseUrl).url)
        builder.f(okHttpClient)

        return builder.d().g(service) as Service
    }
}
