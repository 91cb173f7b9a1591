/*
 * Bridges the platform ImageReader callback to a camera-side listener: each time an image is
 * ready, it schedules an ImageReaderTask for the owner and listener on the given executor, unless
 * the owner is closed.
 */
package com;

import android.media.ImageReader;

import androidx.camera.core.impl.ImageReaderProxy;

import java.util.concurrent.Executor;

public final class ImageAvailableForwarder implements ImageReader.OnImageAvailableListener {
    public final ImageReaderProxy.OnImageAvailableListener listener; public final CameraImageReaderProxy owner; public final Executor executor;

    public ImageAvailableForwarder(CameraImageReaderProxy owner, Executor executor, ImageReaderProxy.OnImageAvailableListener listener) {
        this.owner = owner;
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onImageAvailable(ImageReader imageReader) {
        CameraImageReaderProxy owner = this.owner;
        Executor executor = this.executor;
        ImageReaderProxy.OnImageAvailableListener listener = this.listener;
        // Checking closed and submitting under the owner's lock means a close that takes the same
        // lock cannot slip between the check and the submit; once closed, new images schedule
        // nothing.
        synchronized (owner.lock) {
            if (!owner.closed) {
                executor.execute(new ImageReaderTask(owner, listener, 7));
            }
        }
    }
}
