package mcdonalds.dataprovider.actioncard
import io.reactivex.subjects.BehaviorSubject


/**
 * The repository for sourcing action card data.
 */
interface ActionCardRepository {
    /**
     * The action card data.
     */
    val actionCardData: BehaviorSubject<out List<ActionCardDataModel>>

    /**
     * Reloads the action card data.
     */
    fun reloadActionCardData()
}
