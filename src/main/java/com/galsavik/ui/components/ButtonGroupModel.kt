/*
 * Describes the ButtonGroup layouts as a closed set of immutable variants, each carrying
 * composable slot lambdas: two stacked or inline actions, a leading icon beside a filled action,
 * or a list of icon slots.
 */
package com.galsavik.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable

/**
 * Variants for the ButtonGroup component.
 */
@Immutable
sealed interface ButtonGroupModel {
    data class StackedDefault(
        val primary: @Composable () -> Unit,
        val secondary: @Composable () -> Unit
    ) : ButtonGroupModel

    data class InlineDefault(
        val primary: @Composable () -> Unit,
        val secondary: @Composable () -> Unit
    ) : ButtonGroupModel

    data class InlineIconAndFill(
        val leadingIcon: @Composable () -> Unit,
        val primary: @Composable () -> Unit
    ) : ButtonGroupModel

    data class InlineIcons(
        val icons: List<@Composable () -> Unit>,
        val distributeEvenly: Boolean = true
    ) : ButtonGroupModel
}
