/*
 * Answers a CameraX preview request with a Surface backed by an off-screen SurfaceTexture sized to
 * the requested resolution.
 */
package com;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;

public final class TextureSurfaceProvider implements Preview.SurfaceProvider {
    @Override
    public final void onSurfaceRequested(SurfaceRequest surfaceRequest) {
        SurfaceTexture surfaceTexture = new SurfaceTexture(0);
        surfaceTexture.setDefaultBufferSize(surfaceRequest.getResolution().getWidth(), surfaceRequest.getResolution().getHeight());
        surfaceTexture.detachFromGLContext();
        Surface surface = new Surface(surfaceTexture);
        // CameraX calls the releaser through the direct executor once the surface is no longer in
        // use, passing along both the surface and its texture.
        surfaceRequest.provideSurface(surface, CameraXExecutors.directExecutor(), new SurfaceTextureReleaser(surface, surfaceTexture, 0));
    }
}
