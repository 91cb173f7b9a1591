/*
 * Persists deals state in SharedStorage under three JSON keys: a growing set of removed offer
 * keys, a single pending terms-and-conditions entry, and a redeemed-offers counter. Terms are
 * stored as a one-element set and cleared by the next read, so a save must come before the read
 * that consumes it.
 */
package com.ralnotra.repository.deals.datasources

import com.ralnotra.core.deals.DealsOfferKey
import com.ralnotra.core.keys.JsonKey
import com.ralnotra.lib.sharedstorage.SharedStorage
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.builtins.serializer

class DealsSharedStorageDataSourceImpl(
    private val storage: SharedStorage
) : DealsSharedStorageDataSource {

    object Keys {
        val REMOVED_OFFERS = JsonKey(
            "com.ralnotra.repository.deals.removedOfferKeys",
            SetSerializer(DealsOfferKey.serializer())
        )
        val TERMS_AND_CONDITIONS = JsonKey(
            "com.ralnotra.repository.deals.termsAndConditions",
            SetSerializer(TermsAndConditionsEntity.serializer())
        )
        val OFFERS_REDEEMED = JsonKey(
            "com.ralnotra.repository.deals.offersRedeemed",
            Int.serializer()
        )
    }

    override fun getRemovedOfferKeys(): Set<DealsOfferKey> =
        storage.getOrNull(Keys.REMOVED_OFFERS) ?: emptySet()

    override fun getTermsAndConditions(offerKey: DealsOfferKey): String? {
        return storage.getOrNull(Keys.TERMS_AND_CONDITIONS)
            .also {
                // Removal happens before filtering, so the stored entry is dropped even when its
                // offerId does not match offerKey, which then yields null.
                storage.remove(Keys.TERMS_AND_CONDITIONS)
            }
            ?.firstOrNull { offerKey.offerId == it.offerId }
            ?.termsAndConditions
    }

    override val offersRedeemedCounter: Int?
        get() = storage.getOrNull(Keys.OFFERS_REDEEMED)

    override fun saveRemovedOfferKey(offerKey: DealsOfferKey) {
        // Set union ignores a duplicate key, though the set is rewritten anyway.
        val updatedOfferKeys = getRemovedOfferKeys() + offerKey
        storage.put(Keys.REMOVED_OFFERS, updatedOfferKeys)
    }

    override fun saveTermsAndConditions(
        offerKey: DealsOfferKey,
        termsAndConditions: String
    ) {
        val value = TermsAndConditionsEntity(
            offerId = offerKey.offerId,
            termsAndConditions = termsAndConditions
        )
        // Replaces any previous entry, so only the most recent offer's terms are kept.
        storage.put(Keys.TERMS_AND_CONDITIONS, setOf(value))
    }

    override fun incrementOffersRedeemedCounter() {
        // A missing counter starts at zero, so the first call stores 1.
        val updatedValue = (offersRedeemedCounter ?: 0) + 1
        storage.put(Keys.OFFERS_REDEEMED, updatedValue)
    }

    @Serializable
    data class TermsAndConditionsEntity(
        val offerId: Int,
        val termsAndConditions: String
    )
}
