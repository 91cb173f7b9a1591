package app.gmal.mop.text

/**
 * Unlike the energy builder, the language is not documented as required; whether build throws
 * without it depends on the subclass.
 */
abstract class PercentageFormatterBuilder {
    /**
     * Defaults to null. The language to use when formatting values.
     */
    var languageCountryCode: String? = null

    /**
     * Defaults to null. Positive part of the pattern. If you change this value, you must also change
     * [negativeFormat] to match. If this and [negativeFormat] are null, the default pattern
     * will be used.
     */
    var format: String? = null

    /**
     * Defaults to null. Negative part of the pattern. If you change this value, you must alos change
     * [format] to match. Ignored if [format] is null.
     */
    var negativeFormat: String? = null

    /**
     * Defaults to null. The grouping separator. For example "," would format the thousands in
     * 12,000. If null, the system default will be used.
     */
    var groupingSeparator: Char? = null

    /**
     * Defaults to null. The decimal separator to use. For example "," would format 0,12. If null,
     * the system default will be used.
     */
    var decimalSeparator: Char? = null

    protected abstract fun createNumberFormatter(): NumberFormatter

    /**
     * Each build asks the subclass for a new number formatter, so formatters built earlier keep
     * their settings.
     */
    fun build(): PercentageFormatter = PercentageFormatter(
        createNumberFormatter()
    )
}
