/*
 * Rewrites a store's product category references so that products in targeted categories also
 * appear under EVM-only menu categories. modify() walks every product and asks
 * getSyntheticCategoryReferences for replacement references, built from the segregation rules or
 * from the fallback id mapping. It records, per product code, which categories to add and which to
 * remove in two maps held on the instance. A paired dimension product, picked by
 * findFirstDimensionWithType, receives the other half of the references. A second pass copies each
 * affected product with its adjusted category list, and dimension lookups go through productCache.
 */
package app.gmal.mop.mcd.restaurantcatalog

class EvmOnlyCategoryStoreModifier(
    val modifiedMenuCategories: MenuCategoriesResponse.Response,
    val store: RestaurantCatalogResponse.Store,
    val productDimensionSorter: ProductDimensionSorter,
    val evmSegregations: List<EvmSegregation>,
) {
    /**
     * The three sets are filled together, one element per (category, match) pair, so they are
     * empty or non-empty together. Pairs that produce equal references collapse into one set
     * element.
     */
    data class SyntheticCategoryReferences(
        val replacedOriginalCategories: Set<RestaurantCatalogResponse.Store.Product.Category>,
        val alacarteProductCategoryReferences: Set<RestaurantCatalogResponse.Store.Product.Category>,
        val evmCategoryReferences: Set<RestaurantCatalogResponse.Store.Product.Category>,
    )

    /**
     * targetCategoryPosition is the index of the source category in the segregation's
     * targetCategoryIds. Both optional fields stay null for fallback matches.
     */
    data class EvmOnlyCategoryMatch(
        val category: MenuCategoriesResponse.Response.Category,
        val evmSegregation: EvmSegregation? = null,
        val targetCategoryPosition: Int? = null,
    )

    // Lookups that found no product are cached as null as well
    private val productCache = mutableMapOf<Long, RestaurantCatalogResponse.Store.Product?>()
    /**
     * Keyed by productCode. Entries are only ever added and never cleared, so a second modify()
     * call starts from the first call's entries.
     */
    private val addedCategoryReferencesMap = mutableMapOf<Long, MutableSet<RestaurantCatalogResponse.Store.Product.Category>>()
    private val removedCategoryReferencesMap = mutableMapOf<Long, MutableSet<RestaurantCatalogResponse.Store.Product.Category>>()

    fun modify(): RestaurantCatalogResponse.Store? {
        for (product in store.products) {
            val productCategories = product.categories
            // Products with null or empty categories are left untouched.
            if (productCategories.isNullOrEmpty()) continue
            val syntheticReferences = getSyntheticCategoryReferences(product) ?: continue

            // An EVM product keeps the EVM references itself and hands the alacarte references to
            // its first qualifying dimension with productType 0. The branch below mirrors this for
            // other products, using productType 2.
            if (product.isEvm) {
                val alacarteDimensionProduct = findFirstAlacarteDimensionProduct(product)
                if (alacarteDimensionProduct != null) {
                    addedCategoryReferencesMap.getOrPut(alacarteDimensionProduct.productCode) { mutableSetOf() }
                        .addAll(syntheticReferences.alacarteProductCategoryReferences)
                }
                addedCategoryReferencesMap.getOrPut(product.productCode) { mutableSetOf() }
                    .addAll(syntheticReferences.evmCategoryReferences)
                removedCategoryReferencesMap.getOrPut(product.productCode) { mutableSetOf() }
                    .addAll(syntheticReferences.replacedOriginalCategories)
                continue
            }

            val evmDimensionProduct = findFirstEvmDimensionProduct(product)
            if (evmDimensionProduct != null) {
                addedCategoryReferencesMap.getOrPut(evmDimensionProduct.productCode) { mutableSetOf() }
                    .addAll(syntheticReferences.evmCategoryReferences)
            }
            addedCategoryReferencesMap.getOrPut(product.productCode) { mutableSetOf() }
                .addAll(syntheticReferences.alacarteProductCategoryReferences)
            removedCategoryReferencesMap.getOrPut(product.productCode) { mutableSetOf() }
                .addAll(syntheticReferences.replacedOriginalCategories)
        }

        /**
         * Null signals that no product needs changing, so the caller can keep the original store.
         */
        if (addedCategoryReferencesMap.isEmpty() && removedCategoryReferencesMap.isEmpty()) return null

        val modifiedProducts = store.products.map { product ->
            if (addedCategoryReferencesMap[product.productCode] != null ||
                removedCategoryReferencesMap[product.productCode] != null
            ) {
                // minus removes every occurrence of the removed categories, by data-class
                // equality, before plus appends the added ones. For example, a fallback match
                // yields an alacarte reference equal to the original category, so that category is
                // removed and then re-appended at the end of the list.
                product.copy(
                    categories =
                        (product.categories ?: emptyList())
                            .minus(removedCategoryReferencesMap[product.productCode] ?: emptySet())
                            .plus(addedCategoryReferencesMap[product.productCode] ?: emptySet()),
                )
            } else {
                product
            }
        }

        return store.copy(products = modifiedProducts)
    }

    private fun getSyntheticCategoryReferences(
        originalMenuProduct: RestaurantCatalogResponse.Store.Product,
    ): SyntheticCategoryReferences? {
        // Each original category is paired with every match it has, so one category can yield
        // several references. The result is null if the product's categories are null.
        val allowedProductCategories =
            originalMenuProduct.categories
                ?.flatMap { category ->
                    findMatchingSyntheticEvmCategoriesForCategory(category.displayCategoryId)
                        .map { evmOnlyCategoryId -> category to evmOnlyCategoryId }
                }

        val replacedOriginalCategories = mutableSetOf<RestaurantCatalogResponse.Store.Product.Category>()
        val alacarteProductCategoryReferences = mutableSetOf<RestaurantCatalogResponse.Store.Product.Category>()
        val evmCategoryReferences = mutableSetOf<RestaurantCatalogResponse.Store.Product.Category>()

        if (!allowedProductCategories.isNullOrEmpty()) {
            allowedProductCategories.forEach { (category, match) ->
                val displayOrder =
                    if (match.targetCategoryPosition == null) {
                        category.displayOrder
                    } else {
                        // Offsets the order by segregation position: displayOrder 5 at position 2
                        // becomes 20005, while position 0 leaves it at 5.
                        category.displayOrder + match.targetCategoryPosition * 10_000
                    }
                val evmOnlyCategoryReference =
                    category.copy(
                        displayCategoryId = match.category.id,
                        displayOrder = displayOrder,
                    )
                val alacarteProductCategoryReference =
                    category.copy(
                        displayCategoryId = match.evmSegregation?.alacarteProductCategoryId
                            ?: category.displayCategoryId,
                        displayOrder = displayOrder,
                    )
                replacedOriginalCategories.add(category)
                evmCategoryReferences.add(evmOnlyCategoryReference)
                alacarteProductCategoryReferences.add(alacarteProductCategoryReference)
            }
        }

        return if (alacarteProductCategoryReferences.isEmpty() && evmCategoryReferences.isEmpty()) {
            null
        } else {
            SyntheticCategoryReferences(
                replacedOriginalCategories = replacedOriginalCategories,
                alacarteProductCategoryReferences = alacarteProductCategoryReferences,
                evmCategoryReferences = evmCategoryReferences,
            )
        }
    }

    private fun findMatchingSyntheticEvmCategoriesForCategory(categoryId: Long): List<EvmOnlyCategoryMatch> {
        val matchingSegregations =
            evmSegregations.filter { segregation -> categoryId in segregation.targetCategoryIds }
        val matches = matchingSegregations.mapNotNull { segregation ->
            val category =
                modifiedMenuCategories.categories.find { category ->
                    category.id == segregation.evmOnlyCategoryId
                } ?: return@mapNotNull null

            EvmOnlyCategoryMatch(
                category = category,
                evmSegregation = segregation,
                targetCategoryPosition = segregation.targetCategoryIds.indexOf(categoryId),
            )
        }
        // Segregation matches take precedence, and the fallback runs only when none of them
        // resolve.
        if (matches.isNotEmpty()) {
            return matches
        }

        // Fall back to the EVM-only category derived from the sub category id
        val evmOnlyCategoryId = EvmOnlyCategoryModifier.subCategoryIdToEvmOnlyCategoryId(categoryId)
        return modifiedMenuCategories.categories
            .filter { category ->
                category.id == evmOnlyCategoryId
            }.map { category ->
                EvmOnlyCategoryMatch(category = category)
            }
    }

    private fun findFirstAlacarteDimensionProduct(
        product: RestaurantCatalogResponse.Store.Product,
    ): RestaurantCatalogResponse.Store.Product? {
        return findFirstDimensionWithType(product, 0)
    }

    private fun findFirstEvmDimensionProduct(
        product: RestaurantCatalogResponse.Store.Product,
    ): RestaurantCatalogResponse.Store.Product? {
        return findFirstDimensionWithType(product, 2)
    }

    private fun findFirstDimensionWithType(
        product: RestaurantCatalogResponse.Store.Product,
        productType: Int,
    ): RestaurantCatalogResponse.Store.Product? {
        // Dimensions are tried in the sorter's order, skipping the product itself. The first one
        // whose product exists, has the requested productType and offers pickup is returned;
        // otherwise the result is null.
        val sameTypeDimensions =
            productDimensionSorter.sort(product.dimensions)
                .filter { dimension -> dimension.productCode != product.productCode }

        return sameTypeDimensions.firstNotNullOfOrNull { dimension ->
            val dimensionProduct = findProductById(dimension.productCode)
            if (dimensionProduct?.productType == productType && dimensionProduct.isAvailableForPickup) {
                dimensionProduct
            } else {
                null
            }
        }
    }

    private fun findProductById(id: Long): RestaurantCatalogResponse.Store.Product? {
        return productCache.getOrPut(id) {
            store.products.find { product ->
                product.productCode == id
            }
        }
    }

    private val RestaurantCatalogResponse.Store.Product.isAvailableForPickup: Boolean
        get() {
            val pod = pod
            // A null or empty pod means the product is not available, and typeName must equal
            // "Pickup" exactly.
            return if (pod.isNullOrEmpty()) {
                false
            } else {
                pod.any { it.typeName == "Pickup" }
            }
        }
}
