package app.gmal.mop.mcd.restaurantcatalog.utils

import kotlin.jvm.JvmInline

@JvmInline
value class StaticChoiceId(val id: Long) {
    init {
        // Only bit 48 is checked; the index and product bits are not validated.
        require(isStaticChoiceId(id)) { "Expected $id to have STATIC_CHOICE_ID_FLAG flag set" }
    }

    /**
     * The product ID that owns this choice.
     */
    val productId: Long
        get() = (id shr INDEX_BITS) and PRODUCT_ID_MASK

    /**
     * The index of this choice within the product.
     */
    val index: Int
        get() = (id and INDEX_MASK).toInt()

    companion object {
        /**
         * The number of index bits.
         */
        const val INDEX_BITS = 8

        // 255, so index uses bits 0–7.
        const val INDEX_MASK = (1L shl INDEX_BITS) - 1

        // productId occupies bits 8–39, which stays below the flag bit.
        const val PRODUCT_ID_MASK = 0xFFFFFFFFL

        // Marks the id as static; lies above every product bit.
        const val STATIC_CHOICE_ID_FLAG = (1L shl 48)

        /**
         * Returns a static choice ID with [productId] and [index].
         * @param productId The product that will own the choice.
         * @param index The index of the choice within the product.
         */
        fun of(productId: Long, index: Int): StaticChoiceId {
            require(productId >= 0) { "Expected productId to be non-negative, was $productId" }
            require(productId <= PRODUCT_ID_MASK) { "Expected productId to be equal to or less than $PRODUCT_ID_MASK, was $productId" }
            require(index >= 0) { "Expected index to be non-negative, was $index" }
            require(index <= INDEX_MASK) { "Expected index to be equal to or less than $INDEX_MASK, was $index" }
            // For example, of(5, 3) gives (5 shl 8) or 3 = 1283, plus the flag, which is
            // 281474976711939.
            return StaticChoiceId((productId shl INDEX_BITS) or index.toLong() or STATIC_CHOICE_ID_FLAG)
        }

        /**
         * Returns true if [id] contains the [STATIC_CHOICE_ID_FLAG].
         */
        fun isStaticChoiceId(id: Long): Boolean =
            (id and STATIC_CHOICE_ID_FLAG) == STATIC_CHOICE_ID_FLAG
    }
}
