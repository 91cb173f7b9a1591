/*
 * Returns a new random kotlin.uuid Uuid per call, in hyphenated hex form.
 */
package com.ralnotra.presentation.reportanissue.utils

import kotlin.uuid.Uuid

class ReportIssueUUIDGeneratorImpl : ReportIssueUUIDGenerator {
    override fun getUuidString(): String = Uuid.random().toString()
}
