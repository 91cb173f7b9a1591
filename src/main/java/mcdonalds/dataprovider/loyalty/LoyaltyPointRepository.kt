package mcdonalds.dataprovider.loyalty

import io.reactivex.Completable
import io.reactivex.Single
import androidx.lifecycle.b
import com.g52
import mcdonalds.dataprovider.loyalty.model.ExpiryPoint
import mcdonalds.dataprovider.loyalty.model.PointsWarningData
import mcdonalds.dataprovider.loyalty.model.TransactionHistory

interface LoyaltyPointRepository {

    fun loadCode(cacheControl: String): g52

    fun loadThirdPartyId(): g52

    fun subscribePoint(): Single<Int>

    fun subscribePointFromCardInstances(): Single<Int>

    fun crossRefExternalUserId(externalId: String): Completable

    fun getLoyaltyId(): Single<Int>

    fun getThirdPartyId(): b

    fun getCode(): b

    fun getPoint(): b

    val expiryPoints: Single<List<ExpiryPoint>>

    /**
     * Unlike the other point streams this may be null, so check it before subscribing.
     */
    val expiryPointsForWarning: Single<PointsWarningData>?

    val transactionHistory: Single<List<TransactionHistory>>

    companion object {
        // Must be assigned before first use, or reading it throws
        // UninitializedPropertyAccessException.
        lateinit var implementation: LoyaltyPointRepository
    }
}
