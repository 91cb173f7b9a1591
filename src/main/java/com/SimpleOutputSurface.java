/*
 * Holds an EGL surface with its width and height as an immutable value, compared and hashed on
 * those three values.
 */
package com;

import android.opengl.EGLSurface;

import androidx.camera.core.processing.util.OutputSurface;

public final class SimpleOutputSurface extends OutputSurface {
    public final EGLSurface eglSurface;
    public final int height;
    public final int width;

    public SimpleOutputSurface(EGLSurface eglSurface, int width, int height) {
        // The surface is rejected here if null, so equals and hashCode can call its methods
        // without a null check.
        if (eglSurface == null) {
            throw new NullPointerException("Null eglSurface");
        }
        this.eglSurface = eglSurface;
        this.width = width;
        this.height = height;
    }

    @Override // androidx.camera.core.processing.util.OutputSurface
    public final EGLSurface getEglSurface() {
        return this.eglSurface;
    }

    @Override // androidx.camera.core.processing.util.OutputSurface
    public final int getWidth() {
        return this.width;
    }

    @Override // androidx.camera.core.processing.util.OutputSurface
    public final int getHeight() {
        return this.height;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.appendAndToString(new StringBuilder("OutputSurface{eglSurface=").append(this.eglSurface).append(", width=").append(this.width).append(", height="), "}", this.height);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any OutputSurface with the same surface, width and height counts as equal, because the
        // other side is read through its getters rather than its fields.
        if (obj instanceof OutputSurface) {
            OutputSurface outputSurface = (OutputSurface) obj;
            if (this.eglSurface.equals(outputSurface.getEglSurface()) && this.width == outputSurface.getWidth() && this.height == outputSurface.getHeight()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the three values with the odd multiplier 1000003. The surface hash is XORed with
        // the constant and multiplied, then XORed with width and multiplied again, then XORed with
        // height, and int overflow simply wraps.
        return ((((this.eglSurface.hashCode() ^ 1000003) * 1000003) ^ this.width) * 1000003) ^ this.height;
    }
}
