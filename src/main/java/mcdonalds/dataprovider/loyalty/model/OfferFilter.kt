/*
 * Describes a deals filter whose filter method tests a DealsType against its OfferFilterType
 * entries, combined by its condition. The default condition is ALL, so every type must match,
 * while ANY needs only one. NoFilter supplies a single OfferFilterType.All entry, and a shared
 * instance sits in the companion.
 */
package mcdonalds.dataprovider.loyalty.model

interface OfferFilter {

    val id: String

    val text: String

    val imageUrl: String?

    /**
     * 筛选的条件(条件范围).
     */
    val types: List<OfferFilterType>

    val condition: Condition
        get() = Condition.ALL

    fun filter(dealsType: DealsType): Boolean {
        return condition.filter(dealsType, types)
    }

    enum class Condition {
        ALL,
        ANY;

        fun filter(dealsType: DealsType, types: List<OfferFilterType>): Boolean {
            return when (this) {
                // With an empty types list, ALL passes every deal and ANY rejects every deal.
                ALL -> types.all { it.filter(dealsType) }
                ANY -> types.any { it.filter(dealsType) }
            }
        }
    }

    class NoFilter : OfferFilter {
        override val id: String
            get() = NoFilter::class.java.canonicalName ?: "NoFilter"
        override val text: String
            get() = ""
        override val imageUrl: String?
            get() = ""
        override val types: List<OfferFilterType>
            get() = listOf(OfferFilterType.All())
    }

    companion object {
        val noFilter = NoFilter()
    }
}
