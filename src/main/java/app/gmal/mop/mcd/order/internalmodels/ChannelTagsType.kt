/*
 * Maps channel tag id strings to enum constants through a companion lookup backed by a prebuilt
 * map.
 */
package app.gmal.mop.mcd.order.internalmodels

enum class ChannelTagsType(val id: String) {
    EXCLUDE_DELIVERY("exclude_delivery"),
    EXCLUDE_PICKUP("exclude_pickup"),
    EXCLUDE_SCHEDULE("exclude_schedule"),
    DEFAULT("");

    companion object {
        /**
         * Built once, keyed by each constant's distinct id.
         */
        private val map = ChannelTagsType.values().associateBy(ChannelTagsType::id)

        // Unknown ids fall back to DEFAULT
        operator fun get(value: String) = map[value] ?: DEFAULT
    }
}
