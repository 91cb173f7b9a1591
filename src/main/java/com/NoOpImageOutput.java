/*
 * An ImageOutput whose callbacks both return at once, so disabling and each arriving Bitmap are
 * simply ignored.
 */
package com;

import android.graphics.Bitmap;

import androidx.media3.exoplayer.image.ImageOutput;

public final class NoOpImageOutput implements ImageOutput
{
    @Override
    public final void onDisabled()
    {
    }


    @Override
    public final void onImageAvailable(final long presentationTimeUs, final Bitmap outputImage)
    {
    }
}
