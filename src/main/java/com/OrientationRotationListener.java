/*
 * Bridges OrientationEventListener to a RotationListener. On each orientation event it reads the
 * display rotation through the WindowManager in listener.b. When that rotation differs from
 * listener.a, it stores the new value and reports it to the RotationCallback in listener.d.
 */
package com;

import android.content.Context;
import android.view.OrientationEventListener;
import android.view.WindowManager;

import com.journeyapps.barcodescanner.RotationCallback;
import com.journeyapps.barcodescanner.RotationListener;

public final class OrientationRotationListener extends OrientationEventListener {

    public final RotationListener rotationListener;

    public OrientationRotationListener(RotationListener rotationListener, Context context) {
        // The second argument goes to OrientationEventListener as its sensor rate.
        super(context, 3);
        this.rotationListener = rotationListener;
    }

    @Override // android.view.OrientationEventListener
    public final void onOrientationChanged(int i) {
        RotationListener listener = this.rotationListener;
        WindowManager windowManager = listener.b;
        RotationCallback callback = listener.d;
        // Does nothing while either the window manager or the callback is unset.
        if (windowManager != null && callback != null) {
            int rotation = windowManager.getDefaultDisplay().getRotation();
            // notify only when the display rotation actually changed
            if (rotation != listener.a) {
                // The new rotation is stored before the callback runs, so a repeat event with the
                // same rotation, even one raised during the callback, does not notify twice.
                listener.a = rotation;
                callback.onRotationChanged(rotation);
            }
        }
    }
}
