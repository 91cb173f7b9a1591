/*
 * Lays out a docked search bar as a column with the input field always at the top. Below the field
 * sits content that appears and disappears with the library's docked enter and exit transitions as
 * expanded changes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.material3.SearchBarColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

// The docked transitions are private to the library's search bar file; its public accessors are
// reached by name, once, as Kotlin source cannot call them directly.
private val searchBarFile = Class.forName("androidx.compose.material3.SearchBarKt")
/**
 * These values are resolved once, when this file's top-level properties are first initialised. If
 * a lookup fails or returns another type, that initialisation throws.
 */
private val DockedEnterTransition =
    searchBarFile.getMethod("access\$getDockedEnterTransition\$p").invoke(null) as EnterTransition
private val DockedExitTransition =
    searchBarFile.getMethod("access\$getDockedExitTransition\$p").invoke(null) as ExitTransition

public class DockedSearchBarContentHolder(
    @JvmField public val inputField: @Composable () -> Unit,
    @JvmField public val expanded: Boolean,
    @JvmField public val colors: SearchBarColors,
    @JvmField public val content: @Composable ColumnScope.() -> Unit,
) {
    /**
     * A new holder must be created with a changed expanded value for the content to animate in or
     * out.
     */
    @Composable
    public operator fun invoke() {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            inputField()

            // Only the part below the input field animates. The colors and content are wrapped in
            // DockedSearchBarDividerContent, which is called with the visibility scope.
            AnimatedVisibility(
                visible = expanded,
                enter = DockedEnterTransition,
                exit = DockedExitTransition,
                content = { DockedSearchBarDividerContent(colors, content)(this) },
            )
        }
    }
}
