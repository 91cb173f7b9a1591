/*
 * Adds each header from DefaultHeaderDecorator to every outgoing request before passing it down
 * the chain. header() replaces any value the request already had under the same name.
 */
package mcdonalds.dataprovider.me

import okhttp3.Interceptor
import okhttp3.Response

class UserAgentHeaderInterceptor(
    private val defaultHeaderDecorator: DefaultHeaderDecorator
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val realChain = chain
        val headerBuilder = realChain.request().newBuilder()
        // Each default header is added to a builder started from realChain.request().
        defaultHeaderDecorator.getDefaultHeaders().forEach {
            headerBuilder.header(it.key, it.value)
        }
        return realChain.proceed(headerBuilder.build())
    }

}
