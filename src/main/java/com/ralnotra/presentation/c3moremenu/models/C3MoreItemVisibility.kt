/*
 * Lists when a more-menu item is shown; C3MoreItem.from fills it from MenuItemVisibility, matching
 * each value by name.
 */
package com.ralnotra.presentation.c3moremenu.models

enum class C3MoreItemVisibility {
    ALWAYS,
    WHEN_LOGGED_IN,
    WHEN_LOGGED_OUT,
}
