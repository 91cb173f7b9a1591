/*
 * Forwards a drag that starts on a view to one of four popup owners, and kind decides how target
 * is cast and used. Kind 0 casts target to a_2, 1 to ActivityChooserView, 2 to ListPopupWindow,
 * and any other kind to PopupMenu. If kind and target do not match, the casts throw
 * ClassCastException. The base ForwardingListener asks getPopup for the list, then calls
 * onForwardingStarted when forwarding begins and onForwardingStopped when it ends.
 */
package com;

import android.view.View;

import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.view.menu.ShowableListMenu;
import androidx.appcompat.widget.ActivityChooserView;
import androidx.appcompat.widget.ForwardingListener;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.appcompat.widget.PopupMenu;

public final class MultiTargetForwardingListener extends ForwardingListener {
    public final int kind;
    public final Object target;

    public MultiTargetForwardingListener(View view, int kind, Object target) {
        super(view);
        this.kind = kind;
        this.target = target;
    }

    @Override // androidx.appcompat.widget.ForwardingListener
    public final ShowableListMenu getPopup() {
        switch (this.kind) {
            case 0 -> {
                // For kind 0 the popup comes from a helper reached through target's fields; when
                // that helper is unset the result is null, and the base class then has nothing to
                // forward to.
                MenuPopupHelper menuPopupHelper = ((androidx.appcompat.widget.a_2) this.target).a.t;
                return menuPopupHelper == null ? null : menuPopupHelper.getPopup();
            }
            case 1 -> {
                return ((ActivityChooserView) this.target).getListPopupWindow();
            }
            case 2 -> {
                return (ListPopupWindow) this.target;
            }
            default -> {
                return ((PopupMenu) this.target).d.getPopup();
            }
        }
    }

    @Override // androidx.appcompat.widget.ForwardingListener
    public final boolean onForwardingStarted() {
        // Kind 2 and any value above 3 fall back to the base behavior, which shows the popup
        // returned by getPopup.
        switch (this.kind) {
            case 0 -> {
                ((androidx.appcompat.widget.a_2) this.target).a.d();
                return true;
            }
            case 1 -> {
                ((ActivityChooserView) this.target).showPopup();
                return true;
            }
            case 3 -> {
                ((PopupMenu) this.target).show();
                return true;
            }
            default -> {
                return super.onForwardingStarted();
            }
        }
    }

    @Override // androidx.appcompat.widget.ForwardingListener
    public final boolean onForwardingStopped() {
        switch (this.kind) {
            case 0 -> {
                androidx.appcompat.widget.c popupOwner = ((androidx.appcompat.widget.a_2) this.target).a;
                // Kind 0 returns false while field v is set, which keeps forwarding active.
                // Otherwise it calls b and reports the stop as handled.
                if (popupOwner.v != null) {
                    return false;
                }
                popupOwner.b();
                return true;
            }
            case 1 -> {
                ((ActivityChooserView) this.target).dismissPopup();
                return true;
            }
            case 3 -> {
                ((PopupMenu) this.target).dismiss();
                return true;
            }
            default -> {
                return super.onForwardingStopped();
            }
        }
    }
}
