/*
 * Pairs a category name with its list of opening Hour entries.
 */
package mcdonalds.smartwebview.plugin

internal data class OpeningHour(
        val hours: List<Hour>,
        val categoryName: String)
