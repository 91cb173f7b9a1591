/*
 * Models the JSON body of a recent-orders response with kotlinx.serialization and supplies sample
 * payloads for documenting it. The top-level class holds a list of RecentOrder values. Each order
 * nests a RestaurantContext, a ChannelData and a list of OrderItem entries. Items branch into a
 * recursive tree of Choice maps. Properties annotated with SerialName("ID") read and write the
 * uppercase JSON key "ID" while keeping a lowercase Kotlin name. The companion's examples() pairs
 * one success sample and three error samples with HTTP status codes, and gives each sample its
 * KType from typeOf.
 */
package app.renridex.api.mop.v1.models

import app.mcdonalds.renridex.api.C3ErrorDetails
import app.mcdonalds.renridex.api.C3ErrorResponse
import app.mcdonalds.renridex.api.Example
import app.mcdonalds.renridex.api.ResponseExample
import io.ktor.http.HttpStatusCode
import kotlin.reflect.typeOf
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because orders defaults to an empty list, a body with no "orders" key decodes to zero orders
 * instead of failing. Whether an empty list is written out on encode depends on the Json
 * instance's encodeDefaults setting.
 */
@Serializable
public data class RecentOrdersResponseV1(
    val orders: List<RecentOrder> = emptyList(),
) {
    /**
     * Receipt date and time are kept as raw strings. Nothing here parses or validates their
     * format.
     */
    @Serializable
    public data class RestaurantContext(
        val receiptDate: String,
        val receiptTime: String,
    )

    /**
     * None of these properties has a default, so a body missing any of them fails to decode.
     */
    @Serializable
    public data class ChannelData(
        val name: String,
        val restaurantFulfillmentFlow: String,
        val isRoa: Boolean,
    )

    /**
     * The id here is a String, while OrderItem.id is an Int. In the sample both carry the same
     * digits, but the types are not interchangeable.
     */
    @Serializable
    public data class ItemReference(
        val source: String,
        @SerialName("ID") val id: String,
    )

    /**
     * Choices nest recursively: the outer map key selects a slot, the inner key selects an entry,
     * and the value is another Choice that can branch again. The defaults let a leaf omit both
     * maps. In the sample, the path "1" then "0" ends at a Choice with a single customization
     * whose value is 0.
     */
    @Serializable
    public data class Choice(
        @SerialName("ID") val id: Int,
        val customizations: Map<String, Int> = emptyMap(),
        val choices: Map<String, Map<String, Choice>> = emptyMap(),
    )

    /**
     * An item shares the customizations and choices shape with Choice, so it forms the root of its
     * choice tree. The quantity is an Int with no range check.
     */
    @Serializable
    public data class OrderItem(
        val reference: ItemReference,
        val quantity: Int,
        @SerialName("ID") val id: Int,
        val customizations: Map<String, Int> = emptyMap(),
        val choices: Map<String, Map<String, Choice>> = emptyMap(),
    )

    /**
     * Unlike orders at the top level, items has no default, so an order without an "items" key
     * fails to decode. The state is a free-form string, not an enum, so any value the server sends
     * is accepted.
     */
    @Serializable
    public data class RecentOrder(
        @SerialName("ID") val id: String,
        val creationTime: String,
        val restaurantID: Long,
        val restaurantContext: RestaurantContext,
        val channelData: ChannelData,
        val state: String,
        val items: List<OrderItem>,
    )

    public companion object {
        /**
         * Builds a fresh list on every call. The return type uses a star projection because the
         * entries carry different payload types: RecentOrdersResponseV1 for OK and C3ErrorResponse
         * for BadGateway, ServiceUnavailable and GatewayTimeout.
         */
        public fun examples(): List<ResponseExample<*>> {
            // The three error samples share the same second C3ErrorResponse argument. Only the
            // ServiceUnavailable sample includes a C3ErrorDetails entry; the other two pass an
            // empty list.
            return listOf(
                ResponseExample(
                    HttpStatusCode.OK,
                    listOf(
                        Example(
                            "Request Success",
                            "Successful request of any recent orders for valid user.",
                            RecentOrdersResponseV1(
                                orders = listOf(
                                    RecentOrder(
                                        id = "0c3f6bdb-a8ba-47c0-aa1a-dafe2a20f87d",
                                        creationTime = "2026-02-25T06:02:57.7628679Z",
                                        restaurantID = 25000164,
                                        restaurantContext = RestaurantContext(
                                            receiptDate = "2026-02-25",
                                            receiptTime = "07:02:56"
                                        ),
                                        channelData = ChannelData(
                                            name = "GMA_PICKUP",
                                            restaurantFulfillmentFlow = "PICKUP", isRoa = true
                                        ),
                                        state = "FULFILLED",
                                        items = listOf(
                                            OrderItem(
                                                reference = ItemReference(
                                                    source = "MENU",
                                                    id = "2092",
                                                ),
                                                quantity = 1,
                                                id = 2092,
                                                choices = mapOf(
                                                    "0" to mapOf(
                                                        "0" to Choice(
                                                            id = 2090,
                                                        )
                                                    ),
                                                    "1" to mapOf(
                                                        "0" to Choice(
                                                            id = 9311,
                                                            customizations = mapOf("90000090" to 0),
                                                        )
                                                    )
                                                )
                                            )
                                        )
                                    )
                                )
                            ),
                            typeOf<RecentOrdersResponseV1>(),
                        ),
                    )
                ),
                ResponseExample(
                    HttpStatusCode.BadGateway,
                    listOf(
                        Example(
                            "Bad Gateway",
                            "Response when the gateway is invalid.",
                            C3ErrorResponse(
                                "BAD_GATEWAY",
                                "api.renridex.api/mop",
                                emptyList()
                            ),
                            typeOf<C3ErrorResponse>(),
                        ),
                    ),
                ),
                ResponseExample(
                    HttpStatusCode.ServiceUnavailable,
                    listOf(
                        Example(
                            "Downstream service unavailable",
                            "The downstream service is temporarily unavailable",
                            C3ErrorResponse(
                                "SERVICE_UNAVAILABLE",
                                "api.renridex.api/mop",
                                listOf(
                                    C3ErrorDetails(
                                        "SERVER_EXCEPTION",
                                        "Service temporarily unavailable",
                                    )
                                )
                            ),
                            typeOf<C3ErrorResponse>(),
                        )
                    )),

                ResponseExample(
                    HttpStatusCode.GatewayTimeout,
                    listOf(
                        Example(
                            "Gateway Timeout",
                            "Response when the gateway has timed out.",
                            C3ErrorResponse(
                                "GATEWAY_TIMEOUT",
                                "api.renridex.api/mop",
                                emptyList()
                            ),
                            typeOf<C3ErrorResponse>(),
                        ),
                    ),
                ),
            )
        }
    }
}
