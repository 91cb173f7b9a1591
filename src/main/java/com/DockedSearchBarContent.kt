/*
 * Wraps the arguments for a docked search bar's input field in an object that can be called like a
 * composable content lambda. Calling invoke passes the composer and change flags to a stored
 * composable lambda. That lambda renders SearchBarDefaults.InputField with the captured query,
 * callbacks, flags, slots and the input-field colors taken from the search bar colors.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.SearchBarColors
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class DockedSearchBarContent(
    val colors: SearchBarColors,
    val query: String,
    val onQueryChange: (String) -> Unit,
    val onSearch: (String) -> Unit,
    val expanded: Boolean,
    val onExpandedChange: (Boolean) -> Unit,
    val enabled: Boolean,
    val placeholder: (@Composable () -> Unit)?,
    val leadingIcon: (@Composable () -> Unit)?,
    val trailingIcon: (@Composable () -> Unit)?,
    val interactionSource: MutableInteractionSource?,
) : Function2<Composer?, Int, Unit> {

    /**
     * Every value is a read-only constructor property, so showing a new query or expanded state
     * needs a new instance; the field always fills the available width.
     */
    private val inputField: @Composable () -> Unit = {
        SearchBarDefaults.InputField(
            query,
            onQueryChange,
            onSearch,
            expanded,
            onExpandedChange,
            Modifier.fillMaxWidth(),
            enabled,
            placeholder,
            leadingIcon,
            trailingIcon,
            colors.inputFieldColors,
            interactionSource,
        )
    }

    // A composable lambda runs as a function of the composer and the change flags.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer?, changed: Int) {
        (inputField as Function2<Composer?, Int, Unit>)(composer, changed)
    }
}
