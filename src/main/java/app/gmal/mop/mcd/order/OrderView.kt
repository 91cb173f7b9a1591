/*
 * Helpers over flattened (path, item) lists. One rewrites a path's indexes to match a prefix. The
 * others keep only entries whose path has a given type, either collecting the paths into a set or
 * mapping each path to its item's quantity.
 */
package app.gmal.mop.mcd.order

import app.gmal.mop.mcd.restaurantcatalog.CustomizationPath

private const val PROMOTION_ACTION_NONE = 0
private const val PROMOTION_ACTION_ITEM_PRICE = 1
private const val PROMOTION_ACTION_REPLACE_ITEM = 2
private const val PROMOTION_ACTION_ADD_ITEM = 3

/**
 * Each component takes the prefix's index only when the prefix has a component at the same
 * position with the same type and product code; later positions stay as they are. For example,
 * item(5,0)/choice(9)/item(12,0) with prefix item(5,2) becomes item(5,2)/choice(9)/item(12,0).
 */
internal fun CustomizationPath.adjustPrefix(prefix: CustomizationPath?): CustomizationPath {
    if (prefix == null)
        return this

    val adjusted = components.mapIndexed { pos, comp ->
        val adjustable = prefix.components.getOrNull(pos)

        if (adjustable?.type != comp.type
                || adjustable.productCode != comp.productCode
                || adjustable.index == comp.index)
            comp
        else comp.copy(index = adjustable.index)
    }

    return CustomizationPath(adjusted)
}

fun <
        Item : OrderViewItem<Item, Choice>,
        Choice : OrderViewItemChoice<Item, Choice>
> List<Pair<CustomizationPath, Item>>.getChoices(): Set<CustomizationPath> {
    val subs = mutableListOf<Pair<CustomizationPath, Item>>()

    forEach {
        // Only nested paths count, so a root path of one component is left out even when its type
        // is Item.
        if (it.first.components.size > 1 && it.first.type == CustomizationPath.Component.Type.Item)
            subs += it
    }

    // The set drops repeated paths.
    return subs.map { it.first }.toSet()
}

fun <
        Item : OrderViewItem<Item, Choice>,
        Choice : OrderViewItemChoice<Item, Choice>
> List<Pair<CustomizationPath, Item>>.getComments(): Map<CustomizationPath, Int> {
    val subs = mutableListOf<Pair<CustomizationPath, Item>>()

    forEach {
        if (it.first.type == CustomizationPath.Component.Type.Comment)
            subs += it
    }

    // When two entries share a path, toMap keeps the later quantity.
    return subs.map { it.first to it.second.quantity }.toMap()
}

fun <
        Item : OrderViewItem<Item, Choice>,
        Choice : OrderViewItemChoice<Item, Choice>
        > List<Pair<CustomizationPath, Item>>.getExtras(): Map<CustomizationPath, Int> {
    val subs = mutableListOf<Pair<CustomizationPath, Item>>()

    forEach {
        if (it.first.type == CustomizationPath.Component.Type.Extra)
            subs += it
    }

    return subs.map { it.first to it.second.quantity }.toMap()
}

fun <
        Item : OrderViewItem<Item, Choice>,
        Choice : OrderViewItemChoice<Item, Choice>
        > List<Pair<CustomizationPath, Item>>.getIngredients(): Map<CustomizationPath, Int> {
    val subs = mutableListOf<Pair<CustomizationPath, Item>>()

    forEach {
        if (it.first.type == CustomizationPath.Component.Type.Ingredient)
            subs += it
    }

    return subs.map { it.first to it.second.quantity }.toMap()
}
