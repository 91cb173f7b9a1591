/*
 * Wraps a platform DisplayShape behind DisplayShapeSpec, passing getPath straight to it. Equality
 * and hash code depend only on the wrapped shape, so two wrappers around equal shapes compare
 * equal and hash alike. A null shape is tolerated there, since Objects.equals and Objects.hashCode
 * accept null.
 */
package com;

import android.graphics.Path;
import android.view.DisplayShape;

import java.util.Objects;

public final class DisplayShapeWrapper implements DisplayShapeSpec {
    public final DisplayShape mPlatformDisplayShape;

    public DisplayShapeWrapper(DisplayShape platformDisplayShape) {
        this.mPlatformDisplayShape = platformDisplayShape;
    }

    @Override
    public DisplayShape getPlatformDisplayShape() {
        return this.mPlatformDisplayShape;
    }

    @Override
    public Path getPath() {
        return this.mPlatformDisplayShape.getPath();
    }

    public int hashCode() {
        return Objects.hashCode(this.mPlatformDisplayShape);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DisplayShapeWrapper)) {
            return false;
        }
        return Objects.equals(this.mPlatformDisplayShape, ((DisplayShapeWrapper) o).mPlatformDisplayShape);
    }

    public String toString() {
        return "DisplayShapeCompat{mPlatformDisplayShape=" + this.mPlatformDisplayShape + "}";
    }
}
