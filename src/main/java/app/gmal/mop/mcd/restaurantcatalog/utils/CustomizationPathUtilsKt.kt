/*
 * Helpers for inspecting and rewriting a CustomizationPath's component list. Lookups scan
 * backwards from the end and return a new path over the prefix up to the matched component, or
 * null when nothing matches. withIndex rewrites only the last component's index.
 */
@file:JvmName("CustomizationPathUtilsKt")

package app.gmal.mop.mcd.restaurantcatalog.utils

import app.gmal.mop.mcd.restaurantcatalog.CustomizationPath
import app.gmal.mop.mcd.restaurantcatalog.toPath

private val customizationTypes = arrayOf(
    CustomizationPath.Component.Type.Ingredient,
    CustomizationPath.Component.Type.Extra,
    CustomizationPath.Component.Type.Comment,
)

/**
 * True for Ingredient, Extra and Comment components. Any other type, such as Item or Choice, gives
 * false.
 */
fun CustomizationPath.Component.isCustomizationType(): Boolean =
    type in customizationTypes

fun CustomizationPath.isCustomizationType(): Boolean =
    type in customizationTypes

fun CustomizationPath.getFirstItemOfPath(): CustomizationPath? {
    val components = this.components
    // Scanning from the end returns the prefix ending at the Item nearest the end. For [Item,
    // Choice, Item, Ingredient] the result is the first three components.
    for (i in components.indices.reversed()) {
        if (components[i].type == CustomizationPath.Component.Type.Item) {
            return CustomizationPath(components.subList(0, i + 1))
        }
    }
    return null
}

fun CustomizationPath.getFirstRootChoiceOfPath(): CustomizationPath? {
    val components = this.components
    // The range starts at 1 because each candidate needs a predecessor. Index 0 is never matched,
    // and an empty path gives an empty range and so null. For [Item, Choice, Choice] the Choice at
    // index 2 is skipped because it follows a Choice, so the result is [Item, Choice].
    for (i in (1..components.lastIndex).reversed()) {
        if (components[i].type == CustomizationPath.Component.Type.Choice &&
            components[i - 1].type != CustomizationPath.Component.Type.Choice
        ) {
            return CustomizationPath(components.subList(0, i + 1))
        }
    }
    return null
}

fun CustomizationPath.withIndex(newIndex: Int): CustomizationPath =
    when {
        // When the index already matches, the same instance is returned without copying.
        this.index == newIndex -> this
        components.size == 1 -> components.first().copy(index = newIndex).toPath()
        // The size-1 case is checked above, so this branch is reached only by an empty component
        // list.
        components.size <= 1 -> throw IllegalArgumentException("Expected at least one component, was empty.")
        else -> CustomizationPath(
            components.subList(0, components.lastIndex) + components.last().copy(index = newIndex),
        )
    }
