package app.gmal.mop.util

/**
 * Answers questions about the Android version the app runs on, so formatters can be tested with
 * any SDK level.
 */
interface BuildVersionProvider {
    /** True from Android 14 (API level 34) on. */
    fun isUpsideDownCakeOrAbove(sdkInt: Int): Boolean
}

/** Compares against API level 34, Android 14 (Upside Down Cake). */
val defaultAndroidBuildVersionProvider: BuildVersionProvider = object : BuildVersionProvider {
    override fun isUpsideDownCakeOrAbove(sdkInt: Int): Boolean = sdkInt >= 34
}
