/*
 * Partial-image listener that returns false, so ImageDecoder aborts with the DecodeException
 * instead of returning a partly decoded image.
 */
package com;

import android.graphics.ImageDecoder;

public final class PartialImageListener implements ImageDecoder.OnPartialImageListener {
    @Override // android.graphics.ImageDecoder.OnPartialImageListener
    public final boolean onPartialImage(ImageDecoder.DecodeException decodeException) {
        return false;
    }
}
