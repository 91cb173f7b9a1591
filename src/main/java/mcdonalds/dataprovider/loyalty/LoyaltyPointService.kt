package mcdonalds.dataprovider.loyalty

import com.q01

/**
 * Its only operation takes the number of points to deduct.
 */
interface LoyaltyPointService {

    fun deduct(point: Int): q01
}
