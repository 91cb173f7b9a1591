/*
 * Adds headers from three Koin-resolved decorators to each request passing through OkHttp. It then
 * gives the response to the DIF decorator and logs the response's URL and status code.
 */
package mcdonalds.dataprovider.me

import io.reactivex.Single
import okhttp3.Interceptor
import okhttp3.RequestBody
import okhttp3.Response
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import mcdonalds.dataprovider.di.McInject
import mcdonalds.dataprovider.errorhandler.FirebaseExceptionProvider

/**
 * Data provider interceptor that appends all the header data points to the request
 */
class MEDefaultHeaderInterceptor : Interceptor, KoinComponent {
    override fun getKoin(): Koin = GlobalContext.get()

    private val defaultHeaderDecorator by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<DefaultHeaderDecorator>()
    }

    private val difHeaderDecorator by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<DifHeaderDecorator>()
    }

    private val plexureHeaderDecorator by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<PlexureHeaderDecorator>()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        chain.apply {
            val builder = request().newBuilder()
            // blockingGet ties up the calling thread until all three sources emit, and an error
            // from any source is thrown here, before the request is sent.
            val headers = getHeaders(request().body).blockingGet()
            headers.forEach {
                // addHeader appends rather than replaces, so a name already on the original
                // request is sent twice if a decorator also supplies it.
                builder.addHeader(it.key, it.value)
            }
            val response = chain.proceed(builder.build())
            difHeaderDecorator.storeDifSessionInPrefs(response)
            McInject.get<FirebaseExceptionProvider>().log("Request completed : ${response.request.url} : ${response.code}")
            return response
        }
    }

    fun getHeaders(requestBody: RequestBody?): Single<Map<String, String>> {
        // Map plus keeps the rightmost value for a shared key, so if the default and Plexure
        // decorators both set a name, the Plexure value wins.
        return Single.zip<Map<String, String>, Map<String, String>, Map<String, String>, Map<String, String>>(
            defaultHeaderDecorator.getHeadersSingle(),
            difHeaderDecorator.getHeaders(requestBody),
            plexureHeaderDecorator.getHeaders(),
        ) { defaultHeaders, difHeaders, plexureHeaders ->
            defaultHeaders + difHeaders + plexureHeaders
        }
    }
}
