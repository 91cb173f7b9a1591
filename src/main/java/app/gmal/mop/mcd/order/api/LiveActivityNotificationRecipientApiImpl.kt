/*
 * Registers an order's live activity notification recipient by sending a JSON PUT to the order's
 * recipient endpoint. Each call builds a RegisterOrderRecipientV2Request from the caller's tokens,
 * market and platform, the instance's language-country code and the order's check-in code and
 * display number. The response is discarded, and failures surface only as thrown exceptions.
 */
package app.gmal.mop.mcd.order.api

import app.gmal.mop.mcd.order.internalmodels.api.Order
import app.gmal.mop.mcd.order.internalmodels.api.RegisterOrderRecipientV2Request
import app.gmal.mop.mcd.order.internalmodels.api.checkInCode
import app.gmal.mop.mcd.order.internalmodels.api.displayNumber
import com.ralnotra.core.errors.RecipientApiException
import io.ktor.client.HttpClient
import io.ktor.client.request.header
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.Url
import kotlin.coroutines.cancellation.CancellationException

class LiveActivityNotificationRecipientApiImpl(private val client: HttpClient, private val languageCountryCode: String, private val baseUrl: Url) : LiveActivityNotificationRecipientApi {

  override suspend fun registerNotificationRecipient(order: Order, marketId: String, platform: String, fcmToken: String, pushToStartLiveActivityToken: String) {
    // runCatching also catches coroutine cancellation, so the failure handler below has to rethrow
    // it itself.
    runCatching {
      client.put {
        method = HttpMethod.Put
        // The base URL is joined by plain string concatenation, so it must end with a slash: a
        // base ending in api/ with order id 42 gives api/order/42/recipient.
        url("${baseUrl}order/${order.id}/recipient")
        header(HttpHeaders.ContentType, ContentType.Application.Json)
        // Arguments are positional, so their order has to match the request constructor's
        // parameter order exactly.
        setBody(RegisterOrderRecipientV2Request(
          fcmToken,
          languageCountryCode,
          pushToStartLiveActivityToken,
          marketId,
          order.checkInCode,
          platform,
          order.displayNumber
        ))
      }
    }.onFailure {
      // Rethrowing cancellation unchanged lets a cancelled coroutine stop normally instead of
      // reporting a recipient API error.
      if (it is CancellationException) throw it
      // Any other failure in the request, including network or serialization errors, becomes a
      // RecipientApiException that keeps only the message text, not the original cause.
      throw RecipientApiException("LiveActivity API", it.message.orEmpty())
    }
  }
}
