/*
 * Adds a sensor data header to outgoing requests and turns 4xx/5xx responses from an Akamai server
 * into a thrown McDException. Each request passes through intercept, which decides by URL path
 * whether to set the header, then proceeds and checks the response's server header. getHeaders
 * gives the same header as a map to callers that build their headers themselves. The monitor is
 * fetched lazily from Koin, so Koin must be started before the first header is built.
 */
package mcdonalds.dataprovider.me

import okhttp3.Request
import io.reactivex.Single
import okhttp3.Interceptor
import okhttp3.Response
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import java.util.HashMap
import java.util.regex.Pattern
import mcdonalds.dataprovider.akamai.AkamaiCYFMonitor
import mcdonalds.dataprovider.errorhandler.FirebaseExceptionProvider
import mcdonalds.dataprovider.errorhandler.McDError
import mcdonalds.dataprovider.errorhandler.McDException
import mcdonalds.dataprovider.tracking.TrackingManager
import mcdonalds.dataprovider.tracking.model.TrackingModel

/**
 * interceptor that adds sensor data header to requests if needed
 */
class MEAkamaiHeaderInterceptor : Interceptor, KoinComponent {

    private val akamaiCYFMonitor: AkamaiCYFMonitor by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<AkamaiCYFMonitor>()
    }

    private fun shouldSensorDataHeaderBeAdded(encodedPath: String): Boolean {
        // The entries are regular expressions, where ".*" spans any path segment. A repeated entry
        // has no effect on the result.
        val hitList = arrayOf(
                "v3/activities",
                "v3/advertisements",
                "authorization/accesstoken",
                "authorization/activitytokens",
                "authorization/authorizationcode",
                "v3/configurations",
                "v3/geotiles",
                "v3/consumers/loyaltycards/.*/expiringpoints",
                "v3/consumers/loyaltycards/.*/expiringpoints",
                "v3/consumers/pointsrequests",
                "v3/consumers/sendemail",
                "v3/consumers/serviceidrequest",
                "v3/consumers/tokens",
                "v3/loyaltycards",
                "v3/merchants/.*/nearestvenue",
                "v3/offers",
                "v3/offers/.*",
                "v3/offers/.*/termsandconditions",
                "v3/redeemedoffers/renewable"
        )

        // Returns true only when no pattern matches, so the header is set just on paths that match
        // none of the entries. Because find() matches anywhere in the path, "v3/offers" also
        // matches "/x/v3/offers/9/termsandconditions".
        return hitList.firstOrNull { it: String ->
            return@firstOrNull Pattern.compile(it).matcher(encodedPath).find()
        } == null
    }

    /**
     * provide a [Map] holding the sensor data header
     * */
    fun getHeaders(): Single<Map<String, String>> = Single.fromCallable {
        HashMap<String, String>().apply {
            put("X-acf-sensor-data", akamaiCYFMonitor.getSensorData())
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val realChain = chain
        val sourceRequest = realChain.request()
        val headerMap = sourceRequest.newBuilder()
        // error() throws an IllegalStateException when Koin has not been started.
        val koin = GlobalContext.getOrNull() ?: error("KoinApplication has not been started")
        val mcdException = koin.get<FirebaseExceptionProvider>()
        if (shouldSensorDataHeaderBeAdded(sourceRequest.url.encodedPath)) {
            // header() replaces any existing value under the same name.
            headerMap.header("X-acf-sensor-data", akamaiCYFMonitor.getSensorData())
        }
        val response = realChain.proceed(headerMap.build())
        val headers = response.headers
        val serverHeaders = headers["server"]
        if (serverHeaders != null && serverHeaders.contains("Akamai")) {
            mcdException.log(
                    "Akamai Server Response : $serverHeaders : ${response.code}"
            )
            // For a status of 400 or above, the error is reported, the body is logged, a FRAUD
            // event is tracked and then the exception is thrown, so the caller never receives this
            // response.
            if (response.code >= 400) {
                val error = McDError.AKAMAI_GENERAL
                mcdException.report(McDException("Akamai Server Error : Status Code : ${response.code}", error))
                // string() reads the body to its end. This is safe here only because the response
                // is dropped by the throw that follows.
                response.body?.let { mcdException.log("Akamai Data: ${it.string()}") }
                TrackingManager.track(
                        TrackingModel(TrackingModel.Event.FRAUD)
                                .setContentTitle("Akamai")
                                .setContentDescription("General ${response.code}")
                )
                throw (McDException("MEAkamaiHeader", error))
            }
        }
        // A response passes through unchanged when it is below 400 or lacks an Akamai server
        // header.
        return response
    }

    companion object
}
