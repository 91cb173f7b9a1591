/*
 * Declares one operation that deducts points, reported as a Completable.
 */
package mcdonalds.dataprovider.loyalty
import io.reactivex.Completable


interface LoyaltyPointService {

    fun deduct(point: Int): Completable
}
