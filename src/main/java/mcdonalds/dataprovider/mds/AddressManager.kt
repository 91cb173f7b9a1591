/*
 * Declares the operations for saving, listing, deleting and selecting user addresses, plus the
 * address record they share.
 */
package mcdonalds.dataprovider.mds

import java.util.UUID

interface AddressManager {
    fun getSelected(): UserAddress
    fun setSelected(address: UserAddress)
    fun unselectSelected()
    fun save(address: UserAddress)
    fun get(): List<UserAddress>
    fun delete(address: UserAddress)

    /**
     * New addresses default to a random UUID and the current epoch-millisecond time, so two
     * records with identical fields still differ under equality.
     */
    data class UserAddress(
        val uuid: String = UUID.randomUUID().toString(),
        val timestamp: Long = System.currentTimeMillis(),
        val name: String,
        val description: String?,
        val latitude: Double,
        val longitude: Double
    )
}
