/*
 * Enumerates the icon choices a Rule selects through its icon field; no data or behaviour
 * attached.
 */
package com.ralnotra.compose.ui.figmacomponents

enum class RuleIconVariant {
    TIME,
    RECURRING,
    PROFILE,
    PHONE,
    MOP,
    QR_CODE,
    DRIVE_THRU,
    DELIVERY,
    BLOCKER,
    LOCATION,
    THIRD_PARTY,
    MC_CAFE,
    FRONT_COUNTER,
    COLD_KIOSK,
    KIOSK,
    WALK_THRU
}
