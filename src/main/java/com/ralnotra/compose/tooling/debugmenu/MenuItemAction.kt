/*
 * The set of things a menu item can do; the view model handles each case.
 */
package com.ralnotra.compose.tooling.debugmenu

sealed class MenuItemAction {

    object OpenStorybook: MenuItemAction()

    object ClearLogs: MenuItemAction()

 }
