/*
 * Encodes a product id and a choice index into one Long with a marker bit, so such ids can be told
 * apart from other ids. Layout: bits 0–7 hold the index, bits 8–39 the product id and bit 48 the
 * flag.
 */
package app.gmal.mop.mcd.restaurantcatalog.v2

/**
 * Packs a product id and a choice index into one id, marked by [STATIC_CHOICE_ID_FLAG].
 */
@JvmInline
internal value class StaticChoiceId private constructor(val id: Long) {

    /**
     * The mask strips the flag bit that the shift leaves above bit 31.
     */
    val productId get() = (id shr INDEX_BITS) and PRODUCT_ID_MASK

    val index get() = (id and INDEX_MASK).toInt()

    companion object {

        const val INDEX_BITS = 8

        const val PRODUCT_ID_MASK = 0xFFFF_FFFFL

        const val INDEX_MASK = 0xFFL

        const val STATIC_CHOICE_ID_FLAG = 0x1_0000_0000_0000L

        fun of(productId: Long, index: Int): StaticChoiceId {
            require(productId >= 0) { "Expected productId to be non-negative, was $productId" }
            require(productId <= PRODUCT_ID_MASK) { "Expected productId to be equal to or less than $PRODUCT_ID_MASK, was $productId" }
            require(index >= 0) { "Expected index to be non-negative, was $index" }
            require(index <= INDEX_MASK) { "Expected index to be equal to or less than $INDEX_MASK, was $index" }

            // For productId 5 and index 3 this gives 0x1_0000_0000_0503, from which productId
            // reads 5 and index reads 3.
            return StaticChoiceId(
                STATIC_CHOICE_ID_FLAG or (productId shl INDEX_BITS) or index.toLong()
            )
        }

        fun isStaticChoiceId(id: Long): Boolean {
            return id and STATIC_CHOICE_ID_FLAG == STATIC_CHOICE_ID_FLAG
        }
    }

    init {
        // Any id without the flag is rejected, including one passed directly rather than through
        // of.
        require(isStaticChoiceId(id)) { "Expected $id to have STATIC_CHOICE_ID_FLAG flag set" }
    }
}
