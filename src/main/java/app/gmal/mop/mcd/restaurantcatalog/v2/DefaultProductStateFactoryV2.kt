/*
 * Extends the inherited default choice state with default options taken from the repository's
 * product for static choice ids.
 */
package app.gmal.mop.mcd.restaurantcatalog.v2

import app.gmal.mop.mcd.restaurantcatalog.CustomizationPath
import app.gmal.mop.mcd.restaurantcatalog.CustomizationPathBuilder
import app.gmal.mop.mcd.restaurantcatalog.DefaultProductStateFactory
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogItem
import app.gmal.mop.mcd.restaurantcatalog.build
import app.gmal.mop.mcd.restaurantcatalog.getAllOptions

class DefaultProductStateFactoryV2(
    private val repository: RestaurantCatalogV2Repository
) : DefaultProductStateFactory() {

    override fun createDefaultChoicesState(
        item: RestaurantCatalogItem,
        pathBuilder: CustomizationPathBuilder
    ): MutableSet<CustomizationPath> {
        // The result starts as a copy of the inherited defaults. If the repository has no product
        // for the item id, that copy is returned unchanged.
        return super.createDefaultChoicesState(item, pathBuilder).toMutableSet().also { set ->
            val product =
                repository.findProductById(item.id) ?: return@also
            item.recipe?.choices?.forEach { choice ->
                if (StaticChoiceId.isStaticChoiceId(choice.productCode)) {
                    findChoice(product, choice.productCode)?.let {
                        addAllDefaultOptions(choice, it.defaults, pathBuilder, set)
                    }
                }
            }
        }
    }

    private fun addAllDefaultOptions(
        choice: RestaurantCatalogItem.Recipe.Component.Choice,
        defaults: List<Long>,
        pathBuilder: CustomizationPathBuilder,
        destination: MutableSet<CustomizationPath>
    ) {
        val allOptions = choice.getAllOptions()
        // Each path's index is the default's position in the defaults list, and ids with no
        // matching option are skipped without shifting later positions. So defaults [10, 99, 12]
        // with 99 absent add 10 at index 0 and 12 at index 2.
        defaults.forEachIndexed { index, defaultId ->
            allOptions.firstOrNull { it.id == defaultId }?.let { option ->
                destination += pathBuilder.build(option, index)
            }
        }
    }
}
