/*
 * Defines the loyalty points repository contract, which mixes three styles. Load calls return a
 * Disposable, one-shot queries return RxJava Single or Completable, and the current code, point
 * and third-party id are exposed as LiveData. The implementation is held in a lateinit companion
 * field that must be set before use.
 */
package mcdonalds.dataprovider.loyalty

import io.reactivex.Completable
import io.reactivex.Single
import androidx.lifecycle.LiveData
import io.reactivex.disposables.Disposable
import mcdonalds.dataprovider.Resource
import mcdonalds.dataprovider.loyalty.model.Code
import mcdonalds.dataprovider.loyalty.model.ExpiryPoint
import mcdonalds.dataprovider.loyalty.model.PointsWarningData
import mcdonalds.dataprovider.loyalty.model.TransactionHistory

interface LoyaltyPointRepository {

    fun loadCode(cacheControl: String): Disposable

    fun loadThirdPartyId(): Disposable

    fun subscribePoint(): Single<Int>

    fun subscribePointFromCardInstances(): Single<Int>

    fun crossRefExternalUserId(externalId: String): Completable

    fun getLoyaltyId(): Single<Int>

    fun getThirdPartyId(): LiveData<String?>

    fun getCode(): LiveData<Resource<Code>>

    fun getPoint(): LiveData<Int>

    val expiryPoints: Single<List<ExpiryPoint>>

    /**
     * Nullable, unlike the other Single properties, so callers must handle receiving no stream at
     * all.
     */
    val expiryPointsForWarning: Single<PointsWarningData>?

    val transactionHistory: Single<List<TransactionHistory>>

    companion object {
        lateinit var implementation: LoyaltyPointRepository
    }
}
