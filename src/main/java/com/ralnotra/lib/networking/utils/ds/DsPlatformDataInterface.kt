/*
 * Declares one read-only platform name that each implementation must supply.
 */
package com.ralnotra.lib.networking.utils.ds

interface DsPlatformDataInterface {
    val platform: String
}
