package mcdonalds.dataprovider.bonusbanner

import com.z10

/**
 * Source of bonus banner data, exposed as one read-only property.
 */
interface BonusBannersRepository {
    val bonusBannersData: z10
}
