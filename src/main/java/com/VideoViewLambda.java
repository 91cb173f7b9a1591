/*
 * Captures every argument of McVideoKt.VideoView so the call can be replayed later as a
 * two-argument function of a Composer and an Integer. invoke unboxes the Integer, so a null or
 * non-Integer throws. It sets the lowest bit of the stored changed flags, normalises them with
 * updateChangedFlags and calls VideoView with the stored values in constructor order, then returns
 * Unit.
 */
package com;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.ralnotra.compose.feature.video.McVideoKt;
import com.ralnotra.compose.feature.video.utils.VideoAccessibilityStrings;
import com.ralnotra.compose.feature.video.utils.VideoEventsListener;
import com.ralnotra.compose.feature.video.viewmodel.PlayerViewModel;
import com.ralnotra.presentation.video.models.Orientation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VideoViewLambda implements Function2 {
    public final boolean autoPlay;
    public final VideoAccessibilityStrings accessibilityStrings;
    /**
     * Flags from the original call; the only change made to them is setting bit 1 before each
     * replay.
     */
    public final int changedFlags;
    public final String contentDescription;
    public final PlayerViewModel playerViewModel;
    public final Orientation orientation;
    public final boolean fullscreen;
    public final Modifier modifier;
    public final boolean showControls;
    public final VideoEventsListener eventsListener;
    public final String url;

    /**
     * Arguments are stored exactly as given with no checks, so a null url or view model reaches
     * VideoView as null on every replay.
     */
    public VideoViewLambda(String url, PlayerViewModel playerViewModel, boolean fullscreen, boolean autoPlay, boolean showControls, String contentDescription, Orientation orientation, VideoEventsListener eventsListener, VideoAccessibilityStrings accessibilityStrings, Modifier modifier, int changedFlags) {
        this.url = url;
        this.playerViewModel = playerViewModel;
        this.fullscreen = fullscreen;
        this.autoPlay = autoPlay;
        this.showControls = showControls;
        this.contentDescription = contentDescription;
        this.orientation = orientation;
        this.eventsListener = eventsListener;
        this.accessibilityStrings = accessibilityStrings;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        ((Integer) arg2).intValue();
        // Only the lowest bit is forced on; all other bits keep their captured values before
        // normalisation.
        int flags = this.changedFlags | 1;
        McVideoKt.VideoView(this.url, this.playerViewModel, this.fullscreen, this.autoPlay, this.showControls, this.contentDescription, this.orientation, this.eventsListener, this.accessibilityStrings, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(flags));
        return Unit.INSTANCE;
    }
}
