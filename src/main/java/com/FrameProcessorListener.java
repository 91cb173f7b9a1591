/*
 * Receives callbacks from the final shader stage of a DefaultVideoFrameProcessor and forwards
 * them. A rendered frame's timestamp goes to the optional frame callback. The end of an input
 * stream is handled in one of two ways, chosen by a flag read from the processor at that moment:
 * it is reported on the given executor, or it is queued as a task on the GL task queue.
 */
package com;

import androidx.media3.common.VideoFrameProcessor;
import androidx.media3.effect.DebugTraceUtil;
import androidx.media3.effect.DefaultVideoFrameProcessor;
import androidx.media3.effect.FinalShaderProgramWrapper;
import androidx.media3.effect.c0;

import java.util.concurrent.Executor;

public final class FrameProcessorListener implements FinalShaderProgramWrapper.Listener {
   public final DefaultVideoFrameProcessor processor;
   public final Executor executor;
   public final VideoFrameProcessor.Listener listener;
   public final GlTaskExecutor taskQueue;
   public final c0 frameCallback;

   public FrameProcessorListener(DefaultVideoFrameProcessor processor, Executor executor, VideoFrameProcessor.Listener listener, GlTaskExecutor taskQueue, c0 frameCallback) {
      this.processor = processor;
      this.executor = executor;
      this.listener = listener;
      this.taskQueue = taskQueue;
      this.frameCallback = frameCallback;
   }

   @Override
   public final void onFrameRendered(long presentationTimeUs) {
      c0 callback = this.frameCallback;
      // A null callback is allowed, and rendered frames are then dropped without error.
      if (callback == null) {
         return;
      }
      callback.a(presentationTimeUs);
   }

   @Override
   public final void onInputStreamProcessed() {
      if (this.processor.w) {
         this.executor.execute(new DispatchRunnable2(this.listener, 17));
         // The trace event carries Long.MIN_VALUE in place of a frame timestamp.
         DebugTraceUtil.logEvent("VideoFrameProcessor", "SignalEnded", Long.MIN_VALUE);
      } else {
         this.taskQueue.submitTask(new ProcessorSignalTask(this.processor, 3), true);
      }
   }
}
