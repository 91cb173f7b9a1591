/*
 * Registers a device push token as the recipient of an order's ready notification by sending one
 * PUT with a JSON body to that order's recipient endpoint. The language code and base URL are
 * fixed when the object is built. Each call builds the body from the order's id and display
 * number. Any failure other than coroutine cancellation comes back as a RecipientApiException.
 */
package app.gmal.mop.mcd.order.api

import app.gmal.mop.mcd.order.internalmodels.api.Order
import app.gmal.mop.mcd.order.internalmodels.api.RegisterOrderRecipientRequest
import app.gmal.mop.mcd.order.internalmodels.api.displayNumber
import com.ralnotra.core.errors.RecipientApiException
import io.ktor.client.HttpClient
import io.ktor.client.request.header
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.Url
import kotlin.coroutines.cancellation.CancellationException

class OrderReadyNotificationRecipientApiImpl(
    private val client: HttpClient,
    private val languageCountryCode: String,
    private val baseUrl: Url,
) : OrderReadyNotificationRecipientApi {
    override suspend fun registerNotificationRecipient(order: Order, fcmToken: String) {
        try {
            // The URL is joined by plain string concatenation, so baseUrl must end with a slash: a
            // base ending in "/api/" and order id 42 give ".../api/order/42/recipient".
            client.put("${baseUrl}order/${order.id}/recipient") {
                header("Content-Type", ContentType.Application.Json)
                setBody(
                    RegisterOrderRecipientRequest(
                        token = fcmToken,
                        languageCode = languageCountryCode,
                        displayOrderNumber = order.displayNumber,
                    ),
                )
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown unchanged so it still cancels the coroutine rather than
            // being wrapped by the catch-all below.
            throw e
        } catch (e: Throwable) {
            // Every other Throwable from the request is rethrown as RecipientApiException, with an empty
            // error text when the cause has no message.
            throw RecipientApiException(
                contextTag = "ORN API",
                message = e.message ?: "",
            )
        }
    }
}
