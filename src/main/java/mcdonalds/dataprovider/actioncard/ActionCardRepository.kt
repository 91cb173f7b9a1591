package mcdonalds.dataprovider.actioncard

import com.z10

/**
 * The repository for sourcing action card data.
 */
interface ActionCardRepository {
    /**
     * The action card data.
     */
    val actionCardData: z10

    /**
     * Reloads the action card data.
     */
    fun reloadActionCardData()
}
