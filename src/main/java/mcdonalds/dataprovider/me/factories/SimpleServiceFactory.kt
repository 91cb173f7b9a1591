/*
 * Creates Retrofit implementations of one service interface for a given base URL. A new Retrofit
 * instance is built on each serviceFactory call, with an RxJava2 call adapter, a Gson converter
 * and the shared OkHttpClient.
 */
package mcdonalds.dataprovider.me.factories

import okhttp3.OkHttpClient
import com.ApiBaseUrl
import com.ServiceFactory
import com.SimpleApiBaseUrl
import com.google.gson.GsonBuilder
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

abstract class SimpleServiceFactory<Service>(
    private val service: Class<Service>,
    private val currentApiBaseUrlProvider: () -> ApiBaseUrl,
    private val okHttpClient: OkHttpClient
) : ServiceFactory {

    /**
     * The provider is invoked on every access, so the current URL can change between calls.
     */
    override val currentApiBaseUrl: ApiBaseUrl
        get() = currentApiBaseUrlProvider()

    override fun serviceFactory(apiBaseUrl: ApiBaseUrl): Service {
        val builder = Retrofit.Builder()
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())

        val gsonBuilder = GsonBuilder()
        // The quoted 'Z' is matched as literal text, not parsed as a zone offset.
        gsonBuilder.setDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")

        val gson = gsonBuilder.create()

        builder.addConverterFactory(GsonConverterFactory.create(gson))

        // The cast throws ClassCastException for any other ApiBaseUrl type.
        builder.baseUrl((apiBaseUrl as SimpleApiBaseUrl).url)
        builder.client(okHttpClient)

        return builder.build().create(service)
    }
}
