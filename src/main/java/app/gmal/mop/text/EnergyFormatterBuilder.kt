package app.gmal.mop.text

/**
 * Holds settings only; the platform subclass decides how they become a number formatter.
 */
abstract class EnergyFormatterBuilder {
    /**
     * Defaults to null. The language to use when formatting values. [build] throws if this value is
     * not set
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

    /**
     * The template for energy. The default template is "{0} joules, {1} calories". The placeholder
     * {0} (or "joules") represents the joules and {1} (or "calories") represents the calories.
     */
    var template = "{0} joules, {1} calories"

    /**
     * Subclasses turn the language and separator settings into a number formatter.
     */
    protected abstract fun createNumberFormatter(): NumberFormatter

    /**
     * Each call parses the current template and creates a fresh number formatter, so later builder
     * changes only affect later builds.
     */
    fun build(): EnergyFormatter {
        return EnergyFormatter(
            StringTemplate(template),
            createNumberFormatter()
        )
    }
}
