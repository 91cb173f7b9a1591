/*
 * Login-state conditions for showing a menu item; MenuItem defaults to ALWAYS.
 */
package com.ralnotra.repository.menu.models

enum class MenuItemVisibility {
    ALWAYS, WHEN_LOGGED_IN, WHEN_LOGGED_OUT
}
