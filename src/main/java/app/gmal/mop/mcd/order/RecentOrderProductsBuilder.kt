/*
 * Turns recent-order products from the response into display products. For each product, it looks
 * up the catalog item and classifies the product tree with RecentOrderProductStateParser. The
 * resulting ingredients, extras, comments and choices go into a BagProductState, and
 * buildBagProductItems expands that into the item list. A missing catalog item or a failed
 * customization path throws RecentOrderProductsBuilderException and ends the whole build.
 */
package app.gmal.mop.mcd.order

import app.gmal.mop.mcd.restaurantcatalog.BagProductState
import app.gmal.mop.mcd.restaurantcatalog.CustomizationPathResolverResolveException
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogRepository
import app.gmal.mop.mcd.restaurantcatalog.buildBagProductItems

internal class RecentOrderProductsBuilder(val repository: RestaurantCatalogRepository) {

    private val stateParser = RecentOrderProductStateParser(repository)

    fun build(
        products: List<RecentOrdersResponse.Response.RecentOrder.Product>
    ): List<RecentOrder.Product> {
        // A single bad product aborts the whole list, and no partial result is returned.
        return products.map { recentOrderProduct ->
            val item = repository.findItemById(recentOrderProduct.productCode, true)
                ?: throw RecentOrderProductsBuilderException(
                    "Could not find item for product ${recentOrderProduct.productCode}"
                )

            val parsedTree = stateParser.parse(recentOrderProduct)

            val bagProductState = BagProductState(
                ingredients = parsedTree.getIngredients(),
                extras = parsedTree.getExtras(),
                comments = parsedTree.getComments(),
                choices = parsedTree.getChoices(),
                emptyMap(),
            )

            val productItems = try {
                buildBagProductItems(item, bagProductState).map { bagProductItem ->
                    RecentOrder.Product.Item(
                        name = bagProductItem.name,
                        customization = bagProductItem.customization,
                        isMain = bagProductItem.isMain,
                    )
                }
            } catch (e: CustomizationPathResolverResolveException) {
                // Keeps the resolver exception as the cause and adds the product code to the
                // message.
                throw RecentOrderProductsBuilderException(
                    "Could not build product ${recentOrderProduct.productCode}: ${e.message}", e
                )
            }

            // Name and image URLs come from the catalog item rather than the response.
            RecentOrder.Product(
                name = item.name,
                imageUrl = item.imageUrl,
                thumbnailUrl = item.thumbnailUrl,
                items = productItems,
            )
        }
    }
}
