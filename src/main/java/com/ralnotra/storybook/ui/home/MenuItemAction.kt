/*
 * A closed set of three menu actions, so a when over them can be exhaustive.
 */
package com.ralnotra.storybook.ui.home

sealed class MenuItemAction {
    object Tokens : MenuItemAction()
    object Components : MenuItemAction()
    object Assets : MenuItemAction()
}
