@file:JvmName("EnergyFormatterKt")

package app.gmal.mop.text

/**
 * A function builder to build a [EnergyFormatter]. The builder is initialized with
 * [createEnergyFormatterBuilder], then the [builder] action is executed and [build] called on
 * the builder at the end.
 *
 * The configuration is done on the [EnergyFormatterBuilder].
 *
 * @param builder Allows you to configure the builder inline and gets called before
 * [EnergyFormatterBuilder.build].
 *
 * @return an immutable [EnergyFormatter]
 */
fun buildEnergyFormatter(
    builder: EnergyFormatterBuilder.() -> Unit
): EnergyFormatter {
    // The Android subclass supplies the number formatter. A missing languageCountryCode makes
    // build throw IllegalArgumentException.
    val formatterBuilder = createEnergyFormatterBuilder()
    formatterBuilder.builder()
    return formatterBuilder.build()
}
