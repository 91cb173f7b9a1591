/*
 * Extension functions and properties that read a RestaurantCatalogItem's recipe (choices,
 * ingredients, extras, comments) and options to answer flag questions and to gather Choices.
 * Choice lists come in two families: one built on the library's choices(), and an
 * "IncludeSingleChoice" family that reads recipe.choices as it stands. Each family has a flat form
 * (ingredient choices first, then the item's own) and a recursive tree form. The Product lookups
 * search a tree form by product code, preferring a match under a given parent.
 */
package mcdonalds.dataprovider.ordering

import app.gmal.mop.mcd.restaurantcatalog.Product
import app.gmal.mop.mcd.restaurantcatalog.ProductType
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogItem
import app.gmal.mop.mcd.restaurantcatalog.choices
import app.gmal.mop.mcd.restaurantcatalog.isStaticChoice

fun RestaurantCatalogItem.allChoices(): List<RestaurantCatalogItem.Recipe.Component.Choice> {
    return ingredientChoices() + choices()
}

fun RestaurantCatalogItem.allChoicesIncludeSingleChoice(): List<RestaurantCatalogItem.Recipe.Component.Choice> {
    return ingredientChoicesIncludeSingleChoice() + choicesIncludeSingleChoice()
}

/**
 * Depth-first flattening: the direct list comes first, then each choice's item subtree in the same
 * order; a choice with a null item adds nothing, so recursion stops at items without choices.
 */
fun RestaurantCatalogItem.allChoicesIncludeSingleChoiceTreeAsList(): List<RestaurantCatalogItem.Recipe.Component.Choice> {
    return mutableListOf<RestaurantCatalogItem.Recipe.Component.Choice>().apply {
        addAll(allChoicesIncludeSingleChoice())
        allChoicesIncludeSingleChoice().forEach {
            val choicesTreeAsList = it.item?.allChoicesIncludeSingleChoiceTreeAsList()
            addAll( choicesTreeAsList ?: listOf() )
        }
    }
}

/**
 * Returns all Choices, ingredient-level ones included, followed by every nested Choice of each Choice's item.
 */
fun RestaurantCatalogItem.allChoicesTreeAsList(): List<RestaurantCatalogItem.Recipe.Component.Choice> {
    return mutableListOf<RestaurantCatalogItem.Recipe.Component.Choice>().apply {
        addAll(allChoices())
        allChoices().forEach {
            val choicesTreeAsList = it.item?.allChoicesTreeAsList()
            addAll( choicesTreeAsList ?: listOf() )
        }
    }
}

/**
 * Reads recipe.choices unchanged, unlike choices(); a null recipe or null choices gives an empty
 * list.
 */
fun RestaurantCatalogItem.choicesIncludeSingleChoice(): List<RestaurantCatalogItem.Recipe.Component.Choice> {
    return recipe?.choices ?: emptyList()
}


val RestaurantCatalogItem.Recipe.Component.Choice.canBeChanged: Boolean
    get() = !isStaticChoice

/**
 * Checks only the flat list, not nested choices, keeping those for which hasSolution is false.
 */
fun Product.choicesWithoutSolution(): List<RestaurantCatalogItem.Recipe.Component.Choice> =
    item.allChoices().filter { !hasSolution(it) }

/**
 * Two passes over the tree: with choiceId 5 and parentChoiceId 9, a choice with productCode 5
 * whose parent id is 9 wins; if there is none, or the parent id is null or not positive, the first
 * productCode 5 wins. excludeSolutions only filters that second pass. Returns null when nothing
 * matches.
 */
fun Product.findChoiceById(
    choiceId: Long,
    parentChoiceId: Long? = null,
    excludeSolutions: Boolean = false

) =
    item.allChoicesTreeAsList().run {
        find { c->  parentChoiceId != null && parentChoiceId > 0 && c.productCode == choiceId && c.parent?.id == parentChoiceId}
            ?: find { c-> c.productCode == choiceId && !(excludeSolutions && hasSolution(c)) }
    }

/**
 * Same two-pass search over the IncludeSingleChoice tree, with no solution filtering.
 */
fun Product.findChoiceIncludeSingleChoiceById(
    choiceId: Long,
    parentChoiceId: Long? = null) =
    item.allChoicesIncludeSingleChoiceTreeAsList().run {
        find { c->  parentChoiceId != null && parentChoiceId > 0 && c.productCode == choiceId && c.parent?.id == parentChoiceId}
            ?: find { c-> c.productCode == choiceId }
    }

