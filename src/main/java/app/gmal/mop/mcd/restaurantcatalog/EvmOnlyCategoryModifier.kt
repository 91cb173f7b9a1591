/*
 * Rebuilds a menu category response so that the categories targeted by each EVM segregation are
 * replaced by two synthetic top categories per segregation, one EVM-only and one for a la carte
 * products. createSyntheticCategories builds both tops for each segregation, then recursively
 * copies every descendant of each target category twice, hanging one copy under each top. modify
 * calls that builder, drops the original categories that were targets or whose ids the copies
 * reuse, and places the synthetic list before the remaining originals.
 */
package app.gmal.mop.mcd.restaurantcatalog

import app.gmal.mop.util.LocalizedString

class EvmOnlyCategoryModifier(
    val evmSegregations: List<EvmSegregation>,
    val languageCountryCode: String,
    val localizedString: LocalizedString,
    val originalResponse: MenuCategoriesResponse.Response,
) {
    companion object {
        /**
         * Offset that keeps the ids of EVM-only copies apart from the originals: child 42 becomes
         * 16042, and subtracting the offset maps 16042 back to 42.
         */
        private const val evmOnlyCategoryIdNumberBase = 16000

        fun subCategoryIdToEvmOnlyCategoryId(originalId: Long) = evmOnlyCategoryIdNumberBase + originalId

        fun evmOnlyCategoryIdToOriginalId(syntheticId: Long) = syntheticId - evmOnlyCategoryIdNumberBase
    }

    /**
     * Yields, for each segregation matching at least one original category, its EVM top, its a la
     * carte top, then their copied subtrees. Segregations whose targets match nothing are skipped
     * and do not use up an index.
     */
    private fun createSyntheticCategories(): List<MenuCategoriesResponse.Response.Category> {
        val originalCategories = originalResponse.categories

        // create synthetic category
        val originalTopCategoryDisplayOrder = originalCategories.minByOrNull { it.displayOrder }?.displayOrder ?: 0

        /** segregationごとに2つのトップカテゴリを既存カテゴリより前に並べる */
        val topSyntheticCategoryDisplayOrder =
            originalTopCategoryDisplayOrder - (evmSegregations.size * 2)
        return sequence<MenuCategoriesResponse.Response.Category> {
            // Matched categories keep their order from the response, so menuTypeId comes from the
            // first of them in response order, not in targetCategoryIds order.
            evmSegregations
                .map { segregation -> // create categories
                    segregation to originalCategories.filter { segregation.targetCategoryIds.contains(it.id) }
                }
                .filterNot { it.second.isEmpty() }
                .forEachIndexed { index, (segregation, categories) ->
                    val syntheticCategoryMenuTypeId = categories.first().menuTypeId

                    // Without an explicit displayOrder, the tops take consecutive slots starting
                    // below the lowest original order. With lowest 1 and three segregations the
                    // base is -5, so index 0 gets -5 and -4 and index 1 gets -3 and -2. The base
                    // subtracts twice the count of all segregations while index counts only
                    // matched ones, so the slots stay below the original minimum.
                    val syntheticCategory =
                        createSyntheticTopCategory(
                            segregation.evmOnlyCategoryId,
                            segregation.evmOnlyCategory.displayOrder ?: (index * 2 + topSyntheticCategoryDisplayOrder),
                            segregation.evmOnlyCategory.title,
                            segregation.evmOnlyCategory.imageName,
                            syntheticCategoryMenuTypeId,
                        )
                    val syntheticAlacarteCategory =
                        createSyntheticTopCategory(
                            segregation.alacarteProductCategoryId,
                            segregation.alacarteProductCategory.displayOrder ?: (index * 2 + topSyntheticCategoryDisplayOrder + 1),
                            segregation.alacarteProductCategory.title,
                            segregation.alacarteProductCategory.imageName,
                            syntheticCategoryMenuTypeId,
                        )
                    // Each segregation's two tops come before their subtrees.
                    yield(syntheticCategory)
                    yield(syntheticAlacarteCategory)
                    yieldAll(
                        createSyntheticSubCategories(
                            syntheticCategory.id,
                            syntheticAlacarteCategory.id,
                            categories,
                            originalResponse,
                        ),
                    )
                }
        }.toList()
    }

    /**
     * @param evmOnlyParentCategoryId EVM限定の親カテゴリID
     * @param originalCategories これらの子孫カテゴリを追加、上書きする
     */
    private fun createSyntheticSubCategories(
        evmOnlyParentCategoryId: Long,
        alacarteProductParentCategoryId: Long,
        originalCategories: List<MenuCategoriesResponse.Response.Category>,
        response: MenuCategoriesResponse.Response,
    ): Sequence<MenuCategoriesResponse.Response.Category> = sequence {
        originalCategories
            .forEach { originalCategory ->
                val mergedChildCategories =
                    createSyntheticSubCategoriesForOriginalCategory(
                        evmOnlyParentCategoryId,
                        alacarteProductParentCategoryId,
                        originalCategory,
                        response,
                    )
                yieldAll(mergedChildCategories)
            }
    }

    /**
     * @param evmOnlyParentCategoryId EVM限定の親カテゴリID
     * @param originalCategory これらの子孫カテゴリを追加、上書きする
     */
    private fun createSyntheticSubCategoriesForOriginalCategory(
        evmOnlyParentCategoryId: Long,
        alacarteProductParentCategoryId: Long,
        originalCategory: MenuCategoriesResponse.Response.Category,
        response: MenuCategoriesResponse.Response,
    ): Sequence<MenuCategoriesResponse.Response.Category> =
        sequence {
            // Children are found by parentId across the whole response, so the target categories
            // themselves are never copied. Only their descendants are copied, and the direct
            // children are reparented to the synthetic tops.
            response.categories
                .filter { it.parentId == originalCategory.id }
                .forEach { originalChildCategory ->
                    val syntheticCategoryForEvm =
                        createSyntheticSubCategory(
                            evmOnlyParentCategoryId,
                            subCategoryIdToEvmOnlyCategoryId(originalChildCategory.id),
                            originalChildCategory,
                        )

                    // The a la carte copy keeps the original id, which is why modify drops the
                    // original with that id. The EVM copy gets the offset id instead.
                    val syntheticCategory =
                        createSyntheticSubCategory(
                            alacarteProductParentCategoryId,
                            originalChildCategory.id,
                            originalChildCategory,
                        )

                    // Each parent pair is emitted before its own subtree, giving depth-first
                    // order.
                    yield(syntheticCategoryForEvm)
                    yield(syntheticCategory)

                    // recursive search with original category id (not synthetic id)
                    yieldAll(
                        createSyntheticSubCategoriesForOriginalCategory(
                            syntheticCategoryForEvm.id,
                            syntheticCategory.id,
                            originalChildCategory,
                            response,
                        ),
                    )
                }
        }

    /**
     * subCategoryをコピーし、id, parentId, isSyntheticを置き換えて生成する
     *
     * @param syntheticParentCategoryId 親カテゴリID
     * @param subCategory コピー元のカテゴリ
     */
    private fun createSyntheticSubCategory(
        syntheticParentCategoryId: Long,
        id: Long,
        subCategory: MenuCategoriesResponse.Response.Category,
    ) = subCategory.copy(
        id = id,
        parentId = syntheticParentCategoryId,
        isSynthetic = true,
    )

    /**
     * Builds a selectable top category with a single name entry in languageCountryCode, and
     * resolves title through localizedString for both the full and the short name.
     */
    private fun createSyntheticTopCategory(
        id: Long,
        displayOrder: Int,
        title: String,
        imageName: String,
        menuTypeId: Long,
    ) = MenuCategoriesResponse.Response.Category(
        id = id,
        imageName = imageName,
        displayOrder = displayOrder,
        menuTypeId = menuTypeId,
        isSelectable = true,
        names =
            listOf(
                MenuCategoriesResponse.Response.Category.Name(
                    languageCountryCode = languageCountryCode,
                    value = localizedString.string(title),
                    shortValue = localizedString.string(title),
                ),
            ),
        isSynthetic = true,
    )

    /**
     * True when any segregation lists the id as a target, including segregations that matched
     * nothing.
     */
    private fun containsTargetCategoryId(categoryId: Long) =
        evmSegregations.any { segregation ->
            segregation.targetCategoryIds.contains(categoryId)
        }

    /**
     * Matches a copied category against an original id either directly, as for a la carte copies,
     * or through the offset, as for EVM copies: copy 16042 matches original 42.
     */
    private fun MenuCategoriesResponse.Response.Category.matchesCategoryId(id: Long) = this.id == id || evmOnlyCategoryIdToOriginalId(this.id) == id

    /**
     * Returns null instead of the unchanged response when there are no segregations or none of
     * their targets occur.
     */
    fun modify(): MenuCategoriesResponse.Response? {
        if (evmSegregations.isEmpty()) {
            return null
        }
        val newCategories = createSyntheticCategories()
        if (newCategories.isEmpty()) {
            return null
        }
        // Keeps only the originals that were neither replaced by a copy nor themselves targets.
        // Every descendant of a target has an a la carte copy with the same id, so the whole
        // subtree leaves the original part.
        val originalCategories =
            originalResponse.categories
                .filter { category ->
                    !newCategories.any { it.matchesCategoryId(category.id) } &&
                        !containsTargetCategoryId(category.id)
                }
        // Synthetic categories come first, followed by the surviving originals in their response
        // order.
        return originalResponse.copy(categories = newCategories + originalCategories)
    }
}
