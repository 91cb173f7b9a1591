@file:JvmName("PercentageFormatterAndroidKt")

package app.gmal.mop.text

/**
 * Creates a new [PercentageFormatterBuilder]. The resulting [PercentageFormatterBuilder] is not
 * thread safe and should not be used to build multiple [PercentageFormatter].
 */
fun createPercentageFormatterBuilder(): PercentageFormatterBuilder =
    PercentageFormatterBuilderAndroid()
