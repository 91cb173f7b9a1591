/*
 * Menu provider that passes each menu callback (create, prepare, item selection and close)
 * straight to the wrapped FragmentManager. This lets the menu host drive fragment menus through
 * one object.
 */
package com;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.core.view.MenuProvider;
import androidx.fragment.app.FragmentManager;

public final class FragmentMenuProvider implements MenuProvider {
    public final FragmentManager fragmentManager;

    public FragmentMenuProvider(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        this.fragmentManager.k(menu, menuInflater);
    }

    @Override
    public final void onMenuClosed(Menu menu) {
        this.fragmentManager.q(menu);
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem menuItem) {
        // The manager's boolean is returned as is and tells the host whether the item was handled.
        return this.fragmentManager.p(menuItem);
    }

    @Override
    public final void onPrepareMenu(Menu menu) {
        this.fragmentManager.t(menu);
    }
}
