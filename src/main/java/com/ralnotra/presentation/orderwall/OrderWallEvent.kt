/*
 * Inputs the order wall handles: the view appearing with a parameter string, and the feature
 * banner being seen or pressed.
 */
package com.ralnotra.presentation.orderwall

import com.telnevel.revolver.RevolverEvent

sealed class OrderWallEvent : RevolverEvent {
    data class ViewAppeared(val params: String) : OrderWallEvent()
    data object FeatureBannerPressed : OrderWallEvent()
    data object FeatureBannerSeen : OrderWallEvent()
}
