/*
 * Three sealed action types each carry a menu section and an item, differing only in which
 * destination they name.
 */
package com.ralnotra.storybook.ui.home

/**
 * Being sealed, a `when` over these actions can be exhaustive without an else branch.
 */
sealed class StorybookHomeAction {

    data class NavigateToComponents(
        val section: MenuSection,
        val item: MenuItem
    ) : StorybookHomeAction()

    data class NavigateToTokens(
        val section: MenuSection,
        val item: MenuItem
    ) : StorybookHomeAction()

    data class NavigateToAssets(
        val section: MenuSection,
        val item: MenuItem
    ) : StorybookHomeAction()
}
