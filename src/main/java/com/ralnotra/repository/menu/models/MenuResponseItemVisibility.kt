/*
 * Lists the login states in which a menu entry is shown.
 */
package com.ralnotra.repository.menu.models

enum class MenuResponseItemVisibility {
    ALWAYS, WHEN_LOGGED_IN, WHEN_LOGGED_OUT
}
