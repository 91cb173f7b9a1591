package com

import android.app.Activity
import android.view.View
import com.ralnotra.compose.feature.video.handleFullScreenEffects
import com.ralnotra.presentation.video.models.Orientation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.FullScreenEffectCoroutine(
    videoViewRef: Ref.ObjectRef<Any>,
    activityRef: Ref.ObjectRef<Any>,
    orientation: Orientation
) {
    // The refs are read when this runs, so later assignments are seen. A null activity is passed on
    // as null.
    handleFullScreenEffects(
        false,
        videoViewRef.element as View,
        activityRef.element as Activity?,
        orientation
    )
}
