/*
 * Holds one menu item and, on every visibility change of its action provider, sets h on the item's
 * MenuBuilder and reports changed items.
 */
package com;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.core.view.ActionProvider;

/** Refreshes the item's menu when its action provider's visibility changes. */
public final class MenuItemVisibilityListener implements ActionProvider.VisibilityListener {
    public final MenuItemImpl menuItem;

    public MenuItemVisibilityListener(MenuItemImpl menuItem) {
        this.menuItem = menuItem;
    }

    @Override
    public final void onActionProviderVisibilityChanged(boolean isVisible) {
        // isVisible is ignored, so showing and hiding trigger the same refresh; h is set before
        // onItemsChanged(true) runs.
        MenuBuilder menu = menuItem.n;
        menu.h = true;
        menu.onItemsChanged(true);
    }
}
