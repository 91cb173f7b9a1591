@file:JvmName("CurrencyFormatterAndroidKt")

package app.gmal.mop.text

/**
 * A function builder to build a [CurrencyFormatter]. A new [CurrencyFormatterBuilder] is created,
 * then the [builder] action is executed and [build] called on the builder at the end.
 *
 * The configuration is done on the [CurrencyFormatterBuilder].
 *
 * @param builder Allows you to configure the builder inline and gets called before
 * [CurrencyFormatterBuilder.build].
 *
 * @return an immutable [CurrencyFormatter]
 */
fun buildCurrencyFormatter(
    builder: CurrencyFormatterBuilder.() -> Unit
): CurrencyFormatter {
    // A new builder on every call, so formatters share no builder state. build throws
    // IllegalArgumentException if the block leaves language or currency code unset.
    val formatterBuilder = CurrencyFormatterBuilder()
    formatterBuilder.builder()
    return formatterBuilder.build()
}
