package mcdonalds.dataprovider.loyalty

import androidx.lifecycle.b
import com.c78
import com.g52
import com.q01
import mcdonalds.dataprovider.loyalty.model.ExpiryPoint
import mcdonalds.dataprovider.loyalty.model.PointsWarningData
import mcdonalds.dataprovider.loyalty.model.TransactionHistory

interface LoyaltyPointRepository {

    fun loadCode(cacheControl: String): g52

    fun loadThirdPartyId(): g52

    fun subscribePoint(): c78<Int>

    fun subscribePointFromCardInstances(): c78<Int>

    fun crossRefExternalUserId(externalId: String): q01

    fun getLoyaltyId(): c78<Int>

    fun getThirdPartyId(): b

    fun getCode(): b

    fun getPoint(): b

    val expiryPoints: c78<List<ExpiryPoint>>

    /**
     * Unlike the other point streams this may be null, so check it before subscribing.
     */
    val expiryPointsForWarning: c78<PointsWarningData>?

    val transactionHistory: c78<List<TransactionHistory>>

    companion object {
        // Must be assigned before first use, or reading it throws
        // UninitializedPropertyAccessException.
        lateinit var implementation: LoyaltyPointRepository
    }
}
