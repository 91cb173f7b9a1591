/*
 * Persists the two onboarding flags in SharedStorage under fixed JSON keys. Each put writes true,
 * and each read checks only that the key exists. Once written, a flag stays set, and nothing here
 * clears it.
 */
package com.ralnotra.presentation.mop.providers

import com.ralnotra.core.keys.JsonKey
import com.ralnotra.lib.sharedstorage.SharedStorage
import kotlinx.serialization.builtins.serializer

class MopStorageProviderImpl(
    private val sharedStorage: SharedStorage,
) : MopStorageProvider {

    /**
     * The key strings must stay stable, because renaming one makes flags stored earlier read as
     * false.
     */
    object Keys {
        val ONBOARDING_HAS_BEEN_SEEN: JsonKey<Boolean> = JsonKey(
            "com.ralnotra.presentation.mop.mop-onboarding-seen",
            Boolean.serializer(),
        )

        val DELVIERY_ONBOARDING_HAS_BEEN_SEEN: JsonKey<Boolean> = JsonKey(
            "com.ralnotra.presentation.mop.mop-delivery-onboarding-seen",
            Boolean.serializer(),
        )
    }

    override fun onboardingHasBeenSeen(): Boolean {
        return sharedStorage.has(Keys.ONBOARDING_HAS_BEEN_SEEN)
    }

    override fun deliveryOnboardingHasBeenSeen(): Boolean {
        return sharedStorage.has(Keys.DELVIERY_ONBOARDING_HAS_BEEN_SEEN)
    }

    override fun putOnboardingHasBeenSeen() {
        sharedStorage.put(Keys.ONBOARDING_HAS_BEEN_SEEN, true)
    }

    override fun putDeliveryOnboardingHasBeenSeen() {
        sharedStorage.put(Keys.DELVIERY_ONBOARDING_HAS_BEEN_SEEN, true)
    }
}
