/*
 * Groups offers of one stacked kind into a single deal, which matches a search when any offer in
 * the stack matches.
 */
package mcdonalds.dataprovider.loyalty.model

class StackedOffer(val type: StackedType, var stack: List<Offer>) : DealsType {

    enum class StackedType { Reward, MultiOffer }

    override fun matches(searchMethod: (Offer) -> Boolean): Boolean {
        return stack.any { searchMethod(it) }
    }
    /**
     * Order point comes from the first offer in the stack, so an empty stack throws here.
     */
    override val orderPoint: Int
        get() {
            stack.first().orderPoint
            return stack.first().orderPoint
        }
}
