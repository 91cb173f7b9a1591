@file:JvmName("EnergyFormatterAndroidKt")

package app.gmal.mop.text

/**
 * Creates a new [EnergyFormatterBuilder]. The resulting [EnergyFormatterBuilder] is not thread
 * safe and should not be used to build multiple [EnergyFormatter].
 */
fun createEnergyFormatterBuilder(): EnergyFormatterBuilder = EnergyFormatterBuilderAndroid()
