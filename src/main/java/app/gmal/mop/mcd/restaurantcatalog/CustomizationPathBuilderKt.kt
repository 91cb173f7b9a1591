/*
 * Builds the path to a catalog item: a lone Item component at the given index, or the member build
 * of its parent component followed by that Item component.
 */
package app.gmal.mop.mcd.restaurantcatalog

/**
 * Computes a customization path from this catalog item
 */
fun CustomizationPathBuilder.build(
    item: RestaurantCatalogItem,
    index: Int = 0,
): CustomizationPath {
    val c = CustomizationPath.Component(
        type = CustomizationPath.Component.Type.Item,
        index = index,
        productCode = item.id,
    )
    val component = item.parent?.obj ?: return c.toPath()
    val parent = this.build(component)
    return parent + c
}
