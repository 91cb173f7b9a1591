/*
 * Keeps one queue of GL texture frames per input stream and can release every queued frame.
 */
package com;

import android.util.SparseArray;

import androidx.media3.effect.GlTextureFrame;

import java.util.ArrayDeque;
import java.util.Queue;

public final class TextureFramePool {
    public final FrameSink frameSink;
    public long lastTimestamp;
    public final SparseArray queues;
    public final int streamCount;

    public TextureFramePool(int i, FrameSink frameSink) {
        this.streamCount = i;
        this.frameSink = frameSink;
        this.queues = new SparseArray();
        // Keys run from 0 to streamCount-1 with no gaps, which lets releaseAll use a position as a
        // key; a count of 2 gives keys 0 and 1.
        for (int i2 = 0; i2 < i; i2++) {
            this.queues.put(i2, new ArrayDeque());
        }
    }

    public final void releaseAll() {
        for (int i = 0; i < this.queues.size(); i++) {
            while (true) {
                // Each queue is polled until empty and every frame is released. Frames are removed
                // as they are released, so a second call finds nothing left to free.
                GlTextureFrame glTextureFrame = (GlTextureFrame) ((Queue) this.queues.get(i)).poll();
                if (glTextureFrame == null) {
                    break;
                } else {
                    glTextureFrame.release();
                }
            }
        }
    }
}
