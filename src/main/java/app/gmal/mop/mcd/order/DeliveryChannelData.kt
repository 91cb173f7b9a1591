/*
 * Pairs a required delivery channel with an optional active channel.
 */
package app.gmal.mop.mcd.order

public data class DeliveryChannelData(
    public val activeChannel: String?,
    public val deliveryChannel: String
)
