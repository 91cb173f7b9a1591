/*
 * Pairs a Disposable-returning punch card load with a LiveData getter of Resource-wrapped cards,
 * held in a lateinit companion field.
 */
package mcdonalds.dataprovider.loyalty

import androidx.lifecycle.LiveData
import io.reactivex.disposables.Disposable
import mcdonalds.dataprovider.Resource
import mcdonalds.dataprovider.loyalty.model.PunchCardDataModel

interface LoyaltyPunchCardRepository {

    fun loadPunchCards(): Disposable

    fun getPunchCards(): LiveData<Resource<List<PunchCardDataModel>>>

    companion object {
        lateinit var implementation: LoyaltyPunchCardRepository
    }
}
