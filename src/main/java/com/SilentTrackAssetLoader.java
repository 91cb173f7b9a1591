/*
 * Media3 asset loader that needs no input media. start reports the duration and one or two tracks,
 * then feedTracks asks the listener for an output format for each pending track. The audio track
 * is marked done once a consumer exists and a counter on that consumer's parent has been
 * decremented; the image track is marked done after it receives one 1x1 bitmap. Tracks that have
 * no consumer yet are retried by posting to listener.g after 10 ms, and the two done flags drive
 * both the retries and getProgress.
 */
package com;

import android.graphics.Bitmap;

import androidx.media3.common.Format;
import androidx.media3.transformer.AssetLoader;
import androidx.media3.transformer.ExportException;
import androidx.media3.transformer.ProgressHolder;
import androidx.media3.transformer.p;
import androidx.media3.transformer.q;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;

public final class SilentTrackAssetLoader implements AssetLoader {
    public final long durationUs;
    public final Format inputAudioFormat;
    public boolean audioOutputDone;
    public final boolean hasAudio;
    public final boolean hasImage;
    public boolean imageOutputDone;
    public final Format outputAudioFormat;
    public final q transformer;

    public SilentTrackAssetLoader(q listener, long durationUs) {
        this.transformer = listener;
        this.durationUs = durationUs;
        // Audio is present when listener.B is set or listener.b contains 1; image is present when
        // C is set or b contains 2. The checkState below throws IllegalStateException when neither
        // holds.
        boolean forceAudio = listener.B;
        this.hasAudio = forceAudio || listener.b.contains(1);
        boolean forceImage = listener.C;
        this.hasImage = forceImage || listener.b.contains(2);
        Preconditions.checkState(this.hasAudio || this.hasImage);
        this.inputAudioFormat = new Format.Builder().setSampleMimeType("audio/raw").build();
        // Output audio is raw PCM at 44100 Hz with two channels.
        this.outputAudioFormat = new Format.Builder().setSampleMimeType("audio/raw").setSampleRate(44100).setChannelCount(2).setPcmEncoding(2).build();
    }

    public void feedTracks() {
        boolean retry = false;
        boolean audioPending = this.hasAudio && !this.audioOutputDone;
        boolean imagePending = this.hasImage && !this.imageOutputDone;
        // Calling this again after every present track is done throws IllegalStateException.
        Preconditions.checkState(audioPending || imagePending);
        q listener = this.transformer;
        try {
            if (audioPending) {
                p consumer = listener.onOutputFormat(this.outputAudioFormat);
                // A null consumer means the audio track cannot be fed yet, so it stays pending and
                // a retry is scheduled.
                if (consumer == null) {
                    retry = true;
                } else {
                    q parent = consumer.f;
                    // Only the decrement that reaches zero, and only while parent.c() is false,
                    // posts ControllerAction 27 on parent.g.
                    if (parent.l.decrementAndGet() == 0 && !parent.c()) {
                        parent.g.post(new ControllerAction(consumer, 27));
                    }
                    this.audioOutputDone = true;
                }
            }
            if (imagePending) {
                if (listener.onOutputFormat(q.E) == null) {
                    retry = true;
                } else {
                    // a single opaque black pixel
                    listener.b(Bitmap.createBitmap(new int[]{-16777216}, 1, 1, Bitmap.Config.ARGB_8888));
                    this.imageOutputDone = true;
                }
            }
            if (retry) {
                listener.g.postDelayed(new ControllerAction(this, 26), 10L);
            }
        } catch (ExportException e) {
            // An ExportException goes to onError as is; any other RuntimeException is first
            // wrapped with code 1000.
            listener.onError(e);
        } catch (RuntimeException e2) {
            listener.onError(ExportException.createForAssetLoader(e2, 1000));
        }
    }

    @Override // androidx.media3.transformer.AssetLoader
    public final ImmutableMap getDecoderNames() {
        return ImmutableMap.of();
    }

    @Override // androidx.media3.transformer.AssetLoader
    public final int getProgress(ProgressHolder progressHolder) {
        boolean audioPending = this.hasAudio && !this.audioOutputDone;
        boolean imagePending = this.hasImage && !this.imageOutputDone;
        if (audioPending && imagePending) {
            // With both tracks pending, progress is 0. A single pending track gives 50, whether it
            // is one of two or the only track. With none pending, progress is 99.
            progressHolder.progress = 0;
        } else if (audioPending || imagePending) {
            progressHolder.progress = 50;
        } else {
            progressHolder.progress = 99;
        }
        return 2;
    }

    @Override // androidx.media3.transformer.AssetLoader
    public final void release() {
    }

    @Override // androidx.media3.transformer.AssetLoader
    public final void start() {
        long duration = this.durationUs;
        q listener = this.transformer;
        listener.onDurationUs(duration);
        // feedTracks runs only after the duration, track count and tracks have been reported.
        listener.onTrackCount((this.hasAudio && this.hasImage) ? 2 : 1);
        if (this.hasAudio) {
            listener.onTrackAdded(this.inputAudioFormat, 2);
        }
        if (this.hasImage) {
            listener.onTrackAdded(q.E, 2);
        }
        feedTracks();
    }
}
