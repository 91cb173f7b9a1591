/*
 * Adds default selections for static choices on top of the base factory's default paths. When the
 * repository knows the product, it copies the base set and adds a path for every repository
 * default that matches an option of a recipe choice with a static choice id. Otherwise the base
 * set is returned unchanged.
 */
package app.gmal.mop.mcd.restaurantcatalog.states

import app.gmal.mop.mcd.restaurantcatalog.CustomizationPath
import app.gmal.mop.mcd.restaurantcatalog.CustomizationPathBuilder
import app.gmal.mop.mcd.restaurantcatalog.DefaultProductStateFactory
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogItem
import app.gmal.mop.mcd.restaurantcatalog.build
import app.gmal.mop.mcd.restaurantcatalog.allOptions
import app.gmal.mop.mcd.restaurantcatalog.repository.RestaurantCatalogRepository
import app.gmal.mop.mcd.restaurantcatalog.repository.findChoice
import app.gmal.mop.mcd.restaurantcatalog.utils.StaticChoiceId

class DefaultProductStateFactoryV2(private val repository: RestaurantCatalogRepository) : DefaultProductStateFactory() {
  override fun createDefaultChoicesState(
    item: RestaurantCatalogItem,
    pathBuilder: CustomizationPathBuilder
  ): Set<CustomizationPath> {
    val pathState = super.createDefaultChoicesState(item, pathBuilder)
    val product = repository.findProductById(item.id)
    if (product != null) {
      val mutableState = pathState.toMutableSet()
      item.recipe?.choices.orEmpty()
        .filter { StaticChoiceId.isStaticChoiceId(it.productCode) }
        .forEach { choice ->
          val choiceDto = product.findChoice(choice.productCode)
          if (choiceDto != null) {
            // The index is the position in the repository's defaults list, so unmatched ids still
            // use up an index: defaults [a, b] with only b found add one path built with index 1.
            choiceDto.defaults.forEachIndexed { index, optionId ->
              val defaultOption = choice.allOptions.find { optionId == it.id }
              if (defaultOption != null) {
                mutableState.add(pathBuilder.build(defaultOption, index))
              }
            }
          }
        }
      return mutableState
    }
    return pathState
  }
}
