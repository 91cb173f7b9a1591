/*
 * Reads a product set sort attribute; the text must match a constant name exactly, or valueOf
 * throws IllegalArgumentException.
 */
package app.gmal.mop.plexure.promotion

internal class ProductSetConditionSortAttribute(
    override val name: String,
) : XmlAttribute<ProductSetConditionSort>() {
    override fun valueOf(text: String): ProductSetConditionSort {
        return ProductSetConditionSort.valueOf(text)
    }

}
