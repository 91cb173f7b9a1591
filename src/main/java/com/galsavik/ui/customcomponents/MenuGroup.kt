package com.galsavik.ui.customcomponents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.galsavik.figma.tokens.android.tokens.Dimensions
import shared.utils.simplifyMethodName

/**
 * A Category without an image keeps imageUrl null.
 */
object MenuGroup {
    /**
     * Domain model for a menu category.
     */
    data class Category(
        val id: String,
        val title: String,
        val imageUrl: String? = null,
    )
}

/**
 * Stacks one full-width MenuTile per category with Dimensions.m spacing. An empty list renders an
 * empty column.
 */
@Composable
fun MenuGroup(
    idPath: String,
    categories: List<MenuGroup.Category>,
    onCategoryClick: (MenuGroup.Category) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Test tag path: the caller's path followed by this composable's name
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) }
    // If the name can't be resolved, the path ends in a bare slash.
    val path = "$idPath/${composableName ?: ""}"

    Column(
        modifier = modifier.fillMaxWidth().testTag(path),
        verticalArrangement = Arrangement.spacedBy(Dimensions.m),
        horizontalAlignment = Alignment.Start,
    ) {
        // Each tile's path appends category.id, so duplicate ids give tiles identical test tags.
        categories.forEach { category ->
            MenuTile(
                idPath = "$path/${category.id}",
                title = category.title,
                imageUrl = category.imageUrl,
                onClick = { onCategoryClick(category) },
            )
        }
    }
}
