/*
 * Card states; only ACTIVE drives RedeemCard's per-second timer refresh.
 */
package com.ralnotra.compose.ui.figmacomponents

enum class RedeemCardState {
    ACTIVE,
    SCANNED,
    USED,
    REFRESHING,
    ERROR
}
