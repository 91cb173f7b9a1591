package app.gmal.mop.mcd.restaurantcatalog

internal class ProductDimensionSorter(weight: List<ProductDimensionWeight>) {

    val weight = weight

    /**
     * Get the weight of a size code.
     * If the size code is not in the weights, it will return the default weight (the position of the dimension in the given dimensions).
     */
    private fun sizeCodeWeight(sizeCodeId: Int, defaultWeight: Int): Int {
        // When a sizeCodeId has more than one entry, the first entry wins.
        return weight.firstOrNull { w -> w.sizeCodeId == sizeCodeId }
            ?.weight
            ?: defaultWeight
    }

    fun sort(
        dimensions: Iterable<RestaurantCatalogResponse.Store.Product.Dimension>
    ): List<RestaurantCatalogResponse.Store.Product.Dimension> {
        // With no weights, the input order is kept.
        return when (weight.isEmpty()) {
            true -> dimensions.toList()
            else -> dimensions
                .withIndex()
                .map { (index, dimension) -> sizeCodeWeight(dimension.sizeCodeId, index) to dimension }
                .sortedBy { (weight) -> weight }
                .map { (_, dimension) -> dimension }
        }
    }
}
