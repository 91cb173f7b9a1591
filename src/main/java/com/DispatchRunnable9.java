/*
 * A Runnable that holds a target, an argument and a boolean, and switches on kind to do one of
 * three jobs. These are publishing a timeline on a fake media source, updating a mute flag on a
 * recording, or draining a GL executor's queued tasks before running one frame task. The first
 * constructor always sets kind 2, which takes the default branch; the second constructor takes the
 * kind as a parameter.
 */
package com;

import androidx.camera.video.Recorder;
import androidx.camera.video.internal.audio.AudioSource;
import androidx.media3.common.Timeline;
import androidx.media3.test.utils.FakeMediaSource;

import com.google.common.truth.Truth;

public final class DispatchRunnable9 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;
    public final boolean flag;

    public DispatchRunnable9(final GlTaskExecutor target, final boolean flag, final VideoFrameTask argument) {
        this.kind = 2;
        this.target = target;
        this.flag = flag;
        this.argument = argument;
    }

    public DispatchRunnable9(final Object target, final Object argument, final boolean flag, final int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                final FakeMediaSource source = (FakeMediaSource)this.target;
                final Timeline timeline = (Timeline)this.argument;
                final boolean flag = this.flag;
                // Before the timeline is stored, the Truth assertion requires source.r to be false
                // and the check requires source.q to be non-null; either failure throws.
                Truth.assertThat(Boolean.valueOf(source.r)).isFalse();
                Checks.checkNotNull(source.q);
                source.p = timeline;
                source.i(flag);
                break;
            }
            case 1: {
                final Recorder target = (Recorder)this.target;
                final androidx.camera.video.g g = (androidx.camera.video.g)this.argument;
                final boolean flag = this.flag;
                final int profileSource = Recorder.VIDEO_CAPABILITIES_SOURCE_CAMCORDER_PROFILE;
                target.getClass();
                // Nothing happens when g.f already holds the requested value, so a repeated
                // request does not reach the audio source again.
                if (g.f.get() == flag) {
                    break;
                }
                g.f.set(flag);
                // The audio source is muted or unmuted only when target.t is this same g and
                // target.u is false; otherwise only g.f changes.
                if (target.t == g && !target.u) {
                    final AudioSource audioSource = target.H;
                    if (audioSource != null) {
                        audioSource.mute(flag);
                    }
                }
                break;
            }
            default: {
                final GlTaskExecutor taskExecutor = (GlTaskExecutor)this.target;
                final boolean cleanup = this.flag;
                final VideoFrameTask videoFrameTask = (VideoFrameTask)this.argument;
                try {
                    synchronized (taskExecutor.lock) {
                        // Returns without running anything only when the executor is released and
                        // cleanup is not set.
                        if (taskExecutor.released && !cleanup) {
                            return;
                        }
                    }
                    // Each pending task is polled under the lock but run outside it, so tasks
                    // queued while one runs are drained by the same loop.
                    VideoFrameTask task;
                    while (true) {
                        synchronized (taskExecutor.lock) {
                            task = (VideoFrameTask)taskExecutor.pendingTasks.poll();
                        }
                        if (task == null) {
                            break;
                        }
                        task.run();
                    }
                    // The given frame task runs only after the queue is empty. An exception from
                    // any task skips every remaining step and is passed to reportError.
                    videoFrameTask.run();
                }
                catch (Exception ex) {
                    taskExecutor.reportError(ex);
                }
                break;
            }
        }
    }
}
