/*
 * Holds the settings that DifBaseHeadersPlugin.prepare fills in before building the plugin.
 */
package com.ralnotra.lib.networking.plugins.dif

public class Configuration {
    /**
     * Must be set in the install block, or prepare throws IllegalArgumentException.
     */
    public var difHeaderProvider: DifHeaderProvider? = null
}