/**
 * An ingredient whose item has no recipe counts as having choices, because hasChoices falls back
 * to true.
 */
val RestaurantCatalogItem.hasSubChoicesInIngredients
    get() = ingredients().any { it.item?.hasChoices() ?: false }

/**
 * Throws NoSuchElementException when options is empty.
 */
val RestaurantCatalogItem.mealOptionModel
    get() = options.last()

/**
 * This and hasComments, hasExtras and hasIngredients return true for a non-empty list, and also
 * when the recipe or the list is null.
 */
fun RestaurantCatalogItem.hasChoices(): Boolean = recipe?.choices?.isEmpty()?.not() ?: true

fun RestaurantCatalogItem.hasComments(): Boolean = recipe?.comments?.isEmpty()?.not() ?: true

/**
 * The out-of-stock checks fall back to false on a null recipe or list, the opposite of the has*
 * checks.
 */
fun RestaurantCatalogItem.hasComponentOutage(): Boolean =
    hasOutOfStockChoices() || hasOutOfStockExtras() || hasOutOfStockIngredients()

fun RestaurantCatalogItem.hasExtras(): Boolean = recipe?.extras?.isEmpty()?.not() ?: true

fun RestaurantCatalogItem.hasIngredients(): Boolean = recipe?.ingredients?.isEmpty()?.not() ?: true

fun RestaurantCatalogItem.hasMeal(): Boolean = type == RestaurantCatalogItem.Type.ItemAndMeals && options.isNotEmpty()

fun RestaurantCatalogItem.hasOutOfStockChoices(): Boolean = recipe?.choices?.any { !it.isAvailable } ?: false

fun RestaurantCatalogItem.hasOutOfStockExtras(): Boolean = recipe?.extras?.any { !it.isAvailable } ?: false

fun RestaurantCatalogItem.hasOutOfStockIngredients(): Boolean = recipe?.ingredients?.any { !it.isAvailable } ?: false

fun RestaurantCatalogItem.hasOutOfStockOptions(): Boolean = options.any { !it.isAvailable }

fun RestaurantCatalogItem.hasSizes(): Boolean = type == RestaurantCatalogItem.Type.ItemSizes && options.isNotEmpty()

/**
 * Concatenates choices() of each ingredient's item in ingredient order, skipping null items.
 */
fun RestaurantCatalogItem.ingredientChoices() : List<RestaurantCatalogItem.Recipe.Component.Choice> {
    return mutableListOf<RestaurantCatalogItem.Recipe.Component.Choice>().apply {
        ingredients().forEach { addAll(it.item?.choices() ?: listOf()) }
    }
}

fun RestaurantCatalogItem.ingredientChoicesIncludeSingleChoice() : List<RestaurantCatalogItem.Recipe.Component.Choice> {
    return mutableListOf<RestaurantCatalogItem.Recipe.Component.Choice>().apply {
        ingredients().forEach { addAll(it.item?.choicesIncludeSingleChoice() ?: listOf()) }
    }
}

fun RestaurantCatalogItem.ingredients() : List<RestaurantCatalogItem.Recipe.Component.Ingredient> {
    return recipe?.ingredients ?: emptyList()
}

/**
 * Because the has* checks fall back to true, an item with no recipe counts as customizable.
 */
fun RestaurantCatalogItem.isCustomizable(): Boolean = hasExtras() || hasIngredients() || hasComments()

/**
 * Either condition alone is enough.
 */
fun RestaurantCatalogItem.isMeal(): Boolean = productType == ProductType.EVM || type == RestaurantCatalogItem.Type.Meals

fun RestaurantCatalogItem.isSimpleProduct(): Boolean = productType == ProductType.ITEM

/**
 * Sized items and Meals show name; every other item shows longName.
 */
fun RestaurantCatalogItem.listDisplayName(): String =
    if (hasSizes() || type == RestaurantCatalogItem.Type.Meals) {
        name
    } else {
        longName
    }

/**
 * Returns the Choice after [currentChoice], the first one if [currentChoice] is not in the list, or null at the end.
 */
fun List<RestaurantCatalogItem.Recipe.Component.Choice>.nextOrNull(currentChoice: RestaurantCatalogItem.Recipe.Component.Choice?): RestaurantCatalogItem.Recipe.Component.Choice? {
    // indexOf gives -1 for an absent choice, so index 0 is read; with three choices and the
    // current one at index 2, getOrNull(3) returns null.
    return getOrNull(indexOf(currentChoice) + 1)
}
