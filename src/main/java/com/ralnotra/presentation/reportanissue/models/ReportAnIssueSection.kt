/*
 * Holds a titled group of options; each option carries an enabled flag and a module-internal
 * analytics id.
 */
package com.ralnotra.presentation.reportanissue.models

public data class ReportAnIssueSection(
    val id: String,
    val title: String,
    val list: List<Option>,
) {
    public data class Option(
        val id: String,
        val title: String,
        val enabled: Boolean,
        internal val analyticsContentId: String,
    )
}
