package com.ralnotra.storybook.ui.home

/**
 * Each action kind emits its matching navigation event carrying both section and item. emit may
 * suspend until the action is delivered, hence the suspend modifier.
 */
suspend fun navigateToMenuItem(
    menuItem: MenuItem,
    viewModel: StorybookHomeViewModel,
    menuSection: MenuSection
) {
    when (val action = menuItem.action) {
        is MenuItemAction.Assets -> {
            viewModel.mutableActions.emit(
                StorybookHomeAction.NavigateToAssets(
                    menuSection, menuItem
                )
            )
        }

        is MenuItemAction.Tokens -> {
            viewModel.mutableActions.emit(
                StorybookHomeAction.NavigateToTokens(
                    menuSection, menuItem
                )
            )
        }

        is MenuItemAction.Components -> {
            viewModel.mutableActions.emit(
                StorybookHomeAction.NavigateToComponents(
                    menuSection, menuItem
                )
            )
        }
    }
}
