/*
 * Reports the platform as the fixed string "android" on every read.
 */
package com.ralnotra.lib.networking.utils.ds

object DsPlatformData : DsPlatformDataInterface {
    override val platform: String
        get() {
            return "android"
        }
}
