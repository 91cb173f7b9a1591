/*
 * One function object serves many unrelated single-argument callbacks, and the caseId fixed at
 * construction picks the branch in invoke. The branches cover Compose semantics setup, parse-error
 * text, password rule lookup, Koin module registrations, Ktor retry configuration and request path
 * filters. Each branch casts its argument to the type it expects, so passing the wrong kind of
 * value for a caseId throws ClassCastException. Any caseId outside 0 to 28 takes the Polyline
 * branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.stateDescription
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.Polyline
import com.google.android.libraries.places.api.net.FetchPhotoRequest
import com.google.android.libraries.places.api.net.SearchByTextRequest
import com.ralnotra.compose.ui.figmacomponents.PasswordRule
import com.ralnotra.lib.networking.utils.dif.isIncludedForDif
import com.ralnotra.payment.AddMastercardViewModel
import com.ralnotra.payment.PaymentViewModel
import com.ralnotra.payment.domain.RalvoLixHelper
import com.ralnotra.payment.domain.PaymentStateManager
import com.ralnotra.presentation.initialization.utils.InitializationLaunchDetector
import com.ralnotra.repository.restaurant.utils.RestaurantPlatformHelper
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpRequestRetryConfig
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.encodedPath
import kotlin.time.Duration.Companion.seconds
import kotlinx.datetime.internal.format.parser.ParseError
import mcdonalds.dataprovider.googlepay.GooglePayHelper
import mcdonalds.dataprovider.payment.AdyenPaymentsProvider
import mcdonalds.dataprovider.payment.PaymentHost
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import kotlin.text.Regex

// Shared implementation of several single-argument lambdas, selected by caseId.
class ModuleLambdaDispatcher(val caseId: Int) : (Any?) -> Any? {
    /**
     * The result type depends on caseId: a String for 2, the rule for 5, a Boolean for 21 to 23,
     * and Unit for every other case.
     */
    override fun invoke(value: Any?): Any? {
        when (caseId) {
            0 -> {
                value as SemanticsPropertyReceiver
                // Marks the node as a heading so accessibility services can jump to it.
                value.heading()
                return Unit
            }
            1 -> { value as Placeable.PlacementScope?; return Unit }
            2 -> {
                value as ParseError
                // Combines the error's offset and message into text such as position 4: 'expected
                // digit'.
                return "position ${value.position}: '${value.message()}'"
            }
            3 -> { value as SemanticsPropertyReceiver; return Unit }
            4 -> { value as SemanticsPropertyReceiver; return Unit }
            5 -> { value as PasswordRule; return value.rule }
            6 -> { value as SemanticsPropertyReceiver; return Unit }
            7 -> {
                val module = value as Module
                // Factory entries build a new instance on every lookup, while single entries build
                // one instance that the container shares. There are three GooglePayHelper singles,
                // two with named qualifiers and one without, so a lookup must pass the qualifier
                // to get a named one.
                module.factory<PaymentViewModel>(definition = KoinDefinitionLambda(10))
                module.factory<AddMastercardViewModel>(definition = KoinDefinitionLambda(11))
                module.single<GooglePayHelper>(named("Adyen"), definition = KoinDefinitionLambda(12))
                module.single<GooglePayHelper>(named("MastercardGateway"), definition = KoinDefinitionLambda(13))
                module.single<GooglePayHelper>(definition = KoinDefinitionLambda(14))
                module.single<AdyenPaymentsProvider>(definition = KoinDefinitionLambda(15))
                module.factory<PaymentHost>(definition = KoinDefinitionLambda(16))
                module.factory<PaymentStateManager>(definition = KoinDefinitionLambda(17))
                module.factory<RalvoLixHelper>(definition = KoinDefinitionLambda(18))
                return Unit
            }
            8 -> { value as SemanticsPropertyReceiver; return Unit }
            9 -> { value as SemanticsPropertyReceiver; return Unit }
            10 -> { value as String; return Unit }
            11 -> {
                value as SemanticsPropertyReceiver
                // Gives the spinner spoken text and a state for accessibility services, since the
                // indicator shows no text of its own.
                value.contentDescription = "Loading spinner"
                value.stateDescription = "Loading"
                return Unit
            }
            12 -> { value as String; return Unit }
            13 -> { value as SemanticsPropertyReceiver; return Unit }
            14 -> { value as SemanticsPropertyReceiver; return Unit }
            15 -> { value as SearchByTextRequest.Builder; return Unit }
            16 -> { value as FetchPhotoRequest.Builder; return Unit }
            17 -> {
                val module = value as Module
                // A factory registration, so each injection gets a fresh detector.
                module.factory<InitializationLaunchDetector>(definition = KoinDefinitionLambda(24))
                return Unit
            }
            18 -> {
                val module = value as Module
                // Also a factory registration, so no helper instance is shared between injections.
                module.factory<RestaurantPlatformHelper>(definition = KoinDefinitionLambda(25))
                return Unit
            }
            19 -> { value as HttpClientConfig<*>; return Unit }
            20 -> {
                val config = value as HttpRequestRetryConfig
                // Retries only when the RetryCondition built with case 8 accepts the response. The
                // delays then grow exponentially up to a cap, and a server's Retry-After header is
                // honoured when present.
                config.retryIf(block = RetryCondition(8))
                // 60.seconds.inWholeMilliseconds is 60000, so no single wait exceeds one minute.
                config.exponentialDelay(maxDelayMs = 60.seconds.inWholeMilliseconds, respectRetryAfterHeader = true)
                return Unit
            }
            21 -> {
                value as HttpRequestBuilder
                val url = value.url
                // True when any pattern occurs anywhere in the encoded path, because
                // containsMatchIn is not anchored; for example, /api/v3/configurations/x matches
                // v3/configurations. The regexes are rebuilt on every call.
                return listOf("v3/configurations", "v3/deviceregistration", "authorization/accesstoken", "api/locationfinder/v1/client/location/info", "api/locationfinder/v2/restaurants", "api/config/v1/locations")
                    .map { Regex(it) }.any { it.containsMatchIn(url.encodedPath) }
            }
            22 -> {
                value as HttpRequestBuilder
                val url = value.url
                return listOf("v3/activities", "v3/advertisements", "authorization/accesstoken", "authorization/activitytokens", "authorization/authorizationcode", "v3/configurations", "v3/geotiles", "v3/consumers/loyaltycards/.*/expiringpoints", "v3/consumers/loyaltycards/.*/expiringpoints", "v3/consumers/pointsrequests", "v3/consumers/sendemail", "v3/consumers/serviceidrequest", "v3/consumers/tokens", "v3/loyaltycards", "v3/merchants/.*/nearestvenue", "v3/offers", "v3/offers/.*")
                    .map { Regex(it) }.any { it.containsMatchIn(url.encodedPath) }
            }
            23 -> {
                val request = value as HttpRequestBuilder
                // Passes both the URL and the HTTP method to isIncludedForDif, which decides the
                // Boolean result.
                return isIncludedForDif(request.url, request.method)
            }
            24 -> { value as HttpClientConfig<*>; return Unit }
            25 -> { value as SemanticsPropertyReceiver; return Unit }
            26 -> { value as SemanticsPropertyReceiver; return Unit }
            27 -> {
                value as Polygon
                return Unit
            }
            28 -> {
                value as Polyline
                return Unit
            }
            else -> {
                // Reached for caseId 28's neighbours above it and for negative values, casting to
                // Polyline like case 28.
                value as Polyline
                return Unit
            }
        }
    }
}
