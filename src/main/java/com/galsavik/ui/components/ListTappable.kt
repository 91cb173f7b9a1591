/*
 * Renders any list of items as tappable entries under an optional heading and subheading. The
 * caller decides how each item looks through itemContent, and may pass a click handler and a key
 * function. Every item is wrapped in ListTappableItem inside a Compose key block. The heading and
 * all items receive one path built from idPath plus this composable's simplified method name.
 * Orientation chooses between a spaced column and a row of equal-width items.
 */
package com.galsavik.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.galsavik.figma.tokens.android.tokens.Dimensions
import com.galsavik.ui.subcomponents.ListTappableHeading
import com.galsavik.ui.subcomponents.ListTappableItem
import shared.utils.simplifyMethodName

/**
 * Shows [items] as tappable entries with an optional heading, either stacked vertically or
 * side by side with equal widths. The composable's own name is appended to [idPath].
 */
@Composable
fun <T> ListTappable(
        modifier: Modifier = Modifier,
        idPath: String,
        heading: String? = null,
        subheading: String? = null,
        items: List<T>,
        orientation: ListTappableOrientation = ListTappableOrientation.Vertical,
        enabled: Boolean = true,
        onClick: ((T) -> Unit)? = null,
        key: ((T) -> Any)? = null,
        itemContent: @Composable (T) -> Unit
) {
    // The anonymous object's enclosing method is this composable, which gives its name
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName()
    // When the enclosing method cannot be read, the path keeps a trailing slash, so idPath "home"
    // becomes "home/".
    val listPath = "$idPath/${composableName ?: ""}"

    Column(modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Optional heading row
        if (heading != null) {
            // The subheading is shown only alongside a heading; when heading is null it is
            // ignored.
            ListTappableHeading(idPath = listPath, title = heading, subtitle = subheading)
            // small spacing below heading
            Spacer(Modifier.height(Dimensions.m))
        }

        when (orientation) {
            ListTappableOrientation.Vertical -> {
                // This inner column has no width modifier, so it wraps its items instead of
                // filling the outer width.
                Column(verticalArrangement = Arrangement.spacedBy(Dimensions.xs), horizontalAlignment = Alignment.Start) {
                    // Without a key function the index is the key, so after a reorder an item
                    // takes the state held by whichever item was at that position before.
                    items.forEachIndexed { index, item ->
                        val itemKey: Any = key?.invoke(item) ?: index
                        androidx.compose.runtime.key(itemKey) {
                            // A null onClick stays null; otherwise each item gets its own lambda
                            // that captures that item.
                            ListTappableItem(
                                    idPath = listPath,
                                    onClick = if (onClick == null) null else { { onClick(item) } },
                                    enabled = enabled
                            ) {
                                itemContent(item)
                            }
                        }
                    }
                }
            }
            ListTappableOrientation.Horizontal -> {
                Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.spacedBy(Dimensions.xs)
                ) {
                    items.forEachIndexed { index, item ->
                        val itemKey: Any = key?.invoke(item) ?: index
                        androidx.compose.runtime.key(itemKey) {
                            // weight(1f) gives each item an equal share of the row after the gaps,
                            // so three items each get (width − 2·xs) / 3.
                            ListTappableItem(
                                    modifier = Modifier.weight(1f),
                                    idPath = listPath,
                                    onClick = if (onClick == null) null else { { onClick(item) } },
                                    enabled = enabled
                            ) {
                                itemContent(item)
                            }
                        }
                    }
                }
            }
        }
    }
}
