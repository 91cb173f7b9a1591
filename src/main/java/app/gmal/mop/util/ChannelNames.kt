package app.gmal.mop.util

/**
 * The menu channel names of a market (from the order settings); an unset name falls back to the
 * default channel.
 */
class ChannelNames(
    eatInChannelName: String?,
    takeOutChannelName: String?,
    deliveryChannelName: String?,
    defaultChannelName: String?,
) {
    val default: String = defaultChannelName.orEmpty()
    val eatIn: String = eatInChannelName ?: default
    val takeOut: String = takeOutChannelName ?: default
    val delivery: String = deliveryChannelName ?: default
}
