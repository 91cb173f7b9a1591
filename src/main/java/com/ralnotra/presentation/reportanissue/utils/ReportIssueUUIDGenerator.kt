/*
 * Declares one method returning a UUID as a string; implementations choose how it is made.
 */
package com.ralnotra.presentation.reportanissue.utils

interface ReportIssueUUIDGenerator {

    fun getUuidString(): String
}
