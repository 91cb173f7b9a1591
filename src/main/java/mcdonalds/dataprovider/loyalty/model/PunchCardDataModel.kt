/*
 * Holds one punch card's name, stamp counts, optional expiry and terms, tags, and an image URL
 * built from two integers.
 */
package mcdonalds.dataprovider.loyalty.model

import java.util.Date

data class PunchCardDataModel(
    val id: String,
    val name: String,
    val description: String,
    val expireDate: Date?,
    val maxStamp: Int,
    val currentStamp: Int,
    val imageUrl: (Int, Int) -> String,
    val availableRewards: Int,
    val termsAndCondition: String?,
    val tags: List<String>
)
