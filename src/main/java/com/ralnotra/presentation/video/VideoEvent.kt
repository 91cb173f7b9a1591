/*
 * Events the video screen sends: appearance with serialized route params, and a click-through tap.
 */
package com.ralnotra.presentation.video

import com.telnevel.revolver.RevolverEvent

sealed class VideoEvent : RevolverEvent {
    data class ViewAppeared(val params: String) : VideoEvent()
    data object ClickThroughPressed : VideoEvent()
}
