/*
 * Runs one of three operations against a shared BitmapTextureQueue, chosen by taskType: granting
 * one more unit of downstream capacity, ending the current input stream, or releasing the current
 * texture. Each task changes the queue's mutable fields directly, so tasks for the same queue see
 * each other's effects in the order they run.
 */
package com;

import androidx.media3.common.GlTextureInfo;
import androidx.media3.common.VideoFrameProcessingException;
import androidx.media3.common.util.GlUtil;
import androidx.media3.effect.DebugTraceUtil;

import com.google.common.base.Preconditions;

public final class BitmapTextureManagerTask implements VideoFrameTask {
	public final int taskType;
	public final BitmapTextureQueue manager;

	public BitmapTextureManagerTask(BitmapTextureQueue manager, int taskType) {
		this.taskType = taskType;
		this.manager = manager;
	}

	/**
	- 0 = raise downstream capacity and queue the next frame
	- 1 = signal end of stream, or mark it pending while bitmaps remain
	- other = release the current texture and drop pending bitmaps
	 */
	@Override
	public final void run() throws VideoFrameProcessingException, GlUtil.GlException {
		// The counter is raised before maybeQueueFrame, so the queue sees the extra capacity when
		// it decides whether to send a frame.
		if (taskType == 0) {
			this.manager.downstreamCapacity++;
			this.manager.maybeQueueFrame();
		}
		else if (taskType == 1) {
			BitmapTextureQueue bitmapTextureQueue = this.manager;
			// End of stream goes to the shader program only when no bitmaps remain; otherwise just
			// the pending flag is set. checkNotNull throws NullPointerException if no shader
			// program is set.
			if (bitmapTextureQueue.pendingBitmaps.isEmpty()) {
				((EndOfStreamSignaler) Preconditions.checkNotNull(bitmapTextureQueue.shaderProgram)).signalEndOfCurrentInputStream();
				DebugTraceUtil.logEvent("BitmapTextureManager", "SignalEOS", Long.MIN_VALUE);
			}
			else {
				bitmapTextureQueue.endOfStreamPending = true;
			}
		}
		else {
			BitmapTextureQueue bitmapTextureQueue2 = this.manager;
			GlTextureInfo glTextureInfo = bitmapTextureQueue2.currentTexture;
			// currentTexture may be null, in which case nothing is released, but pending bitmaps
			// are cleared either way.
			if (glTextureInfo != null) {
				glTextureInfo.release();
			}
			bitmapTextureQueue2.pendingBitmaps.clear();
		}
	}
}
