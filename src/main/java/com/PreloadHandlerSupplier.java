/*
 * Counts handed-out preload holders. Each get increments activeCount under the object's lock and
 * wraps a new HandlerDecrementTask in a PreloadSourceHolder, and isIdle reports whether the count
 * is zero.
 */
package com;

import android.os.Handler;

import com.google.common.base.Supplier;

public final class PreloadHandlerSupplier implements Supplier {
	public final Handler handler;

	public int activeCount;

	public androidx.media3.exoplayer.source.preload.f preloadSource;

	public PreloadHandlerSupplier(Handler handler) {
		this.handler = handler;
	}

	public final synchronized boolean isIdle() {
		return activeCount == 0;
	}

	@Override
	public final Object get() {
		synchronized (this) {
			activeCount++;
		}

		return new PreloadSourceHolder(new HandlerDecrementTask(this, 0));
	}
}
