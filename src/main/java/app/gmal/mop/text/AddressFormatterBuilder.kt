/*
 * Holds the key lists for line one and line two of AddressFormatter. Both start as the defaults,
 * which the formatter also falls back to when a list is null.
 */
package app.gmal.mop.text

class AddressFormatterBuilder {
    var formatLine1: List<String>? = DEFAULT_LINE_ONE_LIST
    var formatLine2: List<String>? = DEFAULT_LINE_TWO_LIST

    fun build(): AddressFormatter = AddressFormatter(
        formatLine1 = formatLine1,
        formatLine2 = formatLine2
    )

    companion object {
        internal val DEFAULT_LINE_ONE_LIST: List<String> = listOf("name")
        internal val DEFAULT_LINE_TWO_LIST: List<String> = listOf("street_number", "route", "locality")
    }
}
