/*
 * Pairs each texture rendered for one input of a composition with the next queued timestamp and
 * integer, wraps it as a GlTextureFrame, and adds it to that input's queue in a pool that keeps
 * one queue per stream. Whenever the primary stream (index 0) has a frame and every other stream
 * has one at or after its timestamp, one frame per stream is handed together to the pool's sink
 * and removed from the queues. flush discards queued pairs up to a marker entry.
 */
package com;

import android.util.Pair;
import android.util.SparseArray;

import androidx.media3.common.GlTextureInfo;
import androidx.media3.common.VideoFrameProcessingException;
import androidx.media3.effect.GlTextureFrame;
import androidx.media3.effect.GlTextureProducer;
import androidx.media3.transformer.Composition;
import androidx.media3.transformer.CompositionFrameMetadata;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class CompositionFrameSynchronizer implements GlTextureProducer.Listener {
    public final Composition composition;
    /**
     * Holds (Long timestamp, Integer) pairs consumed in order, one per rendered texture; the
     * marker entry is read only by flush.
     */
    public final LinkedBlockingQueue pairQueue;
    public final TextureFramePool state;
    public final int inputIndex;

    public CompositionFrameSynchronizer(Composition composition, int inputIndex, TextureFramePool textureFramePool) {
        this.composition = composition;
        this.inputIndex = inputIndex;
        this.state = textureFramePool;
        this.pairQueue = new LinkedBlockingQueue();
    }

    @Override // androidx.media3.effect.GlTextureProducer.Listener
    public final void flush() throws VideoFrameProcessingException {
        Pair pair;
        // Drain queued entries up to the flush marker.
        do {
            try {
                // Each poll waits up to 100 ms; a timeout yields null, and checkNotNull then
                // throws a NullPointerException, which this method does not wrap.
                pair = Preconditions.checkNotNull((Pair) this.pairQueue.poll(100L, TimeUnit.MILLISECONDS));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new VideoFrameProcessingException(e);
            }
        } while (((Long) pair.first).longValue() != -9223372036854775807L);
        // The terminating entry must carry -1 as its integer, otherwise IllegalStateException.
        Preconditions.checkState(((Integer) pair.second).intValue() == -1);
    }

    @Override // androidx.media3.effect.GlTextureProducer.Listener
    public final void onTextureRendered(GlTextureProducer glTextureProducer, GlTextureInfo glTextureInfo, long presentationTimeUs, long syncObject) throws VideoFrameProcessingException {
        Pair pair;
        try {
            pair = Preconditions.checkNotNull((Pair) this.pairQueue.poll(100L, TimeUnit.MILLISECONDS));
            long longValue = ((Long) pair.first).longValue();
            // The rendered timestamp must equal the head pair's timestamp exactly; a timeout or
            // mismatch becomes a VideoFrameProcessingException.
            Preconditions.checkState(longValue == presentationTimeUs);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new VideoFrameProcessingException(e);
        } catch (NullPointerException | IllegalStateException e) {
            throw new VideoFrameProcessingException(e);
        }
        int intValue = ((Integer) pair.second).intValue();
        int index = this.inputIndex;
        // The frame's release callback gets the producer and timestamp, and its metadata records
        // the composition, this input's index and the paired integer.
        GlTextureFrame build = new GlTextureFrame.Builder(glTextureInfo, MoreExecutors.directExecutor(), new TextureReleaseCallback(glTextureProducer, presentationTimeUs)).setPresentationTimeUs(presentationTimeUs).setMetadata(new CompositionFrameMetadata(this.composition, index, intValue)).build();
        TextureFramePool textureFramePool = this.state;
        SparseArray sparseArray = textureFramePool.queues;
        int streamCount = textureFramePool.streamCount;
        Preconditions.checkArgument(index >= 0);
        Preconditions.checkArgument(index < streamCount);
        if (index == 0) {
            // A primary timestamp going backwards, such as 2000 after 5000, makes the pool release
            // everything it holds before the new frame is queued.
            if (build.presentationTimeUs < textureFramePool.lastTimestamp) {
                textureFramePool.releaseAll();
            }
            textureFramePool.lastTimestamp = build.presentationTimeUs;
        }
        ((Queue) sparseArray.get(index)).add(build);
        GlTextureFrame primaryFrame = (GlTextureFrame) Preconditions.checkNotNull((Queue) sparseArray.get(0)).peek();
        if (primaryFrame == null) {
            return;
        }
        ImmutableList.Builder builder = new ImmutableList.Builder();
        builder.add(primaryFrame);
        // Example: primary at 1000 and stream 1 holding 900 then 1000; 900 is released and
        // dropped, and 1000 joins the list. Had stream 1 held only 900, it would end empty and
        // nothing is emitted; the primary frame stays queued for a later call.
        for (int stream = 1; stream < sparseArray.size(); stream++) {
            Queue queue = (Queue) sparseArray.get(stream);
            GlTextureFrame frame = (GlTextureFrame) queue.peek();
            // Drop frames older than the primary stream's frame.
            while (frame != null && frame.presentationTimeUs < primaryFrame.presentationTimeUs) {
                frame.release();
                queue.poll();
                frame = (GlTextureFrame) queue.peek();
            }
            if (frame == null) {
                return;
            }
            builder.add(frame);
        }
        // The sink gets the primary frame first, then one frame per other stream; the queue heads
        // are then polled off without being released here.
        textureFramePool.frameSink.accept(builder.build());
        for (int stream = 0; stream < streamCount; stream++) {
            Preconditions.checkNotNull((Queue) sparseArray.get(stream)).poll();
        }
    }
}
