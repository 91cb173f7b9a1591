/*
 * Contract for list items: comparisonId identifies an item for diffing, equality decides content
 * changes, and spanSize defaults to one.
 */
package mcdonalds.core.delegatesadapter

interface AdapterDelegateItem {
    fun comparisonId(): String
    val spanSize: Int get() = 1
    fun isItemTheSame(otherItem: AdapterDelegateItem): Boolean = this.comparisonId() == otherItem.comparisonId()
    fun isContentTheSame(otherItem: AdapterDelegateItem): Boolean = this == otherItem
}
