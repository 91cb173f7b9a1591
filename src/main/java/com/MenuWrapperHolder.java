/*
 * Serves two roles through shared fields, depending on which constructor ran. Built from an object
 * identifier and a stream provider, it answers content-type and attribute queries. Built from a
 * Context, it wraps support menu items and submenus and caches one wrapper per original in lazily
 * created maps. The fields hold different types in each role, so an instance must only be used
 * through the methods of the role its constructor set up; otherwise the casts fail.
 */
package com;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

import androidx.appcompat.view.menu.MenuItemWrapperICS;
import androidx.collection.SimpleArrayMap;
import androidx.core.internal.view.SupportMenuItem;
import androidx.core.internal.view.SupportSubMenu;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Set;

public abstract class MenuWrapperHolder implements AttributedContent {
    /**
     * In the menu role, holds the submenu-to-wrapper map, created on first use. In the content
     * role, it is read as the attribute set.
     */
    public Object subMenuCache;
    public final Object source;
    /**
     * Holds the stream provider in the content role. In the menu role it starts null and becomes
     * the item-to-wrapper map.
     */
    public Object menuItemCache;

    public MenuWrapperHolder(ASN1ObjectIdentifier aSN1ObjectIdentifier, InputStreamProvider inputStreamProvider) {
        this.source = aSN1ObjectIdentifier;
        this.menuItemCache = inputStreamProvider;
    }

    @Override
    public ASN1Set getAttributes() {
        // Returns whatever subMenuCache holds, which is null unless it has been assigned.
        return (ASN1Set) this.subMenuCache;
    }

    public MenuItem getMenuItemWrapper(MenuItem menuItem) {
        // Items that are not SupportMenuItem instances are returned as they are, without wrapping.
        if (!(menuItem instanceof SupportMenuItem)) {
            return menuItem;
        }
        SupportMenuItem supportMenuItem = (SupportMenuItem) menuItem;
        if (((SimpleArrayMap) this.menuItemCache) == null) {
            this.menuItemCache = new SimpleArrayMap();
        }
        MenuItem menuItem2 = (MenuItem) ((SimpleArrayMap) this.menuItemCache).get(supportMenuItem);
        // Caching means repeated lookups of one item return the same wrapper object rather than a
        // new one each time.
        if (menuItem2 == null) {
            menuItem2 = new MenuItemWrapperICS((Context) this.source, supportMenuItem);
            ((SimpleArrayMap) this.menuItemCache).put(supportMenuItem, menuItem2);
        }
        return menuItem2;
    }

    @Override
    public ASN1ObjectIdentifier getContentType() {
        return (ASN1ObjectIdentifier) this.source;
    }

    public SubMenu getSubMenuWrapper(SubMenu subMenu) {
        // Plain submenus pass through unwrapped, just like plain items.
        if (!(subMenu instanceof SupportSubMenu)) {
            return subMenu;
        }
        SupportSubMenu supportSubMenu = (SupportSubMenu) subMenu;
        if (((SimpleArrayMap) this.subMenuCache) == null) {
            this.subMenuCache = new SimpleArrayMap();
        }
        SubMenu subMenu2 = (SubMenu) ((SimpleArrayMap) this.subMenuCache).get(supportSubMenu);
        if (subMenu2 == null) {
            subMenu2 = new SubMenuWrapper((Context) this.source, supportSubMenu);
            ((SimpleArrayMap) this.subMenuCache).put(supportSubMenu, subMenu2);
        }
        return subMenu2;
    }

    public MenuWrapperHolder(Context context) {
        this.source = context;
    }
}
