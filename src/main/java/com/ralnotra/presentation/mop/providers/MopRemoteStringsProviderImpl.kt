/*
 * Implements each translate overload by passing its arguments unchanged to the matching
 * translateDynamicKeys overload of RemoteStringRepository. All lookup and substitution behaviour
 * therefore comes from that repository.
 */
package com.ralnotra.presentation.mop.providers

import com.ralnotra.core.RemoteStringRepository

class MopRemoteStringsProviderImpl(
    private val remoteStringRepository: RemoteStringRepository,
) : MopRemoteStringsProvider {

    override fun translate(key: String): String {
        return remoteStringRepository.translateDynamicKeys(key)
    }

    override fun translate(key: String, values: Map<String, Any>): String {
        return remoteStringRepository.translateDynamicKeys(key, values)
    }

    override fun translate(key: String, quantity: Int): String {
        return remoteStringRepository.translateDynamicKeys(key, quantity)
    }

    /**
     * Values and quantity are both forwarded in the same order, so one key can carry placeholders
     * and a count together.
     */
    override fun translate(key: String, values: Map<String, Any>, quantity: Int): String {
        return remoteStringRepository.translateDynamicKeys(key, values, quantity)
    }
}
