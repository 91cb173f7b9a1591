/*
 * Fetches per-restaurant information overrides from a market's mop API over HTTP and turns the
 * reply into a Result variant. The client is built once per instance and carries JSON handling,
 * authentication and market settings. podOverrides builds the URL and sends a GET with conditional
 * and language headers. It then maps the status to Success, NotModified, NotFound, Unknown or
 * Error, reading the body through receiveAs when needed.
 */
package app.gmal.mop.mcd.restaurantcatalog

import app.gmal.mop.http.HttpApi
import app.gmal.mop.mcd.authentication.mcdAuthentication
import com.App
import com.JsonContent
import com.MarketClientConfig
import com.ej2
import com.hh2
import com.ih2
import com.kk2
import com.lk2
import com.mh2
import com.nj2
import com.nk2
import com.qj2
import com.rj2
import com.sb2
import com.vj2
import com.vk2
import com.yg2
import java.lang.reflect.ParameterizedType
import kotlin.coroutines.cancellation.CancellationException
import kotlin.reflect.typeOf

/**
 * The api key is appended to this segment, so the last segment becomes details?key= followed by
 * the key.
 */
private const val PATH_OVERRIDES = "details?key="

class RestaurantInformationOverridesApi(
    clientEngine: mh2,
    override val baseUrl: vk2,
    val apiKey: String,
    val marketId: String,
    val language: String,
    val app: App
) : HttpApi() {
    override val client: yg2 =
        sb2.c(clientEngine) {
            a(JsonContent.Feature) { accept(vj2.c.a) }
            // status codes are checked by the callers
            f = false
            mcdAuthentication(app)
            MarketClientConfig.configure(this, app, marketId, language)
        }

    suspend fun podOverrides(
        restaurantId: Int,
        etag: String? = null
    ): Result<RestaurantInformationOverridesResponse> {
        // For marketId "US" and restaurantId 42 the segments are
        // api/mop/v1/markets/us/restaurants/42, then the details segment, because the market is
        // lowercased.
        val url = buildUrl(
            listOf(
                "api", "mop", "v1", "markets", marketId.toLowerCase(), "restaurants",
                restaurantId.toString(), PATH_OVERRIDES + apiKey
            )
        )

        // GET request to the built URL with an empty body
        val request = ej2()
        sb2.D0(request, "http", "localhost", 0, "/", null, 16)
        request.c(lk2.b)
        request.b(rj2.a)
        kk2.f(request.a, url)
        // Sending the ETag from an earlier Success or NotModified lets the server answer
        // NotModified instead of resending the body.
        sb2.T(request, "If-None-Match", etag)
        sb2.T(request, "Accept-Language", language)
        val response = qj2(request, client).b() as nj2

        // Cancellation is rethrown so the calling coroutine still stops, while any other
        // throwable, such as a body that fails to parse, becomes Error.
        return try {
            when (response.g()) {
                nk2.f -> Success(response.receiveAs<RestaurantInformationOverridesResponse>(), response.headers["ETag"])
                nk2.r -> NotModified(response.headers["ETag"])
                nk2.A -> NotFound()
                else -> Unknown(response.g(), response.receiveAs<String>())
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Error(e)
        }
    }

    // Reads the body as T, resolving its generic type through a type token
    private suspend inline fun <reified T> nj2.receiveAs(): T {
        // The anonymous subclass keeps T in its generic superclass, so the full type, including
        // any type arguments, survives erasure.
        val type = (object : hh2<T>() {}.javaClass.genericSuperclass!! as ParameterizedType)
            .actualTypeArguments.firstOrNull()!!
        return b().e(ih2(T::class, type, typeOf<T>())) as T
    }
}
