package app.gmal.mop.text

/**
 * A [PercentageFormatter] renders the value set to a percentage.
 *
 * To create an [PercentageFormatter], use the function [createPercentageFormatterBuilder] and call
 * [PercentageFormatterBuilder.build].
 */
class PercentageFormatter internal constructor(
    private val numberFormatter: NumberFormatter
) {
    /**
     * The value is passed straight through; any scaling to percent comes from the underlying
     * number format.
     */
    fun format(value: Double): String = numberFormatter.format(value)
}
