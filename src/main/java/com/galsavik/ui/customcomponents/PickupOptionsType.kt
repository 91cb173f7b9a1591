package com.galsavik.ui.customcomponents

/**
 * Pickup Options type.
 *
 * Determine the Pickup Options type and configuration.
 */
enum class PickupOptionsType {
    /**
     * Every constant needs its own branch in PickupOptions' icon mapping.
     */
    CURBSIDE,
    DRIVETHRU,
    LOBBY,
    LOBBY_SINGLE,
    LOBBY_FAMILY,
    TABLESERVICE,
    TABLESERVICE_SINGLE,
    TABLESERVICE_FAMILY,
    DELIVERY,
    WALK_THRU,
    SELF_RECOVERY,
    EATIN,
    TAKEOUT
}
