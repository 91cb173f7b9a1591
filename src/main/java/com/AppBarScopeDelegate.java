/*
 * Implements three app-bar interfaces by passing every call to one AppBarScopeImpl. The items that
 * customItem, clickableItem and toggleableItem register are therefore the ones that getItemsCount
 * and getItems later report. The class holds no state of its own beyond that reference.
 */
package com;

import androidx.compose.material3.AppBarColumnScope;
import androidx.compose.material3.AppBarItemProvider;
import androidx.compose.material3.AppBarScope;
import androidx.compose.material3.AppBarScopeImpl;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AppBarScopeDelegate implements AppBarColumnScope, AppBarScope, AppBarItemProvider {
    /**
     * Shared backing scope, never replaced, so every call through this object lands on the same
     * instance.
     */
    public final AppBarScopeImpl delegate;

    public AppBarScopeDelegate(AppBarScopeImpl appBarScopeImpl) {
        this.delegate = appBarScopeImpl;
    }

    @Override
    public final void customItem(Function2 content, Function3 action) {
        this.delegate.customItem(content, action);
    }

    @Override
    public final void clickableItem(Function0 onClick, Function2 icon, String label, boolean enabled) {
        this.delegate.clickableItem(onClick, icon, label, enabled);
    }

    @Override
    public final void toggleableItem(boolean checked, Function1 onCheckedChange, Function2 icon, String label, boolean enabled) {
        this.delegate.toggleableItem(checked, onCheckedChange, icon, label, enabled);
    }

    @Override
    public final int getItemsCount() {
        // Count and list both come from the backing scope, so they reflect items added through
        // this object or directly on the backing scope.
        return this.delegate.getItemsCount();
    }

    @Override
    public final List getItems() {
        return this.delegate.getItems();
    }
}
