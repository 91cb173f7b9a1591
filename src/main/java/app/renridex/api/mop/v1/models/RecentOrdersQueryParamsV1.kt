/*
 * Plain, non-serializable holder of recent-order query values; only maxOrdersToReturn may be null.
 */
package app.renridex.api.mop.v1.models

data class RecentOrdersQueryParamsV1(
    val channel: ChannelV1,
    val dayPart: String,
    val language: String,
    val maxOrdersToReturn: Int?,
    val restaurantId: String
)
