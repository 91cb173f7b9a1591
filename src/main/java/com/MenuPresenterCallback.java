/*
 * Bridges menu presenter events to the activity. Closing a menu hands it to the activity's k
 * method. Opening a submenu notifies the Window.Callback obtained from l with feature id 108, when
 * a callback is set.
 */
package com;

import android.view.Window;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

public final class MenuPresenterCallback implements MenuPresenter.Callback {
    public final androidx.appcompat.app.d activity;

    public MenuPresenterCallback(androidx.appcompat.app.d activity) {
        this.activity = activity;
    }

    @Override // androidx.appcompat.view.menu.MenuPresenter.Callback
    public final void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        this.activity.k(menu);
    }

    @Override // androidx.appcompat.view.menu.MenuPresenter.Callback
    public final boolean onOpenSubMenu(MenuBuilder subMenu) {
        Window.Callback callback = this.activity.l.getCallback();
        if (callback != null) {
            callback.onMenuOpened(108, subMenu);
            return true;
        }
        // Returns true whether or not a callback existed, so a submenu opening is reported as
        // handled in both cases.
        return true;
    }
}
