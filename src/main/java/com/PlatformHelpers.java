/*
 * Static one-line wrappers around platform APIs, each forwarding its arguments to a single
 * framework call.
 */
package com;

import android.content.Context;
import android.media.AudioTrack;
import android.net.http.UploadDataSink;
import android.window.BackEvent;

public abstract class PlatformHelpers {

    public static void noOp() {
    }

    public static BackEvent createBackEvent(float touchX, float touchY, float progress, int swipeEdge) {
        return new BackEvent(touchX, touchY, progress, swipeEdge);
    }

    public static void setBuilderContext(AudioTrack.Builder builder, Context context) {
        builder.setContext(context);
    }

    public static Context createDeviceContext(int deviceId, Context context) {
        return context.createDeviceContext(deviceId);
    }

    public static void signalReadSucceeded(UploadDataSink sink) {
        // false is the finalChunk flag of onReadSucceeded, so the sink is told this read was not
        // the last chunk.
        sink.onReadSucceeded(false);
    }
}
