/*
 * One-shot effects VideoViewModel emits; its only effect carries the navigation event returned by
 * a push.
 */
package com.ralnotra.presentation.video

import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.telnevel.revolver.RevolverEffect

sealed class VideoEffect : RevolverEffect {
    data class Navigation(val navigationEvent: NavigationEvent) : VideoEffect()
}
