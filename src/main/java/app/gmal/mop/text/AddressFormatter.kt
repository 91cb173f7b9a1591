package app.gmal.mop.text

/**
 * A [AddressFormatter] formats address components into address lines.
 *
 * To create a [AddressFormatter], use the function [buildAddressFormatter] or use the
 * [AddressFormatterBuilder] and call [AddressFormatterBuilder.build].
 */
class AddressFormatter internal constructor(
    private val formatLine1: List<String>?,
    private val formatLine2: List<String>?
) {
    fun formatAddressLine1(
        addressComponents: Map<String, String>
    ): String {
        // A null list, or one whose components are all missing or blank, falls back to the default
        // "name" line. Missing keys join as empty strings, so the result can still be "".
        return formatLine1
            ?.joinToString(" ") { addressComponents[it] ?: "" }
            ?.trim()
            ?.takeIf { it.isNotEmpty() }
            ?: AddressFormatterBuilder.DEFAULT_LINE_ONE_LIST
                .joinToString(" ") { addressComponents[it] ?: "" }
                .trim()
    }

    fun formatAddressLine2(
        addressComponents: Map<String, String>
    ): String {
        return formatLine2
            ?.joinToString(" ") { addressComponents[it] ?: "" }
            ?.trim()
            ?: AddressFormatterBuilder.DEFAULT_LINE_TWO_LIST
                .joinToString(" ") { addressComponents[it] ?: "" }
                .trim()
    }
}
