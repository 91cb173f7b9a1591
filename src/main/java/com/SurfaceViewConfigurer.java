/*
 * Applies stored surface settings to a SurfaceView each time it is invoked. Size, pixel format and
 * the secure flag are set on every call. Z-order changes only for the three named values.
 */
package com;

import android.view.SurfaceView;

import androidx.compose.foundation.AndroidExternalSurfaceZOrder;
import androidx.compose.ui.unit.IntSize;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SurfaceViewConfigurer implements Function1 {
    public final boolean secure;
    public final long size;
    public final boolean opaque;
    public final int zOrder;

    public SurfaceViewConfigurer(boolean opaque, boolean secure, int zOrder, long size) {
        this.opaque = opaque;
        this.secure = secure;
        this.zOrder = zOrder;
        this.size = size;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SurfaceView surfaceView = (SurfaceView) obj;
        // A zero size lets the surface follow its layout. Any other size, such as 640 by 480,
        // fixes the buffer at exactly that size.
        if (!IntSize.equals_impl0(this.size, IntSize.Companion.getZero_YbymL2g())) {
            // The packed size keeps the width in the upper 32 bits and the height in the lower 32 bits.
            surfaceView.getHolder().setFixedSize((int) (this.size >> 32), (int) (this.size & 0xffffffffL));
        } else {
            surfaceView.getHolder().setSizeFromLayout();
        }
        // Opaque surfaces get format -1 and all others get -3.
        surfaceView.getHolder().setFormat(this.opaque ? -1 : -3);
        AndroidExternalSurfaceZOrder.Companion companion = AndroidExternalSurfaceZOrder.Companion;
        int behind = companion.getBehind_B_4ceCc();
        // A value other than Behind, MediaOverlay or OnTop leaves the view's z-order as it was.
        int i = this.zOrder;
        if (AndroidExternalSurfaceZOrder.equals_impl0(i, behind)) {
            surfaceView.setZOrderOnTop(false);
        } else if (AndroidExternalSurfaceZOrder.equals_impl0(i, companion.getMediaOverlay_B_4ceCc())) {
            surfaceView.setZOrderMediaOverlay(true);
        } else if (AndroidExternalSurfaceZOrder.equals_impl0(i, companion.getOnTop_B_4ceCc())) {
            surfaceView.setZOrderOnTop(true);
        }
        // The secure flag is set on every call, so a false value clears a flag set by an earlier
        // call.
        surfaceView.setSecure(this.secure);
        return Unit.INSTANCE;
    }
}
