@file:JvmName("AddressFormatterKt")

package app.gmal.mop.text

/**
 * A function builder to build a [AddressFormatter]. The builder is initialized with
 * [createAddressFormatterBuilder], then the [builder] action is executed and [build] called on the
 * builder at the end.
 *
 * The configuration is done on the [AddressFormatterBuilder].
 *
 * @param builder Allows you to configure the builder inline and gets called before
 * [AddressFormatterBuilder.build].
 *
 * @return an immutable [AddressFormatter]
 */
fun buildAddressFormatter(
    builder: AddressFormatterBuilder.() -> Unit
): AddressFormatter {
    val formatterBuilder = createAddressFormatterBuilder()
    // The block runs before build, so whatever it sets is captured. Reassigning builder properties
    // afterwards does not affect the returned formatter.
    formatterBuilder.builder()
    return formatterBuilder.build()
}

/**
 * Creates a new [AddressFormatterBuilder]. The resulting [AddressFormatterBuilder] is not thread
 * safe and should not be used to build multiple [AddressFormatter].
 */
fun createAddressFormatterBuilder(): AddressFormatterBuilder = AddressFormatterBuilder()
