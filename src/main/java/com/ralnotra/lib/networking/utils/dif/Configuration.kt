package com.ralnotra.lib.networking.utils.dif

/**
 * If this stays null, DifBaseHeadersPlugin.prepare throws IllegalArgumentException from
 * requireNotNull.
 */
class Configuration {

    /**
     * Set the [DifHeaderProvider] implementation for this client.
     *
     */
    var difHeaderProvider: DifHeaderProvider? = null
}
