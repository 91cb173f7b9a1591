package mcdonalds.dataprovider.loyalty

import androidx.lifecycle.b
import com.g52

interface LoyaltyPunchCardRepository {

    fun loadPunchCards(): g52

    fun getPunchCards(): b

    companion object {
        /**
         * Must be assigned before first use, or reading it throws
         * UninitializedPropertyAccessException.
         */
        lateinit var implementation: LoyaltyPunchCardRepository
    }
}
