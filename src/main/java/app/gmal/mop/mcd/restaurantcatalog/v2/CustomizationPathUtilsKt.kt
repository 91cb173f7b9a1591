/*
 * Classifies customization path components and derives sub-paths, each a prefix of the original
 * component list.
 */
@file:JvmName("CustomizationPathUtilsKt")

package app.gmal.mop.mcd.restaurantcatalog.v2

import app.gmal.mop.mcd.restaurantcatalog.CustomizationPath
import app.gmal.mop.mcd.restaurantcatalog.toPath

private val CUSTOMIZATION_TYPES = arrayOf(
    CustomizationPath.Component.Type.Ingredient,
    CustomizationPath.Component.Type.Extra,
    CustomizationPath.Component.Type.Comment
)

fun isCustomizationType(path: CustomizationPath): Boolean =
    path.type in CUSTOMIZATION_TYPES

fun isCustomizationType(pathComponent: CustomizationPath.Component): Boolean =
    pathComponent.type in CUSTOMIZATION_TYPES

/**
 * Scans from the end, so it returns the prefix ending at the last Item component. For [Item,
 * Choice, Item, Ingredient] this is the first three components; with no Item it returns null.
 */
fun getFirstItemOfPath(path: CustomizationPath): CustomizationPath? {
    path.components.indices.reversed().forEach { i ->
        if (path.components[i].type == CustomizationPath.Component.Type.Item)
            return CustomizationPath(
                path.components.subList(0, i + 1)
            )
    }
    return null
}

/**
 * Scanning backwards, it returns the prefix ending at the first Choice whose predecessor is not a
 * Choice. Index 0 is never picked. For [Item, Choice, Choice, Item] the result is [Item, Choice].
 */
fun getFirstRootChoiceOfPath(path: CustomizationPath): CustomizationPath? {
    path.components.indices.reversed().forEach { i ->
        if (i >= 1) {
            val lastChoice = path.components[i]?.type
            if (lastChoice == CustomizationPath.Component.Type.Choice &&
                path.components[i - 1]?.type != CustomizationPath.Component.Type.Choice
            ) {
                return CustomizationPath(path.components.subList(0, i + 1))
            }
        }
    }
    return null
}

/**
 * Only the last component's index changes. A path with one component is rebuilt through toPath,
 * and an empty path throws.
 */
fun CustomizationPath.withIndex(newIndex: Int) = if (index == newIndex) this
else if (components.size == 1) {
    components.first().copy(index = newIndex).toPath()
} else if (components.size <= 1) {
    throw IllegalArgumentException("Expected at least one component, was empty.")
} else {
    CustomizationPath(
        components.subList(0, components.lastIndex) +
            components.last().copy(index = newIndex)
    )
}
