/*
 * Describes two synthetic categories tied to a list of target category ids, and derives an id for
 * each from that list.
 */
package app.gmal.mop.mcd.restaurantcatalog

internal data class EvmSegregation(
    val evmOnlyCategory: SyntheticCategoryDetails,
    val alacarteProductCategory: SyntheticCategoryDetails,
    val targetCategoryIds: List<Long>,
) {
    data class SyntheticCategoryDetails(
        val title: String,
        val imageName: String,
        val displayOrder: Int? = null,
    )

    /**
     * Equal target lists give equal ids; the Int hash is widened to Long.
     */
    internal val evmOnlyCategoryId: Long
        get() = "evm-only-${targetCategoryIds.hashCode()}".hashCode().toLong()

    internal val alacarteProductCategoryId: Long
        get() = "alacarte-product-only-${targetCategoryIds.hashCode()}".hashCode().toLong()
}
