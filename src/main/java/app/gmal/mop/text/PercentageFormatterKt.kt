/*
 * Runs the block on a fresh percentage builder, then builds from it.
 */
package app.gmal.mop.text

fun buildPercentageFormatter(builder: PercentageFormatterBuilder.() -> Unit): PercentageFormatter =
    createPercentageFormatterBuilder().apply(builder).build()
