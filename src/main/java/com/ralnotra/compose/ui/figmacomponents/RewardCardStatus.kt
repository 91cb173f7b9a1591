/*
 * Lists the states a reward card can show, which set its dimming and enabled flag.
 */
package com.ralnotra.compose.ui.figmacomponents

enum class RewardCardStatus {
    AVAILABLE,
    UNAVAILABLE_NO_POINTS,
    UNAVAILABLE_REWARD,
    ACTIVATED_MOP,
    ACTIVATED_RESTAURANT,
}
