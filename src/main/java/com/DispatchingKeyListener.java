/*
 * Key listener that dispatches on a kind code fixed at construction. Kinds 0 and 1 handle keys on
 * a number picker and on an error view directly, while the other kinds pass the view, key code and
 * event to static handlers of other adapter classes. The target is cast to the type each kind
 * expects, so a mismatched target throws ClassCastException when a key arrives.
 */
package com;

import android.view.KeyEvent;
import android.view.View;

import com.ralnotra.error.ErrorView;
import com.ralnotra.mds.view.AccessibleNumberPicker;

public final class DispatchingKeyListener implements View.OnKeyListener {
    public final int kind;
    public final Object target;

    public DispatchingKeyListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent event) {
        switch (this.kind) {
            case 0:
                AccessibleNumberPicker showNumberPicker = (AccessibleNumberPicker) this.target;
                int pickerStable = AccessibleNumberPicker.$stable;
                // Only Enter (key code 66) on release (action 1) increments the picker; any other
                // key or a key press is left unconsumed.
                if (i != 66 || event.getAction() != 1) {
                    return false;
                }
                showNumberPicker.incrementValue();
                return true;
            case 1:
                ErrorView errorView = (ErrorView) this.target;
                int errorViewValue = ErrorView.zeroValue;
                // Back (key code 4) on release hides the error view with GONE (8) and consumes the
                // event.
                if (event.getAction() != 1 || i != 4) {
                    return false;
                }
                errorView.setVisibility(8);
                return true;
            case 2:
                return com.lansano.otpublishers.headless.UI.TVUI.adapter.g.a(
                        (com.lansano.otpublishers.headless.UI.TVUI.adapter.g.a_2) this.target, view, i, event);
            case 3:
                return com.lansano.otpublishers.headless.UI.TVUI.adapter.j.a(
                        (com.lansano.otpublishers.headless.UI.TVUI.adapter.j.a_2) this.target, view, i, event);
            case 4:
                return com.lansano.otpublishers.headless.cmp.ui.tv.adapters.d.a(
                        (com.lansano.otpublishers.headless.cmp.ui.tv.adapters.d.b) this.target, view, i, event);
            // Any kind other than 0 to 4 lands here.
            default:
                return com.lansano.otpublishers.headless.cmp.ui.tv.adapters.g.a(
                        (com.lansano.otpublishers.headless.cmp.ui.tv.adapters.g.b) this.target, view, i, event);
        }
    }
}
