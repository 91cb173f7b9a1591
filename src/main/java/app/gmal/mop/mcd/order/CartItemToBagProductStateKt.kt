/*
 * Turns a cart product into a BagProductState by walking its catalog recipe next to its cart data.
 * collectCustomizations records ingredient, extra and comment quantities. collectChoices records
 * each chosen option's path, finds the option in the recipe's choice tree with findChoiceItem, and
 * then repeats both steps inside that option. Every key is a CustomizationPath built from the
 * item, choice and option components above it.
 */
package app.gmal.mop.mcd.order

import app.gmal.mop.mcd.order.internalmodels.api.Cart
import app.gmal.mop.mcd.restaurantcatalog.BagProductState
import app.gmal.mop.mcd.restaurantcatalog.CustomizationPath
import app.gmal.mop.mcd.restaurantcatalog.ValidationStatus
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogItem
import app.gmal.mop.mcd.restaurantcatalog.choiceComp
import app.gmal.mop.mcd.restaurantcatalog.commentComp
import app.gmal.mop.mcd.restaurantcatalog.emptyBagProductState
import app.gmal.mop.mcd.restaurantcatalog.emptyCustomizationPath
import app.gmal.mop.mcd.restaurantcatalog.extraComp
import app.gmal.mop.mcd.restaurantcatalog.ingredientComp
import app.gmal.mop.mcd.restaurantcatalog.itemComp
import app.gmal.mop.mcd.restaurantcatalog.plus

public fun Cart.Product?.toBagProductState(item: RestaurantCatalogItem): BagProductState {
  if (this == null) {
    return emptyBagProductState
  }

  val mutableState = MutableBagProductState()
  // Both walks start from the empty path, and the top-level product takes index 0 from the default
  // productIndex, so every key begins with itemComp(id, 0).
  collectCustomizations(mutableState, this, item, emptyCustomizationPath)
  collectChoices(mutableState, this, item, emptyCustomizationPath)

  return BagProductState(
    ingredients = mutableState.ingredients.toMap(),
    extras = mutableState.extras.toMap(),
    comments = mutableState.comments.toMap(),
    choices = mutableState.choices.toSet(),
    validationStatus = mutableState.validationStatus.toMap()
  )
}

/**
 * The state being collected. The linked maps and set keep insertion order, and each default is a
 * fresh, unshared instance.
 */
private class MutableBagProductState(
  val ingredients: LinkedHashMap<CustomizationPath, Int> = LinkedHashMap(),
  val extras: LinkedHashMap<CustomizationPath, Int> = LinkedHashMap(),
  val comments: LinkedHashMap<CustomizationPath, Int> = LinkedHashMap(),
  val choices: LinkedHashSet<CustomizationPath> = LinkedHashSet(),
  val validationStatus: LinkedHashMap<CustomizationPath, ValidationStatus> = LinkedHashMap(),
)

/**
 * Goes through the cart's choices, keyed by choice index in the recipe and then by option index. A
 * choice index past the recipe's choices, an option with id 0 and an option that findChoiceItem
 * cannot locate are each skipped, along with everything below them.
 */
private fun collectChoices(
  mutableState: MutableBagProductState,
  itemInCart: Cart.Product,
  item: RestaurantCatalogItem,
  parentPath: CustomizationPath,
  productIndex: Int = 0
) {
  val currentPath = parentPath + itemComp(itemInCart.id, productIndex)
  item.recipe?.let { itemRecipe ->
    itemInCart.choices.forEach { (choiceInCartIndex, chosenOptionsMapIndex) ->
      val choicesInItem = itemRecipe.choices.getOrNull(choiceInCartIndex) ?: return@forEach
      chosenOptionsMapIndex.forEach { (optionIndex, chosenOption) ->
        if (chosenOption.id == 0L) {
          return@forEach
        }
        val (pathToItem, item) = findChoiceItem(choicesInItem, chosenOption.id, currentPath)
          ?: return@forEach
        // Example: product 100 at index 0, a recipe choice with productCode 500 that holds an
        // ingredient item with id 7, and option 2 with id 7 give itemComp(100, 0) +
        // choiceComp(500) + itemComp(7, 2).
        val path = pathToItem + itemComp(chosenOption.id, optionIndex)
        mutableState.choices.add(path)
        // Passing pathToItem and optionIndex makes both calls rebuild the path just added, so the
        // option's customizations and nested choices are keyed under it. Here item is the option's
        // catalog item, not the parameter.
        collectCustomizations(mutableState, chosenOption, item, pathToItem, optionIndex)
        collectChoices(mutableState, chosenOption, item, pathToItem, optionIndex)
      }
    }
  }
}

/**
 * A customization whose code matches nothing in the recipe is dropped, and an item without a
 * recipe records nothing.
 */
private fun collectCustomizations(
  mutableState: MutableBagProductState,
  itemInCart: Cart.Product,
  item: RestaurantCatalogItem,
  parentPath: CustomizationPath,
  productIndex: Int = 0
) {
  val currentPath: CustomizationPath = parentPath + itemComp(itemInCart.id, productIndex)
  item.recipe?.let { itemRecipe ->
    // Each customization is stored under the first matching ingredient, extra or comment.
    itemInCart.customizations.forEach customization@{ (productCodeInCart, quantityInCart) ->
      itemRecipe.ingredients.forEach { ingredient ->
        if(ingredient.productCode == productCodeInCart){
          mutableState.ingredients[currentPath + ingredientComp(productCodeInCart)] = quantityInCart
          return@customization
        }
      }
      itemRecipe.extras.forEach { extra ->
        if(extra.productCode == productCodeInCart){
          mutableState.extras[currentPath + extraComp(productCodeInCart)] = quantityInCart
          return@customization
        }
      }
      itemRecipe.comments.forEach { comment ->
        if(comment.productCode == productCodeInCart){
          mutableState.comments[currentPath + commentComp(productCodeInCart)] = quantityInCart
          return@customization
        }
      }
    }
  }
}

/**
 * Searches depth first: the recipe's own ingredients come before its nested choices, and the first
 * item id equal to productCodeToFind wins. Every choice passed through adds a choiceComp, so a
 * match in nested choice 600 of choice 500 gives parentPath + choiceComp(500) + choiceComp(600).
 * Returns null when there is no item, no recipe or no match.
 */
private fun findChoiceItem(
  choice: RestaurantCatalogItem.Recipe.Component.Choice,
  productCodeToFind: Long,
  parentPath: CustomizationPath
): Pair<CustomizationPath, RestaurantCatalogItem>? {
  choice.item?.recipe?.let { recipe ->
    val currentPath = parentPath + choiceComp(choice.productCode)
    recipe.ingredients.forEach { ingredient ->
      val ingredientItem = ingredient.item
      if (ingredientItem != null && ingredientItem.id == productCodeToFind) {
        return currentPath to ingredientItem
      }
    }
    recipe.choices.forEach { nestedChoice ->
      findChoiceItem(nestedChoice, productCodeToFind, currentPath)?.let { return it }
    }
  }
  return null
}
