/*
 * A dialog that scales its menu view in when shown and out when hidden. The show, dismiss and
 * touch-down paths all go through startScaleAnimation, which hands a MenuDialogAnimatorListener
 * the dialog and the direction. Because dismiss itself only starts the shrink animation, the real
 * Dialog.dismiss is reached only through dismissImmediately and superDismiss.
 */
package com;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.browser.browseractions.BrowserActionsFallbackMenuView;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public final class FallbackMenuDialog extends Dialog {
    public final View menuView;

    // Dismisses the dialog without running the scale animation.
    public static void dismissImmediately(FallbackMenuDialog dialog) {
        // This goes through the private helper because the overridden dismiss would start another
        // animation instead of closing the dialog.
        dialog.superDismiss();
    }

    /**
     * Showing grows the view from scale 0 to 1 over 250 ms. Hiding shrinks it from 1 to 0 over 150
     * ms.
     */
    public final void startScaleAnimation(boolean show) {
        float endScale = 1.0f;
        float startScale = 0.0f;
        if (!show) {
            startScale = 1.0f;
            endScale = 0.0f;
        }
        long duration = show ? 250L : 150L;
        View view = this.menuView;
        // The start scale is set explicitly, so every call animates from the endpoint and not from
        // wherever a previous animation left the view.
        view.setScaleX(startScale);
        view.setScaleY(startScale);
        ViewPropertyAnimator viewPropertyAnimatorAnimate = view.animate();
        ViewPropertyAnimator viewPropertyAnimatorScaleY = viewPropertyAnimatorAnimate.scaleX(endScale).scaleY(endScale);
        viewPropertyAnimatorScaleY.setDuration(duration).setInterpolator(new LinearOutSlowInInterpolator()).setListener(new MenuDialogAnimatorListener(this, show)).start();
    }

    @Override
    public final void dismiss() {
        startScaleAnimation(false);
    }

    @Override
    public final void show() {
        // The window background is made fully transparent, so only the scaled menu view is
        // visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        startScaleAnimation(true);
        // The animation starts before super.show, so the view is already at scale 0 when the
        // window appears.
        super.show();
    }

    public FallbackMenuDialog(Context context, BrowserActionsFallbackMenuView browserActionsFallbackMenuView) {
        super(context);
        this.menuView = browserActionsFallbackMenuView;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // Action 0 is ACTION_DOWN: a touch-down starts the hide animation and consumes the event.
        // Every other action returns false.
        if (motionEvent.getAction() == 0) {
            startScaleAnimation(false);
            return true;
        }
        return false;
    }

    private void superDismiss() {
        super.dismiss();
    }
}
